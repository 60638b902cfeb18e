/*
 * Models one appointment as parsed by Gson: start, end, check-in and check-out times, two int
 * status fields, patient details, a reason, a channel, and a Clinic and a Consultant.
 * @SerializedName ties each field to its JSON key. The class only stores and returns values and
 * never checks or converts them.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilor.kivihealth.model.Clinic;
import com.talrilor.kivihealth.model.Consultant;

public class Appointments {

    /**
     * A missing key leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * An int rather than a boolean, so callers compare it with a number. It is also 0 when the key
     * is absent.
     */
    @SerializedName("isteleappointment")
    @Expose
    private int isteleappointment;

    /**
     * The JSON key starts with a capital letter and the field does not, so this annotation is what
     * links them. Changing it to "startDatetime" would leave the field null.
     */
    @SerializedName("StartDatetime")
    @Expose
    private String  startDatetime;

    /**
     * Uses the same capitalised-key mapping as the start time. Both times are unparsed Strings, so
     * comparing or formatting them needs a parser that matches the server's format.
     */
    @SerializedName("EndDatetime")
    @Expose
    private String  endDatetime;

    /**
     * Another int status, which defaults to 0 when the key is missing.
     */
    @SerializedName("cancelstatus")
    @Expose
    private int cancelstatus;

    /**
     * The check-in and check-out times are Strings and stay null whenever their keys are absent.
     */
    @SerializedName("checkindatetime")
    @Expose
    private String checkindatetime;

    @SerializedName("checkoutdatetime")
    @Expose
    private String checkoutdatetime;

    @SerializedName("patientname")
    @Expose
    private String patientname;

    @SerializedName("patientcontact")
    @Expose
    private String patientcontact;

    @SerializedName("patientemail")
    @Expose
    private String patientemail;

    @SerializedName("reason")
    @Expose
    private String reason;

    @SerializedName("teleappointmentchannel")
    @Expose
    private String teleappointmentchannel;

    /**
     * Clinic and Consultant are shared model types, so the same classes that appear elsewhere
     * describe the clinic and the doctor inside each appointment.
     */
    @SerializedName("clinic")
    @Expose
    private Clinic clinic;

    @SerializedName("doctor")
    @Expose
    private Consultant doctor;


    public int getCancelstatus() {
        return cancelstatus;
    }

    public String getCheckindatetime() {
        return checkindatetime;
    }

    public String getCheckoutdatetime() {
        return checkoutdatetime;
    }

    public Clinic getClinic() {
        return clinic;
    }

    public Consultant getDoctor() {
        return doctor;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public int getId() {
        return id;
    }

    public int getIsteleappointment() {
        return isteleappointment;
    }

    public String getPatientcontact() {
        return patientcontact;
    }

    public String getPatientemail() {
        return patientemail;
    }

    public String getPatientname() {
        return patientname;
    }

    public String getReason() {
        return reason;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getTeleappointmentchannel() {
        return teleappointmentchannel;
    }

    public void setCancelstatus(int cancelstatus) {
        this.cancelstatus = cancelstatus;
    }

    public void setCheckindatetime(String checkindatetime) {
        this.checkindatetime = checkindatetime;
    }

    public void setCheckoutdatetime(String checkoutdatetime) {
        this.checkoutdatetime = checkoutdatetime;
    }

    public void setClinic(Clinic clinic) {
        this.clinic = clinic;
    }

    public void setDoctor(Consultant doctor) {
        this.doctor = doctor;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsteleappointment(int isteleappointment) {
        this.isteleappointment = isteleappointment;
    }

    public void setPatientcontact(String patientcontact) {
        this.patientcontact = patientcontact;
    }

    public void setPatientemail(String patientemail) {
        this.patientemail = patientemail;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setTeleappointmentchannel(String teleappointmentchannel) {
        this.teleappointmentchannel = teleappointmentchannel;
    }
}
