/*
 * Lets the user request a password-reset email. The submit action checks that the email field is
 * not blank, shows progress and hands the trimmed address to the view model. The outcome comes
 * back through showResetResult, which hides progress and reports success or failure in a snackbar.
 * The view model is created before the base onCreate, and the binding is read after it; setToolbar
 * then uses that binding.
 */
package com.talrilor.kivihealth.ui.password.forgot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.ForgotPasswordBinding;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.Validator;

import navigator.ForgotPasswordNavigator;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordNavigator {


    private ForgotPasswordBinding mDataBinding;
    private ForgotPasswordViewModel mViewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_forgot_password;
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void goSubmit() {
        // Blank or whitespace-only input shows a toast in hasEmailEntered and stops here, so no
        // request is sent and progress is never shown.
        if (hasEmailEntered()) {
            showProgress(true);
            mViewModel.callForgotPasswordAPI(mDataBinding.emailField.getText().toString().trim());
        }
    }

    @Override
    public void showResetResult(boolean isSuccess) {
        // Ends the progress started in goSubmit for either outcome. On success the field is
        // emptied; on failure the typed address stays so it can be corrected.
        showProgress(false);
        if (isSuccess) {
            mDataBinding.emailField.setText("");
            showSnackBar("We've sent you an email, Please check.");
        } else {
            showSnackBar("Error, Please check your email id.");
        }

    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getViewModel is non-null for anything the base class
        // does during creation.
        mViewModel = new ForgotPasswordViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = ((ForgotPasswordBinding) getViewDataBinding());
        setToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setToolbar() {
        setSupportActionBar(mDataBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);

        }
    }

    private boolean hasEmailEntered() {
        if (Validator.isEmptyString(mDataBinding.emailField.getText().toString().trim())) {
            showToast("Please enter email.");
            return false;
        }

        return true;
    }

}
