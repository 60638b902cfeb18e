/*
 * Holds one prescription entry, decoded through @SerializedName: free-text fields such as advices,
 * history, notes and tests, a doctor id and name, an attachment and file name, and two nested
 * lists. One list holds PrescriptionDiagnosisListResponse diagnoses and the other holds
 * PrescriptionListResponsePrescriptionMedicine medicines. The class extends TimelineItem, so
 * entries can be used wherever a TimelineItem is expected. The accessors read and write fields
 * directly, with no copying or validation.
 */
package com.talrilor.kivihealth.model.response;

import app.timeline.TimelineItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrescriptionListResponsePrescription extends TimelineItem{
    @Expose
    @SerializedName("advices")
    private String advices;
    @Expose
    @SerializedName("attachment")
    private String attachment;
    @Expose
    @SerializedName("comments")
    private String comments;
    /**
     * Diagnoses arrive as an array of objects, not a string; a missing key leaves this list null.
     */
    @Expose
    @SerializedName("diagnosis")
    private ArrayList<PrescriptionDiagnosisListResponse> diagnosis;
    /**
     * doctorid and id are primitive ints that read as 0 when their keys are missing.
     */
    @Expose
    @SerializedName("doctorid")
    private int doctorid;
    @Expose
    @SerializedName("doctorname")
    private String doctorname;
    @Expose
    @SerializedName("filename")
    private String filename;
    @Expose
    @SerializedName("history")
    private String history;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("medicine")
    private ArrayList<PrescriptionListResponsePrescriptionMedicine> medicine;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("prescname")
    private String prescname;
    /**
     * tests is a single String, unlike diagnosis and medicine, and no splitting into separate
     * items is done here.
     */
    @Expose
    @SerializedName("tests")
    private String tests;

    public String getAdvices() {
        return this.advices;
    }

    public String getAttachment() {
        return this.attachment;
    }

    public String getComments() {
        return this.comments;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this entry.
     */
    public ArrayList<PrescriptionDiagnosisListResponse> getDiagnosis() {
        return this.diagnosis;
    }

    public int getDoctorid() {
        return this.doctorid;
    }

    public String getDoctorname() {
        return this.doctorname;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getHistory() {
        return this.history;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Like getDiagnosis, this returns the live list, which is null when "medicine" was absent.
     */
    public ArrayList<PrescriptionListResponsePrescriptionMedicine> getMedicine() {
        return this.medicine;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getPrescname() {
        return this.prescname;
    }

    public String getTests() {
        return this.tests;
    }

    public void setAdvices(String advices) {
        this.advices = advices;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDiagnosis(ArrayList<PrescriptionDiagnosisListResponse> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedicine(ArrayList<PrescriptionListResponsePrescriptionMedicine> medicine) {
        this.medicine = medicine;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrescname(String prescname) {
        this.prescname = prescname;
    }

    public void setTests(String tests) {
        this.tests = tests;
    }
}
