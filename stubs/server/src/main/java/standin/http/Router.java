package standin.http;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import standin.store.Patient;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Routes by method and path only (the app reaches every host through one setting that keeps the
 * path). Paths are matched exactly, case-sensitive, without a trailing slash.
 */
public final class Router {
    /** What a call with no valid session, or one for another patient, is told. */
    public static final String SESSION_EXPIRED = "Your session has expired. Please log in again.";

    /** OPEN: anyone. PATIENT: needs "Authorization: Bearer &lt;access_token&gt;" of a signed-in patient. */
    public enum Access { OPEN, PATIENT }

    private record Route(Access access, Handler handler) {
    }

    private final Map<String, Map<String, Route>> routes = new ConcurrentHashMap<>();
    /** GET routes for every path under a prefix (e.g. the files the app downloads by URL). */
    private final Map<String, Route> prefixGets = new ConcurrentHashMap<>();
    private final Function<String, Patient> tokenLookup;

    /** @param tokenLookup access token to patient, null when the token is unknown */
    public Router(Function<String, Patient> tokenLookup) {
        this.tokenLookup = tokenLookup;
    }

    public Router get(String path, Access access, Handler handler) {
        return add("GET", path, access, handler);
    }

    public Router post(String path, Access access, Handler handler) {
        return add("POST", path, access, handler);
    }

    public Router add(String method, String path, Access access, Handler handler) {
        Route old = routes.computeIfAbsent(normalize(path), k -> new TreeMap<>()).put(method, new Route(access, handler));
        if (old != null) {
            throw new IllegalStateException("Route registered twice: " + method + " " + path);
        }
        return this;
    }

    /** A GET route for every path that starts with {@code prefix} and has no route of its own. */
    public Router getUnder(String prefix, Access access, Handler handler) {
        if (prefixGets.put(prefix, new Route(access, handler)) != null) {
            throw new IllegalStateException("Prefix registered twice: GET " + prefix);
        }
        return this;
    }

    public static String normalize(String path) {
        String p = path == null ? "/" : path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** Answers one HTTP request. */
    public void serve(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = normalize(request.getRequestURI());
        Reply reply;
        try {
            // Files are on the address the request came in on, which is where the app reaches this server.
            String base = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
            reply = dispatch(request, path).withFilesOn(base);
        } catch (Req.BadRequest e) {
            reply = Reply.error(400, e.getMessage());
        } catch (Exception e) {
            System.out.println("[http] " + request.getMethod() + " " + path + " failed: " + e);
            e.printStackTrace(System.out);
            reply = Reply.error(500, "Server error: " + e.getMessage());
        }
        boolean envelope = reply.body != null && reply.body.isJsonObject() && reply.body.getAsJsonObject().has("statusCode");
        System.out.println("[http] " + request.getMethod() + " " + path + " -> " + reply.httpStatus
                + (envelope ? " status=" + reply.body.getAsJsonObject().get("status") : ""));
        response.setStatus(reply.httpStatus);
        response.setContentType(reply.contentType);
        response.setContentLength(reply.bytes.length);
        response.getOutputStream().write(reply.bytes);
    }

    private Reply dispatch(HttpServletRequest request, String path) throws Exception {
        Map<String, Route> byMethod = routes.get(path);
        if (byMethod == null && "GET".equals(request.getMethod())) {
            byMethod = prefixGets.entrySet().stream().filter(e -> path.startsWith(e.getKey()))
                    .findFirst().map(e -> Map.of("GET", e.getValue())).orElse(null);
        }
        if (byMethod == null) {
            return Reply.error(404, "No such endpoint: " + path);
        }
        Route route = byMethod.get(request.getMethod());
        if (route == null) {
            return Reply.error(405, "Use " + String.join(" or ", byMethod.keySet()) + " for " + path);
        }
        Req req = new Req(request, path);
        if (route.access() == Access.PATIENT) {
            Patient patient = patientOf(request.getHeader("Authorization"));
            if (patient == null) {
                return Reply.error(401, SESSION_EXPIRED);
            }
            req.patient(patient);
        }
        return route.handler().handle(req);
    }

    private Patient patientOf(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = authorization.substring(7).trim();
        return token.isEmpty() ? null : tokenLookup.apply(token);
    }
}
