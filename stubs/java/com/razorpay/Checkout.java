// Stand-in for the Razorpay checkout (com.razorpay:checkout, a billing service): only the members
// the app calls. It takes no payment: every checkout answers unpaid (onPaymentError) unless a
// test's own call to setTestPaymentId has set it to pay.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    private static String sTestPaymentId;

    /**
     * For tests only: the checkouts opened after this call answer paid with the given payment id;
     * null makes them answer unpaid again.
     */
    public static void setTestPaymentId(String paymentId) {
        sTestPaymentId = paymentId;
    }

    /**
     * Does nothing, unlike Razorpay's preload.
     */
    public static void preload(Context context) {
    }

    /**
     * Answers the activity (a PaymentResultWithDataListener) on the main thread once open has
     * returned, as the real checkout screen does when it closes.
     */
    public void open(final Activity activity, final JSONObject options) {
        // The options are ignored, unlike Razorpay's checkout.
        final String paymentId = sTestPaymentId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(activity instanceof PaymentResultWithDataListener)) {
                return;
            }
            PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
            PaymentData data = new PaymentData(paymentId);
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId, data);
            } else {
                // 0: the payment was cancelled
                listener.onPaymentError(0, "Payment cancelled", data);
            }
        });
    }
}
