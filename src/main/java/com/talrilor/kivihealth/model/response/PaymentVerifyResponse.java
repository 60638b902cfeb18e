/*
 * Wraps a single PaymentVerifyStatus, which Gson's default naming would read from an "orderStatus"
 * key; it stays null when that key is absent.
 */
package com.talrilor.kivihealth.model.response;

public class PaymentVerifyResponse {
    private PaymentVerifyStatus orderStatus;

    public PaymentVerifyStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(PaymentVerifyStatus orderStatus) {
        this.orderStatus = orderStatus;
    }
}
