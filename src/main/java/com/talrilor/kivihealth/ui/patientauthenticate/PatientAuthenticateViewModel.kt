/*
 * Runs a patient sign-up screen. initialize binds the view and activity, fills the header and
 * mobile field from intent extras, and tracks the gender choice. validateInputs checks the form,
 * and registerPatient sends the registration. saveLoggedInPatient then stores the returned session
 * and profile before the navigator opens the main screen. initialize must run first, because the
 * later methods dereference the stored binding and activity with !!. The network call runs on the
 * IO dispatcher, and view and storage work runs back on the main thread.
 */
package com.talrilor.kivihealth.ui.patientauthenticate

import android.app.Application
import android.content.Intent
import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.PatientRegisteration
import com.talrilor.kivihealth.model.response.PreAuthResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.AppUtils.getPatientFinalName
import com.talrilor.kivihealth.utils.AppUtils.makeSHA1Hash
import com.talrilor.kivihealth.utils.Validator.isEmptyString
import app.databinding.PatientAuthenticateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import patientauthenticate.PatientAuthenticateNavigator
import okhttp3.Credentials
import com.talrilor.kivihealth.R

class PatientAuthenticateViewModel(application: Application) : BaseViewModel(application) {
    private var mDataBinding: PatientAuthenticateBinding? = null
    private var mActivity: BaseActivity? = null
    /**
     * Taken from the intent extra and sent as the contact number; edits to the on-screen mobile
     * field are not read back into it.
     */
    private var mobileNo: String? = ""
    private var clinicId: String? = null
    private var clinicName: String? = null
    /**
     * Gender code is "1" for male and "0" for female; it stays empty until a radio button is
     * checked, and validateInputs treats empty as missing.
     */
    private var sex = ""
    fun initialize(intent: Intent, mDataBinding: PatientAuthenticateBinding?, mActivity: BaseActivity?) {
        this.mDataBinding = mDataBinding
        this.mActivity = mActivity
        setupToolbar()
        // Without extras, clinicName and clinicId stay null and mobileNo stays empty, so the
        // header and mobile field keep their layout defaults.
        if (intent.extras != null) {
            clinicName = intent.extras!!.getString("clinicName")
            mobileNo = intent.extras!!.getString("mobileNo")
            clinicId = intent.extras!!.getString("clinicId")
        }
        if (!isEmptyString(clinicName)) this.mDataBinding!!.headerNameText.text = clinicName
        if (!isEmptyString(mobileNo)) this.mDataBinding!!.mobileText.setText(mobileNo)
        // A checked id other than the two radios leaves the previous code in place.
        this.mDataBinding!!.sexRadioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.maleradio) {
                sex = "1"
                dataManager.sex = "1"
            } else if (checkedId == R.id.femaleradio) {
                dataManager.sex = "0"
                sex = "0"
            }
        }
    }

    private fun setupToolbar() {
        mActivity!!.setSupportActionBar(mDataBinding!!.toolbar)
        if (mActivity!!.supportActionBar != null) {
            mActivity!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mActivity!!.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
            mActivity!!.supportActionBar!!.title = ""
        }
    }

    /**
     * Checks run in order and stop at the first gap, showing one toast; the password and its
     * confirmation must match exactly, case included.
     */
    fun validateInputs(): Boolean {
        if (isEmptyString(mDataBinding!!.nameText.text.toString())) {
            mActivity!!.showToast("Please enter the patient name")
            return false
        }
        if (isEmptyString(sex)) {
            mActivity!!.showToast("Please select the gender")
            return false
        }
        if (isEmptyString(mDataBinding!!.emailText.text.toString())) {
            mActivity!!.showToast("Please enter the email")
            return false
        }
        if (isEmptyString(mDataBinding!!.passwordText.text.toString())) {
            mActivity!!.showToast("Please enter the password")
            return false
        }
        if (isEmptyString(mDataBinding!!.passwordText.text.toString())) {
            mActivity!!.showToast("Please enter the password")
            return false
        }
        if (isEmptyString(mDataBinding!!.confirmPasswordText.text.toString())) {
            mActivity!!.showToast("Please enter the confirm password")
            return false
        }
        if (!mDataBinding!!.confirmPasswordText.text.toString().equals(mDataBinding!!.passwordText.text.toString())) {
            mActivity!!.showToast("Please enter the correct password, pasword is not match")
            return false
        }
        return true
    }

    /**
     * Performs no checks itself, so empty fields are sent as they are unless validateInputs ran
     * first.
     */
    fun registerPatient() {
        mActivity?.showProgress(true)
        val registeration = PatientRegisteration()
        registeration.setClinicid(clinicId)
        registeration.setContactno(mobileNo)
        registeration.setEmail(mDataBinding?.emailText?.text.toString())
        registeration.setPatientname(mDataBinding?.nameText?.text.toString())
        // The request carries the SHA-1 hash of the password rather than the typed text.
        registeration.setPassword(makeSHA1Hash(mDataBinding?.passwordText?.text.toString()))
        registeration.setGender(sex)
        // Builds a Basic auth header from fixed credentials and passes it with the registration
        // request.
        val credentials = Credentials.basic("<api-username>", "<api-password>")
        val helper = ApiHelper(RetrofitClient.apiService)
        // Register on the IO dispatcher, then handle the result on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val response =  helper.registerPatient(credentials, registeration)
            withContext(Dispatchers.Main) {
                // A null response or null data gives null here, which saveLoggedInPatient ignores.
                val preAuthResponse: PreAuthResponse? = response?.data as PreAuthResponse?
                mActivity?.showProgress(false)
                saveLoggedInPatient(preAuthResponse)
            }
        }
    }

    /**
     * Acts only when the response has a non-empty access token and a patient; otherwise nothing is
     * stored and the screen stays put, with the progress indicator already hidden.
     */
    private fun saveLoggedInPatient(response: PreAuthResponse?) {
        if (response != null && !isEmptyString(response.getAccessToken()) && response.getPatient() != null) {
            dataManager.accessToken = response.getAccessToken()
            val patient = response.getPatient()
            // Stores the password as typed, not the hash that was sent.
            dataManager.password = mDataBinding!!.passwordText.text.toString()
            dataManager.firebasePassword = patient.getFirebasePassword()
            dataManager.setFirebaseId(patient.getFirebaseid())
            dataManager.email = patient.getEmail()
            dataManager.setUserId(patient.getId())
            dataManager.setProfilePic(patient.getProfilePic())
            dataManager.setPatientName(getPatientFinalName(patient))
            dataManager.middleName = patient.getMiddleName()
            dataManager.lastName = patient.getLastName()
            dataManager.contactNo = patient.getContactNo()
            dataManager.dob = patient.getDob()
            // Replaces the gender code set from the radio group with the server's value.
            dataManager.sex = patient.getSex()
            dataManager.setUser(patient)
            dataManager.setClinicId(patient.getClinicId())
            // Set only after every profile field is written, just before navigation.
            dataManager.isLoggedIn = true
            (navigator!! as PatientAuthenticateNavigator).openMainActivity()
        }
    }
    /**
     * Delegates to the navigator, which must implement PatientAuthenticateNavigator or the cast
     * fails.
     */
    fun onPatientClick() {
        (navigator!! as PatientAuthenticateNavigator).patientClick()
    }
}
