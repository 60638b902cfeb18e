package standin.areas;

import com.google.gson.JsonObject;
import standin.http.Json;
import standin.store.Clinic;
import standin.store.Patient;

/** JSON shapes of the app's model classes (keys = their @SerializedName), built from the store. */
public final class Views {
    private Views() {
    }

    /** model/User. */
    public static JsonObject user(Patient p) {
        return Json.obj(
                "id", p.id,
                "fname", orEmpty(p.fname),
                "mname", orEmpty(p.mname),
                "lname", orEmpty(p.lname),
                "email", orEmpty(p.email),
                "contactno", orEmpty(p.contactno),
                "sex", orEmpty(p.sex),
                "dob", appDate(p.dob),
                "profilepic", orEmpty(p.profilepic),
                "clinicid", orEmpty(p.clinicid),
                "firebaseid", orEmpty(p.firebaseid),
                "firebasepassword", orEmpty(p.firebasepassword));
    }

    /**
     * model/response/PreAuthResponse. RegistrationViewModel routes on it: passwordstatus/emailstatus
     * must both be present (it unboxes them), access_token + patient make a session,
     * patientauthcode leads to the main screen or set-password, doctorauthcode + clinic to the OTP screen.
     */
    public static JsonObject preAuth(Patient p, Clinic clinic, boolean patientAuth, boolean doctorAuth, String token) {
        JsonObject o = Json.obj(
                "patientauthcode", patientAuth,
                "doctorauthcode", doctorAuth,
                "passwordstatus", p != null && p.hasPassword(),
                "emailstatus", p != null && p.hasEmail(),
                "clinicid", clinic == null ? null : clinic.id,
                "clinicname", clinic == null ? null : clinic.name);
        if (p != null) {
            o.addProperty("patientid", p.id);
            if (p.hasEmail()) {
                o.addProperty("email", p.email);
            }
        }
        if (token != null) {
            o.addProperty("access_token", token);
            o.add("patient", user(p));
        }
        return o;
    }

    /** model/response/LoginResponse. */
    public static JsonObject login(Patient p, String token) {
        return Json.obj("status", true, "patient", user(p), "access_token", token);
    }

    /** For DefaultResponse / BlankResponse (classes without fields): an empty object. */
    public static JsonObject empty() {
        return new JsonObject();
    }

    /**
     * A stored yyyy-MM-dd date as the app shows and edits it, dd-MM-yyyy (the edit-profile screen
     * sends it back through AppUtils.formatDateForServer, which turns dd-MM-yyyy into yyyy-MM-dd).
     */
    static String appDate(String yyyyMmDd) {
        if (yyyyMmDd == null || !yyyyMmDd.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return orEmpty(yyyyMmDd);
        }
        return yyyyMmDd.substring(8, 10) + "-" + yyyyMmDd.substring(5, 7) + "-" + yyyyMmDd.substring(0, 4);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
