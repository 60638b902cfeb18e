/*
 * Request body for booking one appointment: clinic, doctor, date, slot, patient contact details,
 * reason, a tele-appointment flag and channel, and appointmentfrom. The eleven-argument
 * constructor fills every field at once. Each field is written under the JSON key in its
 * @SerializedName and carries @Expose, so all of them survive even an expose-only Gson. Setters
 * let a caller change single values afterwards, and nothing here validates or formats them.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookAppointmentRequest {
    @SerializedName("clinicid")
    @Expose
    private String clinicid;
    @SerializedName("doctorid")
    @Expose
    private String doctorid;
    /**
     * Date and slot are plain strings sent unchanged, so their format rests entirely on the
     * caller.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("slot")
    @Expose
    private String slot;
    /**
     * Patient name, email and mobile are taken as given, with no trimming or format checks.
     */
    @SerializedName("patientname")
    @Expose
    private String patientname;
    @SerializedName("patientemail")
    @Expose
    private String patientemail;
    @SerializedName("patientmobile")
    @Expose
    private String patientmobile;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Sent as a number rather than a boolean, so the caller chooses the value the server expects;
     * it pairs with teleappointmentchannel below.
     */
    @SerializedName("isteleappoint")
    @Expose
    private int isteleappoint;
    @SerializedName("teleappointmentchannel")
    @Expose
    private String teleappointmentchannel;

    @SerializedName("appointmentfrom")
    @Expose
    private String appointmentfrom;

    /**
     * Ten of the eleven parameters are Strings, so their order is the only guard. For example,
     * passing patientemail and patientmobile swapped still compiles and sends each value under the
     * other's key.
     */
    public BookAppointmentRequest(String clinicid, String doctorid, String date, String slot,
                                  String patientname, String patientemail, String patientmobile,
                                  String reason, int isteleappoint, String teleappointmentchannel,
                                  String appointmentfrom) {
        this.clinicid = clinicid;
        this.doctorid = doctorid;
        this.date = date;
        this.slot = slot;
        this.patientname = patientname;
        this.patientemail = patientemail;
        this.patientmobile = patientmobile;
        this.reason = reason;
        this.isteleappoint = isteleappoint;
        this.teleappointmentchannel = teleappointmentchannel;
        this.appointmentfrom = appointmentfrom;
    }

    public String getAppointmentfrom() {
        return appointmentfrom;
    }

    public String getClinicid() {
        return clinicid;
    }

    public String getDate() {
        return date;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public int getIsteleappoint() {
        return isteleappoint;
    }

    public String getPatientemail() {
        return patientemail;
    }

    public String getPatientmobile() {
        return patientmobile;
    }

    public String getPatientname() {
        return patientname;
    }

    public String getReason() {
        return reason;
    }

    public String getSlot() {
        return slot;
    }

    public String getTeleappointmentchannel() {
        return teleappointmentchannel;
    }

    public void setAppointmentfrom(String appointmentfrom) {
        this.appointmentfrom = appointmentfrom;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setIsteleappoint(int isteleappoint) {
        this.isteleappoint = isteleappoint;
    }

    public void setPatientemail(String patientemail) {
        this.patientemail = patientemail;
    }

    public void setPatientmobile(String patientmobile) {
        this.patientmobile = patientmobile;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setTeleappointmentchannel(String teleappointmentchannel) {
        this.teleappointmentchannel = teleappointmentchannel;
    }
}
