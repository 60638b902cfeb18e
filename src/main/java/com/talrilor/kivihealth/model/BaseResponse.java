package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the wrapped server answers: the status code, the status flag (1 = success), the
 * message shown to the user and the response itself.
 */
public class BaseResponse<T> {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    /**
     * 1 means success. A missing key leaves 0, which reads as failure.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("response")
    @Expose
    private T response;

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer has no "response" key; check status before reading it.
     */
    public T getResponse() {
        return response;
    }
}
