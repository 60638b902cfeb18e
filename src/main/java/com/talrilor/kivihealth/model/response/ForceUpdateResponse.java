/*
 * Carries the forceupdate value as a String, so callers compare text instead of reading a boolean.
 */
package com.talrilor.kivihealth.model.response;

public class ForceUpdateResponse {

    private String forceupdate;

    public String getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(String forceupdate) {
        this.forceupdate = forceupdate;
    }

}
