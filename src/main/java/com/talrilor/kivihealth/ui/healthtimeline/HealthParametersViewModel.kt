/*
 * Fetches a patient's health parameters and hands them to the screen, and turns four tab
 * selections into the keys "1" to "4". Patient id and token come from dataManager. The navigator
 * is cast to ListCallback for results, list resets and tab changes, and to BaseActivity for
 * errors, so it must implement both.
 */
package com.talrilor.kivihealth.ui.healthtimeline

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.list.ListCallback
import com.talrilor.kivihealth.R
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.HealthParameterResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import wrapper.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthParametersViewModel(application: Application) : BaseViewModel(application) {

    fun callHealthParametersAPI() {
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        // The request runs on the IO dispatcher, and the result is handed back on Main because the
        // navigator drives views. A failed call takes the spinner down and says why.
        viewModelScope.launch(Dispatchers.IO) {
            val response: ApiResponse? = apiHelper.getAllHealthParameterOfPatient(dataManager.patientId, dataManager.accessToken)

            withContext(Dispatchers.Main){
                // A data payload of another type throws on this cast. The list is loaded only when
                // the inner data is present and its status is 1; anything else is treated as a
                // failure.
                val resp = response?.data as HealthParameterResponse?
                if (resp != null && resp.data != null && resp.data.status == 1) {
                    (navigator as ListCallback?)?.onItemsLoaded(resp.data.healthParameters)
                } else {
                    (navigator as BaseActivity?)?.let {
                        it.showProgress(false)
                        // A null or empty server message falls back to the generic error string.
                        it.showToast(response?.message.takeUnless { m -> m.isNullOrEmpty() } ?: it.getString(R.string.error_msg))
                    }
                }
            }
        }
    }

    /**
     * The list is reset before the new fetch starts.
     */
    fun refreshHealthParameters(){
        (navigator as ListCallback?)?.setRecyclerview()
        callHealthParametersAPI()
    }

    fun selectFirstTab(){
        (navigator as ListCallback?)?.onTextChanged("1")
    }

    fun selectSecondTab(){
        (navigator as ListCallback?)?.onTextChanged("2")
    }

    fun selectThirdTab(){
        (navigator as ListCallback?)?.onTextChanged("3")
    }

    fun selectFourthTab(){
        (navigator as ListCallback?)?.onTextChanged("4")
    }
}
