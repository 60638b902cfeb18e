package standin.store;

import java.util.ArrayList;
import java.util.List;

/** A clinic as seeded from data.json (keys as in the app's Clinic model), with its doctors. */
public final class Clinic {
    public String id;
    public String name;
    /** The clinic's logo URL (the app's Clinic.profilepic). */
    public String profilepic;
    public String mobile;
    public String email;
    public String address;
    public List<Doctor> doctors = new ArrayList<>();
    /** The clinic's default health parameters, which every patient of the clinic has. */
    public List<HealthParameter> healthparameters = new ArrayList<>();

    /** A doctor of the clinic; {@code code} is the doctor code a new patient signs up with. */
    public static final class Doctor {
        public String id;
        public String name;
        public String code;
        /** What the doctor list shows (keys as in the app's AllDoctors* models). */
        public String profilepic;
        public String email;
        public String speciality;
        public java.util.List<String> languages = new java.util.ArrayList<>();
        /** AllDoctorsEducations: degree, institutename, fromyear, toyear. */
        public java.util.List<com.google.gson.JsonObject> educations = new java.util.ArrayList<>();
        public String totalexperience;
        /** AllDoctorsPaymentDetails: consultation, advancepayment, conveniencefees, followupcharge, offlinepayment. */
        public com.google.gson.JsonObject paymentdetails;
    }
}
