package com.talrilor.kivihealth.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in with email and the SHA-1 hex of the password.
 */
public class LoginRequest {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * The password must already be SHA-1 hex; it is sent as given.
     */
    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
