/*
 * Gson fills the outer object from the reply. getData returns null when the reply has no data key,
 * and the list is null when healthparameters is missing.
 */
package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of allhealthparameterofpatients: its data carries status 1 on success and the patient's
 * health parameters.
 */
public class HealthParameterResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * A missing status key leaves this int at 0, which is not 1 and so does not count as
         * success.
         */
        @SerializedName("status")
        @Expose
        private int status;

        @SerializedName("healthparameters")
        @Expose
        private List<HealthParameter> healthParameters;

        public int getStatus() {
            return status;
        }

        public List<HealthParameter> getHealthParameters() {
            return healthParameters;
        }
    }
}
