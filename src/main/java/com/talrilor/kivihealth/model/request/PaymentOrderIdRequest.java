/*
 * Request body carrying a clinic id, an amount and a doctor id, all set through the constructor.
 */
package com.talrilor.kivihealth.model.request;

public class PaymentOrderIdRequest {
    private String clinicid;
    /**
     * The amount is a String, so its unit and decimal format come from the caller. The constructor
     * takes it between clinicid and doctorid, and all three are Strings.
     */
    private String amount;
    private String doctorid;

    public PaymentOrderIdRequest(String clinicid, String amount, String doctorid) {
        this.clinicid = clinicid;
        this.amount = amount;
        this.doctorid = doctorid;
    }

    public String getAmount() {
        return amount;
    }

    public String getClinicid() {
        return clinicid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }
}
