/*
 * Books a doctor appointment, optionally paying first through the Razorpay checkout. goCurrentDate
 * and onDateSet fill the date field and ask the view model for the doctor's slots; onSlotsLoaded
 * keeps only slots that have not started and setSlots shows them in a spinner whose selection sets
 * selectedSlot. Booking runs validateInputs and then passes the fields to the view model. For
 * paying, an order id is fetched, openCheckout stores the payment request id and opens the
 * checkout, and onPaymentSuccess asks the view model to verify the payment.
 */
package com.talrilor.kivihealth.ui.appointment.book;

import app.resources.DrawableRes;
import app.resources.LayoutRes;

import app.databinding.BookAppointmentBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.Slot;
import com.talrilor.kivihealth.model.response.GetOrderID;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import app.ui.adapter.SlotSpinnerAdapter;

import booking.BookAppointmentView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class BookAppointmentActivity extends BaseActivity implements BookAppointmentView, PaymentResultWithDataListener
{
	private BookAppointmentActivityViewModel mViewModel ;
	private BookAppointmentBinding mDataBinding;
	/**
	 * Read from the "doctorid" extra in onCreate; an empty value fails validation.
	 */
	public String doctorId = "";
	/**
	 * Empty means no real slot is chosen; the spinner's label rows reset it to empty.
	 */
	public String selectedSlot = "";
	/**
	 * 1 when the tele checkbox is ticked, else 0; sent with the booking.
	 */
	private Integer isTeleAppointment= 0;
	/**
	 * Date sent with the slot request and the booking; goCurrentDate writes it as yyyy-MM-dd.
	 */
	private String selectedDate;
	/**
	 * Set by openCheckout; while empty, onPaymentSuccess skips verification.
	 */
	private String mPaymentrequestid = "";
	/**
	 * Combines each slot's time with the date in etDate into a timestamp, keeps the ones not
	 * earlier than now, and rebuilds Slot objects from the kept times. For example, with today
	 * selected at 12:00, slots 09:00 and 17:00 leave only 17:00; a start equal to now still
	 * counts.
	 */
	private void populateSlots(ArrayList slots)
	{
		Slot slot;
		ArrayList openSlotTimes = new ArrayList();
		if (!Validator.isNull(slots))
		{
			for(int i = 0; i < slots.size(); i++)
			{
				long startTime = AppUtils.createStartDateTime(mDataBinding.etDate.getText().toString(), ((Slot)slots.get(i)).getSlot());
				long currentLong = AppUtils.getCurrentUnixTimestamp();

				// Only slots that have not started yet are offered
				if(currentLong <= startTime)
				{
					openSlotTimes.add(startTime);
				}
			}
			ArrayList openSlots = new ArrayList();
			if (!Validator.isNull(openSlotTimes))
			{
				for (int i=0;i<openSlotTimes.size();i++) {
					long date = (long)openSlotTimes.get(i);
					slot = new Slot();
					slot.setSlot(AppUtils.getConvertTimeOnly(date));
					openSlots.add(slot);
				}
			}
			else
			{
				setSlots(new ArrayList());
			}
			// If every slot has passed, openSlots is empty and setSlots shows "No slot found".
			if(!Validator.isNull(openSlots))
				setSlots(openSlots);
		}
		else
		{
			setSlots(slots);
		}
	}

	/**
	 * Reads the checkbox itself rather than the passed flag, then sets isTeleAppointment and shows
	 * or hides the tele layout to match.
	 */
	private void onTeleToggle(CompoundButton compoundButton, boolean b)
	{
		if(mDataBinding.cbTelAppointment.isChecked())
		{
			isTeleAppointment = 1;
			mDataBinding.llTelLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			isTeleAppointment = 0;
			mDataBinding.llTelLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Calendar and DatePicker both count months from 0, so month passes straight through. Clearing
	 * to epoch first leaves milliseconds at zero, and the time is fixed at noon so only the date
	 * varies.
	 */
	private void onDateSet(DatePicker datePicker, int year, int month, int day) {
		Calendar newDate = Calendar.getInstance();
		newDate.setTimeInMillis(0);
		newDate.set(year, month, day, 12, 0, 0);
		mDataBinding.etDate.setText(AppUtils.dateFromServer(newDate));
		selectedDate = AppUtils.datesendServer(newDate);
		mViewModel.fetchClinicSlots(selectedDate,doctorId);
	}

	/**
	 * Only "doctorid" is read directly here; the whole intent is also handed to the view model's
	 * initialize.
	 */
	public static Intent newIntent(Context context, String doctorId, String offlinePay,
								   String advancePay, String convenicePay, String followUp, String consultPay) {
		Intent ii = new Intent(context, BookAppointmentActivity.class);
		ii.putExtra("doctorid", doctorId);
		ii.putExtra("offlinepay", offlinePay);
		ii.putExtra("advancepay", advancePay);
		ii.putExtra("convenicepay", convenicePay);
		ii.putExtra("followup", followUp);
		ii.putExtra("consultpay", consultPay);
		return ii;
	}

	/**
	 * Prepends a "Select Slot" label to the caller's list, so that list is changed too. For
	 * [10:00, 10:30] the spinner shows [Select Slot, 10:00, 10:30]; picking position 2 sets
	 * selectedSlot to "10:30". Label rows are recognised by text, ignoring case, and set
	 * selectedSlot to empty.
	 */
	public void setSlots(ArrayList slots) {
		final ArrayList slotList = new ArrayList();
		if (Validator.isNullOrEmpty(slots)) {
			Slot slot = new Slot();
			slot.setSlot("No slot found");
			slotList.add(slot);
		} else {
			Slot slot = new Slot();
			slot.setSlot("Select Slot");
			slots.add(0,slot);
			slotList.addAll(slots);
		}
		SlotSpinnerAdapter adapter = new SlotSpinnerAdapter(this, LayoutRes.custom_spinner, slotList);
		mDataBinding.spnSlots.setAdapter(adapter);
		mDataBinding.spnSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView parent, View view, int position, long id) {
				try {


					if (((Slot) slotList.get(position)).getSlot().equalsIgnoreCase("Select Slot")
							|| ((Slot) slotList.get(position)).getSlot().equalsIgnoreCase("No slot found")) {
						selectedSlot = "";
					} else {
						selectedSlot = ((Slot) slotList.get(position)).getSlot();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onNothingSelected(AdapterView parent) {

			}
		});

	}

	@Override
	public BookAppointmentActivityViewModel getViewModel() {
		return mViewModel;
	}

	@Override
	public int getBindingVariable() {
		return 2;
	}

	/**
	 * Checks fields in order and shows only the first failing message; returns true only when
	 * every check passes. The skype id is required only while rlskypeid is visible.
	 */
	public boolean validateInputs(){
		boolean isValid = false;

		if (this.doctorId.equals("")) {
			showSnackBar("Please select the doctor clinic");
		} else if (this.selectedSlot.equals("")) {
			showSnackBar("Please select the slot");
		}
		else if(mDataBinding.etPatientName.getText().toString().isEmpty()) {
			showSnackBar("Please enter patient name");
		}
		else if(mDataBinding.etPatientEmail.getText().toString().isEmpty()) {
			showSnackBar("Please enter patient email");
		}
		else if(mDataBinding.etPatientMobile.getText().toString().isEmpty()) {
			showSnackBar("Please enter patient mobile");
		}
		else if(mDataBinding.etPatientMobile.getText().toString().isEmpty()) {
			showSnackBar("Please enter patient mobile");
		}
		else if(mDataBinding.etReason.getText().toString().isEmpty()) {
			showSnackBar("Please enter appointment reason");
		}
		else if(mDataBinding.rlskypeid.getVisibility()==View.VISIBLE && mDataBinding.etTelId.getText().toString().isEmpty()) {
			showSnackBar("Please enter skype id");
		}
		else
			isValid = true;
		return isValid;
	}

	@Override
	public void onSlotsLoaded(ArrayList data)
	{
		// Hides the progress bar before filling the spinner, including when no slots came back.
		mDataBinding.pbSlots.setVisibility(View.GONE);
		populateSlots(data);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.activity_book_appointment;
	}

	public void goBack() {
		this.onBackPressed();
	}

	@Override
	public void goCurrentDate()
	{
		// The user sees dd-MM-yyyy, while selectedDate and the slot request use yyyy-MM-dd; Locale.US
		// keeps the digits Western.
		DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		// The date the user sees in dd-MM-yyyy, and the yyyy-MM-dd date sent with the slot
		// request, both come from the same Date, so they always match.
		DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Date date = new Date();
		mDataBinding.etDate.setText(df.format(date));
		selectedDate = df2.format(date);
		mViewModel.fetchClinicSlots(df2.format(date),doctorId);
	}

	@Override
	public void goOnBook() {
		if(validateInputs()){
			// Sends the current field texts together with the stored slot, date and tele flag.
			mViewModel.bookAppointment(BookAppointmentActivity.this,doctorId,selectedSlot,mDataBinding.etPatientName.getText().toString(),mDataBinding.etPatientEmail.getText().toString(),mDataBinding.etPatientMobile.getText().toString(),mDataBinding.etReason.getText().toString(),selectedDate,isTeleAppointment);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		switch (resultCode)
		{
			case Activity.RESULT_OK:
				// A RESULT_OK for request code 6 runs the booking again through goOnBook; other
				// codes and results are ignored here.
				if (requestCode == 6) {
					goOnBook();
				}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate, as in the other activities, so getViewModel() returns it
		// during base setup.
		mViewModel=new BookAppointmentActivityViewModel(getApplication());
		super.onCreate(savedInstanceState);
		mViewModel.setNavigator(this);
		mDataBinding = (BookAppointmentBinding) getViewDataBinding();
		doctorId = getIntent().getStringExtra("doctorid");
		mViewModel.navigateToCurrentDate();
		// Preloads the checkout so it opens faster when payment starts.
		Checkout.preload(getApplicationContext());
		mViewModel.initialize(mDataBinding,this,getIntent());
		mViewModel.setupTeleSpinner();
		// Prefills patient details from stored data; the user can still edit them before
		// validation.
		mDataBinding.etPatientEmail.setText(getDataManager().getPatientEmail());
		mDataBinding.etPatientName.setText(getDataManager().getPatientName());
		mDataBinding.etPatientMobile.setText(getDataManager().getPatientMobile());

		mDataBinding.cbTelAppointment.setOnCheckedChangeListener((compoundButton, b) -> {
			onTeleToggle(compoundButton, b);
		});
		// Paying first: the server opens an order, the checkout takes the payment, and a verified
		// payment books (onPaymentSuccess).
		mDataBinding.btnPayBookAppointment.setOnClickListener(view -> {
			// Only fetches a payment order after the same validation as a plain booking.
			if (validateInputs())
				mViewModel.getPaymentOrderId();
		});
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

	/**
	 * Only shows a toast; the booking is not attempted, and any exception from the toast is
	 * swallowed.
	 */
	@Override
	public void onPaymentError(int i, String s, PaymentData paymentData) {

		try {
			showToast("Payment failed");
		} catch (Exception e) {
		}
	}

	@Override
	public void onPaymentSuccess(String s, PaymentData paymentData) {
		try {
			// Verification needs the request id from openCheckout and the payment id from the
			// checkout.
			if(!Validator.isEmptyString(mPaymentrequestid))
				mViewModel.verifyPayment(mPaymentrequestid,paymentData.getPaymentId());
		}catch (Exception ex){

		}
	}

	@Override
	public void openCheckout(GetOrderID order) {
		// Stored before opening the checkout so that onPaymentSuccess can pass it to verification.
		mPaymentrequestid = order.getPaymentrequestid();
		// The server's order id is the only option passed to the checkout, under the "order_id"
		// key.
		new Checkout().open(this, new JSONObject(Collections.singletonMap("order_id", order.getOrderDetails().getId())));
	}

	@Override
	public void openDate() {
		// Opens the picker seeded with the date text currently shown; the chosen date goes to
		// onDateSet.
		AppUtils.showDatePicker(this, mDataBinding.etDate.getText().toString(), (datePicker, year, month, day) -> {
			onDateSet(datePicker, year, month, day);
		});
	}

	@Override
	public void setToolbar() {
		setSupportActionBar(mDataBinding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);
		}
	}
}
