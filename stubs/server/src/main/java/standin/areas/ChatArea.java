package standin.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.json.JSONArray;
import org.json.JSONObject;
import standin.http.Area;
import standin.http.Json;
import standin.http.Reply;
import standin.http.Req;
import standin.http.Router;
import standin.http.Router.Access;
import standin.socket.SocketHub;
import standin.store.Clinic;
import standin.store.Patient;
import standin.store.Store;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat between a patient and the clinic's doctors, over the socket.
 * <ul>
 * <li>joinroom / leaveroom {from, data:{roomname, doctor}}: the app's socket enters or leaves the room
 * "kivi-&lt;doctor&gt;-&lt;patient&gt;" of the chat it shows.</li>
 * <li>receiveMessage {from, data:{doctorid, clinicid, message, messagetype, filename?, access_token}}: a
 * patient's message (a picture comes as base64 and is kept, its URL becomes the message). It is stored,
 * the sender gets deliverysuccess, the others in the room get receiveMessage.</li>
 * <li>fetchMessage {data:"{doctorid, clinicid, access_token, page}"}: receiveMessageData {messages},
 * newest first, a page of {@link #PAGE_SIZE}.</li>
 * <li>fetchPatientsConversion {data:"{clinicid, access_token}"}: receivePatientsConversion {chatdata, clinicid},
 * one entry per doctor with the last message.</li>
 * <li>Control calls (for testers, the doctor's side): a doctor's reply, which the patient's sockets get as
 * receiveMessage; the stored conversation.</li>
 * <li>GET /chat/file?id=: a picture sent in a chat.</li>
 * </ul>
 * A message is one payload for all its readers: the app's Message (id, createtimestamp in seconds,
 * fromuser, touser, message, messagetype, filename, url), its ConversationChatdata and the chat
 * notification (kivipatientid, doctorid, clinicid, name = the sender's name, message).
 */
public final class ChatArea implements Area {
    static final int PAGE_SIZE = 50;

    private record ChatMessage(String id, String clinicId, String doctorId, String patientId, String fromUser,
                               String toUser, String message, String messageType, String fileName, String url,
                               String senderName, long createdAt) {
    }

    private record ChatFile(String fileName, byte[] bytes) {
    }

    private final Store store;
    private final SocketHub sockets;
    private final List<ChatMessage> messages = new ArrayList<>();
    private final Map<String, ChatFile> files = new LinkedHashMap<>();

    public ChatArea(Store store, SocketHub sockets) {
        this.store = store;
        this.sockets = sockets;
        sockets.on("joinroom", this::joinRoom);
        sockets.on("leaveroom", this::leaveRoom);
        sockets.on("receiveMessage", this::receiveMessage);
        sockets.on("fetchMessage", this::fetchMessage);
        sockets.on("fetchPatientsConversion", this::fetchConversations);
    }

    @Override
    public void register(Router r) {
        r.post("/control/chat/reply", Access.OPEN, this::reply);
        r.get("/control/chat/reply", Access.OPEN, this::reply); // for the start script's "control" lines
        r.get("/control/chat", Access.OPEN, this::conversation);
        r.get("/chat/file", Access.OPEN, this::file);
    }

    // ---- socket events of the app ----

    private void joinRoom(SocketHub.Conn conn, Object[] args) {
        String room = roomName(args);
        if (room != null) {
            conn.socket.joinRoom(room);
            System.out.println("[chat] " + conn.socket.getId() + " joins " + room);
        }
    }

    private void leaveRoom(SocketHub.Conn conn, Object[] args) {
        String room = roomName(args);
        if (room != null) {
            conn.socket.leaveRoom(room);
            System.out.println("[chat] " + conn.socket.getId() + " leaves " + room);
        }
    }

    private static String roomName(Object[] args) {
        JSONObject o = args.length == 0 ? null : SocketHub.asObject(args[0]);
        JSONObject data = o == null ? null : o.optJSONObject("data");
        String room = data == null ? "" : data.optString("roomname", "");
        return room.isEmpty() ? null : room;
    }

    private synchronized void receiveMessage(SocketHub.Conn conn, Object[] args) {
        JSONObject o = args.length == 0 ? null : SocketHub.asObject(args[0]);
        JSONObject data = o == null ? null : o.optJSONObject("data");
        if (data == null) {
            System.out.println("[chat] receiveMessage without data from " + conn.socket.getId());
            return;
        }
        Patient patient = store.patientForToken(data.optString("access_token", ""));
        if (patient == null) {
            System.out.println("[chat] receiveMessage with an unknown access token; not stored");
            return;
        }
        Clinic clinic = store.clinic(data.optString("clinicid", patient.clinicid));
        Clinic.Doctor doctor = doctor(clinic, data.optString("doctorid", ""));
        if (doctor == null) {
            System.out.println("[chat] receiveMessage to unknown doctor " + data.optString("doctorid") + "; not stored");
            return;
        }
        String type = data.optString("messagetype", "text");
        String text = data.optString("message", "");
        String fileName = null;
        String url = null;
        String id = String.valueOf(messages.size() + 1);
        if (type.equalsIgnoreCase("file")) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                System.out.println("[chat] receiveMessage with a file that is not base64; not stored");
                return;
            }
            fileName = data.optString("filename", "image.jpg");
            files.put(id, new ChatFile(fileName, bytes));
            url = baseUrl(conn) + "/chat/file?id=" + id;
            text = url;
        }
        ChatMessage m = new ChatMessage(id, clinic.id, doctor.id, patient.id, patient.id, doctor.id, text, type,
                fileName, url, patient.fullName(), System.currentTimeMillis() / 1000);
        messages.add(m);
        Object payload = SocketHub.toSocketValue(payload(m));
        conn.socket.send("deliverysuccess", payload);
        conn.socket.broadcast(room(m), "receiveMessage", payload);
        System.out.println("[chat] patient " + patient.id + " -> doctor " + doctor.id + ": " + type + " #" + id);
    }

    private synchronized void fetchMessage(SocketHub.Conn conn, Object[] args) {
        JSONObject request = request(args);
        Patient patient = request == null ? null : store.patientForToken(request.optString("access_token", ""));
        if (patient == null) {
            System.out.println("[chat] fetchMessage without a valid access token");
            return;
        }
        String doctorId = request.optString("doctorid", "");
        int page = Math.max(1, request.optInt("page", 1));
        JSONArray list = new JSONArray();
        int skip = (page - 1) * PAGE_SIZE;
        for (int i = messages.size() - 1; i >= 0 && list.length() < PAGE_SIZE; i--) {
            ChatMessage m = messages.get(i);
            if (m.patientId().equals(patient.id) && m.doctorId().equals(doctorId) && skip-- <= 0) {
                list.put(SocketHub.toSocketValue(payload(m)));
            }
        }
        conn.socket.send("receiveMessageData", new JSONObject().put("messages", list));
    }

    private synchronized void fetchConversations(SocketHub.Conn conn, Object[] args) {
        JSONObject request = request(args);
        Patient patient = request == null ? null : store.patientForToken(request.optString("access_token", ""));
        if (patient == null) {
            System.out.println("[chat] fetchPatientsConversion without a valid access token");
            return;
        }
        Map<String, ChatMessage> lastByDoctor = new LinkedHashMap<>();
        for (ChatMessage m : messages) {
            if (m.patientId().equals(patient.id)) {
                lastByDoctor.put(m.doctorId(), m);
            }
        }
        JSONArray chatdata = new JSONArray();
        for (ChatMessage m : lastByDoctor.values()) {
            chatdata.put(SocketHub.toSocketValue(payload(m)));
        }
        conn.socket.send("receivePatientsConversion", new JSONObject()
                .put("chatdata", chatdata)
                .put("clinicid", request.optString("clinicid", patient.clinicid)));
    }

    /** The request the app sends as a JSON string under "data". */
    private static JSONObject request(Object[] args) {
        JSONObject o = args.length == 0 ? null : SocketHub.asObject(args[0]);
        if (o == null) {
            return null;
        }
        JSONObject data = o.optJSONObject("data");
        return data != null ? data : SocketHub.asObject(o.optString("data", ""));
    }

    // ---- control: the doctor's side ----

    /**
     * {patient, doctor?, message}: the doctor (default: the clinic's first) writes to the patient. It is
     * stored and emitted as receiveMessage to every socket of the patient, in the chat's room or not.
     */
    synchronized Reply reply(Req req) {
        Patient patient = store.patient(req.text("patient"));
        if (patient == null) {
            return Reply.error(404, "No patient " + req.text("patient"));
        }
        String text = req.text("message");
        if (text.isEmpty()) {
            return Reply.error(400, "message is required");
        }
        Clinic clinic = store.clinic(patient.clinicid);
        Clinic.Doctor doctor = req.text("doctor").isEmpty() && clinic != null && !clinic.doctors.isEmpty()
                ? clinic.doctors.get(0) : doctor(clinic, req.text("doctor"));
        if (doctor == null) {
            return Reply.error(404, "No doctor " + req.text("doctor") + " in the patient's clinic");
        }
        ChatMessage m = new ChatMessage(String.valueOf(messages.size() + 1), clinic.id, doctor.id, patient.id,
                doctor.id, patient.id, text, "text", null, null, doctor.name, System.currentTimeMillis() / 1000);
        messages.add(m);
        int n = sockets.emitToPatient(patient.id, "receiveMessage", SocketHub.toSocketValue(payload(m)));
        return Reply.bare(Json.obj("id", m.id(), "sockets", n, "message", payload(m)));
    }

    /** ?patient=&doctor= : the stored messages of that chat, oldest first. */
    synchronized Reply conversation(Req req) {
        String patient = req.text("patient");
        String doctor = req.text("doctor");
        JsonArray list = new JsonArray();
        for (ChatMessage m : messages) {
            if (m.patientId().equals(patient) && (doctor.isEmpty() || m.doctorId().equals(doctor))) {
                list.add(payload(m));
            }
        }
        return Reply.bare(Json.obj("messages", list));
    }

    synchronized Reply file(Req req) {
        ChatFile f = files.get(req.text("id"));
        if (f == null) {
            return Reply.error(404, "No file " + req.text("id"));
        }
        String name = f.fileName().toLowerCase();
        return Reply.file(name.endsWith(".png") ? "image/png" : "image/jpeg", f.bytes());
    }

    // ---- helpers ----

    private JsonObject payload(ChatMessage m) {
        Clinic clinic = store.clinic(m.clinicId());
        Clinic.Doctor doctor = doctor(clinic, m.doctorId());
        return Json.obj(
                "id", m.id(),
                "createtimestamp", m.createdAt(),
                "fromuser", m.fromUser(),
                "touser", m.toUser(),
                "message", m.message(),
                "messagetype", m.messageType(),
                "filename", m.fileName(),
                "url", m.url(),
                "clinicid", m.clinicId(),
                "doctorid", m.doctorId(),
                "doctorname", doctor == null ? null : doctor.name,
                "patientid", m.patientId(),
                "kivipatientid", m.patientId(),
                "name", m.senderName());
    }

    /** The room the app joins for this chat (SocketChatDetailViewModel.joinChatRoom). */
    private static String room(ChatMessage m) {
        return "kivi-" + m.doctorId() + "-" + m.patientId();
    }

    private static Clinic.Doctor doctor(Clinic clinic, String id) {
        if (clinic == null) {
            return null;
        }
        for (Clinic.Doctor d : clinic.doctors) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** This server as the app's socket reached it (the Host it connected to), for file URLs. */
    private static String baseUrl(SocketHub.Conn conn) {
        for (Map.Entry<String, List<String>> h : conn.socket.getInitialHeaders().entrySet()) {
            if (h.getKey() != null && h.getKey().equalsIgnoreCase("Host") && !h.getValue().isEmpty()) {
                return "http://" + h.getValue().get(0);
            }
        }
        return "http://127.0.0.1";
    }
}
