/*
 * Carries a fee breakdown with five charges, each kept as the String read from its key.
 */
package com.talrilor.kivihealth.model.response;

public class AllDoctorsPaymentDetails {
    /**
     * All five amounts are Strings, so a total needs parsing first. Adding "500" and "50" as text
     * gives "50050", not 550.
     */
    private String advancepayment;
    private String consultation;
    private String conveniencefees;
    private String followupcharge;
    /**
     * Any of these stays null when its key is absent, and parsing null throws, so check each value
     * before converting it.
     */
    private String offlinepayment;

    public String getAdvancepayment() {
        return advancepayment;
    }

    public String getConsultation() {
        return consultation;
    }

    public String getConveniencefees() {
        return conveniencefees;
    }

    public String getFollowupcharge() {
        return followupcharge;
    }

    public String getOfflinepayment() {
        return offlinepayment;
    }

    public void setAdvancepayment(String advancepayment) {
        this.advancepayment = advancepayment;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public void setConveniencefees(String conveniencefees) {
        this.conveniencefees = conveniencefees;
    }

    public void setFollowupcharge(String followupcharge) {
        this.followupcharge = followupcharge;
    }

    public void setOfflinepayment(String offlinepayment) {
        this.offlinepayment = offlinepayment;
    }
}
