/*
 * Sends a forgot-password request for an email off the main thread and reports success or failure
 * to the screen's navigator, while submit only forwards a button press. Both methods use the
 * navigator held by the base view model, cast to the forgot-password type.
 */
package com.talrilor.kivihealth.ui.password.forgot

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.response.OldApiResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigator.ForgotPasswordNavigator

class ForgotPasswordViewModel(application: Application) : BaseViewModel(application) {


    fun submit() {
        val navigator= navigator as ForgotPasswordNavigator?
        navigator?.goSubmit()
    }
     fun callForgotPasswordAPI( email: String?) {
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            // A null email is sent as an empty string.
            val apiResponse = apiHelper.forgotPassword(email.orEmpty())
            withContext(Dispatchers.Main)
            {
                // Only a body whose data status equals 1 counts as success; a null response, body
                // or data falls to the false branch.
                val response = apiResponse?.body as OldApiResponse?
                if (response?.data?.status == 1) {
                    (navigator as ForgotPasswordNavigator).showResetResult(true)
                } else {
                    (navigator as ForgotPasswordNavigator).showResetResult(false)
                }
            }
        }
    }
}
