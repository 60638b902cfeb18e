package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One health parameter of the patient with its recorded values. Category is "1" body measurement,
 * "2" fitness, "3" lab results or "4" vitals; defaultparameter "yes" marks a clinic parameter that
 * can't be deleted; a max of "0" means no normal range is set. Travels between screens as a
 * Serializable extra.
 */
public class HealthParameter implements Serializable {

    /**
     * All values are strings, as the server sends them.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * One of "1" to "4", as listed above, and compared as text.
     */
    @SerializedName("parametercategory")
    @Expose
    private String parametercategory;

    /**
     * "yes" marks a clinic parameter; such parameters can't be deleted.
     */
    @SerializedName("defaultparameter")
    @Expose
    private String defaultparameter;

    @SerializedName("defaultparameterid")
    @Expose
    private String defaultparameterid;

    @SerializedName("min")
    @Expose
    private String min;

    /**
     * "0" means no normal range is set. Compare it as text before parsing any number.
     */
    @SerializedName("max")
    @Expose
    private String max;

    @SerializedName("xunit")
    @Expose
    private String xUnit;

    @SerializedName("yunit")
    @Expose
    private String yUnit;

    /**
     * Null when the JSON has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getParametercategory() {
        return parametercategory;
    }

    public String getDefaultparameter() {
        return defaultparameter;
    }

    public String getDefaultparameterid() {
        return defaultparameterid;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getXUnit() {
        return xUnit;
    }

    public String getYUnit() {
        return yUnit;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One recorded value: x is when it was taken (date dd-MM-yyyy, time HH:mm:ss), y the value.
     */
    public static class Datum implements Serializable {

        /**
         * Each nested type is Serializable too. Without that, passing the parameter as an extra
         * fails, so any new field type must be Serializable as well.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("x")
        @Expose
        private X x;

        /**
         * The recorded value as text; it must be parsed before any numeric use.
         */
        @SerializedName("y")
        @Expose
        private String y;

        public String getId() {
            return id;
        }

        public X getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }

    /**
     * When a value was taken: the date as dd-MM-yyyy and the time as HH:mm:ss, both strings.
     */
    public static class X implements Serializable {

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("time")
        @Expose
        private String time;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }
}
