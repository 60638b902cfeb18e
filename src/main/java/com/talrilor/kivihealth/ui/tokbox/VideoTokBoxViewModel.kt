package com.talrilor.kivihealth.ui.tokbox

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.call.CallActions
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.request.CallLogRequest
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the video call screen. The binding's six buttons land here and are passed on to
 * the screen's CallActions; the call's length goes to the call log (patient/addtelecalllog).
 */
class VideoTokBoxViewModel(application: Application) : BaseViewModel(application) {

    private var doctorId: String? = null

    /**
     * Set once the answer button is pressed. The hang-up passes the timer text before the
     * publisher's stream has ended, so for an answered call only the stream's own length is logged.
     */
    private var answered = false

    fun setActivity(activity: VideoTokBoxActivity) {
        navigator = activity
    }

    /**
     * Remembers the calling doctor, whose id goes into the call log.
     */
    fun setDoctorId(doctorId: String?) {
        this.doctorId = doctorId
    }

    /**
     * No endpoint or socket event exists for a rejection: the doctor's side learns it from the
     * session being left (releaseSession), and the rejection is reported with the screen's other
     * call events.
     */
    fun rejectCall(sessionId: String?) {
        AppUtils.trackEvent(getApplication(), "kivi-videocall", "reject", sessionId)
    }

    /**
     * Sends the call log. [seconds] is the call's length in seconds; the timeline reads a plain
     * number as minutes, so it is sent in whole minutes, rounded up. "0" marks a missed call.
     */
    fun updateCallDuration(seconds: String?) {
        // Null, blank or non-numeric input counts as 0 seconds; for example, "  95 " gives 95.
        val total = seconds?.trim()?.toLongOrNull() ?: 0L
        // For an answered call, a zero length is the early hang-up report and is dropped. An
        // unanswered call still logs "0" as missed.
        if (total <= 0L && answered) {
            return
        }
        val callLogRequest = CallLogRequest()
        callLogRequest.clinicid = dataManager.clinicId
        callLogRequest.patientid = dataManager.patientId
        callLogRequest.doctorid = doctorId
        callLogRequest.type = "video"
        // The length is rounded up to whole minutes: 1 s gives 1, 60 s gives 1, 61 s gives 2, and
        // 95 s gives 2.
        callLogRequest.duration = if (total > 0L) ((total + 59) / 60).toString() else "0"
        val apiHelper = ApiHelper(RetrofitClient.apiService)
        // The response is not read. The request is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch(Dispatchers.IO) {
            apiHelper.sendCallLog(callLogRequest)
        }
    }

    fun onMicClicked() {
        (navigator as CallActions?)?.micClick()
    }

    fun onCameraClicked() {
        (navigator as CallActions?)?.cameraOffClick()
    }

    fun onSwitchCameraClicked() {
        (navigator as CallActions?)?.cameraSwitch()
    }

    /**
     * Hang-up and decline share declineClick; answered is what tells them apart in the log.
     */
    fun onHangUpClicked() {
        (navigator as CallActions?)?.declineClick()
    }

    fun onAnswerClicked() {
        // This is set before answerClick, so any duration reported from then on is treated as
        // belonging to an answered call.
        answered = true
        (navigator as CallActions?)?.answerClick()
    }

    fun onDeclineClicked() {
        (navigator as CallActions?)?.declineClick()
    }
}
