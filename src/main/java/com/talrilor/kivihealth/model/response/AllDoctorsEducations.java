/*
 * Describes one education entry: a degree, an institute name and a from/to year range, all kept as
 * Strings.
 */
package com.talrilor.kivihealth.model.response;

public class AllDoctorsEducations {

    private String degree;
    /**
     * The years are Strings, so ordering entries needs parsing. Compared as text, "2009" sorts
     * before "2010" only because both have four digits.
     */
    private String fromyear;
    private String institutename;
    private String toyear;


    public String getDegree() {
        return degree;
    }

    public String getFromyear() {
        return fromyear;
    }

    public String getInstitutename() {
        return institutename;
    }

    public String getToyear() {
        return toyear;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setFromyear(String fromyear) {
        this.fromyear = fromyear;
    }

    public void setInstitutename(String institutename) {
        this.institutename = institutename;
    }

    public void setToyear(String toyear) {
        this.toyear = toyear;
    }
}
