/*
 * Screen through which the view model registers a patient before the home screen opens. newIntent
 * packs the clinic name, mobile number and clinic id as extras. onCreate hands the launching
 * intent, the binding and this activity to the view model's initialize. patientClick registers
 * only when validateInputs returns true. openMainActivity starts MainActivity with "cometype" set
 * to "patient" and clears this task.
 */
package com.talrilor.kivihealth.ui.patientauthenticate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.PatientAuthenticateBinding;
import app.resources.LayoutRes;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.ui.home.MainActivity;

import patientauthenticate.PatientAuthenticateNavigator;

public class PatientAuthenticateActivity extends BaseActivity implements
        PatientAuthenticateNavigator {
    private PatientAuthenticateBinding mDataBinding;
    private PatientAuthenticateViewModel mViewModel;

    public static Intent newIntent(Context context, String clinicName,
                                   String mobileNo, String clinicId) {
        Intent intent = new Intent(context, PatientAuthenticateActivity.class);
        intent.putExtra("clinicName", clinicName);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("clinicId", clinicId);
        return intent;
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_doctor_authenticate;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public PatientAuthenticateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new PatientAuthenticateViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = ((PatientAuthenticateBinding) getViewDataBinding());

        // Runs after the binding is read and setNavigator is called, so the view model receives a
        // non-null binding and can already call back into this activity.
        mViewModel.initialize(getIntent(), mDataBinding, PatientAuthenticateActivity.this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("cometype", "patient");
        startActivity(mainIntent);
        // finishAffinity closes this activity and those beneath it in the task, so Back from the
        // home screen does not reopen this screen.
        finishAffinity();
    }

    @Override
    public void patientClick() {
        if (mViewModel.validateInputs()) {
            mViewModel.registerPatient();
        }
    }
}
