/*
 * Holds the list parsed from the "areas" key. Its element type is AllCitiesResponseCities, so
 * areas and cities share one shape.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllAreaResponse {

    @SerializedName("areas")
    @Expose
    private ArrayList<AllCitiesResponseCities> areas;

    /**
     * Returns null, not an empty list, when the response has no "areas" key.
     */
    public ArrayList<AllCitiesResponseCities> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<AllCitiesResponseCities> areas) {
        this.areas = areas;
    }
}
