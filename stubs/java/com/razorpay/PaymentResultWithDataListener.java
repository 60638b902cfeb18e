// Stand-in for the Razorpay checkout's result listener (com.razorpay:checkout, a billing service):
// only the members the app implements.
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
