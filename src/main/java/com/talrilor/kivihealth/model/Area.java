package com.talrilor.kivihealth.model;

/**
 * The area a clinic is in, as the server nests it in the clinic; the app reads none of its fields.
 */
public class Area {
}
