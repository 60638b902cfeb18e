/*
 * Sends the two registration requests on the IO dispatcher and returns to the main thread with the
 * result: pre-authentication with an auth code, and sign-up with a mobile number and doctor code.
 * Both successful responses go through handlePreAuthResponse, which copies user and session data
 * into dataManager and picks the next screen through the navigator. Failures only show the message
 * from the response. The activity must set navigator before these calls, because every navigator
 * call is a safe call that does nothing when it is null.
 */
package com.talrilor.kivihealth.ui.registration

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.response.PreAuthResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.model.request.AuthRequest
import com.talrilor.kivihealth.model.request.SignUpRequest
import com.talrilor.kivihealth.utils.AppUtils
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegistrationViewModel(application: Application) : BaseViewModel(application) {

    private fun handlePreAuthResponse(preAuthResponse: PreAuthResponse?) {
        // A null response is dropped without showing any message.
        if (preAuthResponse == null) return

        val passwordSet = preAuthResponse.isPasswordStatus
        val emailSet = preAuthResponse.isEmailStatus
        val accessTokenEmpty = Validator.isEmptyString(preAuthResponse.accessToken)

        // If password & email are fully set, and access token exists -> login flow
        if (passwordSet != false && emailSet != false && !accessTokenEmpty) {

            // The full session, including logged-in state, is stored before the next screen is
            // chosen.
            dataManager.accessToken = preAuthResponse.accessToken

            val user = preAuthResponse.patient

            dataManager.setFirebasePassword(user.firebasePassword)
            dataManager.setFirebaseId(user.firebaseid)
            dataManager.setEmail(user.email)
            dataManager.setId(user.id)
            dataManager.setProfilePic(user.profilePic)
            dataManager.setName(AppUtils.getPatientFinalName(user))
            dataManager.middleName = user.middleName
            dataManager.lastName = user.lastName
            dataManager.setContactNo(user.contactNo)
            dataManager.setPatient(user)
            dataManager.setSex(user.sex)
            dataManager.setDob(user.dob)
            dataManager.setLoggedIn(true)
            dataManager.setClinicId(user.clinicId)

            // patientauthcode takes priority over doctorauthcode, and the doctor path also needs a
            // clinic name and id. For example, a token present, patientauthcode false,
            // doctorauthcode true and an empty clinicid stores the session but opens no screen.
            if (preAuthResponse.patientauthcode) {
                (navigator as RegistrationNavigator?)?.openMainActivity()
            } else if (preAuthResponse.doctorauthcode &&
                !Validator.isEmptyString(preAuthResponse.clinicname) &&
                !Validator.isEmptyString(preAuthResponse.clinicid)
            ) {
                (navigator as RegistrationNavigator?)?.openOTPPage(
                    preAuthResponse.clinicname,
                    preAuthResponse.clinicid
                )
            }

        } else if (!passwordSet || !emailSet) {

            // In the incomplete-account branch only the id and email are saved, each only when
            // non-empty; no token is stored and the user is not marked as logged in.
            if (!Validator.isEmptyString(preAuthResponse.patientId)) {
                dataManager.setId(preAuthResponse.patientId)
            }
            if (!Validator.isEmptyString(preAuthResponse.email)) {
                dataManager.setEmail(preAuthResponse.email)
            }

            // Here a patient auth code leads to the set-password screen instead of the main
            // screen.
            if (preAuthResponse.patientauthcode) {
                (navigator as RegistrationNavigator?)?.openSetPasswordActivity()
            } else if (preAuthResponse.doctorauthcode &&
                !Validator.isEmptyString(preAuthResponse.clinicname) &&
                !Validator.isEmptyString(preAuthResponse.clinicid)
            ) {
                (navigator as RegistrationNavigator?)?.openOTPPage(
                    preAuthResponse.clinicname,
                    preAuthResponse.clinicid
                )
            }
        }
    }

    fun callAuth(authCode: String?) {
        val apiService = RetrofitClient.apiService
        val apiHelper = ApiHelper(apiService)
        // Unlike callSignUp, this call shows no progress indicator.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = apiHelper.preAuthenticate(AuthRequest(authCode))
            // Result handling and navigator calls run on Main because they change the UI.
            withContext(Dispatchers.Main) {
                // A null resource or a non-success status shows the resource message, which may
                // itself be null.
                if (resource != null && resource.status === Status.SUCCESS) {
                    handlePreAuthResponse(resource.data as PreAuthResponse?)
                } else {
                    (navigator as RegistrationNavigator?)?.showMsg(resource?.message)
                }
            }
        }
    }

    fun callSignUp(registrationActivity: RegistrationActivity, mobile: String?, doctorCode: String?) {
        // Progress is shown on the calling thread and hidden on Main before either outcome is
        // handled, so it is cleared after both success and failure.
        registrationActivity.showProgress(true)
        val apiService = RetrofitClient.apiService
        val apiHelper = ApiHelper(apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val resource = apiHelper.signUp(SignUpRequest(mobile, doctorCode))
            withContext(Dispatchers.Main) {
                registrationActivity.showProgress(false)
                if (resource != null && resource.status === Status.SUCCESS) {
                    handlePreAuthResponse(resource.data as PreAuthResponse?)
                } else {
                    (navigator as RegistrationNavigator?)?.showMsg(resource?.message)
                }
            }
        }
    }

    fun onAlreadyAccount() {
        (navigator as RegistrationNavigator?)?.openLoginActivity()
    }

    /**
     * This only delegates; field validation happens in the activity's goSignUp before callSignUp
     * is reached.
     */
    fun onSignUp() {
        (navigator as RegistrationNavigator?)?.goSignUp()
    }
}
