/*
 * Carries a contact number and a referral code for sign-up, which Gson writes under the keys
 * "contactno" and "referralcode".
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("contactno")
    @Expose
    private String contactno;

    @SerializedName("referralcode")
    @Expose
    private String referralcode;

    /**
     * Takes the contact number first and the referral code second. Both are Strings, so swapped
     * arguments still compile.
     */
    public SignUpRequest(String contactno, String referralcode) {
        this.referralcode = referralcode;
        this.contactno = contactno;
    }

    public String getContactno() {
        return contactno;
    }

    public String getReferralcode() {
        return referralcode;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public void setReferralcode(String referralcode) {
        this.referralcode = referralcode;
    }
}
