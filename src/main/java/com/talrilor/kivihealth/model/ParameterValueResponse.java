package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of parametervalueofpatients: its data carries status 1 on success and the parameter with
 * all its values.
 */
public class ParameterValueResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * 1 means success. A missing key leaves 0, which reads as failure.
         */
        @SerializedName("status")
        @Expose
        private int status;

        /**
         * Null when the key is missing; read it after checking status.
         */
        @SerializedName("parameter")
        @Expose
        private HealthParameter parameter;

        public int getStatus() {
            return status;
        }

        public HealthParameter getParameter() {
            return parameter;
        }
    }
}
