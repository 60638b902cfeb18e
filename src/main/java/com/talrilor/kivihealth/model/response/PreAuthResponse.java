/*
 * Maps the JSON of an authentication step to fields, each bound to its key by @SerializedName: an
 * access token, clinic and patient identifiers, an email, several flags and a nested User object.
 * The getters and setters only read and write those fields and do no checks, so values arrive
 * exactly as decoded.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilor.kivihealth.model.User;

public class PreAuthResponse {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("clinicid")
    private String clinicid;
    @Expose
    @SerializedName("clinicname")
    private String clinicname;
    /**
     * doctorauthcode and patientauthcode are primitive booleans, so a missing key reads as false
     * and cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("doctorauthcode")
    private boolean doctorauthcode;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * emailStatus and passwordStatus are Boolean wrappers, so they stay null when their key is
     * absent; a caller that unboxes them into boolean will throw NullPointerException in that
     * case.
     */
    @Expose
    @SerializedName("emailstatus")
    private Boolean emailStatus;
    @Expose
    @SerializedName("passwordstatus")
    private Boolean passwordStatus;
    @Expose
    @SerializedName("patientid")
    private String patientId;
    @Expose
    @SerializedName("patientauthcode")
    private boolean patientauthcode;
    /**
     * The nested "patient" object is decoded into a User and is null if the response omits it.
     */
    @Expose
    @SerializedName("patient")
    private User patient;

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getClinicid() {
        return this.clinicid;
    }

    public String getClinicname() {
        return this.clinicname;
    }

    public boolean getDoctorauthcode() {
        return this.doctorauthcode;
    }

    public String getEmail() {
        return this.email;
    }

    public User getPatient() {
        return patient;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public boolean getPatientauthcode() {
        return this.patientauthcode;
    }

    /**
     * Returns the wrapper unchanged, so a null value passes straight through to the caller.
     */
    public Boolean isEmailStatus() {
        return this.emailStatus;
    }

    public Boolean isPasswordStatus() {
        return this.passwordStatus;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setClinicname(String clinicname) {
        this.clinicname = clinicname;
    }

    public void setDoctorauthcode(boolean doctorauthcode) {
        this.doctorauthcode = doctorauthcode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(Boolean emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setPasswordStatus(Boolean passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public void setPatient(User patient) {
        this.patient = patient;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientauthcode(boolean patientauthcode) {
        this.patientauthcode = patientauthcode;
    }
}
