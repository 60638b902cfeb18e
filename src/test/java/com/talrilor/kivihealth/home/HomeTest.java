package com.talrilor.kivihealth.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.R;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.SeededPatient;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.ui.appointment.AppointmentsActivity;
import com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivity;
import com.talrilor.kivihealth.ui.contactus.ContactUsActivity;
import com.talrilor.kivihealth.ui.forceupdate.ForceUpdateActivity;
import com.talrilor.kivihealth.ui.fullimage.FullImageActivity;
import com.talrilor.kivihealth.ui.healthtimeline.HealthParametersActivity;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.login.LoginActivity;
import com.talrilor.kivihealth.ui.password.change.ChangePasswordActivity;
import com.talrilor.kivihealth.ui.paymentlog.PaymentLogActivity;
import com.talrilor.kivihealth.ui.profile.user.EditProfileActivity;
import com.talrilor.kivihealth.ui.qrcode.QrScannerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The home screen and its timeline, doctors and account tabs; terms, force update, contact us, logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule public final StandInServer server = new StandInServer();
    private final Host host = new Host();

    private void signIn() {
        SeededPatient.signIn(host);
    }

    private int rows(String recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) host.find(recyclerId)).getAdapter();
        // Returns -1 while no adapter is set, to tell "not loaded yet" apart from an empty list
        // (0).
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Clicks an entry, checks that its screen was shown, and goes back to the home screen. */
    private void open(String entry, Class<? extends Activity> screen) {
        // Only screens shown after this click count, so an earlier visit to the same screen does
        // not satisfy the wait.
        int shown = host.screens().size();
        host.click(entry);
        host.waitFor(entry, () -> host.screens().subList(shown, host.screens().size()).stream()
                .anyMatch(d -> d.startsWith(screen.getSimpleName() + "\n")), 10000);
        // At most three backs, for entries that open a dialog or a second screen. A screen that
        // never returns fails the assertion instead of looping.
        for (int i = 0; i < 3 && !(host.current() instanceof MainActivity); i++) {
            host.back();
        }
        assertTrue(entry, host.current() instanceof MainActivity);
    }

    @Test
    public void homeTabsFollowTheBottomBar() {
        signIn();
        ViewPager pager = (ViewPager) host.find("viewPager");
        BottomNavigationView bar = (BottomNavigationView) host.find("bottomNavigationView");
        assertEquals(0, pager.getCurrentItem());
        host.click("nav_chat");
        // The chat item is page 2 of the pager.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        host.settle();
        // Paging also moves the bar's selection, so the link works both ways.
        assertEquals(R.id.nav_appointment, bar.getSelectedItemId());
        host.click("nav_account");
        // Back from another tab returns to the first tab instead of leaving the app.
        host.back();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void timelineShowsEachFilterAndOpensAnImage() {
        signIn();
        // The seeded timeline has four items. Spinner positions go 1 prescriptions, 2 files, 3
        // treatment plans, 4 call logs.
        host.waitFor("all items", () -> rows("recyclerView") == 4, 15000);
        host.select("spnType", 1);
        host.waitFor("prescriptions", () -> rows("recyclerView") == 1, 10000);
        assertTrue(host.describe().contains("Seasonal allergic rhinitis"));
        host.select("spnType", 3);
        host.waitFor("treatment plans", () -> host.describe().contains("Treatment Plan By Dr. Vikram Sen"), 10000);
        host.select("spnType", 4);
        // An empty filter shows the placeholder card instead of rows.
        host.waitFor("no call logs", () -> host.find("cvPlaceholder").isShown(), 10000);
        assertEquals("No call log found", host.text("tvPlaceholder"));
        host.select("spnType", 2);
        host.waitFor("files", () -> rows("recyclerView") == 2 && host.describe().contains("Chest X-ray"), 10000);
        host.click("Chest X-ray");
        host.waitFor("full image", () -> host.current() instanceof FullImageActivity, 10000);
        // The image URL is built on the server's own base URL.
        assertEquals(server.url() + "/uploads/patients/101/chest-xray.png",
                host.current().getIntent().getStringExtra("image_url"));
        // The picture loads in the background after the screen is shown.
        host.waitFor("the picture", () -> ((ImageView) host.find("fullimage")).getDrawable() != null, 10000);
        host.click("ivClose");
        assertTrue(host.current() instanceof MainActivity);

        // a call log request that fails still tells the view there is none
        KiviHealthApp.getInstance().getDataManager().setAccessToken("expired");
        // With the token refused, the call-log filter must still end on the placeholder.
        host.select("spnType", 4);
        host.waitFor("no call logs", () -> host.find("cvPlaceholder").isShown(), 10000);
    }

    @Test
    public void pdfCardDownloadsTheFile() {
        signIn();
        host.select("spnType", 2);
        host.waitFor("files", () -> rows("recyclerView") == 2, 10000);
        // Clicks the card's PDF label. btn_ok confirms the download.
        host.click("PDF");
        host.click("btn_ok");
        // The file lands in the app's files folder under the name the server gives it.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blood-report.pdf");
        host.waitFor("download", file::exists, 10000);
        assertTrue(file.length() > 0);
    }

    @Test
    public void doctorsTabPagesThroughTheClinicsDoctors() {
        // With a page size of 1, two rows can only appear once the second page has loaded.
        server.post("/control/doctorpagesize", "{\"size\":1}");
        signIn();
        host.click("nav_appointment");
        host.waitFor("both pages", () -> rows("doctorRecyclerview") == 2, 15000);
        String screen = host.describe();
        assertTrue(screen.contains("Dr. Asha Rao") && screen.contains("Dr. Vikram Sen"));
        host.click("llshare");
        assertNotNull(host.findOrNull("btnShare"));
        host.click("btnShare");
        // The share goes out wrapped in a chooser. The actual share intent is its EXTRA_INTENT.
        Intent share = host.externalIntents().get(host.externalIntents().size() - 1);
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).contains("Doctor Code: ASHA21"));
        host.click("btnConsultNow");
        host.waitFor("booking", () -> host.current() instanceof BookAppointmentActivity, 10000);
        // The doctor id is passed as a string extra.
        assertEquals("21", host.current().getIntent().getStringExtra("doctorid"));
    }

    @Test
    public void accountShowsThePatientAndOpensEveryEntry() {
        signIn();
        host.click("nav_account");
        assertEquals("Maya Patel", host.text("tvName"));
        assertEquals("maya.patel@example.com", host.text("tvEmail"));
        assertEquals("5550101001", host.text("tvPhone"));
        // LinkedHashMap keeps the entries in insertion order, so they are opened in the order
        // listed.
        Map<String, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put("Edit", EditProfileActivity.class);
        entries.put("Appointment History", AppointmentsActivity.class);
        entries.put("Health Parameters", HealthParametersActivity.class);
        entries.put("QR Scanner", QrScannerActivity.class);
        entries.put("Payment Log", PaymentLogActivity.class);
        entries.put("Change Password", ChangePasswordActivity.class);
        entries.put("Contact Us", ContactUsActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> e : entries.entrySet()) {
            open(e.getKey(), e.getValue());
        }
        // The avatar has no text, so it is clicked by its id name.
        open("avatar", FullImageActivity.class);
        host.click("Share App");
        assertEquals(Intent.ACTION_CHOOSER, host.externalIntents().get(host.externalIntents().size() - 1).getAction());
    }

    @Test
    public void termsAreAskedUntilAcceptedOnTheServer() {
        // Marks patient 101's terms as not accepted, so the terms screen appears after sign-in.
        server.post("/control/terms", "{\"patient\":\"101\",\"accepted\":\"0\"}");
        signIn();
        host.waitFor("terms", () -> host.findOrNull("btAccept") != null, 10000);
        host.click("btAccept");
        // Accept with the box unchecked only shows a toast.
        assertEquals("Please accept the terms & condition", ShadowToast.getTextOfLatestToast());
        host.click("acceptCheck");
        host.click("btAccept");
        // The acceptance must reach the server, not only the screen.
        host.waitFor("stored", () -> server.get("/control/terms?patient=101").contains("\"tcaccepted\":\"1\""), 10000);
        assertNull(host.findOrNull("btAccept"));
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void decliningTheTermsClosesTheApp() {
        server.post("/control/terms", "{\"patient\":\"101\",\"accepted\":\"0\"}");
        signIn();
        host.waitFor("terms", () -> host.findOrNull("btAccept") != null, 10000);
        host.click("acceptCheck");
        host.back();
        // A null current activity means the back stack is empty.
        host.waitFor("app closed", () -> host.current() == null, 10000);
        // Declining leaves the server's record at not accepted.
        assertTrue(server.get("/control/terms?patient=101").contains("\"tcaccepted\":\"0\""));
    }

    @Test
    public void notificationsAreAskedOnceTheFirstPermissionsAreAnswered() {
        signIn();
        // Answers the permission request made at start. Only then is the notification permission
        // asked.
        host.result(Activity.RESULT_OK, null);
        Intent asked = host.externalIntents().get(host.externalIntents().size() - 1);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // Denying it shows a dialog with a cancel button.
        host.result(Activity.RESULT_CANCELED, null);
        assertNotNull(host.findOrNull("btn_cancel"));
    }

    @Test
    public void tooOldAppVersionForcesAnUpdate() {
        // Sets a minimum version that makes the app open its update screen instead of home.
        server.post("/control/minappversion", "{\"version\":\"197\"}");
        SeededPatient.signIn(host, ForceUpdateActivity.class);
        host.click("btnUpdate");
        Intent store = host.externalIntents().get(host.externalIntents().size() - 1);
        assertEquals("market://details?id=com.talrilor.kivihealth", store.getDataString());
        host.waitFor("restart toast", () -> "Please restart the app!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        host.waitFor("app closed", () -> host.current() == null, 10000);
    }

    @Test
    public void contactUsCallsAndMailsOutsideTheApp() {
        signIn();
        host.click("nav_account");
        host.click("Contact Us");
        host.waitFor("contact us", () -> host.current() instanceof ContactUsActivity, 10000);
        host.click("btsubmit_send");
        // An empty subject is refused on the screen before any mail intent is sent.
        assertTrue(host.describe().contains("Please enter subject"));
        host.type("subjectedt", "Report");
        host.type("emailmsgedt", "Please mail my blood report.");
        host.click("btsubmit_send");
        // The mail goes out through a chooser, so the mail intent is its EXTRA_INTENT.
        Intent mail = host.externalIntents().get(host.externalIntents().size() - 1)
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Granted beforehand, so tapping the number sends ACTION_CALL without a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click("imgcallingphoneno");
        Intent call = host.externalIntents().get(host.externalIntents().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100000", call.getDataString());
    }

    @Test
    public void logoutReturnsToLogin() {
        signIn();
        host.click("nav_account");
        host.click("Logout");
        host.waitFor("login", () -> host.current() instanceof LoginActivity, 10000);
        // A fresh launch after logout still starts at login, so the session is gone.
        host.launch();
        host.waitFor("login on restart", () -> host.current() instanceof LoginActivity, 10000);
    }
}
