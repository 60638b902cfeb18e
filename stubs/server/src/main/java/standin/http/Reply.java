package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * What an endpoint answers: an HTTP status and a JSON body.
 * <ul>
 * <li>{@link #ok}/{@link #fail}: the envelope of the calls that ApiService declares as
 * BaseResponse&lt;X&gt;: {"statusCode":200,"status":1|0,"message":"...","response":X}.</li>
 * <li>{@link #bare}: the model itself, for calls not declared as BaseResponse.</li>
 * <li>{@link #error}: an HTTP error with {"message":"..."}, which the app reads from the error body.</li>
 * <li>{@link #file}: raw bytes (e.g. a file the app downloads).</li>
 * </ul>
 * The store keeps its files by path ("/uploads/..."); {@link #withFilesOn} makes each a URL when the
 * answer is sent.
 */
public final class Reply {
    public final int httpStatus;
    /** The JSON body; null for a {@link #file} reply. */
    public final JsonElement body;
    public final String contentType;
    public final byte[] bytes;

    private Reply(int httpStatus, JsonElement body) {
        this(httpStatus, body, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply(int httpStatus, JsonElement body, String contentType, byte[] bytes) {
        this.httpStatus = httpStatus;
        this.body = body;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, null, contentType, bytes);
    }

    /** Envelope with status 1; {@code response} may be null (then the key is left out). */
    public static Reply ok(String message, Object response) {
        return envelope(1, message, response);
    }

    /** Envelope with status 0 and a message the app shows; no response. */
    public static Reply fail(String message) {
        return envelope(0, message, null);
    }

    /** Envelope with status 0 that still carries a response (some screens read it on failure). */
    public static Reply fail(String message, Object response) {
        return envelope(0, message, response);
    }

    public static Reply bare(Object body) {
        return new Reply(200, Json.GSON.toJsonTree(body));
    }

    public static Reply error(int httpStatus, String message) {
        return new Reply(httpStatus, Json.obj("message", message));
    }

    /** This reply with every file path ("/uploads/...") in its JSON made a URL on {@code base}. */
    Reply withFilesOn(String base) {
        return body == null ? this : new Reply(httpStatus, onHost(body.deepCopy(), base));
    }

    private static JsonElement onHost(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/uploads/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : e.getAsJsonObject().entrySet()) {
                member.setValue(onHost(member.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, onHost(a.get(i), base));
            }
        }
        return e;
    }

    private static Reply envelope(int status, String message, Object response) {
        JsonObject o = Json.obj("statusCode", 200, "status", status, "message", message == null ? "" : message);
        if (response != null) {
            o.add("response", response instanceof JsonElement ? (JsonElement) response : Json.GSON.toJsonTree(response));
        }
        return new Reply(200, o);
    }
}
