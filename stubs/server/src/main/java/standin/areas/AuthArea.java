package standin.areas;

import standin.http.Area;
import standin.http.Json;
import standin.http.Reply;
import standin.http.Req;
import standin.http.Router;
import standin.http.Router.Access;
import standin.store.Clinic;
import standin.store.Patient;
import standin.store.Store;

import java.time.Duration;
import java.time.Instant;

/**
 * Sign-up and sign-in: pre-auth by invitation/doctor code, sign-up by doctor code + OTP,
 * registration, set / forgot / change password, login. Written from RegistrationViewModel,
 * OtpViewModel, PatientAuthenticateViewModel, the password view models and the login flow.
 */
public final class AuthArea implements Area {
    private static final Duration SET_PASSWORD_WINDOW = Duration.ofMinutes(30);

    private final Store store;

    public AuthArea(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.post("/patient/preauth", Access.OPEN, this::preAuth);
        r.post("/patient/patientauthviacode", Access.OPEN, this::signUpByCode);
        r.post("/otp/verifyotp", Access.OPEN, this::verifyOtp);
        r.post("/api/kivihealthapi/kivihealthapisendotps", Access.OPEN, this::resendOtp);
        r.post("/patient/patientregistration", Access.OPEN, this::registerPatient);
        // The set-password screen comes right after pre-auth, before the app holds a token.
        r.post("/patient/setpassword", Access.OPEN, this::setPassword);
        r.post("/patient/authenticate", Access.OPEN, this::login);
        r.get("/patientapi/forgotpassword", Access.OPEN, this::forgotPassword);
        r.post("/patient/changepassword", Access.PATIENT, this::changePassword);
    }

    /** AuthRequest {patientid}: the code of an invitation link (a patient's) or a doctor code. */
    Reply preAuth(Req req) {
        String code = req.text("patientid");
        if (code.isEmpty()) {
            return Reply.fail("Authentication code is missing");
        }
        Patient p = store.patientByAuthcode(code);
        if (p != null) {
            Clinic clinic = store.clinic(p.clinicid);
            if (p.hasPassword() && p.hasEmail()) {
                return Reply.ok("Welcome back", Views.preAuth(p, clinic, true, false, store.newToken(p)));
            }
            synchronized (store) {
                p.setPasswordUntil = Instant.now().plus(SET_PASSWORD_WINDOW);
            }
            return Reply.ok("Please set your password", Views.preAuth(p, clinic, true, false, null));
        }
        Clinic clinic = store.clinicByDoctorCode(code);
        if (clinic != null) {
            return Reply.ok("Clinic verified", Views.preAuth(null, clinic, false, true, null));
        }
        return Reply.fail("Invalid authentication code");
    }

    /** SignUpRequest {contactno, referralcode}: the referral code is a doctor code; sends an OTP. */
    Reply signUpByCode(Req req) {
        String mobile = Store.normalizeMobile(req.text("contactno"));
        String code = req.text("referralcode");
        if (!validMobile(mobile)) {
            return Reply.fail("Please enter a valid mobile number");
        }
        if (code.isEmpty()) {
            return Reply.fail("Please enter the doctor code");
        }
        Clinic clinic = store.clinicByDoctorCode(code);
        if (clinic == null) {
            return Reply.fail("Invalid doctor code");
        }
        if (store.patientByMobile(mobile) != null) {
            return Reply.fail("This mobile number is already registered. Please log in.");
        }
        store.startSignUp(mobile, clinic, Store.doctorByCode(clinic, code));
        return Reply.ok("OTP sent to " + mobile, Views.preAuth(null, clinic, false, true, null));
    }

    /** VerifyOtpRequest {otp, contactno}. */
    Reply verifyOtp(Req req) {
        return switch (store.verifyOtp(req.text("contactno"), req.text("otp"))) {
            case OK -> Reply.ok("OTP verified", Views.empty());
            case NO_SIGN_UP -> Reply.fail("No OTP was sent to this mobile number");
            case EXPIRED -> Reply.fail("The OTP has expired. Please resend it.");
            case WRONG -> Reply.fail("Invalid OTP");
        };
    }

    /** ResendOtpRequest {contactno}. */
    Reply resendOtp(Req req) {
        if (store.resendOtp(req.text("contactno")) == null) {
            return Reply.fail("No sign-up in progress for this mobile number");
        }
        return Reply.ok("Otp send Successfully", Views.empty());
    }

