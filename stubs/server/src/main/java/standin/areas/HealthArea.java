package standin.areas;

import standin.http.Area;
import standin.http.Json;
import standin.http.Reply;
import standin.http.Req;
import standin.http.Router;
import standin.http.Router.Access;
import standin.store.Clinic;
import standin.store.HealthParameter;
import standin.store.Patient;
import standin.store.Store;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Health parameters and their values: the list, adding a parameter, one parameter with its values,
 * adding / editing / deleting a value, deleting a parameter. Written from HealthParametersViewModel,
 * AddParameterViewModel, HealthChartDisplayActivity, HealthChartEditParameterValue(+Adapter) and
 * BottomAddChartValueDialogFragment. Every call names the patient twice: the Bearer token, and the
 * fields patientid / password (the access token), which must be the same patient.
 * <p>
 * Answers: the parameter list and one parameter are bare {"data":{"status":1|0,...}}; adding and
 * deleting a parameter use the envelope; the value calls answer bare, and the app takes any HTTP
 * error as a failure.
 */
public final class HealthArea implements Area {
    private static final String API = "/api/patientapi/healthapi/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("H:m[:s]");
    private static final DateTimeFormatter TIME_OUT = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Store store;
    /** Ids of parameters and values (one sequence; the defaults of data.json use small numbers). */
    private final AtomicLong nextId = new AtomicLong(1000);

    public HealthArea(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get(API + "allhealthparameterofpatients", Access.PATIENT, this::list);
        r.post("/patientapi/healthapi/addnewparameterofpatients", Access.PATIENT, this::addParameter);
        r.get(API + "parametervalueofpatients", Access.PATIENT, this::parameter);
        r.get(API + "deleteparameterofpatients", Access.PATIENT, this::deleteParameter);
        r.post(API + "addnewparametervalueofpatients", Access.PATIENT, this::addValue);
        r.post(API + "editparametervalueofpatients", Access.PATIENT, this::editValue);
        r.get(API + "deleteparametervalueofpatients", Access.PATIENT, this::deleteValue);
    }

    /** ?patientid&password -> {data:{status, healthparameters}}. */
    Reply list(Req req) {
        if (!samePatient(req)) {
            return Reply.bare(Json.obj("data", Json.obj("status", 0)));
        }
        synchronized (store) {
            return Reply.bare(Json.obj("data", Json.obj("status", 1, "healthparameters", parametersOf(req.patient()))));
        }
    }

    /** Form patientid, password, parametername, parameterunit, parametercategory, parameterminimumvalue, parametermaximumvalue. */
    Reply addParameter(Req req) {
        if (!samePatient(req)) {
            return Reply.fail(Router.SESSION_EXPIRED);
        }
        String name = req.text("parametername");
        String category = req.text("parametercategory");
        if (name.isEmpty()) {
            return Reply.fail("Please enter the parameter name");
        }
        if (!List.of("1", "2", "3", "4").contains(category)) {
            return Reply.fail("Please choose a category");
        }
        HealthParameter p = new HealthParameter();
        p.id = String.valueOf(nextId.incrementAndGet());
        p.title = name;
        p.parametercategory = category;
        p.defaultparameter = "no";
        p.defaultparameterid = "";
        p.min = number(req.text("parameterminimumvalue"));
        p.max = number(req.text("parametermaximumvalue"));
        p.xunit = "Date";
        p.yunit = req.text("parameterunit");
        synchronized (store) {
            parametersOf(req.patient()).add(p);
        }
        return Reply.ok("Parameter added", Views.empty());
    }

    /** ?patientid&password&parameterid -> {data:{status, parameter}}. */
    Reply parameter(Req req) {
        synchronized (store) {
            HealthParameter p = samePatient(req) ? find(req.patient(), req.text("parameterid")) : null;
            if (p == null) {
                return Reply.bare(Json.obj("data", Json.obj("status", 0)));
            }
            return Reply.bare(Json.obj("data", Json.obj("status", 1, "parameter", p)));
        }
    }

    /** ?patientid&password&parameterid. A clinic's parameter stays. */
    Reply deleteParameter(Req req) {
        if (!samePatient(req)) {
            return Reply.fail(Router.SESSION_EXPIRED);
        }
        synchronized (store) {
            HealthParameter p = find(req.patient(), req.text("parameterid"));
            if (p == null) {
                return Reply.fail("No such parameter");
            }
            if ("yes".equals(p.defaultparameter)) {
                return Reply.fail("The clinic's parameters can't be deleted");
            }
            parametersOf(req.patient()).remove(p);
        }
        return Reply.ok("Parameter deleted", Views.empty());
    }

