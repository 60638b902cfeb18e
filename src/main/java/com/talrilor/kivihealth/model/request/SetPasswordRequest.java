/*
 * Request body carrying a patient id, a password and an email under keys patientid, password and
 * email; only the constructor sets them, and no getter reads them back.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetPasswordRequest {
    @SerializedName("patientid")
    @Expose
    private String patientId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("email")
    @Expose
    private String email;

    public SetPasswordRequest(String patientId, String password, String email) {
        this.patientId = patientId;
        this.password = password;
        this.email = email;
    }
}
