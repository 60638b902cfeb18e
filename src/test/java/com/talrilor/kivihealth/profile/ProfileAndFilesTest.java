package com.talrilor.kivihealth.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.SeededPatient;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.ui.addfiles.AddFilesActivity;
import com.talrilor.kivihealth.ui.fullimage.FullImageActivity;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.pdfwebView.PDFWebviewActivity;
import com.talrilor.kivihealth.ui.profile.user.EditProfileActivity;
import com.talrilor.kivihealth.ui.qrcode.QrScannerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Edit profile, adding a file to the timeline, the QR scanner and the PDF view. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndFilesTest {
    /** An image for the gallery and the camera to hand back. */
    private static final Path IMAGE = Path.of("src/main/res/drawable/fitness.png");

    @Rule public final StandInServer server = new StandInServer();
    private final Host host = new Host();

    private void signIn() {
        SeededPatient.signIn(host);
    }

    private void openEditProfile() {
        signIn();
        host.click("nav_account");
        host.click("Edit");
        // Cities arrive from the server after the screen opens, so selecting before the spinner
        // holds its three entries would pick from an empty list.
        host.waitFor("cities", () -> ((Spinner) host.find("cityspinner")).getCount() == 3, 10000);
    }

    /**
     * Patient 101 is the seeded patient's id; the upload path checked further down uses the same
     * number.
     */
    private JsonObject storedProfile() {
        return JsonParser.parseString(server.get("/control/profile?patientid=101")).getAsJsonObject();
    }

    @Test
    public void editedProfileIsSavedAndNamedOnTheAccountTab() {
        openEditProfile();
        // The seeded date of birth is shown as dd-MM-yyyy.
        assertEquals("12-04-1990", host.text("dobtext"));
        host.select("cityspinner", 1);
        // Choosing a city starts a separate load of its areas, so the area spinner is only filled
        // once it reaches four entries.
        host.waitFor("areas of Springfield", () -> ((Spinner) host.find("areaspinner")).getCount() == 4, 10000);
        host.select("areaspinner", 2);
        host.select("bloodgrpsp", 7);
        host.click("dobtext");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May: 20 May 1991 shows as 20-05-1991
        // and is stored as 1991-05-20.
        picker.updateDate(1991, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals("20-05-1991", host.text("dobtext"));
        host.type("firstnametext", "Mayank");
        host.click("Submit");
        host.waitFor("account tab", () -> host.current() instanceof MainActivity, 10000);
        // The account tab joins the new first name with the seeded last name.
        assertEquals("Mayank Patel", host.text("tvName"));

        JsonObject stored = storedProfile();
        assertEquals("Mayank", stored.get("fname").getAsString());
        JsonObject profile = stored.getAsJsonObject("profile");
        assertEquals("Springfield", profile.get("cityname").getAsString());
        assertEquals("Riverside", profile.get("areaname").getAsString());
        assertEquals("O-", profile.get("bloodgroup").getAsString());
        assertEquals("1991-05-20", profile.get("dob").getAsString());
    }

    @Test
    public void profileWithoutFirstNameOrCityIsNotSent() {
        openEditProfile();
        // The first name is checked before the city: an empty name gives "Enter first name", and
        // only with a name does the unselected city give "Select city".
        host.type("firstnametext", "");
        host.click("Submit");
        assertTrue(host.describe().contains("Enter first name"));
        host.type("firstnametext", "Maya");
        host.click("Submit");
        assertTrue(host.describe().contains("Select city"));
        assertTrue(host.current() instanceof EditProfileActivity);
        // The profile is not sent, so the server's record still has no city.
        assertNull(storedProfile().getAsJsonObject("profile").get("cityname"));
    }

    @Test
    public void pickedImageIsUploadedToPatientFiles() {
        signIn();
        host.click("Add File");
        host.type("docunametxt", "Knee X-ray");
        host.click("Select File");
        host.click("Gallery");
        // Gallery leaves the app, so the pick request shows up as the last external intent.
        assertEquals(Intent.ACTION_PICK, last(host).getAction());
        // Answers the pending pick with a file Uri to the bundled image, as a gallery would.
        host.result(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(IMAGE.toAbsolutePath().toFile())));
        host.click("Upload");
        host.waitFor("timeline", () -> host.current() instanceof MainActivity, 10000);
        // The upload and timeline reload run in the background, so the new name is awaited instead
        // of asserted at once.
        host.waitFor("the new file", () -> host.describe().contains("Knee X-ray"), 10000);
        assertTrue(host.describe().contains("Patient Files"));

        host.click("Knee X-ray");
        host.waitFor("full image", () -> host.current() instanceof FullImageActivity, 10000);
        String url = host.current().getIntent().getStringExtra("image_url");
        assertTrue(url, url.startsWith(server.url() + "/uploads/patients/101/"));
        // The control call also reads error bodies, so a missing upload would return the server's
        // "No such file" text instead of throwing.
        assertFalse(server.get(Uri.parse(url).getPath()).contains("No such file"));
    }

    @Test
    public void cameraRowTakesAPhotoForTheUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted up front, as a user who had allowed it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        signIn();
        host.click("Add File");
        host.click("Select File");
        host.click("Camera");
        Intent capture = last(host);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera writes its photo where the app asked it to
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo bytes go to the EXTRA_OUTPUT Uri the app chose, so the result intent can be
        // null.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(IMAGE));
        }
        host.result(Activity.RESULT_OK, null);
        assertTrue(host.current() instanceof AddFilesActivity);
        assertTrue(host.find("imgPreview").isShown());
        assertTrue(host.describe().contains("Upload"));
    }

    private QrScannerActivity scan(String contents) {
        signIn();
        host.click("nav_account");
        host.click("QR Scanner");
        host.waitFor("scanner", () -> host.current() instanceof CaptureActivity, 10000);
        // the scanner's camera read a code
        host.current().setResult(Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        host.current().finish();
        host.settle();
        return (QrScannerActivity) host.current();
    }

    @Test
    public void scannedWebAddressOpensInTheScannerPage() {
        scan("https://clinic.example/reports/101");
        assertEquals("https://clinic.example/reports/101", shadowOf((WebView) host.find("qr_webView")).getLastLoadedUrl());
    }

    @Test
    public void scannedTextThatIsNoWebAddressIsNotOpened() {
        // Wi-Fi setup text is not a web address, so the WebView must load nothing.
        scan("WIFI:S:clinic;T:WPA;P:secret;;");
        assertNull(shadowOf((WebView) host.find("qr_webView")).getLastLoadedUrl());
    }

    @Test
    public void pdfAddressOpensInThePdfView() {
        String pdf = "https://clinic.example/uploads/patients/101/blood-report.pdf";
        host.start(PDFWebviewActivity.newIntent(RuntimeEnvironment.getApplication(), pdf));
        String loaded = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        // The loaded address ends with the percent-encoded PDF address, so the view loads it
        // inside another URL instead of opening it directly.
        assertTrue(loaded, loaded.endsWith(Uri.encode(pdf)));
    }

    private static Intent last(Host host) {
        // The most recent intent sent outside the app; this throws if none was sent.
        return host.externalIntents().get(host.externalIntents().size() - 1);
    }
}
