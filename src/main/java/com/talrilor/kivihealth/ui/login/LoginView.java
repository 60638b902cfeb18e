/*
 * Contract for a login screen: navigation targets, starting login, showing a message and toggling
 * progress.
 */
package com.talrilor.kivihealth.ui.login;

public interface LoginView {
    void openRegistrationActivity();

    void login();

    void openForgotPasswordActivity();

    void openMainActivity();

    void showMsg(String s);

    void showVMProgress(boolean show);
}
