/*
 * Describes one medicine line inside a prescription: its name, type, strength and strength type,
 * morning, noon and night values, duration and duration type, end date, instructions and two int
 * flags, each bound to its JSON key by @SerializedName. Values are split between primitive ints
 * and Strings as declared. The class only stores them and computes nothing, such as an end date
 * from the duration.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrescriptionListResponsePrescriptionMedicine {
    /**
     * beforefood and doctormedicine are ints rather than booleans, so whatever numbers they carry
     * are passed through unchanged, and a missing key yields 0.
     */
    @Expose
    @SerializedName("beforefood")
    private int beforefood;
    @Expose
    @SerializedName("doctormedicine")
    private int doctormedicine;
    /**
     * duration and durationtype arrive as two keys and are never combined here, so a caller
     * showing a duration of 5 must pair it with durationtype itself.
     */
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("durationtype")
    private String durationtype;
    @Expose
    @SerializedName("instructions")
    private String instructions;
    @Expose
    @SerializedName("manualtiming")
    private String manualtiming;
    /**
     * medicineendate is kept as a raw String, not parsed into a date type, so its format is
     * whatever the response sent.
     */
    @Expose
    @SerializedName("medicineendate")
    private String medicineendate;
    @Expose
    @SerializedName("medicinename")
    private String medicinename;
    /**
     * morning, noon and night are Strings, not numbers, so any count or flag they hold must be
     * parsed by whoever reads them.
     */
    @Expose
    @SerializedName("morning")
    private String morning;
    @Expose
    @SerializedName("night")
    private String night;
    @Expose
    @SerializedName("noon")
    private String noon;
    /**
     * prescriptionid is an int that reads as 0 when its key is missing.
     */
    @Expose
    @SerializedName("prescriptionid")
    private int prescriptionid;
    /**
     * strength and strengthtype are likewise a value and its type held in two separate String
     * fields.
     */
    @Expose
    @SerializedName("strength")
    private String strength;
    @Expose
    @SerializedName("strengthtype")
    private String strengthtype;
    @Expose
    @SerializedName("type")
    private String type;

    public int getBeforefood() {
        return this.beforefood;
    }

    public int getDoctormedicine() {
        return this.doctormedicine;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getDurationtype() {
        return this.durationtype;
    }

    public String getInstructions() {
        return this.instructions;
    }

    public String getManualtiming() {
        return this.manualtiming;
    }

    public String getMedicineendate() {
        return this.medicineendate;
    }

    public String getMedicinename() {
        return this.medicinename;
    }

    public String getMorning() {
        return this.morning;
    }

    public String getNight() {
        return this.night;
    }

    public String getNoon() {
        return this.noon;
    }

    public int getPrescriptionid() {
        return this.prescriptionid;
    }

    public String getStrength() {
        return this.strength;
    }

    public String getStrengthtype() {
        return this.strengthtype;
    }

    public String getType() {
        return this.type;
    }

    public void setBeforefood(int beforefood) {
        this.beforefood = beforefood;
    }

    public void setDoctormedicine(int doctormedicine) {
        this.doctormedicine = doctormedicine;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationtype(String durationtype) {
        this.durationtype = durationtype;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setManualtiming(String manualtiming) {
        this.manualtiming = manualtiming;
    }

    public void setMedicineendate(String medicineendate) {
        this.medicineendate = medicineendate;
    }

    public void setMedicinename(String medicinename) {
        this.medicinename = medicinename;
    }

    public void setMorning(String morning) {
        this.morning = morning;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public void setNoon(String noon) {
        this.noon = noon;
    }

    public void setPrescriptionid(int prescriptionid) {
        this.prescriptionid = prescriptionid;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setStrengthtype(String strengthtype) {
        this.strengthtype = strengthtype;
    }

    public void setType(String type) {
        this.type = type;
    }
}
