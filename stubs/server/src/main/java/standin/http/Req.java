package standin.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.Part;
import standin.store.Patient;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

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
    private final boolean multipart;
    private final JsonObject json;
    private final Map<String, String> form;
    private Patient patient;

    Req(HttpServletRequest raw, String path) throws IOException {
        this.raw = raw;
        this.path = path;
        String type = raw.getContentType() == null ? "" : raw.getContentType().toLowerCase(Locale.ROOT);
        this.multipart = type.startsWith("multipart/");
        String text = multipart ? "" : new String(raw.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // A form body is taken as JSON when it is JSON (e.g. curl -d '{...}' without a Content-Type).
        boolean formBody = type.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{");
        this.form = formBody ? decodePairs(text) : Map.of();
        this.json = formBody ? new JsonObject() : parseJson(text);
    }

    private static JsonObject parseJson(String text) {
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

    /** a=1&b=2 (query string or form body) to a map; the first value of a key wins. */
    private static Map<String, String> decodePairs(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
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

    /** A query-string parameter only (not a form field), or null. */
    public String query(String name) {
        return decodePairs(raw.getQueryString()).get(name);
    }

    /**
     * A field by name: from the JSON body, else from the form / multipart text parts, else from the
     * query string. Null when absent.
     */
    public String str(String name) {
        String v = Json.str(json, name);
        if (v == null) {
            v = form.get(name);
        }
        if (v == null && multipart) {
            v = raw.getParameter(name); // multipart text parts (and the query)
        }
        return v != null ? v : query(name);
    }

    /** Like {@link #str} but trimmed, and "" for absent. */
    public String text(String name) {
        String v = str(name);
        return v == null ? "" : v.trim();
    }

    /** A multipart file part (e.g. the "image" of an upload), or null. */
    public Part file(String name) throws IOException {
        try {
            return multipart ? raw.getPart(name) : null;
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
}
