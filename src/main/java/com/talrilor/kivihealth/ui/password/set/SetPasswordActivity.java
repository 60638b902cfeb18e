/*
 * Lets the user set a password, and supply an email when no usable one is stored. onCreate builds
 * the view model and wires the show/hide checkboxes of both password fields. It either locks the
 * email field to the stored address or leaves it empty and editable. goSubmit validates the three
 * fields in order and requires the two passwords to match. It then sends the user id, the trimmed
 * confirmation password, the email and this activity to the view model. openMainActivity, when
 * called, hides progress and replaces the task with the home screen.
 */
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
            // The match test uses the raw text, while the value sent is the trimmed confirmation.
            // For example, "abc1 " in both fields matches and "abc1" is sent, but "abc1" against
            // "abc1 " is rejected.
            if (mDataBinding.passwordEditText.getText().toString().equals(mDataBinding.confirmPasswordEditText.getText().toString())) {
                mViewModel.callPasswordAPI(getDataManager().getUserId(),
                        mDataBinding.confirmPasswordEditText.getText().toString().trim(), this, mDataBinding.emailEditText.getText().toString());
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
        // Both layouts are made visible here, so the visibility conditions in isInputValid require
        // both password fields unless something hides them later.
        mDataBinding.passwordLayout.setVisibility(View.VISIBLE);
        mDataBinding.confirmPasswordLayout.setVisibility(View.VISIBLE);

        // A stored real email is shown locked; otherwise the user has to type one
        if (!Validator.isEmptyString(getDataManager().getUserEmail())) {
            // A stored address that Utils.isDummyEmail flags or that Validator.invalidEmail
            // rejects gets the same empty, editable field as a missing one.
            if (!Utils.isDummyEmail(getDataManager().getUserEmail())
                    && !Validator.invalidEmail(getDataManager().getUserEmail())) {
                mDataBinding.emailEditText.setText(getDataManager().getUserEmail());
                // Disabled so the address goSubmit reads from this field is exactly the stored
                // one.
                mDataBinding.emailEditText.setEnabled(false);
            } else {
                mDataBinding.emailEditText.setText("");
                mDataBinding.emailEditText.setEnabled(true);
            }
        } else {
            mDataBinding.emailEditText.setText("");
            mDataBinding.emailEditText.setEnabled(true);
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
        // The extra "cometype" with value "pass" is passed along to MainActivity.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("cometype", "pass");
        startActivity(mainIntent);
        // finishAffinity closes this activity and those beneath it in the task, so Back from the
        // home screen does not return to the password flow.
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
        mDataBinding.confirmPasswordCheckBox.
                setOnCheckedChangeListener((compoundButton, b) ->
                        onConfirmEyeToggled(compoundButton, b));
    }

    private void onConfirmEyeToggled(CompoundButton compoundButton, boolean b) {
        // Both variations keep TYPE_CLASS_TEXT and only switch between visible and hidden
        // password. The following setSelection puts the cursor at the trimmed length: for "ab"
        // followed by two spaces, it goes to 2, before the spaces.
        if (b) {
            mDataBinding.confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mDataBinding.confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mDataBinding.confirmPasswordEditText.setSelection(mDataBinding.confirmPasswordEditText.getText().toString().trim().length());
    }

    /**
     * Same toggle as onConfirmEyeToggled, applied to the first password field.
     */
    private void onPasswordEyeToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            mDataBinding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mDataBinding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mDataBinding.passwordEditText.setSelection(mDataBinding.passwordEditText.getText().toString().trim().length());

    }

    public void setPasswordEye() {
        mDataBinding.passwordCheckBox.
                setOnCheckedChangeListener((e, b) -> onPasswordEyeToggled(e, b));
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. The email is
     * trimmed before the emptiness test but the password fields are not, so a value of only spaces
     * passes here.
     */
    private boolean isInputValid() {
        if (Validator.isEmptyString(mDataBinding.emailEditText.getText().toString().trim())) {
            showToast("Please enter email ");
        } else if (mDataBinding.passwordLayout.getVisibility() == View.VISIBLE &&
                mDataBinding.passwordEditText.getText().toString().isEmpty()) {
            showToast("Please enter password");
        } else if (mDataBinding.confirmPasswordLayout.getVisibility() == View.VISIBLE &&
                mDataBinding.confirmPasswordEditText.getText().toString().isEmpty()) {
            showToast("Please enter confirm password");
        } else {
            return true;
        }
        return false;
    }
}
