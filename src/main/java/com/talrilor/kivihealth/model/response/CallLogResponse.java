/*
 * Holds the "telecalllogs" array, each entry a CallLogResponseTelecalllogs. The list is null when
 * the key is missing.
 */
package com.talrilor.kivihealth.model.response;

import java.util.ArrayList;

public class CallLogResponse {

    private ArrayList<CallLogResponseTelecalllogs> telecalllogs;

    public ArrayList<CallLogResponseTelecalllogs> getTelecalllogs() {
        return telecalllogs;
    }

    public void setTelecalllogs(ArrayList<CallLogResponseTelecalllogs> telecalllogs) {
        this.telecalllogs = telecalllogs;
    }
}
