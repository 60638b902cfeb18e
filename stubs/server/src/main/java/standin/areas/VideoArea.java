package standin.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Video consultations.
 * <ul>
 * <li>Control calls (for testers; they stand for the doctor's side): start a call for a patient (the
 * server makes the session id, api key and tokens, puts the doctor's stream in the session and emits
 * {@code startVideoSession}), end it ({@code disconnectVideoCall}), or let the doctor's stream drop.</li>
 * <li>/opentok/*: what the app's video-session stand-in (stubs/java/com/opentok/android/Session) talks
 * to in place of the video service: connect with a token, publish/unpublish, the session's streams.</li>
 * <li>The app's call log: patient/addtelecalllog stores a call, patient/gettelecalllog lists them.</li>
 * </ul>
 */
public final class VideoArea implements Area {
    /** A participant of a session and its stream (null while it does not publish). */
    private static final class Member {
        final String connectionId;
        final String who;
        final long createdAt = System.currentTimeMillis();
        String streamId;

        Member(String connectionId, String who) {
            this.connectionId = connectionId;
            this.who = who;
        }
    }

    private static final class Call {
        final String sessionId;
        final Patient patient;
        final Clinic.Doctor doctor;
        final String publisherToken;
        final String subscriberToken;
        final Map<String, Member> members = new LinkedHashMap<>();
        boolean ended;

        Call(String sessionId, Patient patient, Clinic.Doctor doctor, String publisherToken, String subscriberToken) {
            this.sessionId = sessionId;
            this.patient = patient;
            this.doctor = doctor;
            this.publisherToken = publisherToken;
            this.subscriberToken = subscriberToken;
        }
    }

    private record CallLog(int id, String patientId, String clinicId, String doctorId, String type, String duration,
                           long createdAt) {
    }

    private final Store store;
    private final SocketHub sockets;
    private final SecureRandom random = new SecureRandom();
    /** The api key of this server's video sessions. */
    private final String apiKey = String.valueOf(40000000 + random.nextInt(9999999));
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final List<CallLog> callLogs = new ArrayList<>();

    public VideoArea(Store store, SocketHub sockets) {
        this.store = store;
        this.sockets = sockets;
    }

    @Override
    public void register(Router r) {
        // GET too, so that the start script's "control" lines can place and end calls.
        for (String method : new String[] {"GET", "POST"}) {
            r.add(method, "/control/videocall/start", Access.OPEN, this::start);
            r.add(method, "/control/videocall/end", Access.OPEN, this::end);
            r.add(method, "/control/videocall/drop", Access.OPEN, this::drop);
        }
        r.get("/control/videocall", Access.OPEN, this::state);
        r.post("/opentok/connect", Access.OPEN, this::connect);
        r.post("/opentok/disconnect", Access.OPEN, this::disconnect);
        r.post("/opentok/publish", Access.OPEN, this::publish);
        r.post("/opentok/unpublish", Access.OPEN, this::unpublish);
        r.get("/opentok/streams", Access.OPEN, this::streams);
        r.post("/patient/addtelecalllog", Access.PATIENT, this::addCallLog);
        r.post("/patient/gettelecalllog", Access.PATIENT, this::callLogList);
    }

    // ---- control: the doctor's side ----

