/*
 * Holds a contact block: area and city names, a numeric contact number and an email, read from
 * keys equal to the field names.
 */
package com.talrilor.kivihealth.model.response;

public class AllDoctorsClinicdoctorsPersonaldetailsContactinfo {

    private String areaname;
    private String cityname;
    /**
     * Stored as a long, so it cannot keep a leading zero or a plus sign. It reads 0 when the key
     * is missing.
     */
    private long contactno;
    private String email;

    public String getAreaname() {
        return areaname;
    }

    public String getCityname() {
        return cityname;
    }

    public long getContactno() {
        return contactno;
    }

    public String getEmail() {
        return email;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setContactno(long contactno) {
        this.contactno = contactno;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
