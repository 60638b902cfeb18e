/*
 * Wraps a list of PaymentLogPayments records, which Gson's default naming would read from a "logs"
 * key; the list stays null when that key is absent.
 */
package com.talrilor.kivihealth.model.response;

import java.util.ArrayList;

public class PaymentLog {
    private ArrayList<PaymentLogPayments> logs;

    public ArrayList<PaymentLogPayments> getLogs() {
        return logs;
    }

    public void setLogs(ArrayList<PaymentLogPayments> logs) {
        this.logs = logs;
    }
}
