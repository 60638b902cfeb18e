/*
 * Drives the appointment booking screen. It reads the doctor id and payment values from the
 * launching intent, fetches the patient's appointment list to choose between consultation and
 * follow-up charges, and shows or hides the pay and amount views to match. initialize must run
 * first, because it stores the binding and activity that the later methods read through nullable
 * fields. Each network call is launched on the IO dispatcher in viewModelScope, then switches to
 * the main dispatcher to hide the progress indicator and update views or call the navigator as
 * BookAppointmentView. getPaymentOrderId hands its order to the navigator's openCheckout, and
 * verifyPayment calls goOnBook once an order status comes back.
 */
package com.talrilor.kivihealth.ui.appointment.book

import app.ui.adapter.CustomSpinnerAdapter
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.BlankRequest
import com.talrilor.kivihealth.model.request.BookAppointmentRequest
import com.talrilor.kivihealth.model.request.PaymentOrderIdRequest
import com.talrilor.kivihealth.model.request.PaymentVerifyRequest
import com.talrilor.kivihealth.model.request.SlotRequest
import com.talrilor.kivihealth.model.response.AppointmentListResponse
import com.talrilor.kivihealth.model.response.Appointments
import com.talrilor.kivihealth.model.response.GetOrderID
import com.talrilor.kivihealth.model.response.PaymentVerifyResponse
import com.talrilor.kivihealth.model.response.SlotResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.ui.appointment.AppointmentsActivity
import com.talrilor.kivihealth.utils.Validator
import app.databinding.BookAppointmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import booking.BookAppointmentView
import app.resources.LayoutRes
import app.resources.StringRes

class BookAppointmentActivityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both stay null until initialize runs. Methods that force-unwrap them, such as proceedToBook
     * and updateBookingViews, throw if called before then.
     */
    private var mDataBinding: BookAppointmentBinding? = null
    private var mActivity: BaseActivity? = null;
    /**
     * Payment values arrive as intent strings and are compared only with "0" and "1". Any other
     * value, including null, matches none of the flag branches.
     */
    private var mOfflinepayment: String? = ""
    private var mAdvancepayment: String? = ""
    private var mConveniencefees: String? = ""
    private var mDoctorId: String? = ""
    /**
     * Label of the chosen tele channel. It stays empty until a spinner row other than the first is
     * picked, and bookAppointment checks it for tele bookings.
     */
    private var teleChannel: String = ""
    private var mConsultationcharge: String? = ""
    private var mFollowupcharge: String? = ""
    /**
     * updateBookingViews sets this to "con" or "foll" and puts the matching charge in mPayAmount.
     * That amount is what getPaymentOrderId sends.
     */
    private var mTypeCharges: String = ""
    private var mPayAmount: String? = ""


    fun initialize(
        mDataBinding: BookAppointmentBinding?,
        mActivity: BaseActivity?,
        intent: Intent
    ) {
        this.mActivity = mActivity
        this.mDataBinding = mDataBinding
        (navigator as BookAppointmentView?)?.setToolbar()
        // Extras are read by key. When the doctor id is missing or empty, checkPrepaidPayment is
        // skipped, so updateBookingViews never runs and the pay views stay as inflated.
        var doctorid: String? = intent.getStringExtra("doctorid")
        var offlinepay = intent.getStringExtra("offlinepay")
        var advancepay = intent.getStringExtra("advancepay")
        var convenicepay = intent.getStringExtra("convenicepay")
        var followup = intent.getStringExtra("followup")
        var consultpay = intent.getStringExtra("consultpay")
        if (!Validator.isEmptyString(doctorid)) {
            checkPrepaidPayment(
                consultpay,
                followup,
                offlinepay,
                advancepay,
                convenicepay,
                doctorid
            )
        }


    }

    /**
     * The activity validates its inputs first. goOnBook is then called only for the
     * offline/advance pairs 1/0, 0/0 and 1/1; for 0/1 nothing happens here.
     */
    fun proceedToBook() {
        var bookingActivity = mActivity as BookAppointmentActivity?
        if (bookingActivity!!.validateInputs()) {
            if (mOfflinepayment == "1" && mAdvancepayment == "0") {
                (navigator as BookAppointmentView?)!!.goOnBook()
            } else if (mOfflinepayment == "0" && mAdvancepayment == "0") {
                (navigator as BookAppointmentView?)!!.goOnBook()
            }else if (mOfflinepayment == "1" && mAdvancepayment == "1") {
                (navigator as BookAppointmentView?)!!.goOnBook()
            }
        }
    }

    fun openDatePicker() {
        (navigator as BookAppointmentView?)?.openDate();
    }

    fun navigateToCurrentDate() {
        (navigator as BookAppointmentView?)?.goCurrentDate();
    }

    /**
     * The charges are stored before the request so that updateBookingViews, which runs on the main
     * thread after the list returns, can read them. Progress is shown here and hidden once the
     * response arrives.
     */
    fun checkPrepaidPayment(
        consultpay: String?,
        followup: String?,
        offlinepay: String?,
        advancepay: String?,
        convenicepay: String?,
        doctorId: String?
    ) {
        mConsultationcharge = consultpay
        mFollowupcharge = followup
        mOfflinepayment = offlinepay
        mAdvancepayment = advancepay
        mConveniencefees = convenicepay
        mDoctorId = doctorId;
        mActivity?.showProgress(true)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getAppointmentList(BlankRequest());
            withContext(Dispatchers.Main) {
                mActivity?.showProgress(false)

                // Without a response the charges are computed from an empty appointment list
                val data = response?.data as AppointmentListResponse?
                if (data != null) {
                    updateBookingViews(data.appointments);
                } else {
                    updateBookingViews(ArrayList());
                }
            }
        }
    }
    /**
     * Example of the visibility rules: offline "0" with advance "1" shows the amount row but
     * leaves the pay button as it was, while 1/1 shows both the book button and the amount row.
     */
    private fun updateBookingViews(list: ArrayList<Appointments>) {
        if (mOfflinepayment == "1" && mAdvancepayment == "0") {
            mDataBinding?.btnPayBookAppointment?.visibility = View.GONE;
            mDataBinding?.rlallamount?.visibility = View.GONE;
        } else if (mOfflinepayment == "0" && mAdvancepayment == "0") {
            mDataBinding?.btnPayBookAppointment?.visibility = View.GONE;
            mDataBinding?.rlallamount?.visibility = View.GONE;
        } else if (mOfflinepayment == "0" && mAdvancepayment == "1") {
            mDataBinding?.rlallamount?.visibility = View.VISIBLE;
        }else if (mOfflinepayment == "1" && mAdvancepayment == "1") {
            mDataBinding?.btnBook?.visibility = View.VISIBLE;
            mDataBinding?.rlallamount?.visibility = View.VISIBLE;
        }

        if (!Validator.isNull(list) || list.size >= 0) {
            // An earlier appointment at this clinic makes it a follow-up
            var blnPatientClinic = "0";
            // The loop stops at the first appointment whose clinic id equals the stored clinic id.
            // Example: with appointments at clinics A and B and the current clinic B,
            // blnPatientClinic becomes "1" and the follow-up charge is used.
            for (entry in list) {
                if (entry.clinic.id == dataManager.clinicId) {
                    blnPatientClinic = "1";
                    break;
                }
            }

            if (blnPatientClinic == "1") {
                // If the chosen charge string is empty, mTypeCharges and mPayAmount keep their
                // earlier values, which are empty strings on the first call.
                if (!Validator.isEmptyString(mFollowupcharge)) {
                    mTypeCharges = "foll"
                    mPayAmount = mFollowupcharge;
                }
            } else {
                if (!Validator.isEmptyString(mConsultationcharge)) {
                    mTypeCharges = "con"
                    mPayAmount = mConsultationcharge;
                }
            }
        } else {
            if (!Validator.isEmptyString(mConsultationcharge)) {
                mTypeCharges = "con"
                mPayAmount = mConsultationcharge;
            }
            mDataBinding?.btnBook?.setText("Book")
        }

        // The convenience row is hidden when the fee is null, empty or "0". Any other value shows
        // a fixed text rather than the fee itself.
        if (Validator.isEmptyString(mConveniencefees) || mConveniencefees == "0") {
            mDataBinding!!.rlconvenice.visibility = View.GONE;
        } else {
            mDataBinding!!.rlconvenice.visibility = View.VISIBLE;
            mDataBinding!!.convinceAmount.setText("Rs 10 + Card Fees*");
        }

        // Any value other than "con" falls through to the follow-up labels. So when neither charge
        // was set and mTypeCharges is still empty, the screen shows the follow-up text and the
        // follow-up charge.
        if (mTypeCharges == "con") {
            mDataBinding!!.chargesText.setText("Consultation Charges ");
            mDataBinding!!.chargesAmount.setText("Rs $mConsultationcharge");
        } else {
            mDataBinding!!.chargesText.setText("Follow up Charges ");
            mDataBinding!!.chargesAmount.setText("Rs $mFollowupcharge");
        }
    }

    /**
     * Slots are requested for the stored clinic, the given date and doctor. When the response or
     * its data is missing, the navigator still receives onSlotsLoaded(null), so the view gets a
     * callback either way.
     */
    fun fetchClinicSlots(date: String?, doctorId: String?) {
        val request = SlotRequest(dataManager.clinicId, date, doctorId)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getClinicSlots(request)
            withContext(Dispatchers.Main) {
                mActivity?.showProgress(false)
                (response?.data as SlotResponse?)?.let {
                    (navigator as BookAppointmentView?)?.onSlotsLoaded(it.slots)
                } ?: (navigator as BookAppointmentView?)?.onSlotsLoaded(null)
            }
        }
    }

    /**
     * Row 0 is a prompt: selecting it leaves teleChannel unchanged, so a channel picked earlier
     * stays set. Choosing the row at position 3 shows the id input and sets its hint from a string
     * resource; every other row hides that input.
     */
    fun setupTeleSpinner() {
        val list = ArrayList<String>()
        list.add("Select Tele Appointment")
        list.add("Chat")
        list.add("Call")
        list.add("Skype")
        list.add("Medora video call")
        var arrayAdapter = CustomSpinnerAdapter(mActivity, LayoutRes.custom_spinner, list)
        mDataBinding?.spnTelType?.adapter = arrayAdapter
        mDataBinding?.spnTelType?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, v: View?,
                    position: Int, id: Long
                ) {
                    if (position != 0) {
                        teleChannel = list.get(position);
                    }

                    if (list.get(position) == "Skype") {
                        mDataBinding?.rlskypeid?.visibility = View.VISIBLE;
                        mDataBinding?.hintTelId?.hint =
                            mActivity!!.resources.getString(StringRes.skype_id_enter)
                    } else {
                        mDataBinding?.rlskypeid?.visibility = View.GONE;
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }
    /**
     * A tele booking (isTeleAppointment 1) is refused with a toast until a channel is chosen.
     * Otherwise the request carries the clinic id, the form fields, teleChannel and a fixed source
     * label. A SUCCESS status starts the appointment list screen and finishes this activity; any
     * other outcome only hides the progress.
     */
    fun bookAppointment(
        bookAppointmentActivity: BookAppointmentActivity, doctorId: String?, slot: String?,
        patientName: String?, patientEmail: String?, patientMobile: String?, reason: String?, date: String?, isTeleAppointment: Int
    ) {
        if (isTeleAppointment == 1 && Validator.isEmptyString(teleChannel)) {
            mActivity!!.showToast("Please select the tele appointment")
            return;
        } else {
            bookAppointmentActivity.showProgress(true)
            val request = BookAppointmentRequest(
                dataManager.clinicId, doctorId, date, slot, patientName,
                patientEmail, patientMobile, reason, isTeleAppointment, teleChannel,
                "AndroidApp"
            )
            val apiHelper = ApiHelper(RetrofitClient.apiService)
            viewModelScope.launch(Dispatchers.IO) {
                val response = apiHelper.bookAppointment(request);
                withContext(Dispatchers.Main) {
                    mActivity?.showProgress(false)
                    if (response?.status == Status.SUCCESS) {
                        mActivity?.startActivity(AppointmentsActivity.newIntent(mActivity?.applicationContext));
                        mActivity?.finish();
                    }
                }
            }
        }
    }

    /**
     * Requests an order for mPayAmount and mDoctorId from a fixed endpoint. Exceptions from the
     * call are turned into a response by fromException, so the main-thread block still runs and
     * hides the progress. Only a SUCCESS status opens checkout, with the data cast to GetOrderID.
     */
    fun getPaymentOrderId() {
        mActivity?.showProgress(true)
        val request = PaymentOrderIdRequest(dataManager.clinicId, mPayAmount, mDoctorId)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                apiHelper.fromResponse(RetrofitClient.apiService.paymentOrderId("https://medora.example/api/medoraapi/medoraapipaymentorderids", "application/json", request))
            } catch (e: Exception) {
                apiHelper.fromException(e)
            }
            withContext(Dispatchers.Main) {
                mActivity?.showProgress(false)
                if (response.status == Status.SUCCESS) {
                    (navigator as BookAppointmentView?)?.openCheckout(response.data as GetOrderID)
                }
            }
        }
    }

    /**
     * Sends the payment and order ids, with the clinic and doctor, to a fixed callback endpoint.
     * When the response carries an order status, the navigator goes on to booking and the status
     * message is shown as a toast. A null response or null data only hides the progress.
     */
    fun verifyPayment(razorpayPaymentID: String?, razorpayOrderID: String?) {
        mActivity?.showProgress(true)
        val request =
            PaymentVerifyRequest(
                dataManager.clinicId,
                mDoctorId,
                razorpayPaymentID,
                razorpayOrderID
            )
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.verifyPayment(request, "https://medora.example/api/medoraapi/medoraapipostpaymentcallbacks");
            withContext(Dispatchers.Main) {
                mActivity?.showProgress(false)


                val data = response?.data as PaymentVerifyResponse?
                if (data != null && !Validator.isNull(data.orderStatus)) {
                    (navigator as BookAppointmentView?)?.goOnBook()
                    mActivity?.showToast(data.orderStatus.message)
                }
            }
        }
    }
}
