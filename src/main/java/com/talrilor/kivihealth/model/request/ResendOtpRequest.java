package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a new OTP for a mobile number.
 */
public class ResendOtpRequest {
    @SerializedName("contactno")
    @Expose
    private String contactno;

    /**
     * The number is sent as given, under the key "contactno".
     */
    public ResendOtpRequest(String contactno) {
        this.contactno = contactno;
    }
}
