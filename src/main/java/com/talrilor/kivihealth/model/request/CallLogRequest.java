/*
 * Request body describing one call between a patient and a doctor at a clinic, with its type and
 * duration. There is no constructor, so each field stays null until its setter runs.
 */
package com.talrilor.kivihealth.model.request;

public class CallLogRequest {
    private String clinicid;

    private String patientid;

    private String type;

    private String doctorid;

    /**
     * Duration is a String, so its unit and format are set by the caller.
     */
    private String duration;

    public String getClinicid() {
        return clinicid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public String getDuration() {
        return duration;
    }

    public String getPatientid() {
        return patientid;
    }

    public String getType() {
        return type;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPatientid(String patientid) {
        this.patientid = patientid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
