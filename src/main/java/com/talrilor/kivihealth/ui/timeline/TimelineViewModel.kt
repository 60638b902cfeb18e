/*
 * Loads four kinds of timeline records (prescriptions, patient files, treatment plans and call
 * logs) and downloads files for the timeline screen. filterTimeline either starts all four
 * requests in "all" mode or one request in single mode. In "all" mode each answer goes through
 * postTimelineItems, which merges items into a shared list and tells the view once four answers
 * have arrived. In single mode the result goes straight to the matching view method. Each request
 * runs on the IO dispatcher and switches to Main before touching the counter, the list or the
 * navigator, while downloadFile reports its result through a LiveData of file names.
 */
package com.talrilor.kivihealth.ui.timeline

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.timeline.TimelineView
import app.timeline.TimelineItem
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.model.response.CallLogResponse
import com.talrilor.kivihealth.model.response.PatientfilesLIstResponse
import com.talrilor.kivihealth.model.response.PrescriptionListResponse
import com.talrilor.kivihealth.model.response.TreatmentplansListResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.ApiService
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.utils.FileUtil
import com.talrilor.kivihealth.utils.SingleEvent
import com.talrilor.kivihealth.utils.Validator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimelineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Number of "all" mode answers received in the current round, counted whether or not they
     * carried data; only the "All" branch of filterTimeline resets it to zero.
     */
    private var apiCount = 0
    /**
     * Merged items from every "all" mode answer, in arrival order rather than request order;
     * getAllTimeline hands out this same instance, and the next "All" round clears it.
     */
    private val mAllTimeline: ArrayList<TimelineItem> = ArrayList()
    /**
     * Carries the saved file name after a successful download, or null after any failure.
     */
    private val mDownloadPdfLiveData by lazy { MutableLiveData<SingleEvent<String?>>() }

    /**
     * Fetches prescriptions; a null response or missing data still counts as an answer, so an
     * "all" round can finish when this request fails.
     */
    private fun callGetPrescriptionListAPI(mode: String) {

        val apiService = RetrofitClient.apiService
        val apiHelper = ApiHelper(apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getPrescriptionList()
            // Results are handled on Main so that apiCount, mAllTimeline and the navigator are
            // only used from the main thread.
            withContext(Dispatchers.Main) {
                val prescriptionListResponse = response?.data as PrescriptionListResponse?
                if (prescriptionListResponse != null
                ) {
                    val prescriptions = ArrayList(prescriptionListResponse.prescription)
                    if (mode == "all") {
                        postTimelineItems(prescriptions)
                    } else {
                        (getNavigator() as TimelineView?)?.showPrescriptions(prescriptions)
                    }
                } else {
                    if (mode == "all") {
                        postTimelineItems(null)
                    } else {
                        (getNavigator() as TimelineView?)?.showPrescriptions(null)
                    }
                }
            }
        }
    }

    /**
     * Same flow as the prescription request, for treatment plans.
     */
    private fun callGetTreatmentListAPI(mode: String) {

        val apiService = RetrofitClient.apiService
        val apiHelper = ApiHelper(apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getTreatmentList()
            withContext(Dispatchers.Main) {
                val treatmentListResponse = response?.data as TreatmentplansListResponse?
                if (treatmentListResponse != null) {
                    val treatmentPlans = ArrayList(treatmentListResponse.treatmentplans)
                    if (mode == "all") {
                        postTimelineItems(treatmentPlans)
                    } else {
                        (getNavigator() as TimelineView?)?.showTreatmentPlans(treatmentPlans)
                    }
                } else {
                    if (mode == "all") {
                        postTimelineItems(null)
                    } else {
                        (getNavigator() as TimelineView?)?.showTreatmentPlans(null)
                    }
                }
            }
        }
    }

    // Collects the results of the four "all" requests and notifies the view once all have answered
    private fun postTimelineItems(timelineItems: List<TimelineItem>?) {
        // The counter rises before the null check so that a failed or empty answer still counts
        // toward the four.
        apiCount++
        if (timelineItems != null)
            mAllTimeline.addAll(timelineItems)
        // Example: prescriptions give 3 items, files give null, plans give 2 and call logs give 5;
        // the fourth answer brings the count to 4, and the view is told with 10 items in the list.
        if (apiCount >= 4) {
            (getNavigator() as TimelineView?)?.onTimelineReady()
        }
    }

    /**
     * Same flow as the prescription request, for patient files.
     */
    fun callGetPatientFilesListAPI(mode: String) {

        val apiService = RetrofitClient.apiService
        val apiHelper = ApiHelper(apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getPatientFilesList()
            withContext(Dispatchers.Main) {
                val patientfilesListResponse =
                    response?.data as PatientfilesLIstResponse?
                if (patientfilesListResponse != null) {
                    val patientFiles = ArrayList(patientfilesListResponse.files)
                    if (mode == "all") {
                        postTimelineItems(patientFiles)
                    } else {
                        (getNavigator() as TimelineView?)?.showFiles(patientFiles)
                    }
                } else {
                    if (mode == "all") {
                        postTimelineItems(null)
                    } else {
                        (getNavigator() as TimelineView?)?.showFiles(null)
                    }
                }
            }
        }
    }

    /**
     * Like the other requests, except that an empty call log list is treated like no data, so in
     * single mode the view gets null instead of an empty list.
     */
    fun callGetCallLogListAPI(mode: String) {

        val apiService = RetrofitClient.apiService
        val apiHelper = ApiHelper(apiService)
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getCallLogList()
            withContext(Dispatchers.Main) {
                val callLogResponse = response?.data as CallLogResponse?
                if (callLogResponse != null) {
                    // Checks for null before reading size, so a response that has no telecalllogs
                    // list is handled as empty.
                    if (!Validator.isNull(callLogResponse.telecalllogs) &&
                        callLogResponse.telecalllogs.size > 0
                    ) {
                        val callLogs = ArrayList(callLogResponse.telecalllogs)
                        if (mode == "all") {
                            postTimelineItems(callLogs)
                        } else {
                            (getNavigator() as TimelineView?)?.showCallLogs(callLogs)
                        }
                    } else {
                        if (mode == "all") {
                            postTimelineItems(null)
                        } else {
                            (getNavigator() as TimelineView?)?.showCallLogs(null)
                        }
                    }
                } else {
                    if (mode == "all") {
                        postTimelineItems(null)
                    } else {
                        (getNavigator() as TimelineView?)?.showCallLogs(null)
                    }
                }
            }
        }
    }

    /**
     * Runs entirely on the IO dispatcher, so results are sent with postValue rather than setValue.
     */
    fun downloadFile(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var mUrl = url
                // A doubled extension is collapsed before the file name is taken and the request
                // is made; for example ".../report.pdf.pdf" becomes ".../report.pdf".
                if (mUrl.endsWith(".pdf.pdf")) {
                    mUrl = mUrl.replace(".pdf.pdf", ".pdf")
                }
                var fileName = FileUtil.getFileNameFromUrl(mUrl)
                // If no name can be taken from the URL, the whole URL is used as the file name.
                if (fileName == null || fileName.isEmpty()) {
                    fileName = mUrl
                }
                val apiService: ApiService = RetrofitClient.apiService
                val responseBody = apiService.downloadFile(mUrl)
                var isSuccess = false
                // A null body leaves isSuccess false, so the observer gets null just as for a
                // failed write.
                if (responseBody != null) {
                    isSuccess = FileUtil.writeResponseBodyToDisk(
                        KiviHealthApp.getInstance().applicationContext,
                        responseBody, fileName
                    )
                }
                if (isSuccess) {
                    mDownloadPdfLiveData.postValue(SingleEvent(fileName))
                } else {
                    mDownloadPdfLiveData.postValue(SingleEvent(null))
                }
            } catch (e: Exception) {
                // Any exception while downloading or writing is reported to observers as a null
                // file name.
                mDownloadPdfLiveData.postValue(SingleEvent(null))
                e.printStackTrace()
            }
        }
    }

    fun getAllTimeline(): ArrayList<TimelineItem> {
        return mAllTimeline
    }

    fun getDownloadPdfLiveData(): MutableLiveData<SingleEvent<String?>> {
        return mDownloadPdfLiveData
    }

    /**
     * A null filter, or any text that matches none of the listed filters, starts no request.
     */
    fun filterTimeline(selectedFilter: String?) {
        when (selectedFilter) {
            null -> {}
            "All" -> {
                // The list and counter are reset before the four requests start, so the new round
                // counts from zero and does not mix in items from the previous round.
                mAllTimeline.clear()
                apiCount = 0
                callGetPrescriptionListAPI("all")
                callGetPatientFilesListAPI("all")
                callGetTreatmentListAPI("all")
                callGetCallLogListAPI("all")
            }
            "Prescription" -> {
                // Any mode other than "all" sends the result straight to the matching view
                // method and skips the shared timeline.
                callGetPrescriptionListAPI("")
            }
            "Patient Files" -> {
                callGetPatientFilesListAPI("")
            }
            "Treatment Plans" -> {
                callGetTreatmentListAPI("")
            }
            "Call Log" -> {
                callGetCallLogListAPI("")
            }
        }
    }
}
