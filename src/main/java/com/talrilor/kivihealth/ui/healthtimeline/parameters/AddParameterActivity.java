/*
 * Form for adding a health parameter with a name and unit to the category given in the "category"
 * extra. onCreate reads the category, then calls the view model's setupToolbar; the title is
 * chosen in setToolbar from mCategory. onSubmit trims both fields, has the view model validate
 * them, and if they pass starts the add call with the category and this activity. onParameterAdded
 * hides progress and, if the add worked, returns RESULT_OK and finishes, which tells the caller to
 * reload.
 */
package com.talrilor.kivihealth.ui.healthtimeline.parameters;

import app.databinding.AddParameterBinding;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.talrilor.kivihealth.base.BaseActivity;

public class AddParameterActivity extends BaseActivity implements AddParameterView {
    private AddParameterViewModel mViewModel;
    private AddParameterBinding mDataBinding;
    private String mCategory = "";

    /**
     * A null category makes getStringExtra return null, so onCreate keeps the empty default and
     * the generic title shows.
     */
    public static Intent newIntentWithCategory(Context context,
                                               String category) {
        Intent intent = new Intent(context, AddParameterActivity.class);
        intent.putExtra("category", category);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_add_parameter;
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onParameterAdded(boolean status) {
        showProgress(false);
        // On failure the screen stays open with progress hidden and the entered text intact, so
        // the user can retry.
        if (status) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new AddParameterViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (AddParameterBinding) getViewDataBinding();
        if (getIntent() != null && getIntent().getStringExtra("category") != null) {
            // Must be read before setupToolbar, because the title switch reads mCategory. Without
            // a category the empty default stays.
            mCategory = getIntent().getStringExtra("category");
        }
        mViewModel.setupToolbar();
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
    public void onSubmit() {
        // Both fields are trimmed before validation and again, identically, for the call, so "  kg
        // " is checked and sent as "kg".
        if (mViewModel.isInputValid(mDataBinding.etName.getText()
                .toString()
                .trim(), mDataBinding.etUnit.getText()
                .toString()
                .trim())) {
            showProgress(true);
            mViewModel.callAddParameterAPI(mDataBinding.etName.getText()
                    .toString()
                    .trim(), mDataBinding.etUnit.getText()
                    .toString()
                    .trim(), mCategory, this);
        } else {
            showSnackBar("Please fill all fields.");
        }
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(mDataBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);
        }
        String title = "";
        // mCategory is never null here, because it starts empty and is only replaced by a non-null
        // extra, so the String switch cannot throw. Example: "3" gives the lab results title; any
        // value outside 1 to 4 takes the default.
        switch (mCategory) {
            case "1":
                title = "Add Body Measurement Parameter";
                break;
            case "2":
                title = "Add Fitness Parameter";
                break;
            case "3":
                title = "Add Lab Results Parameter";
                break;
            case "4":
                title = "Add Vitals Parameter";
                break;
            default:
                title = "Add Parameter";
                break;
        }
        mDataBinding.tvTitle.setText(title);
    }

    @Override
    public AddParameterViewModel getViewModel() {
        return mViewModel;
    }
}
