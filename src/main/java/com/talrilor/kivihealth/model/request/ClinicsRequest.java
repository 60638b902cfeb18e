/*
 * Request body holding one clinic id; the field clinicId is written under key clinicid.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClinicsRequest {
    @SerializedName("clinicid")
    @Expose
    private String clinicId;

    public ClinicsRequest(String clinicId) {
        this.clinicId = clinicId;
    }
}
