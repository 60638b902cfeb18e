/*
 * Request body carrying a clinic id and an access token; there is no constructor, so both stay
 * null until their setters run.
 */
package com.talrilor.kivihealth.model.request;

public class AllPatientConversationRequest {
    private String clinicid;

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getClinicid() {
        return clinicid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }
}
