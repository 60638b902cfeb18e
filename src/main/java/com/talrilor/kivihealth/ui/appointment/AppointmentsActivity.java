/*
 * Shows the patient's appointment list. onCreate builds the view model, registers the activity as
 * its navigator, hands it the binding and then asks it to load the list. The activity implements
 * AppointmentsView, and its showAppointments switches between a placeholder card and the recycler
 * view depending on whether the list is empty.
 */
package com.talrilor.kivihealth.ui.appointment;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import app.databinding.AppointmentsBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.Validator;

import appointments.AppointmentsAdapter;
import appointments.AppointmentsView;

import java.util.ArrayList;

public class AppointmentsActivity extends BaseActivity implements AppointmentsView{

	private AppointmentsViewModel mViewModel;
	private AppointmentsBinding mDataBinding;

	public static Intent newIntent(Context context) {
		return new Intent(context, AppointmentsActivity.class);
	}

	private void showEmptyView() {
		// The null check lets the method do nothing when the binding has no placeholder card.
		if(mDataBinding.cvPlaceholder !=null) {
			mDataBinding.cvPlaceholder.setVisibility(View.VISIBLE);
			mDataBinding.recyclerView.setVisibility(View.GONE);
			mDataBinding.tvPlaceholder.setText(getResources().getString(StringRes.no_appointment_found));
		}
	}

	@Override
	public void showAppointments(ArrayList appointments) {
		if (Validator.isNullOrEmpty(appointments)) {
			showEmptyView();
			return;
		}
		// Only restores the list when an earlier empty result left the placeholder showing.
		if(mDataBinding.cvPlaceholder !=null && mDataBinding.cvPlaceholder.getVisibility()==View.VISIBLE) {
			mDataBinding.cvPlaceholder.setVisibility(View.GONE);
			mDataBinding.recyclerView.setVisibility(View.VISIBLE);
		}
		// A new adapter each time replaces the whole list rather than appending to it.
		mDataBinding.recyclerView.setAdapter(new AppointmentsAdapter(appointments));
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.fragment_appointments;
	}

	public void goBack() {
		this.onBackPressed();
	}

	@Override
	public void bookAppointment() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mViewModel is assigned before super.onCreate, so getViewModel() already returns it if
		// the base class asks for it there.
		mViewModel=new AppointmentsViewModel(getApplication());
		super.onCreate(savedInstanceState);
		mViewModel.setNavigator(this);
		mDataBinding = (AppointmentsBinding) getViewDataBinding();
		mViewModel.setupView(this, mDataBinding);
		// Runs last, after the navigator and binding are in place for the view model to report
		// back to.
		mViewModel.callGetAppointmentListAPI();
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				this.onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(menuItem);
		}

	}


	@Override
	public void setRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

		mDataBinding.recyclerView.setLayoutManager(layoutManager);
		// Fixed size only tells the RecyclerView that item changes never resize the view itself.
		mDataBinding.recyclerView.setHasFixedSize(true);

	}

	@Override
	public void setToolbar() {
		setSupportActionBar(mDataBinding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);
		}
	}

	@Override
	public AppointmentsViewModel getViewModel() {
		return mViewModel;
	}

	@Override
	public int getBindingVariable() {
		return 2;
	}
}
