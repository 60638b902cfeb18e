package standin.socket;

import com.google.gson.JsonElement;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.ee10.websocket.server.JettyWebSocketServerContainer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/**
 * The app's real-time channel: socket.io (protocol v5 / Engine.IO 4, as io.socket:socket.io-client
 * 2.1.0 speaks it) served by io.socket:socket.io-server on the same port as the REST calls, path
 * /socket.io/. Knows which socket belongs to which patient (event patientCreateConnection
 * {patient, imei, from}), sends "drip" every few seconds and takes the app's "drop" answer.
 * Other areas add app-to-server events with {@link #on} and push to a patient with {@link #emitToPatient}.
 */
public final class SocketHub {
    /** One connected app. */
    public static final class Conn {
        public final SocketIoSocket socket;
        public final Instant connectedAt = Instant.now();
        public volatile String patient;
        public volatile String imei;
        public volatile String from;
        public volatile Instant lastDrop;

        Conn(SocketIoSocket socket) {
            this.socket = socket;
        }
    }

    private final EngineIoServer engineIo;
    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    private final List<Map.Entry<String, BiConsumer<Conn, Object[]>>> listeners = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "socket-drip");
        t.setDaemon(true);
        return t;
    });

    public SocketHub(long dripSeconds) {
        engineIo = new EngineIoServer(EngineIoServerOptions.newFromDefault().setCorsHandlingDisabled(true));
        SocketIoNamespace ns = new SocketIoServer(engineIo).namespace("/");
        ns.on("connection", args -> onConnection((SocketIoSocket) args[0]));
        on("patientCreateConnection", this::onPatientCreateConnection);
        on("drop", (conn, args) -> conn.lastDrop = Instant.now());
        timer.scheduleAtFixedRate(this::drip, dripSeconds, dripSeconds, TimeUnit.SECONDS);
    }

    /** Adds a handler for an event the app emits, on every socket (present and future). */
    public void on(String event, BiConsumer<Conn, Object[]> handler) {
        listeners.add(Map.entry(event, handler));
        for (Conn c : conns.values()) {
            c.socket.on(event, args -> handler.accept(c, args));
        }
    }

    private void onConnection(SocketIoSocket socket) {
        Conn conn = new Conn(socket);
        conns.put(socket.getId(), conn);
        System.out.println("[socket] connected " + socket.getId());
        for (Map.Entry<String, BiConsumer<Conn, Object[]>> l : listeners) {
            socket.on(l.getKey(), args -> l.getValue().accept(conn, args));
        }
        socket.on("disconnect", args -> {
            conns.remove(socket.getId());
            System.out.println("[socket] disconnected " + socket.getId()
                    + (conn.patient == null ? "" : " (patient " + conn.patient + ")"));
        });
    }

    private void onPatientCreateConnection(Conn conn, Object[] args) {
        JSONObject o = args.length == 0 ? null : asObject(args[0]);
        if (o == null || o.optString("patient", "").isEmpty()) {
            System.out.println("[socket] patientCreateConnection without a patient on " + conn.socket.getId());
            return;
        }
        conn.patient = o.optString("patient");
        conn.imei = o.optString("imei", null);
        conn.from = o.optString("from", null);
        System.out.println("[socket] " + conn.socket.getId() + " is patient " + conn.patient + " (from " + conn.from + ")");
    }

    /** An event argument as a JSON object: the app sends a JSONObject, or its text. */
    public static JSONObject asObject(Object arg) {
        if (arg instanceof JSONObject o) {
            return o;
        }
        if (arg instanceof String s) {
            try {
                return new JSONObject(s);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    private void drip() {
        for (Conn c : conns.values()) {
            try {
                c.socket.send("drip", "drip");
            } catch (RuntimeException e) {
                System.out.println("[socket] drip to " + c.socket.getId() + " failed: " + e);
            }
        }
    }

    /** Emits an event to every socket of a patient; returns how many sockets got it. */
    public int emitToPatient(String patientId, String event, Object... args) {
        int n = 0;
        for (Conn c : conns.values()) {
            if (patientId != null && patientId.equals(c.patient)) {
                c.socket.send(event, args);
                n++;
            }
        }
        System.out.println("[socket] emit " + event + " to patient " + patientId + ": " + n + " socket(s)");
        return n;
    }

    /** The connected sockets (for the control calls). */
    public List<Conn> connections() {
        return new ArrayList<>(conns.values());
    }

    /** A Gson value as what socket.io sends: JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. */
    public static Object toSocketValue(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return JSONObject.NULL;
        }
        if (e.isJsonObject()) {
            return new JSONObject(e.toString());
        }
        if (e.isJsonArray()) {
            return new JSONArray(e.toString());
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsBigDecimal();
        }
        return e.getAsString();
    }

    /** Serves /socket.io/: long-polling through engine.io, WebSocket upgrades through Jetty. */
    public void handleHttp(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            JettyWebSocketServerContainer container = JettyWebSocketServerContainer.getContainer(request.getServletContext());
            if (container != null && container.upgrade((req, resp) -> new JettyEngineIoSocket(engineIo), request, response)) {
                return;
            }
        }
        engineIo.handleRequest(request, response);
    }

    public void shutdown() {
        timer.shutdownNow();
        engineIo.shutdown();
    }
}
