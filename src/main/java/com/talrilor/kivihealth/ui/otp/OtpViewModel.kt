/*
 * Holds the mobile number, clinic name and clinic id read from the launching intent, then uses
 * them to resend or verify a one-time code over the network. readIntentExtras should run first,
 * since both requests send mobileNo. Each request runs on the IO dispatcher, then switches to Main
 * to hide progress and update the activity. The trigger methods forward clicks to the navigator,
 * cast to OtpView.
 */
package com.talrilor.kivihealth.ui.otp

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.ResendOtpRequest
import com.talrilor.kivihealth.model.request.VerifyOtpRequest
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import otp.OtpView

class OtpViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts as an empty string, but becomes null if the intent has extras without a "mobileNo"
     * key.
     */
    private var mobileNo: String? = ""
    private var clinicName: String? = null
    private var clinicId: String? = null

    /**
     * With no extras bundle the fields keep their defaults; with a bundle, each missing key sets
     * its field to null.
     */
    fun readIntentExtras(intent: Intent) {
        if (intent.extras != null) {
            clinicName = intent.extras?.getString("clinicName")
            mobileNo = intent.extras?.getString("mobileNo")
            clinicId = intent.extras?.getString("clinicId")
        }
    }

    fun resendOtp(otpActivity: OtpActivity) {
        otpActivity.showProgress(true)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.resendOtp(
                ResendOtpRequest(
                    mobileNo
                )
            )
            // Progress is hidden on Main for every outcome, including a null response, before the
            // status is checked.
            withContext(Dispatchers.Main) {
                otpActivity.showProgress(false)
                response?.let {

                    // Only SUCCESS gets feedback; any other status is silently ignored.
                    when (it.status) {
                        Status.SUCCESS -> {
                            otpActivity.showToast("Otp send Successfully")
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun verifyOtp(otp: String?, otpActivity: OtpActivity) {
        otpActivity.showProgress(true)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            // The request pairs the entered code with the mobile number from the intent, so a null
            // or empty mobileNo is still sent as is.
            val response = apiHelper.verifyOtp(VerifyOtpRequest(otp, mobileNo))
            withContext(Dispatchers.Main) {
                otpActivity.showProgress(false)
                response?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Navigation needs all three intent values to be non-empty; otherwise
                            // a successful verification leaves the user on this screen with no
                            // message.
                            if (!Validator.isEmptyString(clinicName) && !Validator.isEmptyString(
                                    mobileNo
                                ) && !Validator.isEmptyString(clinicId)
                            ) {
                                (navigator as OtpView?)?.openPatientAuthenticate(
                                    clinicName,
                                    mobileNo,
                                    clinicId
                                )
                            }

                        }
                        else -> {
                            // A wrong or expired code is refused with the server's message.
                            otpActivity.showToast(it.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while no navigator is attached.
     */
    fun triggerResend() {
        if (navigator != null) {
            (navigator as OtpView?)?.resendClick()
        }
    }

    fun triggerVerify() {
        if (navigator != null) {
            (navigator as OtpView?)?.onVerifyOtp()
        }
    }


}
