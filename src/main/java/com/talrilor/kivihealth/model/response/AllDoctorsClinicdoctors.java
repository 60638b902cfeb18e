/*
 * Groups one doctor's record: a String id plus four nested sections. Under Gson's default naming,
 * each section is parsed from the JSON key that matches its field name.
 */
package com.talrilor.kivihealth.model.response;

public class AllDoctorsClinicdoctors {

    /**
     * Kept as a String, so comparing it with numeric ids needs a conversion first.
     */
    private String doctorid;
    /**
     * Each nested section stays null when its key is missing. Chained calls such as
     * getPaymentdetails().getConsultation() can therefore throw NullPointerException.
     */
    private AllDoctorsExperienceandEducation experienceandeducation;
    private AllDoctorsPaymentDetails paymentdetails;
    private AllDoctorsPersonaldetails personaldetails;
    private AllDoctorsShare share;

    public String getDoctorid() {
        return doctorid;
    }

    public AllDoctorsExperienceandEducation getExperienceandeducation() {
        return experienceandeducation;
    }

    public AllDoctorsPaymentDetails getPaymentdetails() {
        return paymentdetails;
    }

    public AllDoctorsPersonaldetails getPersonaldetails() {
        return personaldetails;
    }

    public AllDoctorsShare getShare() {
        return share;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setExperienceandeducation(AllDoctorsExperienceandEducation experienceandeducation) {
        this.experienceandeducation = experienceandeducation;
    }

    public void setPaymentdetails(AllDoctorsPaymentDetails paymentdetails) {
        this.paymentdetails = paymentdetails;
    }

    public void setPersonaldetails(AllDoctorsPersonaldetails personaldetails) {
        this.personaldetails = personaldetails;
    }

    public void setShare(AllDoctorsShare share) {
        this.share = share;
    }
}
