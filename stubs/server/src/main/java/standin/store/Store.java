package standin.store;

import com.google.gson.JsonParseException;
import standin.http.Json;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The in-memory store: clinics and patients seeded from data.json, plus what the server makes while
 * it runs (access tokens, OTPs, messages it "sent"). Nothing is written back to disk. All methods
 * are synchronized: the store is small, calls are few.
 */
public final class Store {
    /** How long an OTP can be used, and how long a verified OTP allows registration. */
    public static final Duration OTP_VALIDITY = Duration.ofMinutes(10);
    public static final Duration VERIFIED_VALIDITY = Duration.ofMinutes(30);

    /** The shape of data.json. */
    private static final class Seed {
        List<Clinic> clinics = new ArrayList<>();
        List<Patient> patients = new ArrayList<>();
        /** Cities with their areas (the edit-profile spinners). */
        List<City> cities = new ArrayList<>();
        /** Oldest app version (the "appversion" of patient/updatedeviceids) that needs no forced update. */
        String minappversion;
    }

    /** An OTP made for a mobile number during sign-up, with the clinic/doctor whose code was used. */
    public static final class Otp {
        public final String mobile;
        public final String clinicId;
        public final String doctorId;
        public String code;
        public Instant expiresAt;
        public Instant verifiedAt;

        Otp(String mobile, String clinicId, String doctorId) {
            this.mobile = mobile;
            this.clinicId = clinicId;
            this.doctorId = doctorId;
        }
    }

    /** A message the server would have sent by SMS or email; testers read them via /control. */
    public record Message(String channel, String to, String subject, String text, Instant at) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Clinic> clinics = new HashMap<>();
    private final Map<String, Patient> patients = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private final Map<String, City> cities = new java.util.LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private String minAppVersion;
    private long lastPatientId;

    // ---- loading ----

