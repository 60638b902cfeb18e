/*
 * Declares the patient app's HTTP endpoints as a Retrofit interface whose suspend functions are
 * turned into network calls by the Retrofit instance that creates it. Paths written in the
 * annotations resolve against that instance's base URL. Methods with a @Url parameter use the
 * given string instead, taking it as is when absolute. Requests come in three shapes: query-string
 * GETs and form or multipart POSTs that repeat the patient id and password on every call, and
 * POSTs whose @Body object is serialized by the registered converter. Nothing here keeps state
 * between calls, so any session or ordering lives with the callers.
 */
package com.talrilor.kivihealth.network

import com.talrilor.kivihealth.model.BaseResponse
import com.talrilor.kivihealth.model.HealthParameterResponse
import com.talrilor.kivihealth.model.ParameterValueResponse
import com.talrilor.kivihealth.model.Timeline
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
import com.talrilor.kivihealth.model.request.PaymentOrderIdRequest
import com.talrilor.kivihealth.model.request.PaymentVerifyRequest
import com.talrilor.kivihealth.model.request.ResendOtpRequest
import com.talrilor.kivihealth.model.request.SetPasswordRequest
import com.talrilor.kivihealth.model.request.SignUpRequest
import com.talrilor.kivihealth.model.request.SlotRequest
import com.talrilor.kivihealth.model.request.UpdateFirebaseRequest
import com.talrilor.kivihealth.model.request.VerifyOtpRequest
import com.talrilor.kivihealth.model.response.AddFileResponse
import com.talrilor.kivihealth.model.response.AllAreaResponse
import com.talrilor.kivihealth.model.response.AllCitiesResponse
import com.talrilor.kivihealth.model.response.AllDoctors
import com.talrilor.kivihealth.model.response.AppointmentListResponse
import com.talrilor.kivihealth.model.response.BlankResponse
import com.talrilor.kivihealth.model.response.CallLogResponse
import com.talrilor.kivihealth.model.response.ClinicResponse
import com.talrilor.kivihealth.model.response.DefaultResponse
import com.talrilor.kivihealth.model.response.ForceUpdateResponse
import com.talrilor.kivihealth.model.response.GetOrderID
import com.talrilor.kivihealth.model.response.LoginResponse
import com.talrilor.kivihealth.model.response.OldApiResponse
import com.talrilor.kivihealth.model.response.PatientfilesLIstResponse
import com.talrilor.kivihealth.model.response.PaymentLog
import com.talrilor.kivihealth.model.response.PaymentVerifyResponse
import com.talrilor.kivihealth.model.response.PreAuthResponse
import com.talrilor.kivihealth.model.response.PrescriptionListResponse
import com.talrilor.kivihealth.model.response.SlotResponse
import com.talrilor.kivihealth.model.response.TreatmentplansListResponse

import okhttp3.Credentials
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every method is a suspend function, so a non-2xx reply raises an HttpException and a network
 * failure raises an IOException at the call site. Most return types are nullable, so a 2xx reply
 * with no body yields null and callers must check for it. The few non-null returns, such as
 * authenticate, throw instead when the body is empty. Kotlin default arguments on headers and URLs
 * are filled in at each call, so callers may omit them.
 */
interface ApiService {
    @GET("patientapi/forgotpassword")
    suspend fun forgotPassword(@Query("email") email: String?): BaseResponse<OldApiResponse>?


    @GET("patientapi/viewtimelinenew")
    suspend fun getTimeline(
        @Query("id") patientId: String?,
        @Query("password") password: String?,
        @Query("forcefull") forceFull: String?,
        @Query("isDepedent") isDependent: String?,
        @Query("page") page: Int
    ): BaseResponse<Timeline>?

    @FormUrlEncoded
    @POST("patientapi/healthapi/addnewparameterofpatients")
    suspend fun addParameterOfPatient(
        @Field("patientid") patientId: String?,
        @Field("password") password: String?,
        @Field("parametername") parameterName: String?,
        @Field("parameterunit") parameterUnit: String?,
        @Field("parametercategory") category: String?,
        @Field("parameterminimumvalue") parameterminimumvalue: String?,
        @Field("parametermaximumvalue") parametermaximumvalue: String?
    ): BaseResponse<BlankResponse>?


