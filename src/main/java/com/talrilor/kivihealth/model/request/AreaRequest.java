/*
 * Request body pairing a clinic id with a city id, both set by the constructor and written under
 * keys clinicid and cityid.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaRequest {

    /**
     * Argument order is clinic, then city; both are Strings, so swapped arguments still compile.
     */
    public AreaRequest(String clinicId, String cityId) {
        this.clinicid = clinicId;
        this.cityid = cityId;
    }

    @SerializedName("clinicid")
    @Expose
    private String clinicid;
    @SerializedName("cityid")
    @Expose
    private String cityid;

    public String getCityid() {
        return cityid;
    }

    public String getClinicid() {
        return clinicid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }
}
