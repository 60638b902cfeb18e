/*
 * Request body holding one clinic id, set by the constructor or the setter and written under key
 * clinicid.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityRequest {
    @SerializedName("clinicid")
    @Expose
    private String clinicid;

    public CityRequest(String clinicid) {
        this.clinicid = clinicid;
    }

    public String getClinicid() {
        return clinicid;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }
}
