package com.talrilor.kivihealth.ui.registration;

public interface RegistrationNavigator {

    void showMsg(String msg);
    void goAlreadyAccount();
    void goSignUp();

    void openMainActivity();

    /**
     * Both the phone number and country code are passed through to the OTP page.
     */
    void openOTPPage(String phoneNumber, String countryCode);
    void openSetPasswordActivity();
}
