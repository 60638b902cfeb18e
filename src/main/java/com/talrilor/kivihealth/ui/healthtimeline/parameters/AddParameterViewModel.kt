/*
 * Adds a health parameter for the current patient through a background API call and reports the
 * outcome to the screen. Toolbar setup and submit are passed on to the navigator cast to
 * AddParameterView, and the result callback needs that navigator set, or the !! throws when the
 * response arrives.
 */
package com.talrilor.kivihealth.ui.healthtimeline.parameters

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddParameterViewModel(application: Application) : BaseViewModel(application) {

    fun callAddParameterAPI(parameterName: String, parameterUnit: String, category: String, addParameterActivity: AddParameterActivity) {
        addParameterActivity.showProgress(true)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        // The network call runs on the IO dispatcher, and the activity is then touched only after
        // switching back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = apiHelper.addParameterOfPatient(
                dataManager.getPatientId(),
                dataManager.getAccessToken(),
                parameterName,
                parameterUnit,
                category,"","")
            withContext(Dispatchers.Main){
                addParameterActivity.showProgress(false)

                // Only a SUCCESS response means the parameter was added
                (navigator as AddParameterView?)!!.onParameterAdded(apiResponse.status == Status.SUCCESS)
            }
        }
    }

    fun setupToolbar() {
        (navigator as AddParameterView?)?.setToolbar()
    }

    /**
     * Both the name and the unit are required.
     */
    fun isInputValid(parameterName: String?, parameterUnit: String?): Boolean {
        // Either failed check returns false at once, so the unit is not checked when the name
        // fails.
        if (Validator.isEmptyString(parameterName)){
            return false
        }
        if(Validator.isEmptyString(parameterUnit)){
            return false
        }
        return true
    }

    fun submit() {
        (navigator as AddParameterView?)?.onSubmit()
    }
}
