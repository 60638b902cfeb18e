/*
 * Screen listing health parameters. onCreate shows progress and asks the view model to refresh;
 * the view model answers through ListCallback, and onItemsLoaded hides progress and installs a new
 * adapter with the items. Choosing an entry (onTextChanged) opens AddParameterActivity for that id
 * under request code 1. A RESULT_OK from it, or any return through onRestart, reloads the list
 * with callHealthParametersAPI.
 */
package com.talrilor.kivihealth.ui.healthtimeline;

import app.databinding.HealthParametersBinding;
import app.list.ListCallback;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.ui.healthtimeline.parameters.AddParameterActivity;

import app.ui.adapter.ParameterListAdapter;

import java.util.List;

public class HealthParametersActivity extends BaseActivity implements ListCallback {

    private HealthParametersViewModel mViewModel;
    private HealthParametersBinding mDataBinding;

    public static Intent newIntent(Context context) {
        return new Intent(context, HealthParametersActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_health_parameters;
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onTextChanged(String itemID) {
        // The id is passed on as the category extra, so for example "2" opens the form titled for
        // fitness parameters.
        mDataBinding.healthParametersFab.close(true);
        startActivityForResult(AddParameterActivity.newIntentWithCategory(this, itemID), 1);
    }

    @Override
    public void onItemsLoaded(List items) {
        showProgress(false);
        // Each load builds a fresh adapter and replaces the old one instead of updating it; an
        // empty list simply shows no rows.
        ParameterListAdapter adapter = new ParameterListAdapter(this, items);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK, which AddParameterActivity sets just before finishing after a successful
        // add, triggers a reload here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mViewModel.callHealthParametersAPI();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new HealthParametersViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (HealthParametersBinding) getViewDataBinding();
        setToolbar();
        showProgress(true);
        mViewModel.refreshHealthParameters();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a chart: added, edited or deleted values and a deleted parameter show in the
        // list.
        mViewModel.callHealthParametersAPI();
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
    public void setRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip relayout of the list itself when adapter contents
        // change; its size must not depend on item count.
        mDataBinding.recyclerView.setHasFixedSize(true);
    }

    public void setToolbar() {
        setSupportActionBar(mDataBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);
        }
    }

    @Override
    public HealthParametersViewModel getViewModel() {
        return mViewModel;
    }
}
