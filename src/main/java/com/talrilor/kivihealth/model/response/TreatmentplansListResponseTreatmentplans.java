/*
 * Holds one treatment plan entry: an attachment, a file name and the doctor's id and name, each
 * bound to its JSON key with @SerializedName. It extends TimelineItem, so entries fit wherever a
 * TimelineItem is accepted.
 */
package com.talrilor.kivihealth.model.response;

import app.timeline.TimelineItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TreatmentplansListResponseTreatmentplans extends TimelineItem{
    @Expose
    @SerializedName("attachment")
    private String attachment;
    /**
     * doctorid is a primitive int, so a missing key reads as 0, and the entry carries no id field
     * of its own.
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

    public String getAttachment() {
        return this.attachment;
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

    public void setAttachment(String attachment) {
        this.attachment = attachment;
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
}
