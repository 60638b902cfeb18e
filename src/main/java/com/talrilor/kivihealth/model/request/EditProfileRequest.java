/*
 * Request body holding a patient's editable profile: name parts, sex, date of birth, contacts,
 * address, city, area, blood group and medical history. Each field is written under the key in its
 * @SerializedName. There is no constructor, so a caller fills the object through setters. Fields
 * left unset stay null, and a default Gson leaves them out of the JSON rather than writing null.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EditProfileRequest {
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("mname")
    @Expose
    private String mname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("sex")
    @Expose
    private String sex;
    /**
     * Date of birth is a plain string sent as set; its format is up to the caller.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("contactno")
    @Expose
    private String contactno;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * City and area go out as plain strings, not as the nested City and Area objects that Clinic
     * reads.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("landline")
    @Expose
    private String landline;
    @SerializedName("bloodgroup")
    @Expose
    private String bloodgroup;
    /**
     * An ArrayList of integers sent as a JSON array; otherhistory below carries free text
     * alongside it.
     */
    @SerializedName("medicalhistory")
    @Expose
    private ArrayList<Integer> medicalhistory;
    @SerializedName("otherhistory")
    @Expose
    private String otherhistory;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getCity() {
        return city;
    }

    public String getContactno() {
        return contactno;
    }

    public String getDob() {
        return dob;
    }

    public String getFname() {
        return fname;
    }

    public String getLandline() {
        return landline;
    }

    public String getLname() {
        return lname;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes what this
     * request will send.
     */
    public ArrayList<Integer> getMedicalhistory() {
        return medicalhistory;
    }

    public String getMname() {
        return mname;
    }

    public String getOtherhistory() {
        return otherhistory;
    }

    public String getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMedicalhistory(ArrayList<Integer> medicalhistory) {
        this.medicalhistory = medicalhistory;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setOtherhistory(String otherhistory) {
        this.otherhistory = otherhistory;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
