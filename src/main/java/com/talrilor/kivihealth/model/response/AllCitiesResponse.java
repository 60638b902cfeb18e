/*
 * Holds the list parsed from the "cities" key. Its element type is the same
 * AllCitiesResponseCities that AllAreaResponse uses for areas.
 */
package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllCitiesResponse {

    @SerializedName("cities")
    @Expose
    private ArrayList<AllCitiesResponseCities> cities;

    /**
     * Returns null rather than an empty list when the key is absent, so check it before iterating.
     */
    public ArrayList<AllCitiesResponseCities> getCities() {
        return cities;
    }

    public void setCities(ArrayList<AllCitiesResponseCities> cities) {
        this.cities = cities;
    }
}
