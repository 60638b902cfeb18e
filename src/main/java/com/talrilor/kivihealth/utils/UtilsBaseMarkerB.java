/*
 * Empty abstract type; it declares no fields or methods at all.
 */
package com.talrilor.kivihealth.utils;

public abstract class UtilsBaseMarkerB {}
