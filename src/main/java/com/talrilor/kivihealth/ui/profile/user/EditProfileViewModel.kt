/*
 * Backs the profile-editing flow. It loads city and area lists and submits the edited profile,
 * each on an IO coroutine. Each result is delivered on the main thread to the navigator, cast to
 * EditProfileView. All three network paths call closeProgress before anything else, so progress is
 * closed whether or not the call succeeded. goBack and submitData just forward to the view.
 */
package com.talrilor.kivihealth.ui.profile.user

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.AreaRequest
import com.talrilor.kivihealth.model.request.CityRequest
import com.talrilor.kivihealth.model.request.EditProfileRequest
import com.talrilor.kivihealth.model.response.AllAreaResponse
import com.talrilor.kivihealth.model.response.AllCitiesResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import app.ui.EditProfileView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetches areas for the given city; cityId may be null and goes unchanged into AreaRequest
     * along with the inherited user id.
     */
    fun callArea(cityId: String?) {
        val apiHelper = ApiHelper(RetrofitClient.apiService)

        viewModelScope.launch(Dispatchers.IO) {
            val areaRequest = AreaRequest(dataManager.userId, cityId)
            val resource = apiHelper.getAllAreas(areaRequest)
            withContext(Dispatchers.Main) {
                // A null or failed response still closes progress and passes null areas to
                // setAreas, so the view must accept null.
                val allAreaResponse = resource?.data as AllAreaResponse?
                (navigator as EditProfileView?)?.closeProgress()
                (navigator as EditProfileView?)?.setAreas(allAreaResponse?.areas)
            }
        }
    }

    /**
     * Same flow as callArea but for the city list; a failed call still closes progress and passes
     * null cities to setCities.
     */
    fun callCity() {
        val apiHelper = ApiHelper(RetrofitClient.apiService)

        viewModelScope.launch(Dispatchers.IO) {
            val cityRequest = CityRequest(dataManager.userId)
            val resource = apiHelper.getAllCities(cityRequest)
            withContext(Dispatchers.Main) {
                val allCitiesResponse = resource?.data as AllCitiesResponse?
                (navigator as EditProfileView?)?.closeProgress()
                (navigator as EditProfileView?)?.setCities(allCitiesResponse?.cities)
            }
        }
    }

    /**
     * Builds the request on the caller's thread before launching; city and area fall back to empty
     * strings when null, while the other nullable fields are sent as given.
     */
    fun callEditProfileSubmit(
        firstName: String?, middleName: String?, lastName: String?, phone: String?,
        dob: String?, address: String?, city: String?, area: String?, bloodgroup: String?,
        gender: String?
    ) {
        val editProfileRequest = EditProfileRequest()
        editProfileRequest.fname = firstName
        editProfileRequest.mname = middleName
        editProfileRequest.lname = lastName
        editProfileRequest.contactno = phone
        editProfileRequest.dob = dob
        editProfileRequest.address = address
        editProfileRequest.city = city ?: ""
        editProfileRequest.area = area ?: ""
        editProfileRequest.bloodgroup = bloodgroup
        // Medical history, landline and other history are not parameters of this method, so they
        // are always sent empty.
        editProfileRequest.medicalhistory = ArrayList()
        editProfileRequest.landline = ""
        editProfileRequest.sex = gender
        editProfileRequest.otherhistory = ""

        val apiHelper = ApiHelper(RetrofitClient.apiService)

        viewModelScope.launch(Dispatchers.IO) {
            val resource = apiHelper.editProfileSubmit(editProfileRequest)
            withContext(Dispatchers.Main) {
                (navigator as EditProfileView?)?.closeProgress()
                // Only a SUCCESS status triggers onProfileSaved; any other status or a null
                // resource just closes progress with no further callback.
                if (resource?.status == Status.SUCCESS) {
                    (navigator as EditProfileView?)?.onProfileSaved()
                }
            }
        }
    }

    /**
     * This and submitData forward straight to the view; nothing happens if no navigator is set.
     */
    fun goBack() {
        (navigator as EditProfileView?)?.goBack()
    }

    fun submitData() {
        (navigator as EditProfileView?)?.submitData()
    }
}
