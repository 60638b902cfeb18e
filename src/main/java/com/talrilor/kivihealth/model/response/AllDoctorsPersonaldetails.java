/*
 * Carries no Gson annotations, so a default Gson mapping matches JSON keys to these field names
 * exactly, such as profilepic and speciality. A key spelled any other way is ignored. Every field
 * has a plain getter and setter.
 */
package com.talrilor.kivihealth.model.response;

import java.util.List;

/**
 * A doctor's personal details in the clinic doctor list; any key missing from the JSON stays null.
 */
public class AllDoctorsPersonaldetails {

    private AllDoctorsClinicdoctorsPersonaldetailsContactinfo contactinfo;
    /**
     * The languages arrive as a JSON array of strings and are kept in the server's order.
     */
    private List<String> languages;
    private String name;
    private String profilepic;
    private String speciality;

    public AllDoctorsClinicdoctorsPersonaldetailsContactinfo getContactinfo() {
        return contactinfo;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setContactinfo(AllDoctorsClinicdoctorsPersonaldetailsContactinfo contactinfo) {
        this.contactinfo = contactinfo;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }
}
