package com.talrilor.kivihealth.ui.account;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

import kivi.account.AccountView;

/**
 * Each click handler forwards to the navigator, which must be an AccountView set before any click
 * arrives, or the cast fails.
 */
public class AccountViewModel extends BaseViewModel {

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }


    public void onProfileClick() {
        ((AccountView) getNavigator()).openAppointments();
    }

    public void onHistoryClick() {
        ((AccountView) getNavigator()).openFullImage();
    }

    public void onAvatarClick() {
        ((AccountView) getNavigator()).goBack();
    }

    public void onSettingsClick() {
        ((AccountView) getNavigator()).openChangePassword();
    }

    public void onSupportClick() {

        ((AccountView) getNavigator()).openContactUs();

    }

    public void onLogoutClick() {
        ((AccountView) getNavigator()).openEditProfile();
    }

    public void onEditClick() {
        ((AccountView) getNavigator()).openHealthParameters();
    }

    public void onPaymentLogClick() {
        ((AccountView) getNavigator()).openPaymentLog();
    }

    public void onLoginClick() {
        ((AccountView) getNavigator()).openLoginActivity();
    }

    public void onRefreshClick() {
        ((AccountView) getNavigator()).openQrScanner();
    }

    public void onFamilyClick() {
        ((AccountView) getNavigator()).shareApp();
    }

}
