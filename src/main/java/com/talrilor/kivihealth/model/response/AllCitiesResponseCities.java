package com.talrilor.kivihealth.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city, or one area (areas reuse this type), as an id and a display name.
 */
public class AllCitiesResponseCities {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the name has a setter; the id stays as the server sent it, for cities and areas alike.
     */
    public void setName(String name) {
        this.name = name;
    }
}
