/*
 * Drives the conversation list screen: it reads the patients' conversations over a Socket.IO
 * connection held by the application object and loads the clinic's consultants over REST.
 * addSocketListener registers one handler for "receivePatientsConversion", and fetchConversations
 * then emits "fetchPatientsConversion" with the clinic id and access token. The reply is parsed
 * with Gson and passed to the navigator. removeSocketListener detaches that same handler instance.
 * attachDoctorDetails and updateChatInList are pure list helpers that join a conversation with a
 * consultant and update an existing entry in place.
 */
package com.talrilor.kivihealth.ui.socketchat.conversationchat

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.chat.ui.ConversationChatView
import com.google.gson.Gson
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.Consultant
import com.talrilor.kivihealth.model.request.AllPatientConversationRequest
import com.talrilor.kivihealth.model.request.ClinicsRequest
import com.talrilor.kivihealth.model.response.ClinicResponse
import com.talrilor.kivihealth.model.response.ConversationChatdata
import com.talrilor.kivihealth.model.response.ConversationList
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.Validator
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ConversationChatViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Taken from the application, so every screen shares it; when it is null, every socket step
     * below does nothing.
     */
    private val mSocket: Socket? = (application as KiviHealthApp).socket

    private fun onPatientsConversionReceived(args: Array<out Any?>?) {
        // Socket.IO delivers the payload as the first argument; a call with no arguments is
        // ignored.
        if (args == null || args.isEmpty()) return
        try {
            // A payload that fails to parse throws, the catch logs it, and the navigator is not
            // called.
            val conversationList =
                Gson().fromJson(args[0].toString(), ConversationList::class.java)
            (navigator as ConversationChatView?)?.onConversationsLoaded(conversationList.chatdata)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun attachDoctorDetails(
        chat: ConversationChatdata?,
        consultants: List<Consultant?>
    ): ConversationChatdata? {
        // Builds a copy rather than changing chat, so the caller decides where the enriched item
        // goes; when no consultant's id equals chat.doctorid, the result is null.
        if (Validator.isNullOrEmpty(consultants) || chat == null) return null
        var i = 0
        val j = consultants.size
        while (i < j) {
            // The first matching consultant wins. For example, if consultants 3 and 7 are given
            // and chat.doctorid is 7, the copy takes consultant 7's name and picture.
            if (consultants[i]?.id == chat.doctorid) {
                val conversation = ConversationChatdata()
                conversation.clinicid = chat.clinicid
                conversation.createtimestamp = chat.createtimestamp
                conversation.doctorid = chat.doctorid
                conversation.fromuser = chat.fromuser
                conversation.id = chat.id
                conversation.message = chat.message
                conversation.messagetype = chat.messagetype
                conversation.patientid = chat.patientid
                conversation.doctorimage = consultants[i]?.profilePic
                conversation.doctorname = consultants[i]?.name
                conversation.touser = chat.touser
                return conversation
            }
            i++
        }

        return null
    }

    fun callDoctorsApi() {
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        // The request runs on the IO dispatcher, and the result is brought back to Main before the
        // navigator is touched.
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiHelper.getClinicDetails(ClinicsRequest(dataManager.getClinicId()))
            withContext(Dispatchers.Main) {
                // A null result, null data or an empty consultant list sends nothing to the view.
                val clinicResponse : ClinicResponse? = result?.data as ClinicResponse?
                if (clinicResponse != null && !Validator.isNullOrEmpty(clinicResponse.consultants))
                    (navigator as ConversationChatView?)?.setConsultants(clinicResponse.consultants)
            }
        }
    }

    fun updateChatInList(
        updatedChat: ConversationChatdata?,
        conversations: ArrayList<ConversationChatdata>?
    ): Boolean {
        // Mutates the list entry in place, matching by doctor id; only the first match is updated,
        // and true means an existing entry changed.
        if (updatedChat == null || conversations == null) return false
        conversations.forEach {
            if (updatedChat.getDoctorid() == it.getDoctorid()) {
                it.setCreatetimestamp(updatedChat.getCreatetimestamp())
                it.setMessage(updatedChat.getMessage())
                it.setMessagetype(updatedChat.getMessagetype())
                return true
            }
        }

        return false
    }

    /**
     * Kept as one instance so that off() in removeSocketListener removes exactly the listener that
     * on() added.
     */
    private val receivePatientsConversion: Emitter.Listener =
        Emitter.Listener { args -> onPatientsConversionReceived(args) }


    fun removeSocketListener() {
        mSocket?.off("receivePatientsConversion", receivePatientsConversion)
    }

    fun fetchConversations() {
        val socket = mSocket
        // connect() does not wait for the connection, so the emit further down happens only if the
        // socket already reports connected at that point.
        if (socket != null && !socket.connected()) {
            socket.connect()
        }
        // Without both a clinic id and a token, the method stops after the connect attempt and
        // nothing is requested.
        if (Validator.isEmptyString(dataManager.getClinicId()) || Validator.isEmptyString(
                dataManager.getAccessToken()
            )
        ) return
        val requestObj = JSONObject()
        val allPatientConversationRequest =
            AllPatientConversationRequest()
        try {
            allPatientConversationRequest.clinicid = dataManager.getClinicId()
            allPatientConversationRequest.access_token = dataManager.getAccessToken()
            // The request travels as a JSON string under "data", not as a nested object.
            requestObj.put("data", Gson().toJson(allPatientConversationRequest))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (socket != null && socket.connected()) {
            socket.emit("fetchPatientsConversion", requestObj)
        }
    }

    fun addSocketListener() {
        val socket = mSocket
        socket?.let {
            if (!it.connected()) {
                it.connect()
            }
            // Each call adds the handler again, so it pairs with removeSocketListener to avoid
            // duplicate deliveries.
            it.on("receivePatientsConversion", receivePatientsConversion)
        }
    }

    fun onNewChatClicked() {
        (navigator as ConversationChatView?)?.openChatList()
    }
}
