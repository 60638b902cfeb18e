/*
 * Requests the payment log for the user id held by the inherited dataManager. The network call
 * runs on the IO dispatcher, then switches to the main thread to pass the logs to the navigator,
 * which is cast to PaymentsCallback. Nothing is delivered when the response or its data is null.
 */
package com.talrilor.kivihealth.ui.paymentlog

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.ClinicsRequest
import com.talrilor.kivihealth.model.response.PaymentLog
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paymentlog.PaymentsCallback

class PaymentLogViewModel(application: Application) : BaseViewModel(application) {

    fun callGetPaymentLogListAPI() {
        val paymentLogRequest = ClinicsRequest(dataManager.userId)

        val apiHelper = ApiHelper(RetrofitClient.apiService)

        viewModelScope.launch(Dispatchers.IO) {
            val resource = apiHelper.getPaymentLogList(paymentLogRequest)
            // The switch to Main puts the navigator callback on the UI thread instead of the IO
            // thread.
            withContext(Dispatchers.Main) {
                (resource?.data as PaymentLog?)?.let { paymentLog ->
                    (navigator as PaymentsCallback?)?.onPaymentsLoaded(paymentLog.logs)
                }
            }
        }
    }
}
