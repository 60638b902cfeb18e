/*
 * Shows the payment log as a list. onCreate registers this activity as the view model's navigator,
 * sets up the toolbar, shows progress and asks the view model to load the log. The result arrives
 * through the PaymentsCallback method onPaymentsLoaded. That method hides progress and shows
 * either the list or the empty view.
 */
package com.talrilor.kivihealth.ui.paymentlog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.databinding.PaymentLogBinding;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;

import paymentlog.PaymentLogAdapter;
import paymentlog.PaymentsCallback;

public class PaymentLogActivity extends BaseActivity implements PaymentsCallback {
    private PaymentLogBinding mDataBinding;
    private PaymentLogViewModel mViewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, PaymentLogActivity.class);
    }

    @Override
    public void onPaymentsLoaded(ArrayList payments) {
        showProgress(false);
        // A null list and an empty one both show noDataView and hide the list. size() is reached
        // only when payments is non-null, because || short-circuits.
        if (Validator.isNull(payments) || payments.size() <= 0) {
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
            mDataBinding.paymentLogList.setVisibility(View.GONE);
        } else {
            mDataBinding.noDataView.setVisibility(View.GONE);
            mDataBinding.paymentLogList.setVisibility(View.VISIBLE);
            // Each load installs a fresh adapter over the received list rather than updating an
            // existing one.
            PaymentLogAdapter paymentLogAdapter = new PaymentLogAdapter(payments);
            mDataBinding.paymentLogList.setAdapter(paymentLogAdapter);
        }
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_payment_log;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public PaymentLogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new PaymentLogViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = ((PaymentLogBinding) getViewDataBinding());
        setToolbar();
        showProgress(true);
        mViewModel.callGetPaymentLogListAPI();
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
            // The title is blanked, so no activity title is drawn next to the back arrow set
            // above.
            getSupportActionBar().setTitle("");
        }
    }
}
