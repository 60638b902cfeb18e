package com.talrilor.kivihealth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A doctor of the clinic, as listed in the clinic details ("consultants") and as an appointment's
 * doctor. The id is a string, like the doctor ids of the chat messages it is compared with.
 */
public class Consultant {
    /**
     * A string, unlike Doctor's int id, so it must be converted before it is matched against the
     * local table.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * When this is empty, the doctor list shows the default avatar instead.
     */
    @SerializedName("profilepic")
    @Expose
    private String profilePic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
