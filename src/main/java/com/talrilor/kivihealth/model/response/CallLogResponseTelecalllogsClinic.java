package com.talrilor.kivihealth.model.response;

/**
 * The clinic a call log belongs to; the timeline shows its name on the call card.
 */
public class CallLogResponseTelecalllogsClinic {
    /**
     * The field name is the JSON key, so renaming it leaves the name null.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
