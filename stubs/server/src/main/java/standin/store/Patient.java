package standin.store;

/**
 * A patient. Field names are the JSON keys of the app's User model (fname, mname, lname, ...), so
 * data.json reads straight into it. Passwords are SHA-1 hex as the app sends them; "" = none set.
 */
public final class Patient {
    public String id;
    public String clinicid;
    public String email;
    public String contactno;
    public String fname;
    public String mname;
    public String lname;
    /** "1" male, "0" female. */
    public String sex;
    /** yyyy-MM-dd. */
    public String dob;
    public String profilepic;
    /** Set by patient/editprofile: the address, city and area ids, blood group, landline, histories. */
    public String address;
    public String city;
    public String area;
    public String bloodgroup;
    public String landline;
    public java.util.List<Integer> medicalhistory;
    public String otherhistory;
    public String firebaseid;
    public String firebasepassword;
    /** SHA-1 hex of the password, "" when none is set yet. */
    public String password;
    /** Code of an invitation link; patient/preauth takes it as "patientid". */
    public String authcode;
    /** SHA-1 hex of a temporary password mailed by forgot-password; null when none. */
    public transient String temporaryPassword;
    /** Until when patient/setpassword is open to this patient without the old password (set by preauth). */
    public transient java.time.Instant setPasswordUntil;
    /** "1" once the patient accepted the terms and conditions (patient/setaccepttermsandconditions). */
    public String tcaccepted;
    /** The device id and app version of the patient's last patient/updatedeviceids. */
    public transient String deviceid;
    public transient String appversion;
    /**
     * The patient's timeline, each entry in the JSON shape of the app's model (keys = its
     * @SerializedName): PrescriptionListResponsePrescription, PatientfilesLIstResponseFiles,
     * TreatmentplansListResponseTreatmentplans. Newest first; an upload adds to the front of files.
     */
    public java.util.List<com.google.gson.JsonObject> prescriptions = new java.util.ArrayList<>();
    public java.util.List<com.google.gson.JsonObject> files = new java.util.ArrayList<>();
    public java.util.List<com.google.gson.JsonObject> treatmentplans = new java.util.ArrayList<>();
    /**
     * The patient's appointments (the app's Appointments model, StartDatetime in epoch seconds) and
     * payments (PaymentLogPayments, datetime in epoch seconds), oldest first.
     */
    public java.util.List<com.google.gson.JsonObject> appointments = new java.util.ArrayList<>();
    public java.util.List<com.google.gson.JsonObject> payments = new java.util.ArrayList<>();
    /** The patient's health parameters (health area); null until first asked, then the clinic's defaults. */
    public transient java.util.List<HealthParameter> healthparameters;

    public boolean hasPassword() {
        return password != null && !password.isEmpty();
    }

    public boolean hasEmail() {
        return email != null && email.contains("@");
    }

    /** Checks a SHA-1 hex against the password and a mailed temporary password. */
    public boolean passwordMatches(String sha1Hex) {
        if (sha1Hex == null || sha1Hex.isEmpty()) {
            return false;
        }
        return sha1Hex.equalsIgnoreCase(password == null ? "" : password)
                || (temporaryPassword != null && sha1Hex.equalsIgnoreCase(temporaryPassword));
    }

    public String fullName() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] {fname, mname, lname}) {
            if (part != null && !part.isBlank()) {
                sb.append(sb.length() == 0 ? "" : " ").append(part.trim());
            }
        }
        return sb.toString();
    }
}
