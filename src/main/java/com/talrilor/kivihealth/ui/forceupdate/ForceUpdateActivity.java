package com.talrilor.kivihealth.ui.forceupdate;

import app.databinding.ForceUpdateBinding;
import app.resources.LayoutRes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talrilor.kivihealth.base.BaseActivity;

/**
 * Shown when the server asks for a newer app version. The update button opens the app's store
 * listing and returns RESULT_OK, on which the home screen closes the app.
 */
public class ForceUpdateActivity extends BaseActivity implements ForceUpdateNavigator {

    private ForceUpdateViewModel mViewModel;
    private ForceUpdateBinding mDataBinding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForceUpdateActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_force_update;
    }

    @Override
    public ForceUpdateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which hands getViewModel() to the binding.
        mViewModel = new ForceUpdateViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (ForceUpdateBinding) getViewDataBinding();
        setSupportActionBar(mDataBinding.toolbar);
    }

    /**
     * Opens the store app on the listing, or the listing's web page when no store app is there.
     */
    @Override
    public void openPlayStore() {
        // The listing is looked up by this build's own package name, so each application id opens
        // its own listing.
        String packageName = getPackageName();
        try {
            // The market scheme resolves only when a store app is installed; without one,
            // startActivity throws and the web listing is tried.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The result is set and the screen finishes whichever listing opened, so the caller reacts
        // the same way in both cases.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
