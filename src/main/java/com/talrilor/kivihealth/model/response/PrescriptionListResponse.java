/*
 * Models a prescription list: a name, a patient id, a total count and the list of
 * PrescriptionListResponsePrescription entries, each bound to its JSON key through
 * @SerializedName.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrescriptionListResponse {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("patientid")
    private int patientid;
    /**
     * The list is null, not empty, when the "prescription" key is absent, so any code that
     * iterates it needs a null check.
     */
    @Expose
    @SerializedName("prescription")
    private ArrayList<PrescriptionListResponsePrescription> prescription;
    /**
     * totalprescriptions is read as its own key and is not derived from the list, so it can differ
     * from prescription.size().
     */
    @Expose
    @SerializedName("totalprescriptions")
    private int totalprescriptions;

    public String getName() {
        return this.name;
    }

    public int getPatientid() {
        return this.patientid;
    }

    public ArrayList<PrescriptionListResponsePrescription> getPrescription() {
        return this.prescription;
    }

    public int getTotalprescriptions() {
        return this.totalprescriptions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientid(int patientid) {
        this.patientid = patientid;
    }

    public void setPrescription(ArrayList<PrescriptionListResponsePrescription> prescription) {
        this.prescription = prescription;
    }

    public void setTotalprescriptions(int totalprescriptions) {
        this.totalprescriptions = totalprescriptions;
    }
}
