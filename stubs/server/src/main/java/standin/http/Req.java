package standin.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.Part;
import standin.store.Patient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * One HTTP request as the handlers see it. Fields are looked up the same way whatever the app sent:
 * a JSON body (Retrofit @Body), a form (@FormUrlEncoded @Field), a multipart form (@Part) or the
 * query string (@Query).
 */
public final class Req {
    /** Thrown for a body that can't be read; the router answers HTTP 400 with its message. */
    public static final class BadRequest extends RuntimeException {
        public BadRequest(String message) {
            super(message);
        }
    }

    private final HttpServletRequest raw;
    private final String path;
    private final JsonObject json;
    private Patient patient;

    Req(HttpServletRequest raw, String path) throws IOException {
        this.raw = raw;
        this.path = path;
        String type = raw.getContentType() == null ? "" : raw.getContentType().toLowerCase(Locale.ROOT);
        boolean form = type.startsWith("application/x-www-form-urlencoded") || type.startsWith("multipart/");
        this.json = form ? new JsonObject() : readJson(raw);
    }

    private static JsonObject readJson(HttpServletRequest raw) throws IOException {
        String text = new String(raw.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonNull()) {
                return new JsonObject();
            }
            if (!e.isJsonObject()) {
                throw new BadRequest("Expected a JSON object");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new BadRequest("Body is not valid JSON");
        }
    }

    public String method() {
        return raw.getMethod();
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    /** The JSON body (an empty object when the call sent none, or sent a form). */
    public JsonObject json() {
        return json;
    }

    /** The JSON body read into a class (field names = JSON keys). */
    public <T> T body(Class<T> type) {
        return Json.GSON.fromJson(json, type);
    }

    /** A query parameter only. */
    public String query(String name) {
        String q = raw.getQueryString();
        return q == null ? null : raw.getParameter(name);
    }

    /**
     * A field by name: from the JSON body, else from the form / multipart text parts, else from the
     * query string. Null when absent.
     */
    public String str(String name) {
        String v = Json.str(json, name);
        // getParameter covers the query string and, for form / multipart bodies, their text fields.
        return v != null ? v : raw.getParameter(name);
    }

    /** Like {@link #str} but trimmed, and "" for absent. */
    public String text(String name) {
        String v = str(name);
        return v == null ? "" : v.trim();
    }

    /** A multipart file part (e.g. the "image" of an upload), or null. */
    public Part file(String name) throws IOException {
        try {
            String type = raw.getContentType();
            return type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/") ? raw.getPart(name) : null;
        } catch (jakarta.servlet.ServletException e) {
            throw new BadRequest("Bad multipart body: " + e.getMessage());
        }
    }

    /** The patient whose Bearer token came with the call (set for patient-only routes). */
    public Patient patient() {
        return patient;
    }

    void patient(Patient p) {
        this.patient = p;
    }

    public HttpServletRequest raw() {
        return raw;
    }
}
