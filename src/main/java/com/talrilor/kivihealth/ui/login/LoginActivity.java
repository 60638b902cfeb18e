/*
 * Runs the sign-in screen together with LoginViewModel: the view model is built before
 * super.onCreate, then given this activity as its LoginView navigator. A login click reaches the
 * view model's onLoginClicked, which calls login() back here; login() checks the fields and passes
 * them to mViewModel.login. That call answers through showVMProgress, then either openMainActivity
 * or showMsg.
 */
package com.talrilor.kivihealth.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CompoundButton;

import app.databinding.LoginBinding;
import app.resources.LayoutRes;
import app.resources.StringRes;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.password.forgot.ForgotPasswordActivity;
import com.talrilor.kivihealth.ui.registration.RegistrationActivity;
import com.talrilor.kivihealth.utils.Validator;

/**
 * Sign-in with email and password; leads on to registration and forgot password.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private LoginBinding mDataBinding;
    private LoginViewModel mViewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must exist before super.onCreate runs, otherwise getViewModel() would still return null
        // when the base class asks for it.
        mViewModel = new LoginViewModel(getApplication());
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so every later view model callback reaches this activity.
        mViewModel.setNavigator(this);
        mDataBinding = ((LoginBinding) getViewDataBinding());
        setSupportActionBar(mDataBinding.toolbar);
        // Needs mDataBinding, so it can only run after the binding is taken above.
        setPasswordEye();
    }

    @Override
    public void openRegistrationActivity() {
        startActivity(RegistrationActivity.Companion.createIntent(this));
    }

    @Override
    public void login() {
        // Fields are checked in order and only the first empty one is reported.
        if (Validator.isEmptyString(mDataBinding.emailEditText.getText().toString().trim())) {
            showSnackBar(getResources().getString(StringRes.enter_email));
        } else if (Validator.isEmptyString(mDataBinding.passwordEditText.getText().toString())) {
            showSnackBar(getResources().getString(StringRes.enter_password));
        } else {
            mViewModel.login(mDataBinding.emailEditText.getText().toString().trim(),
                    mDataBinding.passwordEditText.getText().toString());
        }
    }

    @Override
    public void openForgotPasswordActivity() {
        startActivity(ForgotPasswordActivity.newIntent(this));
    }

    @Override
    public void openMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // Tells MainActivity, under the key "cometype", that it was reached from login.
        mainIntent.putExtra("cometype", "login");
        startActivity(mainIntent);
        // Closes this activity and every one below it in the task, so Back from the main screen
        // leaves the app instead of returning to sign-in.
        finishAffinity();
    }

    @Override
    public void showMsg(String s) {
        showToast(s);
    }

    @Override
    public void showVMProgress(boolean show) {
        showProgress(show);
    }

    public void setPasswordEye() {
        mDataBinding.showPasswordCheckBox.
                setOnCheckedChangeListener((e, b) -> onPasswordEyeToggled(e, b));
    }

    private void onPasswordEyeToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            // Checked sets the password variation without TYPE_CLASS_TEXT; unchecked sets the text
            // class with the password variation.
            mDataBinding.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mDataBinding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type moves the cursor, so it is put back at the trimmed length; for
        // "abc  " it lands at 3.
        mDataBinding.passwordEditText.setSelection(mDataBinding.passwordEditText.getText().toString().trim().length());
    }
}
