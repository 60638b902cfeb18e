/*
 * Holds one diagnosis line with its own id and the id of the prescription it belongs to. Instances
 * are decoded from the "diagnosis" array of PrescriptionListResponsePrescription.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrescriptionDiagnosisListResponse {
    @Expose
    @SerializedName("diagnosis")
    private String diagnosis;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Both ids are primitive ints, so missing keys read as 0.
     */
    @Expose
    @SerializedName("prescriptionid")
    private int prescriptionid;

    public String getDiagnosis() {
        return this.diagnosis;
    }

    public int getId() {
        return this.id;
    }

    public int getPrescriptionid() {
        return this.prescriptionid;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrescriptionid(int prescriptionid) {
        this.prescriptionid = prescriptionid;
    }
}
