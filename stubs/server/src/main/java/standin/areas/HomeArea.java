package standin.areas;

import com.google.gson.JsonArray;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;

/**
 * The home screen and its tabs: the clinic's details and doctors (paged), the terms and
 * conditions, the device id / app version check that can force an update, the patient's timeline
 * (prescriptions, files, treatment plans) and the files the timeline downloads by URL.
 * Written from MainViewModel, TimelineViewModel, AllDoctorViewModel and their models.
 */
public final class HomeArea implements Area {
    /** Where the doctor list's share text sends people to get the app. */
    static final String DOWNLOAD_LINK = "https://play.google.com/store/apps/details?id=com.talrilor.kivihealth";

    private final Store store;
    /** Doctors per page of patient/clinicdoctors; testers can change it. */
    private volatile int doctorPageSize = 10;

    public HomeArea(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.post("/patient/clinicdetails", Access.PATIENT, this::clinicDetails);
        r.post("/patient/clinicdoctors", Access.PATIENT, this::clinicDoctors);
        r.post("/patient/getaccepttermsandconditions", Access.PATIENT, this::getTerms);
        r.post("/patient/setaccepttermsandconditions", Access.PATIENT, this::acceptTerms);
        r.post("/patient/updatedeviceids", Access.PATIENT, this::updateDevice);
        r.post("/patient/prescription", Access.PATIENT, this::prescriptions);
        r.post("/patient/patientfiles", Access.PATIENT, this::files);
        r.post("/patient/treatmentplans", Access.PATIENT, this::treatmentPlans);
        r.getUnder("/uploads/", Access.OPEN, this::download);
        r.post("/control/terms", Access.OPEN, this::controlTerms);
        r.get("/control/terms", Access.OPEN, this::terms);
        r.post("/control/minappversion", Access.OPEN, this::controlMinAppVersion);
        r.post("/control/doctorpagesize", Access.OPEN, this::controlDoctorPageSize);
    }

    /**
     * ClinicsRequest {clinicid} -> ClinicResponse {clinic, consultants}. A clinic id the store does
     * not know stands for the caller's own clinic.
     */
    Reply clinicDetails(Req req) {
        Clinic clinic = clinicOf(store, req);
        if (clinic == null) {
            return Reply.fail("Clinic not found");
        }
        JsonArray consultants = new JsonArray();
        for (Clinic.Doctor d : clinic.doctors) {
            consultants.add(Json.obj("id", d.id, "name", d.name, "email", d.email, "profilepic", d.profilepic));
        }
        JsonObject c = Json.obj("id", clinic.id, "name", clinic.name, "mobile", clinic.mobile,
                "email", clinic.email, "address", clinic.address, "profilepic", clinic.profilepic);
        return Reply.ok("Clinic details", Json.obj("clinic", c, "consultants", consultants));
    }

