/*
 * Gson maps each JSON key to a field through its SerializedName, and the Java names differ from
 * several keys, such as fname read into name and contactno into contactNo. Only the three name
 * parts have setters. The other fields keep what the server sent.
 */
package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in patient as the server sends it. Sex is "1" for male and "0" for female.
 */
public class User {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Holds the first name from the fname key. getName returns only this part, and the middle and
     * last names are kept apart.
     */
    @SerializedName("fname")
    @Expose
    private String name;

    @SerializedName("mname")
    @Expose
    private String middleName;

    @SerializedName("lname")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The contact number is kept as text, so leading zeros or a plus sign survive.
     */
    @SerializedName("contactno")
    @Expose
    private String contactNo;

    @SerializedName("sex")
    @Expose
    private String sex;

    /**
     * Kept as the raw string the server sends, with no date parsing here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("profilepic")
    @Expose
    private String profilePic;

    @SerializedName("clinicid")
    @Expose
    private String clinicId;

    @SerializedName("firebaseid")
    @Expose
    private String firebaseid;

    @SerializedName("firebasepassword")
    @Expose
    private String firebasePassword;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getSex() {
        return sex;
    }

    public String getDob() {
        return dob;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getFirebaseid() {
        return firebaseid;
    }

    public String getFirebasePassword() {
        return firebasePassword;
    }
}
