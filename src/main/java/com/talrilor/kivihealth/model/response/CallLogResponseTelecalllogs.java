/*
 * Represents one call log entry that can appear where a TimelineItem is expected, supplying its
 * creation time as the item's upload time. Only createdat carries annotations. The other fields
 * are read from keys equal to their names.
 */
package com.talrilor.kivihealth.model.response;

import app.timeline.TimelineItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallLogResponseTelecalllogs extends TimelineItem{
    private CallLogResponseTelecalllogsClinic clinic;
    @SerializedName("createdat")
    @Expose
    private Long createdat;

    private CallLogResponseTelecalllogsDoctor doctor;
    private String duration;
    /**
     * The capitalised field name is itself the JSON key, so renaming the field to lower case would
     * stop it from being filled.
     */
    private long EndDatetime;
    private int id;
    private CallLogResponseTelecalllogsPatient patient;
    private long StartDatetime;
    private String type;
    private String updatedat;

    /**
     * Returns createdat directly, so a null value passes straight to the caller. Unboxing it to
     * long there would throw NullPointerException.
     */
    @Override
    public Long getUploadtime() {
        return createdat;
    }

    public CallLogResponseTelecalllogsClinic getClinic() {
        return clinic;
    }

    public Long getCreatedat() {
        return createdat;
    }

    public CallLogResponseTelecalllogsDoctor getDoctor() {
        return doctor;
    }

    public String getDuration() {
        return duration;
    }

    public long getEndDatetime() {
        return EndDatetime;
    }

    public int getId() {
        return id;
    }

    public CallLogResponseTelecalllogsPatient getPatient() {
        return patient;
    }

    public long getStartDatetime() {
        return StartDatetime;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedat() {
        return updatedat;
    }

    public void setClinic(CallLogResponseTelecalllogsClinic clinic) {
        this.clinic = clinic;
    }

    public void setCreatedat(Long createdat) {
        this.createdat = createdat;
    }

    public void setDoctor(CallLogResponseTelecalllogsDoctor doctor) {
        this.doctor = doctor;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The field's capital letter makes it differ from the parameter, which is why the assignment
     * works without a this. prefix.
     */
    public void setEndDatetime(long endDatetime) {
        EndDatetime = endDatetime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPatient(CallLogResponseTelecalllogsPatient patient) {
        this.patient = patient;
    }

    public void setStartDatetime(long startDatetime) {
        StartDatetime = startDatetime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedat(String updatedat) {
        this.updatedat = updatedat;
    }
}
