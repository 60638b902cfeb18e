/*
 * Gson-mapped description of a clinic: names, contacts, location, opening hours and payment flags,
 * with nested city and area objects. Each annotated field reads from the JSON key in its
 * @SerializedName, so Java names such as paymentRequired can differ from keys such as
 * paymentrequired. The class holds data only: getters return the fields as they are, and the
 * boolean getters read the same fields the setters write.
 */
package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clinic {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Gson deserializes city and area from the nested objects under those keys; each stays null
     * when its key is missing or null.
     */
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("area")
    @Expose
    private Area area;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("profilepic")
    @Expose
    private String profilepic;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * Coordinates arrive as strings, so any code that needs numbers must parse them and handle
     * null or non-numeric text itself.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("closingtime")
    @Expose
    private String closingtime;
    @SerializedName("openingtime")
    @Expose
    private String openingtime;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * These primitive flags fall back to false when the JSON omits the key, so a missing value
     * reads the same as an explicit false.
     */
    @SerializedName("paymentrequired")
    @Expose
    private boolean paymentRequired;

    @SerializedName("prepaidAppointment")
    @Expose
    private boolean prepaidAppointment;

    @SerializedName("voicesubscription")
    @Expose
    private boolean voicesubscription;
    private String consultation;
    private String followupcharge;
    private String offlinepayment;
    private String conveniencefees;
    private String advancepayment;

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getAdvancepayment() {
        return advancepayment;
    }

    public Area getArea() {
        return area;
    }

    public City getCity() {
        return city;
    }

    public String getClosingtime() {
        return closingtime;
    }

    public String getConsultation() {
        return consultation;
    }

    public String getConveniencefees() {
        return conveniencefees;
    }

    public String getEmail() {
        return email;
    }

    public String getFollowupcharge() {
        return followupcharge;
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOfflinepayment() {
        return offlinepayment;
    }

    public String getOpeningtime() {
        return openingtime;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Boxes the primitive field, so it never returns null; isVoicesubscription returns the same
     * value unboxed.
     */
    public Boolean getVoicesubscription() {
        return voicesubscription;
    }

    public String getWebsite() {
        return website;
    }


    public boolean isPaymentRequired() {
        return paymentRequired;
    }


    public boolean isPrepaidAppointment() {
        return prepaidAppointment;
    }

    public boolean isVoicesubscription() {
        return voicesubscription;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvancepayment(String advancepayment) {
        this.advancepayment = advancepayment;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setClosingtime(String closingtime) {
        this.closingtime = closingtime;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public void setConveniencefees(String conveniencefees) {
        this.conveniencefees = conveniencefees;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowupcharge(String followupcharge) {
        this.followupcharge = followupcharge;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflinepayment(String offlinepayment) {
        this.offlinepayment = offlinepayment;
    }

    public void setOpeningtime(String openingtime) {
        this.openingtime = openingtime;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }

    public void setPrepaidAppointment(boolean prepaidAppointment) {
        this.prepaidAppointment = prepaidAppointment;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setVoicesubscription(boolean voicesubscription) {
        this.voicesubscription = voicesubscription;
    }

    public void setWebsite(String website) {
        this.website = website;
    }


    /**
     * Overload taking a boxed Boolean. It unboxes on assignment, so passing null throws
     * NullPointerException, and a call with a primitive argument picks the boolean overload above
     * instead.
     */
    public void setVoicesubscription(Boolean voicesubscription) {
        this.voicesubscription = voicesubscription;
    }
}
