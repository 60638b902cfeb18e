/*
 * Declares the suspend functions a view model calls to reach the server, each returning the same
 * wrapper.ApiResponse whose status, message and data the caller reads, casting data to the
 * response type it expects. Because every call suspends, callers run it inside a coroutine; the
 * login screen, for one, launches on Dispatchers.IO and switches to Dispatchers.Main before
 * touching the view. Requests go out as a model object from model.request, as plain strings, or,
 * for uploadPhoto, as multipart parts. Several calls take no argument at all, so whatever
 * identifies the patient for them is not passed here.
 */
package com.talrilor.kivihealth.network

import com.talrilor.kivihealth.model.request.AllDoctorRequest
import com.talrilor.kivihealth.model.request.AreaRequest
import com.talrilor.kivihealth.model.request.AuthRequest
import com.talrilor.kivihealth.model.request.BlankRequest
import com.talrilor.kivihealth.model.request.BookAppointmentRequest
import com.talrilor.kivihealth.model.request.CallLogRequest
import com.talrilor.kivihealth.model.request.ChangePasswordRequest
import com.talrilor.kivihealth.model.request.CityRequest
import com.talrilor.kivihealth.model.request.ClinicsRequest
import com.talrilor.kivihealth.model.request.EditProfileRequest
import com.talrilor.kivihealth.model.request.LoginRequest
import com.talrilor.kivihealth.model.request.PatientRegisteration
import com.talrilor.kivihealth.model.request.PaymentVerifyRequest
import com.talrilor.kivihealth.model.request.ResendOtpRequest
import com.talrilor.kivihealth.model.request.SetPasswordRequest
import com.talrilor.kivihealth.model.request.SignUpRequest
import com.talrilor.kivihealth.model.request.SlotRequest
import com.talrilor.kivihealth.model.request.UpdateFirebaseRequest
import com.talrilor.kivihealth.model.request.VerifyOtpRequest
import wrapper.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The server calls ApiHelper offers the view models; the response mapping comes from
 * ApiResponseHandler.
 */
interface ApiHelperContract : ApiResponseHandler {
    /**
     * LoginViewModel calls this with the password already SHA-1 hashed, then treats status SUCCESS
     * with a LoginResponse that has a patient as a sign-in and anything else as a failure whose
     * message it shows.
     */
    suspend fun authenticate(body: LoginRequest): ApiResponse
    suspend fun preAuthenticate(body: AuthRequest): ApiResponse
    suspend fun signUp(body: SignUpRequest): ApiResponse
    suspend fun resendOtp(body: ResendOtpRequest): ApiResponse
    suspend fun setPassword(body: SetPasswordRequest): ApiResponse
    suspend fun getTcStatus(): ApiResponse
    suspend fun setTcStatus(): ApiResponse
    suspend fun verifyOtp(body: VerifyOtpRequest): ApiResponse
    suspend fun getDoctorList(body: AllDoctorRequest): ApiResponse
    suspend fun getAppointmentList(body: BlankRequest): ApiResponse
    suspend fun getClinicDetails(body: ClinicsRequest): ApiResponse
    suspend fun getTreatmentList(): ApiResponse
    suspend fun getPaymentLogList(body: ClinicsRequest): ApiResponse
    suspend fun getPrescriptionList(): ApiResponse
    suspend fun getPatientFilesList(): ApiResponse
    suspend fun getCallLogList(): ApiResponse
    suspend fun getClinicSlots(body: SlotRequest): ApiResponse
    suspend fun bookAppointment(body: BookAppointmentRequest): ApiResponse
    /**
     * The patient's mobile number is passed beside the request body, not inside it.
     */
    suspend fun verifyPayment(body: PaymentVerifyRequest, patientMobileNo: String): ApiResponse
    /**
     * VideoTokBoxViewModel fills the body from dataManager's clinic and patient ids, the doctor
     * id, type "video" and the length in whole minutes, and does not read the returned
     * ApiResponse.
     */
    suspend fun sendCallLog(body: CallLogRequest): ApiResponse
    suspend fun editProfileSubmit(body: EditProfileRequest): ApiResponse
    suspend fun changePassword(body: ChangePasswordRequest): ApiResponse
    /**
     * Only the email is passed; the answer is read as an OldApiResponse, whose data carries status
     * 1 on success.
     */
    suspend fun forgotPassword(email: String): ApiResponse
    suspend fun getAllAreas(request: AreaRequest): ApiResponse
    suspend fun getAllCities(request: CityRequest): ApiResponse
    suspend fun getAllHealthParameterOfPatient(patientMobileNo: String, parameter: String): ApiResponse
    suspend fun getParameterValuesOfPatients(pid: String, pnumber: String, parameter: String): ApiResponse
    suspend fun deleteParameterOfPatients(pid: String, pnumber: String, parameter: String): ApiResponse
    suspend fun deleteParameterValueOfPatients(parameter_value_id: String, patient_id: String, parameter_id: String): ApiResponse
    suspend fun addNewParameterValueOfPatient(pid: String, pnumber: String, parameter_id: String, new_value: String, new_scanned: String, new_thumbnail: String, new_date: String): ApiResponse
    suspend fun editParameterValueOfPatients(pid: String, pnumber: String, parameter_id: String, new_value: String, new_scanned: String, new_date: String): ApiResponse
    suspend fun registerPatient(mobile: String, body: PatientRegisteration): ApiResponse
    /**
     * Unlike the other calls, the target url and the key and token are handed in as plain strings
     * by the caller.
     */
    suspend fun addParameterOfPatient(url: String, apikey: String, tokenkey: String, typeid: String, pnumber: String, pid: String, pname: String): ApiResponse
    suspend fun updatePatientFirebaseId(body: UpdateFirebaseRequest): ApiResponse
    /**
     * filePart is the only nullable parameter; every other field travels as its own RequestBody
     * part, so callers wrap each plain value before calling.
     */
    suspend fun uploadPhoto(filePart: MultipartBody.Part?, apikey: RequestBody, accesstoken: RequestBody, pid: RequestBody, pnumber: RequestBody, pname: RequestBody, doctorid: RequestBody, treatmentlogid: RequestBody, pagesections: RequestBody, filetypeid: RequestBody, fileno: RequestBody): ApiResponse
}
