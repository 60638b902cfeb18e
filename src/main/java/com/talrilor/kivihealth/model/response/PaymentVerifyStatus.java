package com.talrilor.kivihealth.model.response;

/**
 * Outcome of a payment check. Maps the key "message" by field name.
 */
public class PaymentVerifyStatus {
    /**
     * The field name is the JSON key, so renaming it leaves the message null.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
