/*
 * A request with no fields; Gson writes an instance as an empty object.
 */
package com.talrilor.kivihealth.model.request;

public class BlankRequest {

}
