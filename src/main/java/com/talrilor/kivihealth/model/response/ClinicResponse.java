/*
 * Pairs one Clinic with a list of Consultant objects, read from the keys "clinic" and
 * "consultants".
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilor.kivihealth.model.Clinic;
import com.talrilor.kivihealth.model.Consultant;

import java.util.ArrayList;
import java.util.List;

public class ClinicResponse {

    @SerializedName("clinic")
    @Expose
    private Clinic clinic;

    @SerializedName("consultants")
    @Expose
    private List<Consultant> consultants;

    public Clinic getClinic() {
        return clinic;
    }

    public List<Consultant> getConsultants() {
        return consultants;
    }

    public void setClinic(Clinic clinic) {
        this.clinic = clinic;
    }

    /**
     * Accepts only an ArrayList while the field and the getter use List. A caller holding another
     * List type must copy it into an ArrayList first.
     */
    public void setConsultants(ArrayList<Consultant> consultants) {
        this.consultants = consultants;
    }
}
