/*
 * Gson-mapped time slot: the slot text and a booked marker kept as an int.
 */
package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

    /**
     * An int read from key isbooked; it stays 0 when the key is absent.
     */
    @SerializedName("isbooked")
    @Expose
    private int isBooked;
    @SerializedName("slot")
    @Expose
    private String slot;

    public int getIsBooked() {
        return isBooked;
    }

    public String getSlot() {
        return slot;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
}
