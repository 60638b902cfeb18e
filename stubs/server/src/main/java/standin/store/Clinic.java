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

    /** A doctor of the clinic; {@code code} is the doctor code a new patient signs up with. */
    public static final class Doctor {
        public String id;
        public String name;
        public String code;
    }
}
