/*
 * Runs each sign-in path through the app's screens against the server rule. The server's control
 * calls supply what the app cannot show, such as the OTP it generated or the mail it sent. logIn
 * fills and submits the login form, signUp starts from a fresh launch and opens registration, and
 * typeOtp fills the six boxes and submits. The invitation test uses host.start with a prepared
 * launch intent instead of launch.
 */
package com.talrilor.kivihealth.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.login.LoginActivity;
import com.talrilor.kivihealth.ui.otp.OtpActivity;
import com.talrilor.kivihealth.ui.password.change.ChangePasswordActivity;
import com.talrilor.kivihealth.ui.password.forgot.ForgotPasswordActivity;
import com.talrilor.kivihealth.ui.password.set.SetPasswordActivity;
import com.talrilor.kivihealth.ui.patientauthenticate.PatientAuthenticateActivity;
import com.talrilor.kivihealth.ui.registration.RegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sign-in jobs against the stand-in server: log in, sign up by mobile + doctor code + OTP +
 * patient details, set password from an invitation link, forgot password, change password, and
 * the refusals they show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    /**
     * Ids of the six OTP boxes in entry order, spelled as the layout names them; typeOtp puts the
     * i-th digit into the i-th box.
     */
    private static final String[] OTP_BOXES = {"first", "second", "third", "forth", "fifth", "six"};

    @Rule public final StandInServer server = new StandInServer();

    private final Host host = new Host();

    private void logIn(String email, String password) {
        host.type("etEmail", email);
        host.type("etPassword", password);
        host.click("btnLogin");
    }

    private void waitForHome() {
        host.waitFor("home", () -> host.current() instanceof MainActivity, 20000);
    }

    private void waitForToast(String text) {
        // Compares only with the latest toast, so an earlier toast with the same text that has
        // since been replaced does not count.
        host.waitFor("toast '" + text + "'", () -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    /** Opens the sign-up screen from login and submits that mobile and doctor code. */
    private void signUp(String mobile, String doctorCode) {
        host.launch();
        host.click("Don't have an account? Register");
        // Checked right after the click, since opening the registration screen needs no server
        // call.
        assertTrue(host.current() instanceof RegistrationActivity);
        host.type("mobileno", mobile);
        host.type("doctorcode", doctorCode);
        host.click("btnSubmit");
    }

    private void typeOtp(String otp) {
        for (int i = 0; i < OTP_BOXES.length; i++) {
            // substring(i, i + 1) takes one digit per box, so otp must have at least six
            // characters or this throws.
            host.type(OTP_BOXES[i], otp.substring(i, i + 1));
        }
        host.click("btnSubmit");
    }

    /** The OTP the server made for that mobile (a tester reads it from the server's control call). */
    private String otpOf(String mobile) {
        // Pulls the six-digit value of the "otp" field from the server's reply for that mobile;
        // the assert fails the test if none is found.
        Matcher m = Pattern.compile("\"otp\":\"(\\d{6})\"").matcher(server.get("/control/otp?mobile=" + mobile));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void registeredPatientLogsIn() {
        host.launch();
        assertTrue(host.current() instanceof LoginActivity);
        logIn("maya.patel@example.com", "Welcome123");
        waitForHome();
    }

    @Test
    public void loginAnswersEmptyFieldsAndWrongPassword() {
        host.launch();
        // An empty email is reported before the password is checked; a wrong password needs the
        // server, hence the toast wait below.
        host.click("btnLogin");
        assertTrue(host.describe().contains("Enter email"));
        host.type("etEmail", "maya.patel@example.com");
        host.click("btnLogin");
        assertTrue(host.describe().contains("Enter password"));
        host.type("etPassword", "Wrong123");
        host.click("btnLogin");
        waitForToast("Invalid password");
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void newPatientSignsUpThroughOtpAndDetailsThenLogsInLater() {
        signUp("5550102003", "ASHA21");
        host.waitFor("OTP screen", () -> host.current() instanceof OtpActivity, 20000);
        typeOtp(otpOf("5550102003"));
        host.waitFor("patient details", () -> host.current() instanceof PatientAuthenticateActivity, 20000);
        // The header shows the clinic behind the doctor code, and the mobile carries over from
        // registration.
        assertEquals("Greenfield Family Clinic", host.text("headerNameText"));
        assertEquals("5550102003", host.text("patientMobiletxt"));
        host.type("patientNametxt", "Neha Joshi");
        host.click("maleradio");
        host.type("patientEmailtxt", "neha.joshi@example.com");
        host.type("patientPasswordtxt", "Secret789");
        host.type("patientConfirmPasswordtxt", "Secret789");
        host.click("btnSubmit");
        waitForHome();

        // Logging out and back in with the new email and password shows the server kept the new
        // account.
        host.click("nav_account");
        host.click("Logout");
        host.waitFor("login", () -> host.current() instanceof LoginActivity, 10000);
        logIn("neha.joshi@example.com", "Secret789");
        waitForHome();
    }

    @Test
    public void signUpRefusesEmptyMobileUnknownCodeAndBadOtpUntilResent() {
        // With both fields empty, the mobile message shows without a request, so it is read at
        // once.
        signUp("", "");
        assertTrue(host.describe().contains("Enter mobile number"));
        host.type("mobileno", "5550102004");
        host.type("doctorcode", "NOSUCH1");
        host.click("btnSubmit");
        waitForToast("Invalid doctor code");
        assertTrue(host.current() instanceof RegistrationActivity);

        host.type("doctorcode", "VIKRAM22");
        host.click("btnSubmit");
        host.waitFor("OTP screen", () -> host.current() instanceof OtpActivity, 20000);
        String otp = otpOf("5550102004");
        // Changes only the first digit so the code surely differs: a code starting with 0 gets 1
        // and any other gets 0, so 482913 becomes 082913 and 051234 becomes 151234.
        typeOtp(otp.startsWith("0") ? "1" + otp.substring(1) : "0" + otp.substring(1));
        waitForToast("Invalid OTP");
        assertTrue(host.current() instanceof OtpActivity);

        // The resend link shows once half of the six minutes has run; a resend makes a new code.
        assertNull(host.findOrNull("resendText"));
        // Idles the main looper for 181 seconds, one second past half of six minutes (180
        // seconds), so the resend link has appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        host.click("Resend OTP");
        waitForToast("Otp send Successfully");
        // Reads the OTP again after the resend instead of reusing the old one.
        typeOtp(otpOf("5550102004"));
        host.waitFor("patient details", () -> host.current() instanceof PatientAuthenticateActivity, 20000);
    }

    @Test
    public void invitedPatientSetsPasswordFromLink() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own launch intent with an auth_code extra acts as the invitation link and
        // leads to the set-password screen.
        Intent link = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        link.putExtra("auth_code", "PAT102RAVI");
        host.start(link);
        host.waitFor("set password", () -> host.current() instanceof SetPasswordActivity, 20000);
        host.type("etemail", "ravi.kumar@example.com");
        host.type("etPassword", "Ravi2024");
        // The confirmation differs from the password, and the screen refuses the pair without
        // calling the server.
        host.type("etconfirmPassword", "Ravi2025");
        host.click("btnSubmit");
        assertTrue(host.describe().contains("Password doesn't match."));
        host.type("etconfirmPassword", "Ravi2024");
        host.click("btnSubmit");
        waitForHome();
    }

    @Test
    public void forgotPasswordMailsATemporaryPassword() {
        host.launch();
        host.click("tvForgotPassword");
        assertTrue(host.current() instanceof ForgotPasswordActivity);
        host.type("etEmail", "nobody@example.com");
        host.click("btnSubmit");
        // An unknown address is refused first; the same screen then accepts a registered one.
        host.waitFor("refusal", () -> host.describe().contains("Error, Please check your email id."), 20000);
        host.type("etEmail", "maya.patel@example.com");
        host.click("btnSubmit");
        host.waitFor("answer", () -> host.describe().contains("We've sent you an email, Please check."), 20000);
        // The server's outbox for that address must hold a mail that mentions a temporary
        // password.
        assertTrue(server.get("/control/outbox?to=maya.patel@example.com").contains("temporary password"));
    }

    @Test
    public void changePasswordFromAccountTab() {
        host.launch();
        logIn("maya.patel@example.com", "Welcome123");
        waitForHome();
        host.click("nav_account");
        host.click("Change Password");
        assertTrue(host.current() instanceof ChangePasswordActivity);
        host.type("etOldPassword", "Wrong123");
        host.type("etPassword", "Changed456");
        // A wrong old password must leave the screen open and the stored password unchanged; the
        // data manager still holds the one used to log in.
        host.click("btnSubmit");
        assertTrue(host.current() instanceof ChangePasswordActivity);
        assertEquals("Welcome123", KiviHealthApp.getInstance().getDataManager().getPassword());
        host.type("etOldPassword", "Welcome123");
        host.click("btnSubmit");
        waitForToast("Password change successfully");
        // After success the app returns home, where Logout is clicked next; the new password must
        // then log in, so the server kept it.
        host.waitFor("back home", () -> host.current() instanceof MainActivity, 10000);

        host.click("Logout");
        host.waitFor("login", () -> host.current() instanceof LoginActivity, 10000);
        logIn("maya.patel@example.com", "Changed456");
        waitForHome();
    }
}
