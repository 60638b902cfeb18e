/*
 * Pairs an otp value with a contact number. With no annotations, Gson's default naming uses the
 * field names "otp" and "contactno" as keys.
 */
package com.talrilor.kivihealth.model.request;

public class VerifyOtpRequest {

    private String otp;
    private String contactno;

    /**
     * Takes the otp first, whereas SignUpRequest takes the contact number first.
     */
    public VerifyOtpRequest(String otp, String contactno) {
        this.otp = otp;
        this.contactno = contactno;
    }

    public String getContactno() {
        return contactno;
    }

    public String getOtp() {
        return otp;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
