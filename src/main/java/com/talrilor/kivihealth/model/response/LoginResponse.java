/*
 * Holds a login result: a status flag, the patient as a User, and a token read from the key
 * "access_token".
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilor.kivihealth.model.User;

public class LoginResponse {
    /**
     * A boxed Boolean that is null when "status" is missing, so if (getStatus()) would throw
     * NullPointerException. Boolean.TRUE.equals(getStatus()) avoids this.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("patient")
    @Expose
    private User patient;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public User getPatient() {
        return patient;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPatient(User patient) {
        this.patient = patient;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
