package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrilor.kivihealth.model.Slot;

import java.util.ArrayList;

/**
 * The slots of one doctor on one date; slots stays null when the JSON has no "slots" key.
 */
public class SlotResponse {

    @SerializedName("slots")
    @Expose
    private ArrayList<Slot> slots;

    /**
     * Null when the key is missing, which differs from an empty list, so check for both.
     */
    public ArrayList<Slot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<Slot> slots) {
        this.slots = slots;
    }
}
