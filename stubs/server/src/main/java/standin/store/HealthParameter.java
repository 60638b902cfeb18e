package standin.store;

import java.util.ArrayList;
import java.util.List;

/**
 * A health parameter of a patient with its values; field names are the JSON keys of the app's
 * HealthParameter model. A clinic's default parameters (data.json, clinics[].healthparameters) carry
 * id, title, parametercategory, xunit, yunit, min and max; each patient gets a copy of them with
 * defaultparameter "yes" and defaultparameterid = the clinic's id.
 */
public final class HealthParameter {
    public String id;
    public String title;
    /** "1" body measurement, "2" fitness, "3" lab results, "4" vitals. */
    public String parametercategory;
    /** "yes" for a clinic's parameter (the patient can't delete it), else "no". */
    public String defaultparameter;
    public String defaultparameterid;
    /** The normal range; max "0" = none set. */
    public String min;
    public String max;
    public String xunit;
    public String yunit;
    /** Oldest first. */
    public List<Value> data = new ArrayList<>();

    /** One recorded value: x = when (date dd-MM-yyyy, time HH:mm:ss), y = the value. */
    public static final class Value {
        public String id;
        public When x;
        public String y;
    }

    public static final class When {
        public String date;
        public String time;
    }
}
