package com.talrilor.kivihealth.model.response;

/**
 * The patient of a call log. The timeline reads nothing from it.
 */
public class CallLogResponseTelecalllogsPatient {
}