    /** Reads data.json from the path in env KIVI_DATA, else the copy packed into the jar. */
    public static Store load() throws IOException {
        String file = System.getenv("KIVI_DATA");
        if (file != null && !file.isBlank()) {
            try (Reader r = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
                return fromJson(r, file);
            }
        }
        InputStream in = Store.class.getResourceAsStream("/data.json");
        if (in == null) {
            throw new IOException("data.json is not on the classpath; set KIVI_DATA to its path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return fromJson(r, "data.json (packed)");
        }
    }

    static Store fromJson(Reader reader, String name) throws IOException {
        Seed seed;
        try {
            seed = Json.GSON.fromJson(reader, Seed.class);
        } catch (JsonParseException e) {
            throw new IOException(name + " is not valid: " + e.getMessage(), e);
        }
        Store store = new Store();
        store.minAppVersion = seed.minappversion;
        for (Clinic c : seed.clinics) {
            store.clinics.put(c.id, c);
        }
        for (Patient p : seed.patients) {
            if (p.password == null) {
                p.password = "";
            }
            store.patients.put(p.id, p);
            try {
                store.lastPatientId = Math.max(store.lastPatientId, Long.parseLong(p.id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are kept as they are
            }
        }
        for (City c : seed.cities) {
            store.cities.put(c.id, c);
        }
        System.out.println("[store] loaded " + name + ": " + store.clinics.size() + " clinic(s), "
                + store.patients.size() + " patient(s)");
        return store;
    }

    // ---- clinics ----

    public synchronized Clinic clinic(String id) {
        return id == null ? null : clinics.get(id);
    }

    /** The clinic one of whose doctors has this code (case-insensitive), or null. */
    public synchronized Clinic clinicByDoctorCode(String code) {
        return code == null ? null : clinics.values().stream()
                .filter(c -> doctorByCode(c, code) != null).findFirst().orElse(null);
    }

    public static Clinic.Doctor doctorByCode(Clinic clinic, String code) {
        return clinic.doctors.stream().filter(d -> d.code != null && d.code.equalsIgnoreCase(code.trim()))
                .findFirst().orElse(null);
    }

    // ---- patients ----

    public synchronized Patient patient(String id) {
        return id == null ? null : patients.get(id);
    }

    public synchronized List<Patient> patients() {
        return new ArrayList<>(patients.values());
    }

    public synchronized Patient patientByEmail(String email) {
        if (email == null || email.isBlank()) {
            return null;
        }
        String e = email.trim().toLowerCase(Locale.ROOT);
        return patients.values().stream().filter(p -> p.email != null && p.email.trim().toLowerCase(Locale.ROOT).equals(e))
                .findFirst().orElse(null);
    }

    public synchronized Patient patientByMobile(String mobile) {
        String m = normalizeMobile(mobile);
        return m.isEmpty() ? null : patients.values().stream()
                .filter(p -> normalizeMobile(p.contactno).equals(m)).findFirst().orElse(null);
    }

    public synchronized Patient patientByAuthcode(String code) {
        return code == null || code.isBlank() ? null : patients.values().stream()
                .filter(p -> p.authcode != null && p.authcode.equals(code.trim())).findFirst().orElse(null);
    }

    /** Adds a patient with the next free numeric id and a fresh invitation code. */
    public synchronized Patient addPatient(Patient p) {
        p.id = String.valueOf(++lastPatientId);
        if (p.authcode == null) {
            p.authcode = "PAT" + p.id + randomDigits(4);
        }
        patients.put(p.id, p);
        return p;
    }

    // ---- sessions ----

    public synchronized String newToken(Patient p) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, p.id);
        return token;
    }

    /** The patient an access token belongs to, or null. */
    public synchronized Patient patientForToken(String token) {
        return patient(tokens.get(token));
    }

    // ---- OTPs ----

    /** Starts (or restarts) a sign-up for a mobile: a new 6-digit OTP, sent by "SMS". */
    public synchronized Otp startSignUp(String mobile, Clinic clinic, Clinic.Doctor doctor) {
        Otp otp = new Otp(normalizeMobile(mobile), clinic.id, doctor.id);
        otps.put(otp.mobile, otp);
        issue(otp);
        return otp;
    }

    /** A new code for a sign-up in progress, or null when there is none for this mobile. */
    public synchronized Otp resendOtp(String mobile) {
        Otp otp = otps.get(normalizeMobile(mobile));
        if (otp == null) {
            return null;
        }
        otp.verifiedAt = null;
        issue(otp);
        return otp;
    }

    private void issue(Otp otp) {
        otp.code = randomDigits(6);
        otp.expiresAt = Instant.now().plus(OTP_VALIDITY);
        send("sms", otp.mobile, "OTP", "Your verification code is " + otp.code);
        System.out.println("[otp] mobile " + otp.mobile + " -> OTP " + otp.code + " (valid until " + otp.expiresAt + ")");
    }

    public enum OtpCheck { OK, NO_SIGN_UP, EXPIRED, WRONG }

    public synchronized OtpCheck verifyOtp(String mobile, String code) {
        Otp otp = otps.get(normalizeMobile(mobile));
        if (otp == null) {
            return OtpCheck.NO_SIGN_UP;
        }
        if (Instant.now().isAfter(otp.expiresAt)) {
            return OtpCheck.EXPIRED;
        }
        if (code == null || !otp.code.equals(code.trim())) {
            return OtpCheck.WRONG;
        }
        otp.verifiedAt = Instant.now();
        return OtpCheck.OK;
    }

    /** The current OTP record of a mobile (for the control call), or null. */
    public synchronized Otp otp(String mobile) {
        return otps.get(normalizeMobile(mobile));
    }

    /** The sign-up of a mobile whose OTP was verified recently enough to register, or null. */
    public synchronized Otp verifiedSignUp(String mobile) {
        Otp otp = otps.get(normalizeMobile(mobile));
        if (otp == null || otp.verifiedAt == null || Instant.now().isAfter(otp.verifiedAt.plus(VERIFIED_VALIDITY))) {
            return null;
        }
        return otp;
    }

    public synchronized void endSignUp(String mobile) {
        otps.remove(normalizeMobile(mobile));
    }

    // ---- app version ----

    public synchronized String minAppVersion() {
        return minAppVersion;
    }

    public synchronized void minAppVersion(String version) {
        minAppVersion = version;
    }

    // ---- files (what the app downloads by URL; the path of the URL is the key) ----

    /** A file's content and its MIME type. */
    public record StoredFile(String contentType, byte[] bytes) {
    }

    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }

    /** The file stored under this URL path, or null. */
    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    // ---- cities and areas (edit profile) ----

    public synchronized List<City> cities() {
        return new ArrayList<>(cities.values());
    }

    public synchronized City city(String id) {
        return id == null ? null : cities.get(id.trim());
    }

    // ---- outbox ----

    public synchronized void send(String channel, String to, String subject, String text) {
        outbox.add(new Message(channel, to, subject, text, Instant.now()));
        System.out.println("[" + channel + "] to " + to + ": " + subject + ": " + text);
    }

    /** Messages to an address (mobile or email), all when it is null; oldest first. */
    public synchronized List<Message> outbox(String to) {
        if (to == null) {
            return List.copyOf(outbox);
        }
        String address = to.trim();
        String mobile = normalizeMobile(address);
        return outbox.stream().filter(m -> m.to().equalsIgnoreCase(address)
                || (!mobile.isEmpty() && normalizeMobile(m.to()).equals(mobile))).toList();
    }

    // ---- helpers ----

    /** A mobile number without spaces, dashes, dots or brackets. */
    public static String normalizeMobile(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("[\\s\\-().]", "");
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** SHA-1 hex, computed the way the app does (UTF-8, lower-case hex). */
    public static String sha1Hex(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