    /**
     * {patient, doctor?}: the doctor (default: the clinic's first) calls the patient. The doctor is
     * connected and publishing from the start; the patient gets startVideoSession. The answer also
     * carries the data a push message of this call would carry ({type:"video", payload}).
     */
    synchronized Reply start(Req req) {
        Patient patient = store.patient(req.text("patient"));
        if (patient == null) {
            return Reply.error(404, "No patient " + req.text("patient"));
        }
        Clinic clinic = store.clinic(patient.clinicid);
        if (clinic == null || clinic.doctors.isEmpty()) {
            return Reply.error(404, "The patient's clinic has no doctor");
        }
        Clinic.Doctor doctor = clinic.doctors.get(0);
        for (Clinic.Doctor d : clinic.doctors) {
            if (d.id.equals(req.text("doctor"))) {
                doctor = d;
            }
        }
        String sessionId = "1_MX4" + apiKey + "fn" + hex(12);
        long now = System.currentTimeMillis();
        Call call = new Call(sessionId, patient, doctor, token(sessionId, "publisher", patient.id, now),
                token(sessionId, "subscriber", patient.id, now));
        Member doctorSide = new Member("doctor-" + hex(6), "doctor");
        doctorSide.streamId = hex(16);
        call.members.put(doctorSide.connectionId, doctorSide);
        calls.put(sessionId, call);

        JsonObject event = Json.obj(
                "type", "video",
                "apikey", apiKey,
                "sessionid", sessionId,
                "publishertoken", call.publisherToken,
                "subscribertoken", call.subscriberToken,
                "clinicid", clinic.id,
                "doctorid", doctor.id,
                "kivipatientid", patient.id,
                "patientid", patient.id,
                "consultationid", String.valueOf(calls.size()),
                "createdat", String.valueOf(now / 1000),
                "StartDatetime", String.valueOf(now / 1000),
                "doctor", Json.obj("id", doctor.id, "name", doctor.name, "profilepic", ""));
        int n = sockets.emitToPatient(patient.id, "startVideoSession", SocketHub.toSocketValue(event));
        JsonObject payload = Json.obj("kivipatientid", patient.id, "doctorid", doctor.id, "clinicid", clinic.id,
                "sessionid", sessionId, "token", call.publisherToken, "name", doctor.name,
                "message", "Video call from " + doctor.name);
        return Reply.bare(Json.obj("sessionid", sessionId, "apikey", apiKey, "publishertoken", call.publisherToken,
                "subscribertoken", call.subscriberToken, "sockets", n,
                "push", Json.obj("type", "video", "payload", payload.toString())));
    }

    /** {sessionid} (the latest call when absent): the doctor hangs up; the patient gets disconnectVideoCall. */
    synchronized Reply end(Req req) {
        Call call = controlled(req);
        if (call == null) {
            return Reply.error(404, "No call " + req.text("sessionid"));
        }
        call.ended = true;
        call.members.values().removeIf(m -> m.who.equals("doctor"));
        int n = sockets.emitToPatient(call.patient.id, "disconnectVideoCall", SocketHub.toSocketValue(
                Json.obj("sessionid", call.sessionId, "doctorid", call.doctor.id, "kivipatientid", call.patient.id)));
        return Reply.bare(Json.obj("sessionid", call.sessionId, "sockets", n));
    }

    /** {sessionid} (the latest call when absent): the doctor's stream leaves with no socket event (a lost connection). */
    synchronized Reply drop(Req req) {
        Call call = controlled(req);
        if (call == null) {
            return Reply.error(404, "No call " + req.text("sessionid"));
        }
        call.members.values().removeIf(m -> m.who.equals("doctor"));
        return Reply.bare(Json.obj("sessionid", call.sessionId));
    }

    /** ?sessionid= (the latest call when absent): who is in the session, and who publishes. */
    synchronized Reply state(Req req) {
        Call call = controlled(req);
        if (call == null) {
            return Reply.error(404, "No call");
        }
        JsonArray members = new JsonArray();
        for (Member m : call.members.values()) {
            members.add(Json.obj("connectionid", m.connectionId, "who", m.who, "streamid", m.streamId));
        }
        return Reply.bare(Json.obj("sessionid", call.sessionId, "patient", call.patient.id, "doctor", call.doctor.id,
                "ended", call.ended, "members", members));
    }

    /** The call a control call names by sessionid, else the latest one. */
    private Call controlled(Req req) {
        String id = req.text("sessionid");
        return id.isEmpty() ? calls.values().stream().reduce((a, b) -> b).orElse(null) : calls.get(id);
    }

    // ---- the video service, for the app's session stand-in ----

    /** {apikey, sessionid, token}: joins the session with a token this server made for it. */
    synchronized Reply connect(Req req) {
        Call call = calls.get(req.text("sessionid"));
        if (call == null || !apiKey.equals(req.text("apikey"))) {
            return Reply.error(404, "Unknown session");
        }
        String token = req.text("token");
        if (!token.equals(call.publisherToken) && !token.equals(call.subscriberToken)) {
            return Reply.error(403, "The token is not valid for this session");
        }
        if (call.ended) {
            return Reply.error(410, "The session has ended");
        }
        Member m = new Member("patient-" + hex(6), "patient");
        call.members.put(m.connectionId, m);
        return Reply.bare(Json.obj("connectionid", m.connectionId, "creationtime", m.createdAt));
    }

