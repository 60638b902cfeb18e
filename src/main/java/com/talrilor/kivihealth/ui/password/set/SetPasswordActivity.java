package com.talrilor.kivihealth.ui.password.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.SetPasswordBinding;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.utils.Utils;
import com.talrilor.kivihealth.utils.Validator;

import setpassword.SetPasswordNavigator;

public class SetPasswordActivity extends BaseActivity implements SetPasswordNavigator {
    private SetPasswordBinding mDataBinding;
    private SetPasswordViewModel mViewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, SetPasswordActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public SetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_user_password;
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void goSubmit() {
        if (isInputValid()) {
            if (mDataBinding.etPassword.getText().toString().equals(mDataBinding.etConfirmPassword.getText().toString())) {
                mViewModel.callPasswordAPI(getDataManager().getUserId(),
                        mDataBinding.etConfirmPassword.getText().toString().trim(), this, mDataBinding.etEmail.getText().toString());
            } else {
                showSnackBar("Password doesn't match.");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new SetPasswordViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = ((SetPasswordBinding) getViewDataBinding());
        setToolbar();
        setPasswordEye();
        setConfirmPasswordEye();
        mDataBinding.passwordLayout.setVisibility(View.VISIBLE);
        mDataBinding.confirmPasswordLayout.setVisibility(View.VISIBLE);

        // A stored real email is shown locked; otherwise the user has to type one
        if (!Validator.isEmptyString(getDataManager().getUserEmail())) {
            if (!Utils.isDummyEmail(getDataManager().getUserEmail())
                    && !Validator.invalidEmail(getDataManager().getUserEmail())) {
                mDataBinding.etEmail.setText(getDataManager().getUserEmail());
                mDataBinding.etEmail.setEnabled(false);
            } else {
                mDataBinding.etEmail.setText("");
                mDataBinding.etEmail.setEnabled(true);
            }
        } else {
            mDataBinding.etEmail.setText("");
            mDataBinding.etEmail.setEnabled(true);
        }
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

    @Override
    public void openMainActivity() {
        showProgress(false);
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("cometype", "pass");
        startActivity(mainIntent);
        finishAffinity();


    }

    public void setToolbar() {
        setSupportActionBar(mDataBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);
        }
    }

    public void setConfirmPasswordEye() {
        mDataBinding.cbConfirmPasswordEye.
                setOnCheckedChangeListener((compoundButton, b) ->
                        onConfirmEyeToggled(compoundButton, b));
    }

    private void onConfirmEyeToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            mDataBinding.etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mDataBinding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mDataBinding.etConfirmPassword.setSelection(mDataBinding.etConfirmPassword.getText().toString().trim().length());
    }

    private void onPasswordEyeToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            mDataBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mDataBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mDataBinding.etPassword.setSelection(mDataBinding.etPassword.getText().toString().trim().length());

    }

    public void setPasswordEye() {
        mDataBinding.cbPasswordEye.
                setOnCheckedChangeListener((e, b) -> onPasswordEyeToggled(e, b));
    }

    private boolean isInputValid() {
        if (Validator.isEmptyString(mDataBinding.etEmail.getText().toString().trim())) {
            showToast("Please enter email ");
        } else if (mDataBinding.passwordLayout.getVisibility() == View.VISIBLE &&
                mDataBinding.etPassword.getText().toString().isEmpty()) {
            showToast("Please enter password");
        } else if (mDataBinding.confirmPasswordLayout.getVisibility() == View.VISIBLE &&
                mDataBinding.etConfirmPassword.getText().toString().isEmpty()) {
            showToast("Please enter confirm password");
        } else {
            return true;
        }
        return false;
    }
}
