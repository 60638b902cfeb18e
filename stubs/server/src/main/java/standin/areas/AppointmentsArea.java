package standin.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.http.Area;
import standin.http.Json;
import standin.http.Reply;
import standin.http.Req;
import standin.http.Router;
import standin.http.Router.Access;
import standin.store.Clinic;
import standin.store.Patient;
import standin.store.Store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Appointments and payments: a doctor's free slots on a date, booking one (the slot is then taken
 * for everyone), the patient's appointments, the payment order a prepaid booking starts with, the
 * check of a payment made against such an order, and the patient's payment log.
 * Written from BookAppointmentActivityViewModel, AppointmentsViewModel, PaymentLogViewModel and
 * their models (SlotRequest/SlotResponse, BookAppointmentRequest, Appointments, PaymentOrderIdRequest/
 * GetOrderID, PaymentVerifyRequest/PaymentVerifyResponse, PaymentLog).
 */
public final class AppointmentsArea implements Area {
    /** Every doctor's day: 30-minute slots from 9 to 1 and from 4 to 8 ("hh:mm AM" as the app reads them). */
    static final List<String> DAY = new ArrayList<>();
    static final int SLOT_MINUTES = 30;
    static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    static {
        for (LocalTime t = LocalTime.of(9, 0); t.isBefore(LocalTime.of(13, 0)); t = t.plusMinutes(SLOT_MINUTES)) {
            DAY.add(SLOT.format(t));
        }
        for (LocalTime t = LocalTime.of(16, 0); t.isBefore(LocalTime.of(20, 0)); t = t.plusMinutes(SLOT_MINUTES)) {
            DAY.add(SLOT.format(t));
        }
    }

    /** A payment order opened by the order call; paymentrequestid is its key. */
    static final class Order {
        String paymentRequestId;
        String orderId;
        String patientId;
        String clinicId;
        String doctorId;
        String amount;
        String paymentId;
        boolean usedForBooking;
    }

    private final Store store;
    private final Map<String, Order> orders = new HashMap<>();
    private long lastId = 1000;

    public AppointmentsArea(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.post("/patient/clinicslots", Access.PATIENT, this::clinicSlots);
        r.post("/patient/bookappointment", Access.PATIENT, this::book);
        r.post("/patient/getmyappointments", Access.PATIENT, this::myAppointments);
        r.post("/patient/paymentlogs", Access.PATIENT, this::paymentLogs);
        r.post("/api/medoraapi/medoraapipaymentorderids", Access.PATIENT, this::paymentOrder);
        r.post("/api/medoraapi/medoraapipostpaymentcallbacks", Access.PATIENT, this::verifyPayment);
        r.get("/control/appointments", Access.OPEN, this::controlAppointments);
    }

    /** SlotRequest {clinicid, date yyyy-MM-dd, doctorid} -> SlotResponse {slots: [{slot, isbooked}]}: the free ones. */
    Reply clinicSlots(Req req) {
        Clinic clinic = HomeArea.clinicOf(store, req);
        Clinic.Doctor doctor = doctor(clinic, req.text("doctorid"));
        if (doctor == null) {
            return Reply.fail("Doctor not found");
        }
        LocalDate date = date(req.text("date"));
        if (date == null) {
            return Reply.fail("Invalid date");
        }
        JsonArray slots = new JsonArray();
        synchronized (store) {
            for (String slot : DAY) {
                if (!taken(doctor.id, start(date, slot))) {
                    slots.add(Json.obj("slot", slot, "isbooked", 0));
                }
            }
        }
        return Reply.ok("Slots", Json.obj("slots", slots));
    }

    /**
     * BookAppointmentRequest -> BlankResponse. The slot must be one of the doctor's, not past and not
     * taken; a doctor who takes payment only in advance (offlinepayment "0", advancepayment "1")
     * needs a verified payment of this patient for him that no booking has used yet.
     */
    Reply book(Req req) {
        Patient p = req.patient();
        Clinic clinic = HomeArea.clinicOf(store, req);
        Clinic.Doctor doctor = doctor(clinic, req.text("doctorid"));
        if (doctor == null) {
            return Reply.fail("Doctor not found");
        }
        LocalDate date = date(req.text("date"));
        String slot = req.text("slot").toUpperCase(Locale.US);
        if (date == null || !DAY.contains(slot)) {
            return Reply.fail("Invalid slot");
        }
        long start = start(date, slot);
        if (start < Instant.now().getEpochSecond()) {
            return Reply.fail("This slot has passed");
        }
        boolean tele = "1".equals(req.text("isteleappoint"));
        synchronized (store) {
            if (taken(doctor.id, start)) {
                return Reply.fail("This slot is already booked");
            }
            if (prepaidOnly(doctor)) {
                Order paid = orders.values().stream()
                        .filter(o -> o.patientId.equals(p.id) && o.doctorId.equals(doctor.id) && o.paymentId != null && !o.usedForBooking)
                        .findFirst().orElse(null);
                if (paid == null) {
                    return Reply.fail("Please pay to book this appointment");
                }
                paid.usedForBooking = true;
            }
            p.appointments.add(Json.obj(
                    "id", ++lastId,
                    "isteleappointment", tele ? 1 : 0,
                    "StartDatetime", String.valueOf(start),
                    "EndDatetime", String.valueOf(start + SLOT_MINUTES * 60),
                    "cancelstatus", 0,
                    "patientname", req.text("patientname"),
                    "patientcontact", req.text("patientmobile"),
                    "patientemail", req.text("patientemail"),
                    "reason", req.text("reason"),
                    "teleappointmentchannel", tele ? req.text("teleappointmentchannel") : "",
                    "appointmentfrom", req.text("appointmentfrom"),
                    "clinic", Json.obj("id", clinic.id, "name", clinic.name, "profilepic", clinic.profilepic),
                    "doctor", Json.obj("id", doctor.id, "name", doctor.name, "email", doctor.email, "profilepic", doctor.profilepic)));
        }
        return Reply.ok("Appointment booked", Views.empty());
    }

