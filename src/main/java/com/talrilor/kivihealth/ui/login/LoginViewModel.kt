/*
 * Holds the sign-in logic behind LoginActivity. The three click handlers only call back into the
 * LoginView navigator, while login performs the request: it shows progress, hashes the password,
 * calls authenticate on Dispatchers.IO, then on the main thread hides progress. A success copies
 * the patient's details into dataManager and opens the main screen; anything else shows the
 * server's message. Each navigator call goes through a nullable cast, so it does nothing while no
 * navigator is set.
 */
package com.talrilor.kivihealth.ui.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.User
import com.talrilor.kivihealth.model.request.LoginRequest
import com.talrilor.kivihealth.model.response.LoginResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(application: Application) : BaseViewModel(application) {

    fun onLoginClicked() {
        (navigator as LoginView?)?.login()
    }

    fun openRegistration() {
        (navigator as LoginView?)?.openRegistrationActivity()
    }

    fun openForgotPassword() {
        (navigator as LoginView?)?.openForgotPasswordActivity()
    }

    fun login(email: String?, password: String?) {
        (navigator as LoginView?)?.showVMProgress(true)
        // Built anew on each login from RetrofitClient.apiService.
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        // The password goes out as SHA-1 hex, like every other password this app sends.
        val loginRequest = LoginRequest(email, AppUtils.makeSHA1Hash(password))
        // viewModelScope cancels this work when the view model is cleared, so no callback reaches
        // a screen that is gone.
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = apiHelper.authenticate(loginRequest)
            // Progress and navigation touch the view, so they run back on the main thread.
            withContext(Dispatchers.Main) {
                (navigator as LoginView?)?.showVMProgress(false)
                // A null data passes the nullable cast as null, which the check below treats as a
                // failure.
                val response = apiResponse.data as LoginResponse?
                if (apiResponse.status == Status.SUCCESS && response?.patient != null) {
                    // The session is stored the same way the set-password screen stores it.
                    dataManager.accessToken = response.accessToken
                    val patient: User = response.patient
                    // Kept in plain text, as the set-password screen keeps it
                    dataManager.password = password
                    dataManager.email = patient.email
                    dataManager.userId = patient.id
                    dataManager.profilePic = patient.profilePic
                    // The stored full name is built by AppUtils.getPatientFinalName, not copied
                    // from one field.
                    dataManager.fullName = AppUtils.getPatientFinalName(patient)
                    dataManager.middleName = patient.middleName
                    dataManager.lastName = patient.lastName
                    dataManager.contactNo = patient.contactNo
                    dataManager.user = patient
                    dataManager.dob = patient.dob
                    dataManager.sex = patient.sex
                    // Marks the session as signed in only after all the patient's details above
                    // are written.
                    dataManager.isLoggedIn = true
                    dataManager.clinicId = patient.clinicId

                    // The Firebase credentials come from the same patient record and are kept for
                    // later use.
                    dataManager.firebasePassword = patient.firebasePassword
                    dataManager.firebaseId = patient.firebaseid

                    (navigator as LoginView?)?.openMainActivity()
                } else {
                    // A wrong password or an unknown email comes back with the server's message.
                    (navigator as LoginView?)?.showMsg(apiResponse.message)
                }
            }
        }
    }
}
