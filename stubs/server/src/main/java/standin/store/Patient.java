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
