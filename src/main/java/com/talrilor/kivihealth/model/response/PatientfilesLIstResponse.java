/*
 * Lists a patient's files together with the patient's name, id and a file count. @SerializedName
 * maps each field to the key of the same name.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PatientfilesLIstResponse{

    /**
     * Keeps the JSON array's order and is null when "files" is absent.
     */
    @SerializedName("files")
    @Expose
    private ArrayList<PatientfilesLIstResponseFiles> files;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("patientid")
    @Expose
    private int patientid;

    /**
     * Read from the response rather than computed, so it may not equal getFiles().size(). A
     * missing key gives 0.
     */
    @SerializedName("totalfiles")
    @Expose
    private int totalfiles;

    public ArrayList<PatientfilesLIstResponseFiles> getFiles() {
        return files;
    }

    public String getName() {
        return name;
    }

    public int getPatientid() {
        return patientid;
    }

    public int getTotalfiles() {
        return totalfiles;
    }

    public void setFiles(ArrayList<PatientfilesLIstResponseFiles> files) {
        this.files = files;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientid(int patientid) {
        this.patientid = patientid;
    }

    public void setTotalfiles(int totalfiles) {
        this.totalfiles = totalfiles;
    }
}
