/*
 * Combines the list of education entries with a total experience value held as text.
 */
package com.talrilor.kivihealth.model.response;

import java.util.ArrayList;

public class AllDoctorsExperienceandEducation {

    /**
     * Null when the "educations" key is missing. Entries keep the order of the JSON array.
     */
    private ArrayList<AllDoctorsEducations> educations;

    /**
     * A String, so whatever unit or wording arrives is kept as is and must be parsed before any
     * arithmetic.
     */
    private String totalexperience;

    public ArrayList<AllDoctorsEducations> getEducations() {
        return educations;
    }

    public String getTotalexperience() {
        return totalexperience;
    }

    public void setEducations(ArrayList<AllDoctorsEducations> educations) {
        this.educations = educations;
    }

    public void setTotalexperience(String totalexperience) {
        this.totalexperience = totalexperience;
    }
}
