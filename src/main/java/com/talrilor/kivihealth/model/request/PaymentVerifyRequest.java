/*
 * Request body pairing a clinic and a doctor with two payment identifiers, paymentrequestid and
 * razorpay_payment_id, all four set by the constructor.
 */
package com.talrilor.kivihealth.model.request;

public class PaymentVerifyRequest {
    private String clinicid;

    private String doctorid;

    private String paymentrequestid;

    /**
     * Unlike the other fields, this name keeps its underscores, so a serializer keyed on field
     * names writes razorpay_payment_id exactly.
     */
    private String razorpay_payment_id;

    /**
     * Four String parameters in a row, so swapping any two compiles silently.
     */
    public PaymentVerifyRequest(String clinicid, String doctorid, String paymentrequestid, String razorpay_payment_id) {
        this.clinicid = clinicid;
        this.doctorid = doctorid;
        this.paymentrequestid = paymentrequestid;
        this.razorpay_payment_id = razorpay_payment_id;
    }

    public String getClinicid() {
        return clinicid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public String getPaymentrequestid() {
        return paymentrequestid;
    }

    public String getRazorpay_payment_id() {
        return razorpay_payment_id;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setPaymentrequestid(String paymentrequestid) {
        this.paymentrequestid = paymentrequestid;
    }

    public void setRazorpay_payment_id(String razorpay_payment_id) {
        this.razorpay_payment_id = razorpay_payment_id;
    }
}