    synchronized Reply disconnect(Req req) {
        Call call = calls.get(req.text("sessionid"));
        if (call != null) {
            call.members.remove(req.text("connectionid"));
        }
        return Reply.bare(Json.obj());
    }

    /** {sessionid, connectionid}: the connection publishes its stream. */
    synchronized Reply publish(Req req) {
        Member m = member(req);
        if (m == null) {
            return Reply.error(404, "Not connected to the session");
        }
        // The video service refuses to publish from a connection that joined with a
        // subscriber-role token. This stub does not record which token a connection used, so a
        // connection that joined with either token can publish here.
        m.streamId = hex(16);
        return Reply.bare(Json.obj("streamid", m.streamId));
    }

    synchronized Reply unpublish(Req req) {
        Member m = member(req);
        if (m != null && m.streamId != null && m.streamId.equals(req.text("streamid"))) {
            m.streamId = null;
        }
        return Reply.bare(Json.obj());
    }

    /** ?sessionid&connectionid: the session's streams, for a connection in it. */
    synchronized Reply streams(Req req) {
        Member self = member(req);
        if (self == null) {
            return Reply.error(404, "Not connected to the session");
        }
        JsonArray list = new JsonArray();
        for (Member m : calls.get(req.text("sessionid")).members.values()) {
            if (m.streamId != null) {
                list.add(Json.obj("streamid", m.streamId, "connectionid", m.connectionId, "creationtime", m.createdAt));
            }
        }
        return Reply.bare(Json.obj("streams", list));
    }

    private Member member(Req req) {
        Call call = calls.get(req.text("sessionid"));
        return call == null ? null : call.members.get(req.text("connectionid"));
    }

    // ---- the app's call log ----

    /** model/request/CallLogRequest {clinicid, patientid, type, doctorid, duration}, for the calling patient. */
    synchronized Reply addCallLog(Req req) {
        Patient p = req.patient();
        String clinicId = req.text("clinicid").isEmpty() ? p.clinicid : req.text("clinicid");
        CallLog log = new CallLog(callLogs.size() + 1, p.id, clinicId, req.text("doctorid"), req.text("type"),
                req.text("duration"), System.currentTimeMillis() / 1000);
        callLogs.add(log);
        return Reply.ok("Call log added", Views.empty());
    }

    /** model/response/CallLogResponse: the calling patient's calls, newest first. */
    synchronized Reply callLogList(Req req) {
        Patient p = req.patient();
        JsonArray list = new JsonArray();
        for (int i = callLogs.size() - 1; i >= 0; i--) {
            CallLog log = callLogs.get(i);
            if (!log.patientId().equals(p.id)) {
                continue;
            }
            Clinic clinic = store.clinic(log.clinicId());
            String doctorName = "";
            if (clinic != null) {
                for (Clinic.Doctor d : clinic.doctors) {
                    if (d.id.equals(log.doctorId())) {
                        doctorName = d.name;
                    }
                }
            }
            long duration = 0;
            try {
                duration = Long.parseLong(log.duration()) * 60;
            } catch (NumberFormatException ignored) {
                // kept as sent
            }
            list.add(Json.obj(
                    "id", log.id(),
                    "type", log.type(),
                    "duration", log.duration(),
                    "createdat", log.createdAt(),
                    "updatedat", String.valueOf(log.createdAt()),
                    "StartDatetime", log.createdAt() - duration,
                    "EndDatetime", log.createdAt(),
                    "clinic", Json.obj("name", clinic == null ? "" : clinic.name),
                    "doctor", Json.obj("name", doctorName),
                    "patient", Json.obj("name", p.fullName())));
        }
        return Reply.ok("Call logs", Json.obj("telecalllogs", list));
    }

    // ---- ids ----

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** A token in the video service's shape: "T1==" + base64 of its session, role and time. */
    private String token(String sessionId, String role, String patientId, long now) {
        // A token from the video service itself is "T1==" plus base64 of "partner_id=...&sig=...:"
        // and then this data, and it is signed. Tokens from this stub carry no partner id or
        // signature, and connect accepts only the two tokens it made for the call.
        String data = "session_id=" + sessionId + "&create_time=" + now / 1000 + "&role=" + role + "&nonce=" + hex(8)
                + "&connection_data=patient%3D" + patientId;
        return "T1==" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }
}
