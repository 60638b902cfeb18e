/*
 * Loads the clinic's consultants over REST, mirrors each one into local doctor storage through
 * dataManager, then gives the list to the chat-list screen. The network call runs on IO. Storage
 * writes and the view call run on Main inside the same coroutine.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.Doctor
import com.talrilor.kivihealth.model.request.ClinicsRequest
import com.talrilor.kivihealth.model.response.ClinicResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import chatlist.SocketChatListView

class SocketChatListViewModel(application: Application) :
    BaseViewModel(application) {


    fun callDoctorsApi() {
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiHelper.getClinicDetails(ClinicsRequest(dataManager.getClinicId()))
            withContext(Dispatchers.Main) {
                val clinicResponse : ClinicResponse? = result?.data as ClinicResponse?
                if (clinicResponse != null && !Validator.isNullOrEmpty(clinicResponse.consultants)) {
                    try {
                        // Upserts by numeric id: an existing row is updated, otherwise a new one
                        // is inserted. For example, consultant id "12" is stored as doctor 12.
                        for (doctor in clinicResponse.consultants) {
                            val dbDoctor = Doctor()
                            // A null or non-numeric id throws here; the catch ends the loop, so
                            // later consultants are not stored, but the list is still shown below.
                            dbDoctor.id = doctor.id!!.toInt()
                            dbDoctor.name = doctor.name
                            dbDoctor.email = doctor.email
                            dbDoctor.image = doctor.profilePic
                            if (dataManager.getDoctorById(dbDoctor.id) != null) {
                                dataManager.updateDoctor(dbDoctor)
                            } else {
                                dataManager.insertDoctor(dbDoctor)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A failed call or no consultants reaches the screen too, which then stops its
                // spinner and shows the empty state.
                (navigator as SocketChatListView?)?.showChatList(clinicResponse?.consultants)
            }
        }
    }

    /**
     * Navigation is left to the view through its goBack.
     */
    fun onBackClicked() {
        (navigator as SocketChatListView?)?.goBack()
    }


}
