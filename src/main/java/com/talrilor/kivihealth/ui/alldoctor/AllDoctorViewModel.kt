package com.talrilor.kivihealth.ui.alldoctor

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.AllDoctorRequest
import com.talrilor.kivihealth.model.response.AllDoctors
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import alldoctor.DoctorListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one page of the doctor list and passes it, with its page number, to the DoctorListView
 * navigator.
 */
class AllDoctorViewModel(application: Application) : BaseViewModel(application) {
    fun getDoctorApi(page: Int) {
        // A new ApiHelper is built on each call over the shared RetrofitClient service.
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        // Request runs on IO, the result is handed to the navigator on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val resp = apiHelper.getDoctorList(AllDoctorRequest(dataManager.userId, page))
            withContext(Dispatchers.Main) {
                // A null response or null data yields null clinicdoctors, so updateDoctors is
                // still called and must handle null.
                val doctors = (resp?.data as AllDoctors?)?.clinicdoctors
                (navigator as DoctorListView?)?.updateDoctors(doctors, page)
            }
        }
    }
}
