/*
 * Holds a payment id and a type, both Strings read from keys equal to the field names and null
 * when absent.
 */
package com.talrilor.kivihealth.model.response;

public class GetOrderIDNotes {

    private String paymentid;
    private String type;

    public String getPaymentid() {
        return paymentid;
    }

    public String getType() {
        return type;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
