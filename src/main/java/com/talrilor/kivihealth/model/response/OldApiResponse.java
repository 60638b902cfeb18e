package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the older patient API (forgot password): its data carries status 1 on success.
 */
public class OldApiResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("status")
        @Expose
        private int status;

        /**
         * 1 means success. A missing key leaves 0, which reads as failure.
         */
        public int getStatus() {
            return status;
        }
    }
}
