package com.talrilor.kivihealth.ui.registration;

public interface RegistrationNavigator {

    void showMsg(String msg);
    void openLoginActivity();
    void goSignUp();

    void openMainActivity();

    /**
     * The clinic's name and id are passed on to the OTP page.
     */
    void openOTPPage(String clinicName, String clinicId);
    void openSetPasswordActivity();
}
