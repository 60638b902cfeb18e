/*
 * Builds a request body naming a date, a clinic and a doctor, which Gson writes under the keys
 * "date", "clinicid" and "doctorid".
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotRequest {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("clinicid")
    @Expose
    private String clinicId;

    @SerializedName("doctorid")
    @Expose
    private String doctorid;

    /**
     * The argument order is clinic id, then date, then doctor id, which differs from the field
     * order. All three are Strings, so a swap compiles without notice.
     */
    public SlotRequest(String clinicId, String date, String doctorid) {
        this.clinicId = clinicId;
        this.date = date;
        this.doctorid = doctorid;
    }
}
