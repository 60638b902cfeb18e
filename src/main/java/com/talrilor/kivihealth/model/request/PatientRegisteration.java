/*
 * Filled field by field through setters and then serialized by Gson. The class has no getters, so
 * the object only travels outward. A setter left uncalled keeps its field null, and Gson leaves
 * null fields out of the JSON unless it is configured to serialize nulls.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new patient's details for the clinic whose doctor code was verified; the password is SHA-1
 * hex and the gender "1" male, "0" female.
 */
public class PatientRegisteration {
    @SerializedName("clinicid")
    @Expose
    private String clinicid;
    @SerializedName("contactno")
    @Expose
    private String contactno;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("patientname")
    @Expose
    private String patientname;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Sent under the key gender, while User reads the same value back under the key sex.
     */
    @SerializedName("gender")
    @Expose
    private String gender;

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