    @Multipart
    @POST
    suspend fun callUploadPhoto(
        @Url urlApi: String,
        @Part file: MultipartBody.Part?,
        @Part("id") id: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("datesel") datesel: RequestBody,
        @Part("description") description: RequestBody,
        @Part("name") name: RequestBody,
        @Part("digitize") digitize: RequestBody,
        @Part("isDepedent") isDepedent: RequestBody,
        @Part("type") type:RequestBody,
        @Part("clinicid") clinicid: RequestBody,
    ): AddFileResponse?

    @FormUrlEncoded
    @POST
    suspend fun editparametervalueofpatients(
        @Url urlApi: String,
        @Field("patientid") patientId: String?,
        @Field("password") password: String?,
        @Field("inputparameterid") inputparameterid: String?,
        @Field("parametervalue") parameterName: String?,
        @Field("parameterdate") parameterUnit: String?,
        @Field("parametertime") category: String?
    ): BlankRequest?

    @FormUrlEncoded
    @POST
    suspend fun addnewparametervalueofpatients(
        @Url urlApi: String,
        @Field("patientid") patientId: String?,
        @Field("password") password: String?,
        @Field("parameterid") parameterName: String?,
        @Field("parametervalue") parameterUnit: String?,
        @Field("parameterdate") category: String?,
        @Field("parametertime") parameterminimumvalue: String?,
        @Field("doctordefaultparameterid") parametermaximumvalue: String?
    ): BlankRequest?


    @GET
    suspend fun allHealthParameterOfPatient(
        @Url urlApi: String = "https://clinic.example/api/patientapi/healthapi/allhealthparameterofpatients",
        @Query("patientid") patientId: String?,
        @Query("password") password: String?
    ): HealthParameterResponse?

    @GET
    suspend fun parametervalueofpatients(
        @Url urlApi: String = "https://clinic.example/api/patientapi/healthapi/parametervalueofpatients",
        @Query("patientid") patientId: String?,
        @Query("password") password: String?,
        @Query("parameterid") parameterid: String?
    ): ParameterValueResponse?

    @GET
    suspend fun deleteparameterofpatients(
        @Url urlApi: String = "https://clinic.example/api/patientapi/healthapi/deleteparameterofpatients",
        @Query("patientid") patientId: String?,
        @Query("password") password: String?,
        @Query("parameterid") parameterid: String?
    ): BaseResponse<BlankRequest>?

    @GET
    suspend fun deleteparametervalueofpatients(
        @Url urlApi: String,
        @Query("patientid") patientId: String?,
        @Query("password") password: String?,
        @Query("inputparameterid") inputparameterid: String?
    ): BlankRequest?

    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
    
    @POST
    suspend fun paymentOrderId(
        @Url urlApi: String,
        @Header("Content-Type") contentType: String,
        @Body request: PaymentOrderIdRequest?
    ): BaseResponse<GetOrderID>?

    @POST
    suspend fun paymentVerify(
        @Url urlApi: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: PaymentVerifyRequest?
    ): BaseResponse<PaymentVerifyResponse>?


    @POST("otp/verifyotp")
    suspend fun verifyOtp(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: VerifyOtpRequest?
    ): BaseResponse<DefaultResponse>?

    @POST
    suspend fun resendOtp(
        @Url url: String = "https://clinic.example/api/kivihealthapi/kivihealthapisendotps",
        @Header("Authorization") basic: String = Credentials.basic("API_USERNAME","API_PASSWORD"),
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: ResendOtpRequest?
    ): BaseResponse<DefaultResponse>?

    @POST("patient/preauth")
    suspend fun preAuth(
        @Header("Authorization") basic: String = Credentials.basic("API_USERNAME","API_PASSWORD"),
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: AuthRequest?
    ): BaseResponse<PreAuthResponse>?

    @POST("patient/clinicdoctors")
    suspend fun getDoctorList(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: AllDoctorRequest?
    ): BaseResponse<AllDoctors>?

    @POST("patient/clinicslots")
    suspend fun clinicSlots(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: SlotRequest?
    ): BaseResponse<SlotResponse>?

    @POST("patient/bookappointment")
    suspend fun bookAppoint(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: BookAppointmentRequest?
    ): BaseResponse<BlankResponse>?


    @POST("patient/authenticate")
    suspend fun authenticate(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: LoginRequest?
    ): BaseResponse<LoginResponse?>

