/*
 * Request body naming a doctor and a clinic, with an access token and a page number. Without a
 * constructor, the strings start out null.
 */
package com.talrilor.kivihealth.model.request;

public class DoctorConnectChatRequest {
    private String doctorid;
    private String clinicid;
    private String access_token;
    /**
     * Primitive int, so an unset page goes out as 0 rather than being omitted.
     */
    private int page;

    public String getAccess_token() {
        return access_token;
    }

    public String getClinicid() {
        return clinicid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public int getPage() {
        return page;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
