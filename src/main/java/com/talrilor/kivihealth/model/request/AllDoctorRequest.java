/*
 * Request body pairing a clinic id with a page number, both set by the constructor.
 */
package com.talrilor.kivihealth.model.request;

public class AllDoctorRequest {
    /**
     * No serialization annotations, so a serializer keyed on field names writes clinicid and
     * pageno.
     */
    private String clinicid;
    private int pageno;

    public AllDoctorRequest(String clinicid, int pageno) {
        this.clinicid = clinicid;
        this.pageno = pageno;
    }

    public String getClinicid() {
        return clinicid;
    }

    public int getPageno() {
        return pageno;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }
}