    /**
     * AllDoctorRequest {clinicid, pageno} -> AllDoctors {clinicdoctors}, page 0 first. The app sends
     * the patient's id as clinicid, so the list is always that of the caller's clinic.
     */
    Reply clinicDoctors(Req req) {
        Clinic clinic = store.clinic(req.patient().clinicid);
        if (clinic == null) {
            return Reply.fail("Clinic not found");
        }
        int page;
        try {
            page = Math.max(0, Integer.parseInt(req.text("pageno")));
        } catch (NumberFormatException e) {
            page = 0;
        }
        List<Clinic.Doctor> doctors = clinic.doctors;
        int size = doctorPageSize;
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(doctors.size(), (page + 1) * size); i++) {
            list.add(doctor(clinic, doctors.get(i)));
        }
        return Reply.ok("Doctors", Json.obj("clinicdoctors", list));
    }

    /** AllDoctorsClinicdoctors. */
    private static JsonObject doctor(Clinic clinic, Clinic.Doctor d) {
        JsonObject contact = Json.obj("email", d.email, "cityname", clinic.address == null ? null : city(clinic.address));
        JsonObject personal = Json.obj("name", d.name, "profilepic", d.profilepic, "speciality", d.speciality,
                "languages", d.languages, "contactinfo", contact);
        JsonObject experience = Json.obj("educations", d.educations, "totalexperience", d.totalexperience);
        return Json.obj("doctorid", d.id, "personaldetails", personal, "experienceandeducation", experience,
                "paymentdetails", d.paymentdetails, "share", Json.obj("downloadlink", DOWNLOAD_LINK, "clinicode", d.code));
    }

    /** The town of an address written "street, town". */
    private static String city(String address) {
        int comma = address.lastIndexOf(',');
        return comma < 0 ? address.trim() : address.substring(comma + 1).trim();
    }

    /** Accepted terms answer status 1; not yet accepted ones a failure, on which the app asks for them. */
    Reply getTerms(Req req) {
        if ("1".equals(req.patient().tcaccepted)) {
            return Reply.ok("Terms and conditions accepted", Views.empty());
        }
        return Reply.fail("Please accept the terms and conditions");
    }

    Reply acceptTerms(Req req) {
        synchronized (store) {
            req.patient().tcaccepted = "1";
        }
        return Reply.ok("Terms and conditions accepted", Views.empty());
    }

    /**
     * UpdateFirebaseRequest {deviceid, appversion}: stores both; ForceUpdateResponse.forceupdate is
     * "1" when the app version is older than the store's minimum version.
     */
    Reply updateDevice(Req req) {
        Patient p = req.patient();
        String version = req.text("appversion");
        synchronized (store) {
            p.deviceid = req.text("deviceid");
            p.appversion = version;
        }
        boolean tooOld = olderThan(version, store.minAppVersion());
        return Reply.ok("Device updated", Json.obj("forceupdate", tooOld ? "1" : "0"));
    }

    /** Compares version numbers such as "196" or "1.9.6" part by part; no minimum means nothing is too old. */
    static boolean olderThan(String version, String minimum) {
        if (minimum == null || minimum.isBlank()) {
            return false;
        }
        String[] v = version.split("\\.");
        String[] m = minimum.trim().split("\\.");
        for (int i = 0; i < Math.max(v.length, m.length); i++) {
            long a = part(v, i);
            long b = part(m, i);
            if (a != b) {
                return a < b;
            }
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** PrescriptionListResponse {name, patientid, prescription, totalprescriptions}. */
    Reply prescriptions(Req req) {
        Patient p = req.patient();
        List<JsonObject> list = copy(p.prescriptions);
        return Reply.ok("Prescriptions", Json.obj("name", p.fullName(), "patientid", number(p.id),
                "prescription", list, "totalprescriptions", list.size()));
    }

    /** PatientfilesLIstResponse {name, patientid, files, totalfiles}. */
    Reply files(Req req) {
        Patient p = req.patient();
        List<JsonObject> list = copy(p.files);
        return Reply.ok("Files", Json.obj("name", p.fullName(), "patientid", number(p.id),
                "files", list, "totalfiles", list.size()));
    }

    /** TreatmentplansListResponse {name, patientid, treatmentplans, totaltreatments}. */
    Reply treatmentPlans(Req req) {
        Patient p = req.patient();
        List<JsonObject> list = copy(p.treatmentplans);
        return Reply.ok("Treatment plans", Json.obj("name", p.fullName(), "patientid", number(p.id),
                "treatmentplans", list, "totaltreatments", list.size()));
    }

    private List<JsonObject> copy(List<JsonObject> list) {
        synchronized (store) {
            return list.stream().map(JsonObject::deepCopy).toList();
        }
    }

    /** GET of a file URL of the timeline: a stored upload, else a file shipped with the server. */
    Reply download(Req req) throws IOException {
        Store.StoredFile f = store.file(req.path());
        if (f != null) {
            return Reply.file(f.contentType(), f.bytes());
        }
        try (InputStream in = HomeArea.class.getResourceAsStream("/files" + req.path())) {
            if (in == null) {
                return Reply.error(404, "No such file: " + req.path());
            }
            String type = URLConnection.guessContentTypeFromName(req.path());
            return Reply.file(type == null ? "application/octet-stream" : type, in.readAllBytes());
        }
    }

    /** ?patient=: whether that patient has accepted the terms. */
    Reply terms(Req req) {
        Patient p = store.patient(req.text("patient"));
        if (p == null) {
            return Reply.error(404, "No such patient");
        }
        return Reply.bare(Json.obj("patient", p.id, "tcaccepted", "1".equals(p.tcaccepted) ? "1" : "0"));
    }

    /** {patient, accepted}: sets whether a patient has accepted the terms ("1"/true or not). */
    Reply controlTerms(Req req) {
        Patient p = store.patient(req.text("patient"));
        if (p == null) {
            return Reply.error(404, "No such patient");
        }
        String accepted = req.text("accepted");
        synchronized (store) {
            p.tcaccepted = accepted.equals("1") || accepted.equalsIgnoreCase("true") ? "1" : "0";
        }
        return Reply.bare(Json.obj("patient", p.id, "tcaccepted", p.tcaccepted));
    }

    /** {version}: the oldest app version that is not forced to update. */
    Reply controlMinAppVersion(Req req) {
        store.minAppVersion(req.text("version"));
        return Reply.bare(Json.obj("minappversion", store.minAppVersion()));
    }

    /** {size}: doctors per page of patient/clinicdoctors. */
    Reply controlDoctorPageSize(Req req) {
        try {
            doctorPageSize = Math.max(1, Integer.parseInt(req.text("size")));
        } catch (NumberFormatException e) {
            return Reply.error(400, "size must be a number");
        }
        return Reply.bare(Json.obj("size", doctorPageSize));
    }

    /** The clinic the call names (clinicid), else the caller's own clinic. */
    static Clinic clinicOf(Store store, Req req) {
        Clinic clinic = store.clinic(req.text("clinicid"));
        return clinic != null ? clinic : store.clinic(req.patient().clinicid);
    }

    private static Object number(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
