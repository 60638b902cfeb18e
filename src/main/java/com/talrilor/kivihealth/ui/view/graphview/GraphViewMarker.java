/*
 * Declares an empty interface with no methods, so implementing it adds no members.
 */
package com.talrilor.kivihealth.ui.view.graphview;

public interface GraphViewMarker {
}
