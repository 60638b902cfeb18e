/*
 * Models a treatment plan list: a name, a patient id, a total count and the list of
 * TreatmentplansListResponseTreatmentplans entries, each read from its JSON key through
 * @SerializedName.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TreatmentplansListResponse {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("patientid")
    private int patientid;
    /**
     * totaltreatments is read as its own key and is not computed from treatmentplans, so the two
     * can disagree.
     */
    @Expose
    @SerializedName("totaltreatments")
    private int totaltreatments;
    /**
     * A missing "treatmentplans" key leaves this list null rather than empty, which callers that
     * iterate it must handle.
     */
    @Expose
    @SerializedName("treatmentplans")
    private ArrayList<TreatmentplansListResponseTreatmentplans> treatmentplans;

    public String getName() {
        return this.name;
    }

    public int getPatientid() {
        return this.patientid;
    }

    public int getTotaltreatments() {
        return this.totaltreatments;
    }

    public ArrayList<TreatmentplansListResponseTreatmentplans> getTreatmentplans() {
        return this.treatmentplans;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientid(int patientid) {
        this.patientid = patientid;
    }

    public void setTotaltreatments(int totaltreatments) {
        this.totaltreatments = totaltreatments;
    }

    public void setTreatmentplans(ArrayList<TreatmentplansListResponseTreatmentplans> treatmentplans) {
        this.treatmentplans = treatmentplans;
    }
}
