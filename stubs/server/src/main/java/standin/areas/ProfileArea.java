package standin.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import jakarta.servlet.http.Part;
import standin.http.Area;
import standin.http.Json;
import standin.http.Reply;
import standin.http.Req;
import standin.http.Router;
import standin.http.Router.Access;
import standin.store.City;
import standin.store.Patient;
import standin.store.Store;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Profile and files: the edit-profile screen (cities, the areas of a city, saving the profile) and
 * the add-files upload, whose file then shows among the timeline's patient files and downloads from
 * its URL. Written from EditProfileViewModel / EditProfileActivity, AddFilesViewModel and the models
 * they read (AllCitiesResponse, AllAreaResponse, AddFileResponse, PatientfilesLIstResponseFiles).
 */
public final class ProfileArea implements Area {
    private final Store store;

    public ProfileArea(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.post("/patient/getallcities", Access.PATIENT, this::cities);
        r.post("/patient/getallareas", Access.PATIENT, this::areas);
        r.post("/patient/editprofile", Access.PATIENT, this::editProfile);
        r.post("/api/uploadapi/uploadprescriptions", Access.PATIENT, this::upload);
        r.get("/control/profile", Access.OPEN, this::profile);
    }

    /** CityRequest {clinicid}: every city, as {cities:[{id, name}]}. */
    Reply cities(Req req) {
        JsonArray list = new JsonArray();
        for (City c : store.cities()) {
            list.add(Json.obj("id", c.id, "name", c.name));
        }
        return Reply.ok("Cities", Json.obj("cities", list));
    }

    /** AreaRequest {clinicid, cityid}: the areas of that city, as {areas:[{id, name}]}. */
    Reply areas(Req req) {
        City city = store.city(req.text("cityid"));
        if (city == null) {
            return Reply.fail("Invalid city");
        }
        JsonArray list = new JsonArray();
        for (City.CityArea a : city.areas) {
            list.add(Json.obj("id", a.id, "name", a.name));
        }
        return Reply.ok("Areas", Json.obj("areas", list));
    }

    /**
     * EditProfileRequest {fname, mname, lname, sex, dob (yyyy-MM-dd), contactno, address, city,
     * area, landline, bloodgroup, medicalhistory, otherhistory}: saves the calling patient's profile.
     */
    Reply editProfile(Req req) {
        Patient p = req.patient();
        String fname = req.text("fname");
        String sex = req.text("sex");
        String dob = req.text("dob");
        City city = store.city(req.text("city"));
        if (fname.isEmpty()) {
            return Reply.fail("Please enter first name");
        }
        if (city == null) {
            return Reply.fail("Please select a valid city");
        }
        City.CityArea area = city.area(req.text("area"));
        if (area == null) {
            return Reply.fail("Please select a valid area");
        }
        if (!sex.equals("0") && !sex.equals("1")) {
            return Reply.fail("Please select sex");
        }
        if (!dob.isEmpty()) {
            try {
                LocalDate.parse(dob);
            } catch (DateTimeParseException e) {
                return Reply.fail("Please enter a valid date of birth");
            }
        }
        List<Integer> history = new ArrayList<>();
        if (req.json().has("medicalhistory") && req.json().get("medicalhistory").isJsonArray()) {
            req.json().getAsJsonArray("medicalhistory").forEach(e -> history.add(e.getAsInt()));
        }
        synchronized (store) {
            p.fname = fname;
            p.mname = req.text("mname");
            p.lname = req.text("lname");
            p.sex = sex;
            p.dob = dob;
            p.contactno = req.text("contactno");
            p.address = req.text("address");
            p.city = city.id;
            p.area = area.id;
            p.bloodgroup = req.text("bloodgroup");
            p.landline = req.text("landline");
            p.medicalhistory = history;
            p.otherhistory = req.text("otherhistory");
        }
        return Reply.ok("Profile updated successfully", Views.empty());
    }

    /**
     * The add-files upload (multipart): the file part "image" and the text parts id, email,
     * password, datesel (the date the patient gave, dd/MM/yyyy or dd-MM-yyyy), description, name,
     * digitize, isDepedent, type, clinicid. The file is added to the front of the patient's files.
     * Answers AddFileResponse {data:{message}}; a refusal is an HTTP error with {message}, which the
     * app shows.
     */
    Reply upload(Req req) throws IOException {
        Patient p = req.patient();
        if (!req.text("id").equals(p.id)) {
            return Reply.error(403, "Files can only be added to your own timeline");
        }
        Part part = req.file("image");
        if (part == null || part.getSize() == 0) {
            return Reply.error(400, "Please select a file to upload");
        }
        LocalDate date = parseDate(req.text("datesel"));
        if (date == null) {
            return Reply.error(400, "Please select a valid date");
        }
        String original = part.getSubmittedFileName() == null ? "file" : part.getSubmittedFileName();
        String contentType = part.getContentType() == null ? "application/octet-stream" : part.getContentType();
        boolean pdf = original.toLowerCase(Locale.ROOT).endsWith(".pdf") || contentType.equals("application/pdf");
        String name = req.text("name").isEmpty() ? original : req.text("name");
        byte[] bytes;
        try (InputStream in = part.getInputStream()) {
            bytes = in.readAllBytes();
        }
        long uploadtime = date.atTime(LocalTime.now()).atZone(ZoneId.systemDefault()).toEpochSecond();
        synchronized (store) {
            int id = p.files.stream().mapToInt(f -> f.get("id").getAsInt()).max().orElse(600) + 1;
            String path = "/uploads/patients/" + p.id + "/" + id + "-" + original.replaceAll("[^A-Za-z0-9._-]", "_");
            store.putFile(path, contentType, bytes);
            p.files.add(0, Json.obj("id", id, "attachment", pdf ? "pdf" : "image", "filetype", name,
                    "uploadtime", uploadtime, "filename", path));
        }
        System.out.println("[files] patient " + p.id + " added \"" + name + "\" (" + bytes.length + " bytes)");
        return Reply.bare(Json.obj("data", Json.obj("message", "File uploaded successfully")));
    }

    /** ?patientid= : the stored profile (for testers), with the names of its city and area. */
    Reply profile(Req req) {
        Patient p = store.patient(req.text("patientid"));
        if (p == null) {
            return Reply.error(404, "No patient " + req.text("patientid"));
        }
        JsonObject o = Views.user(p);
        City city = store.city(p.city);
        City.CityArea area = city == null ? null : city.area(p.area);
        o.add("profile", Json.obj("dob", p.dob, "address", p.address, "city", p.city,
                "cityname", city == null ? null : city.name, "area", p.area,
                "areaname", area == null ? null : area.name, "bloodgroup", p.bloodgroup,
                "files", p.files.size()));
        return Reply.bare(o);
    }

    /** dd/MM/yyyy (the screen's default), dd-MM-yyyy (after its date picker) or yyyy-MM-dd; null if none fits. */
    private static LocalDate parseDate(String text) {
        for (String pattern : new String[] {"dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
                // try the next one
            }
        }
        return null;
    }
}
