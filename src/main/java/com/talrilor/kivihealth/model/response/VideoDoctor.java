package com.talrilor.kivihealth.model.response;

/**
 * The doctor object nested in a video call event. Field names are the JSON keys.
 */
public class VideoDoctor {

    /**
     * The field names are the JSON keys, so renaming one leaves it null. The id is a string.
     */
    private String id;

    private String name;

    private String profilepic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }
}