    /** BlankRequest -> AppointmentListResponse {appointments, totalappointments}, latest first. */
    Reply myAppointments(Req req) {
        List<JsonObject> list;
        synchronized (store) {
            list = new ArrayList<>(req.patient().appointments.stream().map(JsonObject::deepCopy).toList());
        }
        list.sort(Comparator.comparingLong(AppointmentsArea::startOf).reversed());
        return Reply.ok("Appointments", Json.obj("appointments", list, "totalappointments", list.size()));
    }

    /** ClinicsRequest (the app sends the patient id as clinicid) -> PaymentLog {logs}: the caller's payments, latest first. */
    Reply paymentLogs(Req req) {
        List<JsonObject> list;
        synchronized (store) {
            list = new ArrayList<>(req.patient().payments.stream().map(JsonObject::deepCopy).toList());
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> number(Json.str(o, "datetime"))).reversed());
        return Reply.ok("Payments", Json.obj("logs", list));
    }

    /**
     * PaymentOrderIdRequest {clinicid, amount, doctorid} -> GetOrderID {orderDetails {id, notes}, paymentrequestid}:
     * opens an order the checkout is then started with.
     */
    Reply paymentOrder(Req req) {
        Clinic clinic = HomeArea.clinicOf(store, req);
        Clinic.Doctor doctor = doctor(clinic, req.text("doctorid"));
        if (doctor == null) {
            return Reply.fail("Doctor not found");
        }
        String amount = req.text("amount");
        if (number(amount) <= 0) {
            return Reply.fail("Invalid amount");
        }
        Order o = new Order();
        synchronized (store) {
            o.paymentRequestId = String.valueOf(++lastId);
            o.orderId = "order_" + store.randomDigits(12);
            o.patientId = req.patient().id;
            o.clinicId = clinic.id;
            o.doctorId = doctor.id;
            o.amount = amount;
            orders.put(o.paymentRequestId, o);
        }
        JsonObject details = Json.obj("id", o.orderId, "notes", Json.obj("paymentid", o.paymentRequestId, "type", "appointment"));
        return Reply.ok("Order created", Json.obj("orderDetails", details, "paymentrequestid", o.paymentRequestId));
    }

    /**
     * PaymentVerifyRequest {clinicid, doctorid, paymentrequestid, razorpay_payment_id} -> PaymentVerifyResponse
     * {orderStatus {message}}. Only an order this server opened, for this patient and doctor, not paid yet, with a
     * payment id; the payment then shows in the payment log. A refusal carries no orderStatus.
     */
    Reply verifyPayment(Req req) {
        Patient p = req.patient();
        String paymentId = req.text("razorpay_payment_id");
        synchronized (store) {
            Order o = orders.get(req.text("paymentrequestid"));
            if (o == null || !o.patientId.equals(p.id) || !o.doctorId.equals(req.text("doctorid")) || paymentId.isEmpty()) {
                return Reply.fail("Payment could not be verified");
            }
            if (o.paymentId != null) {
                return Reply.fail("This order is already paid");
            }
            o.paymentId = paymentId;
            Clinic.Doctor doctor = doctor(store.clinic(o.clinicId), o.doctorId);
            p.payments.add(Json.obj("id", o.paymentRequestId, "docid", o.doctorId, "docname", doctor == null ? "" : doctor.name,
                    "amount", o.amount, "status", "Success", "datetime", String.valueOf(Instant.now().getEpochSecond())));
        }
        return Reply.ok("Payment verified", Json.obj("orderStatus", Json.obj("message", "Payment successful")));
    }

    /** All bookings, with the patient who made each. */
    Reply controlAppointments(Req req) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Patient p : store.patients()) {
                for (JsonObject a : p.appointments) {
                    JsonObject o = a.deepCopy();
                    o.addProperty("patientid", p.id);
                    list.add(o);
                }
            }
        }
        return Reply.bare(Json.obj("appointments", list));
    }

    /** Whether any patient has an appointment with this doctor starting at this time. */
    private boolean taken(String doctorId, long start) {
        for (Patient p : store.patients()) {
            for (JsonObject a : p.appointments) {
                JsonElement d = a.get("doctor");
                if (d != null && d.isJsonObject() && doctorId.equals(Json.str(d.getAsJsonObject(), "id")) && startOf(a) == start) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean prepaidOnly(Clinic.Doctor d) {
        return d.paymentdetails != null && "0".equals(Json.str(d.paymentdetails, "offlinepayment"))
                && "1".equals(Json.str(d.paymentdetails, "advancepayment"));
    }

    private static Clinic.Doctor doctor(Clinic clinic, String id) {
        return clinic == null ? null : clinic.doctors.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Epoch seconds of a slot on a date, in this machine's time zone (the app's is the same). */
    static long start(LocalDate date, String slot) {
        return LocalDateTime.of(date, LocalTime.parse(slot, SLOT)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long startOf(JsonObject appointment) {
        return number(Json.str(appointment, "StartDatetime"));
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
