/*
 * Sets a password for a patient, then stores the returned session and profile data and opens the
 * main screen. callPasswordAPI builds the request on the calling thread, runs the network call on
 * the IO dispatcher, and switches back to Main before touching the activity, the data manager or
 * the navigator. The progress indicator is shown before the call and hidden once it returns,
 * whatever the outcome.
 */
package com.talrilor.kivihealth.ui.password.set

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.User
import com.talrilor.kivihealth.model.request.SetPasswordRequest
import com.talrilor.kivihealth.model.response.LoginResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.AppUtils
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import setpassword.SetPasswordNavigator

class SetPasswordViewModel(application: Application) : BaseViewModel(application) {
    fun submit() {
        val navigator = navigator as SetPasswordNavigator?
        navigator?.goSubmit()
    }

    fun callPasswordAPI(patientId: String?, password: String?, activity: SetPasswordActivity,enteredEmail:String?) {

        activity.showProgress(true)
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        var email:String?=""

        // When no email was entered, the phone number saved in the data manager goes into the
        // email field instead.
        email=if (Validator.isEmptyString(enteredEmail)){
            dataManager.savedPhone
        }else{
            enteredEmail
        }


        // Only the SHA-1 hash of the password is sent, while the unhashed value stays in scope for
        // saving locally after success.
        val setPasswordRequest = SetPasswordRequest(
            patientId,
            AppUtils.makeSHA1Hash(password),
            email
        )
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = apiHelper.setPassword(setPasswordRequest)
            withContext(Dispatchers.Main) {
                activity.showProgress(false)
                // A null body leads to the toast branch, so nothing is saved and no screen opens.
                val response = apiResponse?.body as LoginResponse?
                if (response != null) {
                    dataManager.accessToken=response.accessToken
                    val patient: User = response.patient
                    //This password is plain text
                    dataManager.password=password
                    dataManager.email=patient.email
                    dataManager.userId=patient.id
                    dataManager.profilePic=patient.profilePic
                    // The full name is built by an AppUtils helper from the patient object rather
                    // than copied from a single field.
                    dataManager.fullName = AppUtils.getPatientFinalName(patient)
                    dataManager.middleName = patient.middleName
                    dataManager.lastName = patient.lastName
                    dataManager.contactNo=patient.contactNo
                    dataManager.user = patient
                    dataManager.dob = patient.dob
                    dataManager.sex = patient.sex
                    dataManager.isLoggedIn = true
                    dataManager.clinicId=patient.clinicId




                    //refp pass for firebase
                    dataManager.firebasePassword = patient.firebasePassword
                    dataManager.firebaseId = patient.firebaseid

                    // The main screen opens only after the token and profile values above have
                    // been written.
                    val navigator = navigator as SetPasswordNavigator?
                    navigator?.openMainActivity()
                } else {
                    activity.showToast(apiResponse.message)
                }
            }
        }
    }
}
