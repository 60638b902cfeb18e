/*
 * Runs backend calls for the home screen and passes their results on to shared state or to the
 * screen. Each method builds an ApiHelper from RetrofitClient.apiService and starts the request on
 * the IO dispatcher inside viewModelScope, so work still in flight is cancelled when the ViewModel
 * is cleared. Results are handled on the Main dispatcher. There they either update fields of
 * dataManager or call askToAcceptTerms or forceUpdate through the navigator cast to MainView.
 */
package com.talrilor.kivihealth.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.ClinicsRequest
import com.talrilor.kivihealth.model.request.UpdateFirebaseRequest
import com.talrilor.kivihealth.model.response.ClinicResponse
import com.talrilor.kivihealth.model.response.ForceUpdateResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigator.MainView

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Looks up the clinic stored in dataManager.clinicId and saves its name and picture. A null
     * response or null data leaves both values unchanged.
     */
    fun callClinicDoctorsApi() {
        val clinicsRequest = ClinicsRequest(dataManager.clinicId)
        val apiHelper = ApiHelper(RetrofitClient.apiService)

        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = apiHelper.getClinicDetails(clinicsRequest)
            withContext(Dispatchers.Main) {
                // The cast is to a nullable type, so a missing response or missing data becomes
                // null and the let block is skipped.
                val clinicResponse = apiResponse?.data as ClinicResponse?
                clinicResponse?.let {
                    // The name is saved only when the consultants list is non-empty. The picture
                    // is also saved only when profilepic is non-empty, so a blank picture keeps
                    // the value saved before.
                    if (!Validator.isNullOrEmpty(it.consultants)) {
                        dataManager.clinicName = it.clinic.name
                        if (!Validator.isEmptyString(it.clinic.profilepic)) {
                            dataManager.clinicProfilePic = it.clinic.profilepic
                        }
                    }
                }
            }
        }
    }

    fun acceptTermsConditionApi() {
        // The response from setTcStatus is never read, so a failure here does nothing.
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            apiHelper.setTcStatus()
        }
    }

    fun getTermsConditionApi() {
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = apiHelper.getTcStatus()
            withContext(Dispatchers.Main) {
                // The terms prompt opens only when the status call fails and the stored termsAccepted
                // flag is not "1".
                if (apiResponse?.status == Status.FAILURE) {
                    if (!dataManager.termsAccepted.equals("1", ignoreCase = true)) {
                        (navigator as MainView).askToAcceptTerms()
                    }
                }
            }
        }
    }

    fun updateUserFirebaseId() {
        val patientId = "196"
        // The early return happens only when both patientId and firebaseToken are empty. If just
        // one is empty, the request is still sent.
        if (Validator.isEmptyString(patientId) && Validator.isEmptyString(KiviHealthApp.getInstance().dataManager.firebaseToken)) {
            return
        }
        val updateFirebaseRequest = UpdateFirebaseRequest(patientId, KiviHealthApp.getInstance().dataManager.firebaseToken)
        val apiHelper = ApiHelper(RetrofitClient.apiService)

        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = apiHelper.updatePatientFirebaseId(updateFirebaseRequest)
            withContext(Dispatchers.Main) {
                val forceUpdateResponse = apiResponse?.data as ForceUpdateResponse?
                forceUpdateResponse?.let {
                    // A forceupdate of "1" calls forceUpdate(). Any other value, such as "0" or an
                    // empty string, does nothing. A null navigator also skips the call.
                    if (!Validator.isEmptyString(it.forceupdate) && it.forceupdate == "1") {
                        (navigator as MainView?)?.forceUpdate()
                    }
                }
            }
        }
    }
}
