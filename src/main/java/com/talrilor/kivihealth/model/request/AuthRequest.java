/*
 * Request body holding only a patient id, written under key patientid; with no getter, only
 * reflection reads it.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthRequest {
    @SerializedName("patientid")
    @Expose
    private String patientid;

    public AuthRequest(String patientid) {
        this.patientid = patientid;
    }
}
