/*
 * Turns account-screen clicks into navigation: each handler casts the navigator held by the base
 * view model to AccountView and calls one of its methods, so an AccountView must be set as
 * navigator before any click arrives.
 */
package com.talrilor.kivihealth.ui.account;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

import kivi.account.AccountView;

/**
 * Holds no state of its own. A navigator that is not an AccountView makes each cast throw
 * ClassCastException.
 */
public class AccountViewModel extends BaseViewModel {

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }


    public void onAppointmentsClick() {
        ((AccountView) getNavigator()).openAppointments();
    }

    public void onProfileImageClick() {
        ((AccountView) getNavigator()).openFullImage();
    }

    public void onBackClick() {
        ((AccountView) getNavigator()).goBack();
    }

    public void onChangePasswordClick() {
        ((AccountView) getNavigator()).openChangePassword();
    }

    public void onContactUsClick() {

        ((AccountView) getNavigator()).openContactUs();

    }

    public void onEditProfileClick() {
        ((AccountView) getNavigator()).openEditProfile();
    }

    public void onHealthParametersClick() {
        ((AccountView) getNavigator()).openHealthParameters();
    }

    public void onPaymentLogClick() {
        ((AccountView) getNavigator()).openPaymentLog();
    }

    /**
     * Only forwards the request; any clearing of stored session data is up to the navigator.
     */
    public void onLogoutClick() {
        ((AccountView) getNavigator()).logout();
    }

    public void onQrScannerClick() {
        ((AccountView) getNavigator()).openQrScanner();
    }

    public void onShareClick() {
        ((AccountView) getNavigator()).shareApp();
    }

}
