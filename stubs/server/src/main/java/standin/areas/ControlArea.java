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
import standin.socket.SocketHub;
import standin.store.Patient;
import standin.store.Store;

/**
 * Calls for testers (not used by the app): what would have gone out by SMS or email, the patients,
 * the connected sockets, and pushing a socket event to a patient. Bare JSON answers.
 */
public final class ControlArea implements Area {
    private final Store store;
    private final SocketHub sockets;

    public ControlArea(Store store, SocketHub sockets) {
        this.store = store;
        this.sockets = sockets;
    }

    @Override
    public void register(Router r) {
        r.get("/control/otp", Access.OPEN, this::otp);
        r.get("/control/outbox", Access.OPEN, this::outbox);
        r.get("/control/patients", Access.OPEN, this::patients);
        r.get("/control/sockets", Access.OPEN, this::sockets);
        r.post("/control/emit", Access.OPEN, this::emit);
    }

    /** ?mobile= : the current OTP of a sign-up. */
    Reply otp(Req req) {
        String mobile = req.text("mobile");
        Store.Otp otp = store.otp(mobile);
        if (otp == null) {
            return Reply.error(404, "No OTP for mobile " + mobile);
        }
        return Reply.bare(Json.obj("mobile", otp.mobile, "otp", otp.code, "clinicid", otp.clinicId,
                "doctorid", otp.doctorId, "expiresAt", otp.expiresAt.toString(), "verified", otp.verifiedAt != null));
    }

    /** ?to= (mobile or email; all when absent): the SMS and emails the server "sent". */
    Reply outbox(Req req) {
        JsonArray list = new JsonArray();
        for (Store.Message m : store.outbox(req.str("to"))) {
            list.add(Json.obj("channel", m.channel(), "to", m.to(), "subject", m.subject(), "text", m.text(),
                    "at", m.at().toString()));
        }
        return Reply.bare(Json.obj("messages", list));
    }

    /** The patients, with invitation codes (patient/preauth takes them) and no password hashes. */
    Reply patients(Req req) {
        JsonArray list = new JsonArray();
        for (Patient p : store.patients()) {
            JsonObject o = Views.user(p);
            o.addProperty("authcode", p.authcode);
            o.addProperty("haspassword", p.hasPassword());
            list.add(o);
        }
        return Reply.bare(Json.obj("patients", list));
    }

    Reply sockets(Req req) {
        JsonArray list = new JsonArray();
        for (SocketHub.Conn c : sockets.connections()) {
            list.add(Json.obj("id", c.socket.getId(), "patient", c.patient, "imei", c.imei, "from", c.from,
                    "connectedAt", c.connectedAt.toString(), "lastDrop", c.lastDrop == null ? null : c.lastDrop.toString()));
        }
        return Reply.bare(Json.obj("sockets", list));
    }

    /** {patient, event, data?}: emits the event (with data as its one argument) to the patient's sockets. */
    Reply emit(Req req) {
        String patient = req.text("patient");
        String event = req.text("event");
        if (patient.isEmpty() || event.isEmpty()) {
            return Reply.error(400, "patient and event are required");
        }
        JsonElement data = req.json().get("data");
        int n = data == null
                ? sockets.emitToPatient(patient, event)
                : sockets.emitToPatient(patient, event, SocketHub.toSocketValue(data));
        return Reply.bare(Json.obj("patient", patient, "event", event, "sockets", n));
    }
}
