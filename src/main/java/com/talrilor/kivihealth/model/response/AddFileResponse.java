/*
 * Wraps a single AddFileResponseData object, which stays null when Gson finds no "data" key.
 */
package com.talrilor.kivihealth.model.response;

public class AddFileResponse {

    private AddFileResponseData data;

    public AddFileResponseData getData() {
        return data;
    }

    public void setData(AddFileResponseData data) {
        this.data = data;
    }
}
