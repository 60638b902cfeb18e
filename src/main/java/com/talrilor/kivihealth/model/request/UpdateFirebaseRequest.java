/*
 * Holds a device id and an app version for one request, under the keys "deviceid" and
 * "appversion".
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFirebaseRequest {

    @SerializedName("deviceid")
    @Expose
    private String deviceId;

    @SerializedName("appversion")
    @Expose
    private String appversion;

    /**
     * The app version comes first and the device id second, the reverse of the field order.
     */
    public UpdateFirebaseRequest(String appversion, String deviceId) {
        this.appversion = appversion;
        this.deviceId = deviceId;
    }
}
