/*
 * Runs a six-box one-time-code entry screen with a six-minute countdown. onCreate builds the view
 * model, binds the layout, starts the timer and attaches a watcher to each box. Each watcher moves
 * focus forward as digits are typed and back when a box is cleared. Each timer tick stores the
 * remaining time in mTimeLeft and redraws the label; at the three-minute mark the resend link
 * appears, and when the timer runs out the screen closes. onVerifyOtp joins the six boxes into one
 * code for the view model, resendClick restarts the timer from full and asks for a new code, and
 * openPatientAuthenticate moves on and clears this screen from the task.
 */
package com.talrilor.kivihealth.ui.otp;

import app.resources.LayoutRes;

import app.databinding.OtpBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.ui.patientauthenticate.PatientAuthenticateActivity;
import com.talrilor.kivihealth.utils.Validator;

import java.util.Locale;

import otp.OtpView;

public class OtpActivity extends BaseActivity implements OtpView {

    /**
     * Full countdown length: 360000 ms is six minutes.
     */
    private static final long START_TIME_IN_MILLS = 360000;
    private OtpViewModel mViewModel;
    private OtpBinding mDataBinding;

    private CountDownTimer counter;
    /**
     * Milliseconds still to run. onTick overwrites it, and startCountDown reads it as the length
     * of the next timer, so resendClick must reset it before restarting.
     */
    private long mTimeLeft = START_TIME_IN_MILLS;

    /**
     * Puts the clinic name, mobile number and clinic id under string keys; onCreate hands this
     * intent to readIntentExtras.
     */
    public static Intent createIntent(Context context, String clinicName, String mobileNo,String clinicId) {
        Intent i = new Intent(context, OtpActivity.class);
        i.putExtra("clinicName", clinicName);
        i.putExtra("mobileNo", mobileNo);
        i.putExtra("clinicId", clinicId);

        return i;
    }

    /**
     * This method is to start countdown for otp
     */
    private void startCountDown() {
        // Counts down from whatever mTimeLeft holds, ticking once per second; the timer is kept in
        // counter so onDestroy and resendClick can cancel it.
        counter = new CountDownTimer(mTimeLeft, 1000) {

            @Override
            public void onFinish() {
                // When the full time runs out, the screen closes itself.
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Saved before updateTimerText because that method reads the field, not the
                // parameter.
                mTimeLeft = millisUntilFinished;
                updateTimerText();
            }
        }.start();
    }

