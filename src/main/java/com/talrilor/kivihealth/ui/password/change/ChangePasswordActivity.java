/*
 * Shows a change-password form with a toolbar back arrow. submit checks that the old and new
 * password boxes are not blank, turns on the progress indicator and passes both texts to the view
 * model. closeProgress and onPasswordChangeResult are the view callbacks for hiding the progress
 * and for closing the screen with a toast on success.
 */
package com.talrilor.kivihealth.ui.password.change;

import app.resources.DrawableRes;
import app.resources.LayoutRes;

import app.databinding.ChangePasswordBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.Validator;

import changepassword.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    private ChangePasswordViewModel mViewModel;
    private ChangePasswordBinding mDataBinding;

    public static Intent newIntent(Context context) {
        Intent mIntent = new Intent(context, ChangePasswordActivity.class);
        return mIntent;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_change_password;
    }

    public void goBack() {

        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so getViewModel is not null while the base setup runs.
        mViewModel = new ChangePasswordViewModel(getApplication());
        super.onCreate(savedInstanceState);

        mViewModel.setNavigator(this);
        mDataBinding = (ChangePasswordBinding) getViewDataBinding();

        // Uses mDataBinding, so it must follow the cast above.
        setToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow that setToolbar enables; it acts like the back key.
        if (item.getItemId() == android.R.id.home) {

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

    @Override
    public void submit() {

        if (validateInputs()) {

            showProgress(true);

            // Sends the untrimmed text, while validateInputs judged it after trimming.
            mViewModel.changePassword(mDataBinding.etOldPassword.getText().toString(), mDataBinding.etNewPassword.getText().toString());
        }
    }

    /**
     * This method is to validate user inputs
     */
    private boolean validateInputs() {

        // The old password is checked first, so only one toast shows at a time; text made only of
        // spaces counts as empty because of trim.
        if (Validator.isEmptyString(mDataBinding.etOldPassword.getText().toString().trim())) {

            showToast("Please enter old password");
            return false;
        } else if (Validator.isEmptyString(mDataBinding.etNewPassword.getText().toString().trim())) {

            showToast("Please enter new password");

            return false;
        }

        return true;
    }

    @Override
    public void closeProgress() {

        showProgress(false);
    }

    @Override
    public void onPasswordChangeResult(boolean success) {

        // A false result does nothing here: the screen stays open and no message is shown.
        if (success) {

            showToast("Password change successfully");

            finish();
        }
    }
}
