/*
 * Gson writes the two passwords under the keys oldpassword and newpassword. The class has no
 * getters, so the object is built once through the constructor and only serialized.
 */
package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current and the new password, each as SHA-1 hex.
 */
public class ChangePasswordRequest {
    @SerializedName("oldpassword")
    @Expose
    private String oldPassword;
    @SerializedName("newpassword")
    @Expose
    private String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