    /**
     * This method is to update the timer text
     */
    private void updateTimerText() {
        // Works in whole seconds: 245300 ms gives 245 s, so min 4 and sec 5, shown as 04:05; any
        // part below one second is dropped.
        int min = (int) (mTimeLeft / 1000) / 60;
        int sec = (int) (mTimeLeft / 1000) % 60;

        String timeLeftText = String.format(Locale.getDefault(),"%02d:%02d", min, sec);
        mDataBinding.tvTimer.setText(timeLeftText);

        // Resend is offered once the label reads exactly 03:00, that is after three of the six
        // minutes; it is only made visible here, and resendClick hides it again.
        if(timeLeftText.equals("03:00"))
        {
            mDataBinding.tvResend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public OtpViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void openPatientAuthenticate(String clinicName, String mobileNo, String clinicId) {
        // Passes the same three values on to the next screen.
        Intent mIntent = PatientAuthenticateActivity.newIntent(this, clinicName, mobileNo, clinicId);
        startActivity(mIntent);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so going back from the next screen does not return here.
        finishAffinity();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_otp;
    }


    /**
     * Left empty without calling super, so the back key does nothing while the code is being
     * entered.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model is created before super.onCreate, because the base class asks
        // getViewModel() during setup and would otherwise get null.
        mViewModel = new OtpViewModel(getApplication());
        super.onCreate(savedInstanceState);
        // The view model gets this activity as its navigator before it reads the intent extras
        // below.
        mViewModel.setNavigator(this);

        // The timer and all six watchers below use mDataBinding, so this cast has to run before
        // them.
        mDataBinding = (OtpBinding) getViewDataBinding();
        mViewModel.readIntentExtras(getIntent());

        //underline on resend text
        mDataBinding.tvResend.setPaintFlags(mDataBinding.tvResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The countdown starts as soon as the screen is created, from the full six minutes held in
        // mTimeLeft.
        startCountDown();
        //number 1 text changes
        mDataBinding.etOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty box keeps focus on box 1, since there is no earlier box, and one
                // character moves focus to box 2. If box 1 holds more than one character, focus
                // goes past the first later box holding exactly one; for example, if box 2 holds
                // 5, focus goes to box 3.
                if (mDataBinding.etOtp1.getText().toString().isEmpty())
                    mDataBinding.etOtp1.requestFocus();
                else if (mDataBinding.etOtp1.getText().toString().length() == 1)
                    mDataBinding.etOtp2.requestFocus();
                else if (mDataBinding.etOtp2.getText().toString().length() == 1)
                    mDataBinding.etOtp3.requestFocus();
                else if (mDataBinding.etOtp3.getText().toString().length() == 1)
                    mDataBinding.etOtp4.requestFocus();
                else if (mDataBinding.etOtp4.getText().toString().length() == 1)
                    mDataBinding.etOtp5.requestFocus();
                else if (mDataBinding.etOtp5.getText().toString().length() == 1)
                    mDataBinding.etOtp6.requestFocus();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //number 2 text changes
        mDataBinding.etOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same pattern as box 1, but clearing this box sends focus back to box 1.
                if (mDataBinding.etOtp2.getText().toString().isEmpty())
                    mDataBinding.etOtp1.requestFocus();
                else if (mDataBinding.etOtp2.getText().toString().length() == 1)
                    mDataBinding.etOtp3.requestFocus();
                else if (mDataBinding.etOtp3.getText().toString().length() == 1)
                    mDataBinding.etOtp4.requestFocus();
                else if (mDataBinding.etOtp4.getText().toString().length() == 1)
                    mDataBinding.etOtp5.requestFocus();
                else if (mDataBinding.etOtp5.getText().toString().length() == 1)
                    mDataBinding.etOtp6.requestFocus();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //number 3 text changes
        mDataBinding.etOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing moves focus back to box 2, and one character moves it on to box 4.
                if (mDataBinding.etOtp3.getText().toString().isEmpty())
                    mDataBinding.etOtp2.requestFocus();
                else if (mDataBinding.etOtp3.getText().toString().length() == 1)
                    mDataBinding.etOtp4.requestFocus();
                else if (mDataBinding.etOtp4.getText().toString().length() == 1)
                    mDataBinding.etOtp5.requestFocus();
                else if (mDataBinding.etOtp5.getText().toString().length() == 1)
                    mDataBinding.etOtp6.requestFocus();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //number 4 text changes
        mDataBinding.etOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing moves focus back to box 3, and one character moves it on to box 5.
                if (mDataBinding.etOtp4.getText().toString().isEmpty())
                    mDataBinding.etOtp3.requestFocus();
                else if (mDataBinding.etOtp4.getText().toString().length() == 1)
                    mDataBinding.etOtp5.requestFocus();
                else if (mDataBinding.etOtp5.getText().toString().length() == 1)
                    mDataBinding.etOtp6.requestFocus();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //number 5 text changes
        mDataBinding.etOtp5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing moves focus back to box 4, and one character moves it on to box 6.
                if (mDataBinding.etOtp5.getText().toString().isEmpty())
                    mDataBinding.etOtp4.requestFocus();
                else if (mDataBinding.etOtp5.getText().toString().length() == 1)
                    mDataBinding.etOtp6.requestFocus();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //number 6 text changes
        mDataBinding.etOtp6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Last box: clearing moves focus back to box 5, and a digit has no later box to go
                // to, so the soft keyboard is hidden instead.
                if (mDataBinding.etOtp6.getText().toString().isEmpty())
                    mDataBinding.etOtp5.requestFocus();
                else if (mDataBinding.etOtp6.getText().toString().length() == 1) {

                    // Hide the keyboard if a view has focus
                    View view = OtpActivity.this.getCurrentFocus();
                    // getCurrentFocus returns null when no view has focus, and
                    // hideSoftInputFromWindow needs a window token taken from a view.
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) OtpActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so neither onTick nor onFinish runs for a destroyed screen; counter is
        // null only if startCountDown was never reached.
        if (counter != null) {
            counter.cancel();
        }
    }

    /**
     * This method is to trigger verify otp
     */
    @Override
    public void onVerifyOtp() {

        // All six boxes must pass Validator.isEmptyString as non-empty; otherwise nothing is sent
        // and a toast asks for the code.
        if (!Validator.isEmptyString(mDataBinding.etOtp1.getText().toString()) &&
                !Validator.isEmptyString(mDataBinding.etOtp2.getText().toString()) &&
                !Validator.isEmptyString(mDataBinding.etOtp3.getText().toString()) &&
                !Validator.isEmptyString(mDataBinding.etOtp4.getText().toString()) &&
                !Validator.isEmptyString(mDataBinding.etOtp5.getText().toString()) &&
                !Validator.isEmptyString(mDataBinding.etOtp6.getText().toString())) {

            // Joined in box order 1 to 6, so boxes holding 1, 2, 3, 4, 5, 6 give the string
            // 123456.
            String otpString = mDataBinding.etOtp1.getText().toString() +
                    mDataBinding.etOtp2.getText().toString() +
                    mDataBinding.etOtp3.getText().toString() +
                    mDataBinding.etOtp4.getText().toString() +
                    mDataBinding.etOtp5.getText().toString() +
                    mDataBinding.etOtp6.getText().toString();

            mViewModel.verifyOtp(otpString, this);

        } else {
            showToast("Please enter the otp");
        }
    }

    /**
     * This method is to trigger resend code callback
     */
    @Override
    public void resendClick() {
        // Reset before startCountDown because the new timer takes its length from mTimeLeft;
        // without it, the restart would continue from the old remaining time.
        mTimeLeft = START_TIME_IN_MILLS;
        if (counter != null) {
            // The old timer is cancelled so two timers do not both write to mTimeLeft and the
            // label, or both call finish.
            counter.cancel();
        }
        startCountDown();

        //trigger resend otp api
        mViewModel.resendOtp(this);

        // Hidden again until the new countdown reaches 03:00.
        mDataBinding.tvResend.setVisibility(View.GONE);
    }
}
