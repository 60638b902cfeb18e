/*
 * Holds the appointments list under "appointments" together with a separate count under
 * "totalappointments".
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppointmentListResponse {

    @SerializedName("appointments")
    @Expose
    private ArrayList<Appointments> appointments;

    /**
     * Read from the response rather than computed from the list, so it can differ from
     * getAppointments().size(). A missing key leaves 0.
     */
    @SerializedName("totalappointments")
    @Expose
    private int totalappointments;

    public ArrayList<Appointments> getAppointments() {
        return appointments;
    }

    public int getTotalappointments() {
        return totalappointments;
    }

    public void setAppointments(ArrayList<Appointments> appointments) {
        this.appointments = appointments;
    }

    public void setTotalappointments(int totalappointments) {
        this.totalappointments = totalappointments;
    }
}
