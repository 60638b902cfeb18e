/*
 * Fetches the appointment list off the main thread and passes it to the AppointmentsView
 * navigator, and prepares the screen by setting the toolbar, loading the profile image into the
 * clinic logo and setting up the recycler view. All screen work goes through the navigator cast,
 * so nothing happens while no navigator is attached.
 */
package com.talrilor.kivihealth.ui.appointment

import android.app.Application
import androidx.lifecycle.viewModelScope
import appointments.AppointmentsView
import com.bumptech.glide.Glide
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.BlankRequest
import com.talrilor.kivihealth.model.response.AppointmentListResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.Validator
import app.databinding.AppointmentsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.DrawableRes

class AppointmentsViewModel(application: Application) : BaseViewModel(application) {

    fun callGetAppointmentListAPI() {
        val apiHelper = ApiHelper(
            RetrofitClient.apiService)

        // Request runs on IO, the result is handed to the navigator on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val resp = apiHelper.getAppointmentList(BlankRequest())
            // When the response or its data is null, showAppointments is not called and no error
            // reaches the screen.
            withContext(Dispatchers.Main) {
                (resp?.data as AppointmentListResponse?)?.let {
                    (navigator as AppointmentsView?)?.showAppointments(it.appointments)
                }
            }
        }
    }

	fun setupView(activity: BaseActivity?, mDataBinding: AppointmentsBinding) {
		(navigator as AppointmentsView?)?.setToolbar()
		// With an empty profile image URL the Glide load is skipped entirely, so the kividoc
		// placeholder is not applied either.
		if (!Validator.isEmptyString(dataManager.profileImageUrl)) {
			// activity is asserted non-null only on this path, so callers may pass null when no
			// image URL is stored.
			Glide.with(activity!!)
				.load(dataManager.profileImageUrl)
				.dontAnimate()
				.placeholder(DrawableRes.kividoc)
				.error(DrawableRes.kividoc)
				.into(mDataBinding.clinicLogo)
		}
		(navigator as AppointmentsView?)?.setRecyclerView()
	}

	fun bookAppointment() {
		(navigator as AppointmentsView?)?.bookAppointment()
	}
}
