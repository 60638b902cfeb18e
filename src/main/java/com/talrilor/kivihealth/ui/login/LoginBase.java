/*
 * Abstract base with nothing but an empty public constructor.
 */
package com.talrilor.kivihealth.ui.login;

public abstract class LoginBase {
    public LoginBase() {
    }
}