    /** PatientRegisteration {clinicid, contactno, email, patientname, password, gender}, after the OTP. */
    Reply registerPatient(Req req) {
        String mobile = Store.normalizeMobile(req.text("contactno"));
        Store.Otp signUp = store.verifiedSignUp(mobile);
        if (signUp == null) {
            return Reply.fail("Please verify your mobile number with the OTP first");
        }
        String clinicId = req.text("clinicid");
        if (!clinicId.isEmpty() && !clinicId.equals(signUp.clinicId)) {
            return Reply.fail("The clinic does not match the doctor code");
        }
        String name = req.text("patientname");
        String email = req.text("email");
        String password = req.text("password");
        String gender = req.text("gender");
        if (name.isEmpty()) {
            return Reply.fail("Please enter the patient name");
        }
        if (!gender.equals("0") && !gender.equals("1")) {
            return Reply.fail("Please select the gender");
        }
        if (!validEmail(email)) {
            return Reply.fail("Please enter a valid email");
        }
        String problem = passwordProblem(password);
        if (problem != null) {
            return Reply.fail(problem);
        }
        Patient p;
        synchronized (store) {
            if (store.patientByEmail(email) != null) {
                return Reply.fail("This email is already registered");
            }
            if (store.patientByMobile(mobile) != null) {
                return Reply.fail("This mobile number is already registered. Please log in.");
            }
            p = new Patient();
            p.clinicid = signUp.clinicId;
            p.contactno = mobile;
            p.email = email;
            p.fname = name;
            p.mname = "";
            p.lname = "";
            p.sex = gender;
            p.dob = "";
            p.profilepic = "";
            p.password = password.toLowerCase();
            store.addPatient(p);
            store.endSignUp(mobile);
        }
        System.out.println("[auth] registered patient " + p.id + " (" + p.email + ", " + p.contactno + ") at clinic " + p.clinicid);
        return Reply.ok("Registration successful", Views.preAuth(p, store.clinic(p.clinicid), true, false, store.newToken(p)));
    }

    /** SetPasswordRequest {patientid, password, email}: the patient that pre-auth sent here. */
    Reply setPassword(Req req) {
        Patient p = store.patient(req.text("patientid"));
        if (p == null) {
            return Reply.fail("Unknown patient");
        }
        String password = req.text("password");
        String email = req.text("email");
        String problem = passwordProblem(password);
        if (problem != null) {
            return Reply.fail(problem);
        }
        if (!validEmail(email)) {
            return Reply.fail("Please enter a valid email");
        }
        synchronized (store) {
            Patient owner = store.patientByEmail(email);
            if (owner != null && owner != p) {
                return Reply.fail("This email is already registered");
            }
            boolean invited = p.setPasswordUntil != null && Instant.now().isBefore(p.setPasswordUntil);
            // Open after pre-auth with the patient's invitation code, or to whoever knows the password.
            if (!invited && !p.passwordMatches(password)) {
                return Reply.fail(p.hasPassword()
                        ? "A password is already set for this account. Please log in."
                        : "Please open your invitation link again");
            }
            p.password = password.toLowerCase();
            p.email = email;
            p.temporaryPassword = null;
            p.setPasswordUntil = null;
        }
        return Reply.ok("Password set successfully", Views.login(p, store.newToken(p)));
    }

    /** LoginRequest {email, password}. */
    Reply login(Req req) {
        String email = req.text("email");
        String password = req.text("password");
        if (email.isEmpty()) {
            return Reply.fail("Please enter email");
        }
        if (password.isEmpty()) {
            return Reply.fail("Please enter password");
        }
        Patient p = store.patientByEmail(email);
        if (p == null) {
            return Reply.fail("No account found with this email");
        }
        if (!p.passwordMatches(password)) {
            return Reply.fail("Invalid password");
        }
        return Reply.ok("Login successful", Views.login(p, store.newToken(p)));
    }

    /**
     * ?email=. Answers OldApiResponse {data: {status}}: ForgotPasswordViewModel reads data.status == 1.
     * "Mails" a temporary password (see /control/outbox) that works until the password is changed.
     */
    Reply forgotPassword(Req req) {
        String email = req.text("email");
        Patient p = store.patientByEmail(email);
        if (p == null) {
            return Reply.fail(email.isEmpty() ? "Please enter email." : "No account found with this email",
                    Json.obj("data", Json.obj("status", 0)));
        }
        String temporary = store.randomDigits(8);
        synchronized (store) {
            p.temporaryPassword = Store.sha1Hex(temporary);
        }
        store.send("email", p.email, "Your temporary password",
                "Sign in with the temporary password " + temporary + " and change it under Account > Change password.");
        return Reply.ok("We've sent you an email, Please check.", Json.obj("data", Json.obj("status", 1)));
    }

    /** ChangePasswordRequest {oldpassword, newpassword}, for the signed-in patient. */
    Reply changePassword(Req req) {
        Patient p = req.patient();
        String oldPassword = req.text("oldpassword");
        String newPassword = req.text("newpassword");
        String problem = passwordProblem(newPassword);
        if (problem != null) {
            return Reply.fail(problem);
        }
        synchronized (store) {
            if (!p.passwordMatches(oldPassword)) {
                return Reply.fail("Old password is incorrect");
            }
            p.password = newPassword.toLowerCase();
            p.temporaryPassword = null;
        }
        return Reply.ok("Password changed successfully", Views.empty());
    }

    // ---- checks ----

    static boolean validMobile(String mobile) {
        return mobile.matches("\\+?[0-9]{7,15}");
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The app sends every password as SHA-1 hex (AppUtils.makeSHA1Hash), "" if hashing failed. */
    static String passwordProblem(String sha1Hex) {
        if (sha1Hex.isEmpty()) {
            return "Please enter the password";
        }
        if (!sha1Hex.matches("[0-9a-fA-F]{40}")) {
            return "The password must be sent as SHA-1 hex";
        }
        return null;
    }
}
