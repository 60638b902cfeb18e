/*
 * Drives booking end to end through the Host helper against the server rule. Each test signs in,
 * opens a doctor from the appointment tab, picks tomorrow and a slot, then books or pays. The
 * helpers must run in order: openBooking expects the home screen and pickSlot expects openBooking
 * to have loaded the slots. Checkout's test payment id decides whether payment succeeds, and it is
 * cleared after each test. One test binds adapters directly to a single reused view holder to
 * check that rebinding leaves nothing behind.
 */
package com.talrilor.kivihealth.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.Checkout;
import com.talrilor.kivihealth.R;
import com.talrilor.kivihealth.base.BaseFragment;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.SeededPatient;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.model.response.AllDoctorsClinicdoctors;
import com.talrilor.kivihealth.model.response.PaymentLogPayments;
import com.talrilor.kivihealth.ui.appointment.AppointmentsActivity;
import com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivity;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.payment.PaymentActivity;
import com.talrilor.kivihealth.ui.paymentlog.PaymentLogActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import alldoctor.AllDoctorFragment;
import alldoctor.DoctorListAdapter;
import paymentlog.PaymentLogAdapter;

/** Booking (at the clinic, and paying first), my appointments, the payment log and the payment page. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {
    /** Positions of the seeded doctors in the doctor list: Dr. Asha Rao is paid at the clinic, Dr. Vikram Sen in advance. */
    private static final int PAY_AT_CLINIC = 0;
    private static final int PAY_FIRST = 1;

    /**
     * The rule is public and annotated so JUnit starts it before each test and stops it after; its
     * url() and control calls expose the server's state to the assertions.
     */
    @Rule public final StandInServer server = new StandInServer();
    private final Host host = new Host();

    @After
    public void unpaid() {
        // Clears the payment id so a test that set one cannot make a later checkout succeed.
        Checkout.setTestPaymentId(null);
    }

    private void signIn() {
        SeededPatient.signIn(host);
    }

    /** From the home screen: the doctor's "consult now", then tomorrow in the date picker. */
    private void openBooking(int doctor) {
        host.click("nav_appointment");
        RecyclerView doctors = (RecyclerView) host.find("doctorRecyclerview");
        // Waits until the adapter holds more items than the requested index, so the position
        // exists; for example, PAY_FIRST needs at least two rows.
        host.waitFor("doctors", () -> doctors.getAdapter() != null && doctors.getAdapter().getItemCount() > doctor, 10000);
        doctors.scrollToPosition(doctor);
        // Settles after scrolling so the row is laid out and findViewHolderForAdapterPosition
        // returns a holder instead of null.
        host.settle();
        doctors.findViewHolderForAdapterPosition(doctor).itemView.findViewById(R.id.btnConsultNow).performClick();
        host.waitFor("booking", () -> host.current() instanceof BookAppointmentActivity, 10000);
        host.click("etDate");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow comes from the current time, and Calendar.add carries over the month and year,
        // so a run on January 31 picks February 1.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The positive button commits the updated date; the wait below then sees the slots for
        // that day.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // More than one entry is needed because pickSlot reads position 1; position 0 is never
        // chosen as a slot.
        host.waitFor("tomorrow's slots", () -> slots().getCount() > 1, 10000);
    }

    private Spinner slots() {
        return (Spinner) host.find("spnSlots");
    }

    private String slot(int position) {
        // Asks the adapter for a fresh view at that position instead of reading the spinner's
        // shown view, so any entry, selected or not, can be read.
        return ((TextView) slots().getAdapter().getView(position, null, slots()).findViewById(R.id.item)).getText().toString();
    }

    /** Picks the first free slot and returns it. */
    private String pickSlot() {
        host.select("spnSlots", 1);
        return slot(1);
    }

    @Test
    public void bookedSlotShowsInMyAppointmentsAndIsGoneForTheNextBooking() {
        signIn();
        openBooking(PAY_AT_CLINIC);
        String slot = pickSlot();
        host.type("etReason", "Persistent cough");
        host.click("Book");
        host.waitFor("my appointments", () -> host.current() instanceof AppointmentsActivity, 10000);
        String screen = host.describe();
        // The whole screen description is the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(screen, screen.contains("Dr. Asha Rao") && screen.contains("Persistent cough") && screen.contains(slot));

        host.back();
        openBooking(PAY_AT_CLINIC);
        // Every entry of the reloaded slot list, position 0 included, must differ from the booked
        // slot's text.
        for (int i = 0; i < slots().getCount(); i++) {
            assertFalse(slot, slot.equals(slot(i)));
        }
    }

    @Test
    public void missingFieldsShowTheirMessages() {
        signIn();
        openBooking(PAY_AT_CLINIC);
        host.click("Book");
        // The slot is checked before the reason: with neither given, only the slot message is
        // awaited, and then a slot is picked to reach the reason check.
        host.waitFor("please select the slot", () -> host.describe().contains("Please select the slot"), 5000);
        pickSlot();
        host.click("Book");
        host.waitFor("please enter appointment reason", () -> host.describe().contains("Please enter appointment reason"), 5000);
        assertTrue(host.current() instanceof BookAppointmentActivity);
    }

    @Test
    public void unpaidCheckoutSaysSoAndBooksNothing() {
        signIn();
        openBooking(PAY_FIRST);
        pickSlot();
        host.type("etReason", "Palpitations");
        host.click("btnPayBookAppointment");
        // The toast is read straight after the click with no wait, so with no test payment id the
        // failure is reported at once.
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof BookAppointmentActivity);
        // The server's appointment list is the failure message; the reason text must not appear in
        // it.
        assertFalse(server.get("/control/appointments"), server.get("/control/appointments").contains("Palpitations"));
    }

    @Test
    public void paidCheckoutIsVerifiedAndBooks() {
        signIn();
        openBooking(PAY_FIRST);
        pickSlot();
        host.type("etReason", "Palpitations");
        // Set before the click so the checkout returns this payment id and succeeds; the @After
        // method clears it.
        Checkout.setTestPaymentId("pay_test_1");
        host.click("btnPayBookAppointment");
        host.waitFor("my appointments", () -> host.current() instanceof AppointmentsActivity, 10000);
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertTrue(host.describe(), host.describe().contains("Dr. Vikram Sen") && host.describe().contains("Palpitations"));
    }

    @Test
    public void paymentLogListsThePayments() {
        signIn();
        host.click("nav_account");
        host.click("tvPaymentLog");
        host.waitFor("payment log", () -> host.current() instanceof PaymentLogActivity, 10000);
        String screen = host.describe();
        // Checks the doctor, the amount text and the status together; nothing in this test books a
        // payment, so the server must already hold one.
        assertTrue(screen, screen.contains("Dr. Vikram Sen") && screen.contains("\u20B9 800") && screen.contains("Success"));
    }

    /** A row recycled for a doctor or a payment with empty fields keeps none of the earlier one's. */
    @Test
    public void recycledRowsKeepNothingOfTheEarlierDoctorOrPayment() {
        signIn();
        host.click("nav_appointment");
        RecyclerView doctors = (RecyclerView) host.find("doctorRecyclerview");
        // The adapter needs the running AllDoctorFragment, found among the activity's fragments;
        // get() throws if the tab did not add one.
        BaseFragment fragment = (BaseFragment) ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof AllDoctorFragment).findFirst().get();
        // Two doctors are parsed from lenient JSON: the first has a name, a speciality and a
        // picture served by the server rule, the second only an empty name.
        ArrayList<AllDoctorsClinicdoctors> doctorList = new Gson().fromJson("[{personaldetails:{name:'Dr. Asha Rao',"
                + "speciality:'General Physician',profilepic:'" + server.url() + "/uploads/clinics/11/logo.png'}},"
                + "{personaldetails:{name:''}}]", new TypeToken<ArrayList<AllDoctorsClinicdoctors>>() {}.getType());
        RecyclerView.Adapter doctorAdapter = new DoctorListAdapter(fragment, doctorList);
        // One holder is created and then bound twice, as a RecyclerView does when it recycles a
        // row.
        RecyclerView.ViewHolder doctorRow = doctorAdapter.onCreateViewHolder(doctors, 0);
        ImageView avatar = doctorRow.itemView.findViewById(R.id.civImage);
        doctorAdapter.onBindViewHolder(doctorRow, 0);
        // Waits until the picture replaces the placeholder, so the later check proves the rebind
        // cleared it rather than that it never loaded.
        host.waitFor("the doctor's picture", () -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_doctor_avatar, 10000);
        doctorAdapter.onBindViewHolder(doctorRow, 1);
        host.settle();
        // After the second doctor is bound, the name is empty, the speciality is hidden and the
        // avatar is back to the placeholder.
        assertEquals("", ((TextView) doctorRow.itemView.findViewById(R.id.tvDoctorName)).getText().toString());
        assertEquals(View.GONE, doctorRow.itemView.findViewById(R.id.tvDoctorSpec).getVisibility());
        assertEquals(R.drawable.ic_doctor_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        host.click("nav_account");
        host.click("tvPaymentLog");
        host.waitFor("payment log", () -> host.current() instanceof PaymentLogActivity, 10000);
        // The first payment has a doctor and a time, the second has neither; binding both to one
        // holder must clear the name and the date.
        PaymentLogPayments paid = new PaymentLogPayments();
        paid.setDocname("Dr. Vikram Sen");
        paid.setDatetime("1733290000");
        RecyclerView.Adapter paymentAdapter = new PaymentLogAdapter(new ArrayList<>(List.of(paid, new PaymentLogPayments())));
        RecyclerView.ViewHolder paymentRow = paymentAdapter.onCreateViewHolder((RecyclerView) host.find("paymentRecyclerview"), 0);
        paymentAdapter.onBindViewHolder(paymentRow, 0);
        paymentAdapter.onBindViewHolder(paymentRow, 1);
        assertEquals("", ((TextView) paymentRow.itemView.findViewById(R.id.tvDoctorName)).getText().toString());
        assertEquals("", ((TextView) paymentRow.itemView.findViewById(R.id.tvDateTime)).getText().toString());
    }

    @Test
    public void paymentNotificationOpensThePaymentPage() {
        signIn();
        String url = server.url() + "/pay/1002";
        // Starting the home activity with type payment and a url, as the notification does, must
        // open the payment page and load that exact url.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "payment").putExtra("url", url));
        host.waitFor("payment page", () -> host.current() instanceof PaymentActivity, 10000);
        WebView page = (WebView) host.find("webView");
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