    /** Form patientid, password, parameterid, parametervalue, parameterdate, parametertime, doctordefaultparameterid. */
    Reply addValue(Req req) {
        if (!samePatient(req)) {
            return Reply.error(401, Router.SESSION_EXPIRED);
        }
        HealthParameter.Value v = new HealthParameter.Value();
        Reply refused = fill(v, req);
        if (refused != null) {
            return refused;
        }
        synchronized (store) {
            HealthParameter p = find(req.patient(), req.text("parameterid"));
            if (p == null) {
                return Reply.error(404, "No such parameter");
            }
            v.id = String.valueOf(nextId.incrementAndGet());
            p.data.add(v);
            sort(p);
        }
        return Reply.bare(Json.obj("data", Json.obj("status", 1, "id", v.id)));
    }

    /** Form patientid, password, inputparameterid (the value's id), parametervalue, parameterdate, parametertime. */
    Reply editValue(Req req) {
        if (!samePatient(req)) {
            return Reply.error(401, Router.SESSION_EXPIRED);
        }
        synchronized (store) {
            HealthParameter p = parameterOfValue(req.patient(), req.text("inputparameterid"));
            if (p == null) {
                return Reply.error(404, "No such value");
            }
            HealthParameter.Value v = value(p, req.text("inputparameterid"));
            HealthParameter.Value edited = new HealthParameter.Value();
            Reply refused = fill(edited, req);
            if (refused != null) {
                return refused;
            }
            v.x = edited.x;
            v.y = edited.y;
            sort(p);
        }
        return Reply.bare(Json.obj("data", Json.obj("status", 1)));
    }

    /** ?patientid&password&inputparameterid (the value's id). Values of a clinic's parameter stay. */
    Reply deleteValue(Req req) {
        if (!samePatient(req)) {
            return Reply.error(401, Router.SESSION_EXPIRED);
        }
        synchronized (store) {
            HealthParameter p = parameterOfValue(req.patient(), req.text("inputparameterid"));
            if (p == null) {
                return Reply.error(404, "No such value");
            }
            if ("yes".equals(p.defaultparameter)) {
                return Reply.error(403, "Values of the clinic's parameters can't be deleted");
            }
            p.data.remove(value(p, req.text("inputparameterid")));
        }
        return Reply.bare(Json.obj("data", Json.obj("status", 1)));
    }

    // ---- helpers ----

    /** The caller's Bearer token and the fields patientid / password name the same patient. */
    private static boolean samePatient(Req req) {
        String auth = req.header("Authorization");
        String token = auth == null ? "" : auth.substring(Math.min(7, auth.length())).trim();
        return req.patient().id.equals(req.text("patientid")) && token.equals(req.text("password"));
    }

    /** The patient's parameters; on first use a copy of the clinic's default parameters. Call under the store's lock. */
    private List<HealthParameter> parametersOf(Patient patient) {
        if (patient.healthparameters == null) {
            patient.healthparameters = new ArrayList<>();
            Clinic clinic = store.clinic(patient.clinicid);
            for (HealthParameter d : clinic == null ? List.<HealthParameter>of() : clinic.healthparameters) {
                HealthParameter p = new HealthParameter();
                p.id = String.valueOf(nextId.incrementAndGet());
                p.title = d.title;
                p.parametercategory = d.parametercategory;
                p.defaultparameter = "yes";
                p.defaultparameterid = d.id;
                p.min = number(d.min);
                p.max = number(d.max);
                p.xunit = d.xunit;
                p.yunit = d.yunit;
                patient.healthparameters.add(p);
            }
        }
        return patient.healthparameters;
    }

    private HealthParameter find(Patient patient, String id) {
        return parametersOf(patient).stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private HealthParameter parameterOfValue(Patient patient, String valueId) {
        return parametersOf(patient).stream().filter(p -> value(p, valueId) != null).findFirst().orElse(null);
    }

    private static HealthParameter.Value value(HealthParameter p, String valueId) {
        return p.data.stream().filter(v -> v.id.equals(valueId)).findFirst().orElse(null);
    }

    /** Reads parametervalue / parameterdate / parametertime into v, or answers why not (HTTP 400). */
    private static Reply fill(HealthParameter.Value v, Req req) {
        String value = req.text("parametervalue");
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Reply.error(400, "Please enter a number");
        }
        HealthParameter.When when = new HealthParameter.When();
        try {
            when.date = LocalDate.parse(req.text("parameterdate"), DATE).format(DATE);
            when.time = LocalTime.parse(req.text("parametertime"), TIME).format(TIME_OUT);
        } catch (DateTimeParseException e) {
            return Reply.error(400, "Please enter the date as dd-MM-yyyy and the time as HH:mm:ss");
        }
        v.x = when;
        v.y = value;
        return null;
    }

    /** Values oldest first (the app takes the last one as the current value). */
    private static void sort(HealthParameter p) {
        p.data.sort(Comparator.comparing((HealthParameter.Value v) -> LocalDate.parse(v.x.date, DATE))
                .thenComparing(v -> LocalTime.parse(v.x.time, TIME)));
    }

    /** A number as text, "0" for none. */
    private static String number(String s) {
        if (s == null || s.isBlank()) {
            return "0";
        }
        try {
            Double.parseDouble(s.trim());
            return s.trim();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
