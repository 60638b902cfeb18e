package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of an upload reply; its message is what the add-files screen shows.
 */
public class AddFileResponseData {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no message.
     */
    public String getMessage() {
        return message;
    }
}