    /**
     * The default Authorization value comes from OkHttp's Credentials.basic, which yields "Basic "
     * followed by the Base64 of "user:password". It is built anew on each call that omits the
     * argument, so the fixed pair is sent unless a caller passes its own header; resendOtp and
     * preAuth use the same default. The return type is non-null, so an empty 2xx body throws
     * rather than returning null.
     */
    @POST("patient/patientauthviacode")
    suspend fun setSignUp(
        @Header("Authorization") basic: String = Credentials.basic("API_USERNAME","API_PASSWORD"),
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: SignUpRequest?
    ): BaseResponse<PreAuthResponse?>

    /**
     * Unlike setSignUp, Authorization has no default and is nullable, so the caller supplies the
     * credential. Passing null sends the request with no Authorization header at all, because
     * Retrofit skips null header values.
     */
    @POST("patient/patientregistration")
    suspend fun patientregist(
        @Header("Authorization") basic: String?,
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: PatientRegisteration?
    ): BaseResponse<PreAuthResponse?>

    /**
     * Returns BaseResponse<LoginResponse?> without a trailing question mark. A missing body
     * therefore fails the call, while the wrapped payload inside BaseResponse may still be null
     * and needs its own check, as with authenticate.
     */
    @POST("patient/setpassword")
    suspend fun setPassword(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: SetPasswordRequest?
    ): BaseResponse<LoginResponse?>

    /**
     * Here the whole BaseResponse is nullable, unlike setPassword just above, so an empty
     * successful reply returns null instead of throwing. Callers handling both password calls must
     * treat the two outcomes differently.
     */
    @POST("patient/changepassword")
    suspend fun changePassword(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: ChangePasswordRequest?
    ): BaseResponse<BlankResponse>?

    @POST("patient/editprofile")
    suspend fun editProfileSubmit(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: EditProfileRequest?
    ): BaseResponse<BlankResponse?>

    /**
     * One of the few non-nullable returns in this interface: an empty 2xx body raises an exception
     * instead of returning null. The request body is serialized as JSON only if the registered
     * converter does so; the header sets the media type that is sent.
     */
    @POST("patient/addtelecalllog")
    suspend fun callLog(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request:  CallLogRequest?
    ): BaseResponse<DefaultResponse>

    /**
     * This method and the parameterless POSTs after it (prescriptions, patient files, treatment
     * plans) carry no body, header or patient identifier in their signatures. Retrofit sends an
     * empty request body for them, because OkHttp requires a body on POST. Any identification of
     * the patient therefore has to come from the HTTP client behind this interface. setTCStatus
     * differs from getTCStatus in having no Content-Type default.
     */
    @POST("patient/gettelecalllog")
    suspend fun getCallLogList(): BaseResponse<CallLogResponse>?

    @POST("patient/prescription")
    suspend fun getPrescriptionList(): BaseResponse<PrescriptionListResponse>?

    @POST("patient/patientfiles")
    suspend fun getPatientFilesList():BaseResponse<PatientfilesLIstResponse>?

    @POST("patient/setaccepttermsandconditions")
    suspend fun setTCStatus(@Header("Content-Type") contentType: String): BaseResponse<DefaultResponse>?

    @POST("patient/getaccepttermsandconditions")
    suspend fun getTCStatus(@Header("Content-Type") contentType: String = "application/json"): BaseResponse<DefaultResponse>?

    @POST("patient/updatedeviceids")
    suspend fun updatePatientFirebaseId(
        @Header("Content-Type") contentType: String = "application/json",
        @Body request: UpdateFirebaseRequest?
    ): BaseResponse<ForceUpdateResponse>?

    @POST("patient/getallareas")
    suspend fun allArea(@Header("Content-Type") contentType: String = "application/json", @Body request: AreaRequest?): BaseResponse<AllAreaResponse?>?

    @POST("patient/getallcities")
    suspend fun allCities(@Header("Content-Type") contentType: String = "application/json", @Body request: CityRequest?): BaseResponse<AllCitiesResponse?>?

    @POST("patient/clinicdetails")
    suspend fun clinicDetails(@Header("Content-Type") contentType: String = "application/json", @Body request: ClinicsRequest?): BaseResponse<ClinicResponse?>?

    @POST("patient/getmyappointments")
    suspend fun getAppointmentList(@Body blankRequest: BlankRequest?): BaseResponse<AppointmentListResponse?>?

    @POST("patient/treatmentplans")
    suspend fun getTreatmentList(): BaseResponse<TreatmentplansListResponse?>?

    @POST("patient/paymentlogs")
    suspend fun getPaymentLogList(@Header("Content-Type") contentType: String = "application/json",@Body request: ClinicsRequest?): BaseResponse<PaymentLog?>?

}
