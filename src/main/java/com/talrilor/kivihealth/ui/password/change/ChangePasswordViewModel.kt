/*
 * Sends the current and new passwords, each hashed with AppUtils.makeSHA1Hash, to the server. The
 * call runs on the IO dispatcher, then returns to Main to close progress and report whether it
 * succeeded. A null response counts as failure.
 */
package com.talrilor.kivihealth.ui.password.change

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.ChangePasswordRequest
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import changepassword.ChangePasswordView

class ChangePasswordViewModel(application: Application) : BaseViewModel(application) {

    fun changePassword(
        currentPassword: String?, password: String?
    ) {
        val changePasswordRequest = ChangePasswordRequest(
            AppUtils.makeSHA1Hash(currentPassword),
            AppUtils.makeSHA1Hash(password)
        )
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.changePassword(changePasswordRequest)
            withContext(Dispatchers.Main) {
                (navigator as ChangePasswordView?)?.closeProgress()
                // Only on SUCCESS is the new password stored, as the raw argument rather than its
                // hash. This happens before the view is told the result.
                if (response?.status == Status.SUCCESS) dataManager.savePassword(password)
                (navigator as ChangePasswordView?)?.onPasswordChangeResult(response?.status == Status.SUCCESS)
            }
        }
    }

    /**
     * Does nothing while no navigator is attached.
     */
    fun triggerSubmit() {
        if (navigator != null) {
            (navigator as ChangePasswordView?)?.submit()
        }
    }
}
