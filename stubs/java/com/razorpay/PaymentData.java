// Stand-in for the Razorpay checkout's result data (com.razorpay:checkout, a billing service):
// only the members the app calls.
package com.razorpay;

public class PaymentData {

    private final String paymentId;

    PaymentData(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
