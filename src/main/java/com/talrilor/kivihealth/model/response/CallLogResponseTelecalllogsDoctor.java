package com.talrilor.kivihealth.model.response;

/**
 * The doctor of a call log; the timeline shows the name on the call card.
 */
public class CallLogResponseTelecalllogsDoctor {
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
