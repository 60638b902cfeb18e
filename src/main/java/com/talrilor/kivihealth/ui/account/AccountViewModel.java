package com.talrilor.kivihealth.ui.account;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

import navigators.AccountView;

/**
 * Each click handler forwards to the navigator, which must be an AccountView set before any click
 * arrives, or the cast fails.
 */
public class AccountViewModel extends BaseViewModel {

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }


    public void onProfileClick() {
        ((AccountView) getNavigator()).openProfile();
    }

    public void onHistoryClick() {
        ((AccountView) getNavigator()).openHistory();
    }

    public void onBackClick() {
        ((AccountView) getNavigator()).goBack();
    }

    public void onSettingsClick() {
        ((AccountView) getNavigator()).openSettings();
    }

    public void onSupportClick() {

        ((AccountView) getNavigator()).openSupport();

    }

    public void onLogoutClick() {
        ((AccountView) getNavigator()).logout();
    }

    public void onEditClick() {
        ((AccountView) getNavigator()).openEdit();
    }

    public void onPaymentLogClick() {
        ((AccountView) getNavigator()).openPaymentLog();
    }

    public void onLoginClick() {
        ((AccountView) getNavigator()).openLoginActivity();
    }

    public void onRefreshClick() {
        ((AccountView) getNavigator()).refresh();
    }

    public void onFamilyClick() {
        ((AccountView) getNavigator()).openFamily();
    }

}
