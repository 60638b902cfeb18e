/*
 * Turns each call on the injected ApiService into an ApiResponse, so callers of ApiHelperContract
 * get a value back instead of an exception. Most methods pass the service result to fromResponse
 * and send any thrown Exception to fromException, each inside its own try/catch. The
 * health-parameter reads and the value add, edit and delete methods skip fromResponse and build an
 * ApiResponse directly, with Status.SUCCESS and an empty message, around the raw result.
 * uploadPhoto sets its status from whether a result came back. The class keeps no state beyond the
 * service, so it imposes no order on its calls.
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
 * The service reference is the only field. Each method delegates to it once and maps the outcome,
 * with no caching or retry, so one method call makes one service call.
 */
class ApiHelper(private val apiService: ApiService) : ApiHelperContract {
    /**
     * fromResponse runs inside the try, so an Exception thrown while it maps the result is also
     * caught and becomes the fromException result.
     */
    override suspend fun authenticate(body: LoginRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.authenticate(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Same pattern as authenticate, but against the service's preAuth call, with the AuthRequest
     * forwarded as the named request argument.
     */
    override suspend fun preAuthenticate(body: AuthRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.preAuth(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }


    /**
     * Forwards the sign-up request to setSignUp, and its result maps through fromResponse like the
     * login calls above.
     */
    override suspend fun signUp(body: SignUpRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.setSignUp(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun resendOtp(body: ResendOtpRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.resendOtp(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun setPassword(body: SetPasswordRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.setPassword(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Takes no input, so the result from the service alone decides the ApiResponse.
     */
    override suspend fun getTcStatus(): ApiResponse {
        return try {
            fromResponse(
                apiService.getTCStatus()
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Passes the content type explicitly as "application/json" even though no body is given. It is
     * the only method here that supplies a content type itself.
     */
    override suspend fun setTcStatus(): ApiResponse {
        return try {
            fromResponse(
                apiService.setTCStatus(contentType = "application/json")
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun verifyOtp(body: VerifyOtpRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.verifyOtp(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * The doctor list query and the clinic, treatment and payment-log reads below all share the
     * same fromResponse and fromException mapping.
     */
    override suspend fun getDoctorList(body: AllDoctorRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.getDoctorList(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * The BlankRequest is passed by position, not by the name request, so it binds to the
     * service's first parameter.
     */
    override suspend fun getAppointmentList(body: BlankRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.getAppointmentList(body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getClinicDetails(body: ClinicsRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.clinicDetails(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getTreatmentList(): ApiResponse {
        return try {
            fromResponse(
                apiService.getTreatmentList()
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Uses ClinicsRequest, the same request type as getClinicDetails, for the payment-log query.
     */
    override suspend fun getPaymentLogList(body: ClinicsRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.getPaymentLogList(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * The prescription, patient-file and call-log lists take no argument, so this class sets no
     * patient or filter for them.
     */
    override suspend fun getPrescriptionList(): ApiResponse {
        return try {
            fromResponse(
                apiService.getPrescriptionList()
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getPatientFilesList(): ApiResponse {
        return try {
            fromResponse(
                apiService.getPatientFilesList()
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getCallLogList(): ApiResponse {
        return try {
            fromResponse(
                apiService.getCallLogList()
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Fetching slots and booking through bookAppointment are separate calls, and nothing here
     * links a slot result to a later booking.
     */
    override suspend fun getClinicSlots(body: SlotRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.clinicSlots(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun bookAppointment(body: BookAppointmentRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.bookAppoint(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun verifyPayment(
        body: PaymentVerifyRequest,
        patientMobileNo: String
    ): ApiResponse {
        return try {
            // The service takes the address to call (passed here as patientMobileNo) before the
            // body, which is the reverse of this method's own parameter order.
            fromResponse(
                apiService.paymentVerify(patientMobileNo, request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Sends one call-log entry, while getCallLogList above reads the list. Both map through
     * fromResponse.
     */
    override suspend fun sendCallLog(body: CallLogRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.callLog(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun editProfileSubmit(body: EditProfileRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.editProfileSubmit(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun changePassword(body: ChangePasswordRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.changePassword(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * The email string goes by position as the service's first argument, and nothing here checks
     * it before sending, so an empty string is sent as is.
     */
    override suspend fun forgotPassword(email: String): ApiResponse {
        return try {
            fromResponse(
                apiService.forgotPassword(email)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Area and city lookups pass their request objects unchanged under the name request.
     */
    override suspend fun getAllAreas(request: AreaRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.allArea(request = request)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getAllCities(request: CityRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.allCities(request = request)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getAllHealthParameterOfPatient(
        patientMobileNo: String,
        parameter: String
    ): ApiResponse {
        // The result is wrapped with Status.SUCCESS and an empty message, without fromResponse, so
        // whatever the service returns counts as success. Only a thrown Exception gives the
        // fromException result. patientMobileNo binds to the service's patientId argument, and
        // parameter binds to its password argument.
        return try {
            ApiResponse(
                Status.SUCCESS, "",
                apiService.allHealthParameterOfPatient(patientId = patientMobileNo, password = parameter)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun getParameterValuesOfPatients(
        pid: String,
        pnumber: String,
        parameter: String
    ): ApiResponse {
        // Uses the same direct SUCCESS wrapping as the method above, with pid, pnumber and
        // parameter bound by name to patientId, password and parameterid.
        return try {
            ApiResponse(
                Status.SUCCESS, "",
                apiService.parametervalueofpatients(patientId = pid, password = pnumber, parameterid = parameter)
            )

        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun deleteParameterOfPatients(
        pid: String,
        pnumber: String,
        parameter: String
    ): ApiResponse {
        // Unlike the two reads above, this delete goes through fromResponse, so its status comes
        // from that function and is not fixed to success.
        return try {
            fromResponse(
                apiService.deleteparameterofpatients(patientId = pid, password = pnumber, parameterid = parameter)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun deleteParameterValueOfPatients(
        parameter_value_id: String,
        patient_id: String,
        parameter_id: String
    ): ApiResponse {
        return try {
            // A fixed endpoint address goes first, then the three ids by position, so their order
            // here must match the service's parameter order. The result is wrapped as success,
            // like the reads.
            ApiResponse(
                Status.SUCCESS, "", apiService.deleteparametervalueofpatients(
                    "https://app-backend.example/api/patientapi/healthapi/deleteparametervalueofpatients",
                    parameter_value_id, patient_id, parameter_id
                )
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun addNewParameterValueOfPatient(
        pid: String,
        pnumber: String,
        parameter_id: String,
        new_value: String,
        new_scanned: String,
        new_thumbnail: String,
        new_date: String
    ): ApiResponse {
        return try {
            // Seven values follow the fixed address by position. Swapping, say, new_value and
            // new_date at a call site would reach the service swapped, since no argument is named.
            ApiResponse(
                Status.SUCCESS, "",
                apiService.addnewparametervalueofpatients(
                    "https://app-backend.example/api/patientapi/healthapi/addnewparametervalueofpatients",
                    pid, pnumber, parameter_id,
                    new_value, new_scanned, new_thumbnail, new_date
                )
            )

        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun editParameterValueOfPatients(
        pid: String,
        pnumber: String,
        parameter_id: String,
        new_value: String,
        new_scanned: String,
        new_date: String
    ): ApiResponse {
        return try {
            // Mirrors the add call without new_thumbnail, so six values follow the fixed address.
            ApiResponse(
                Status.SUCCESS, "",
                apiService.editparametervalueofpatients(
                    "https://app-backend.example/api/patientapi/healthapi/editparametervalueofpatients",
                    pid, pnumber, parameter_id,
                    new_value, new_scanned, new_date
                )
            )

        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun registerPatient(
        mobile: String,
        body: PatientRegisteration
    ): ApiResponse {
        // mobile goes by position and binds to the service's first parameter, while the
        // registration body is passed by name.
        return try {
            fromResponse(
                apiService.patientregist(mobile, request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    override suspend fun addParameterOfPatient(
        url: String,
        apikey: String,
        tokenkey: String,
        typeid: String,
        pnumber: String,
        pid: String,
        pname: String
    ): ApiResponse {
        // Every argument, including the address in url, is forwarded by position in the order
        // received. Here the caller supplies the endpoint, whereas the value methods above fix it.
        return try {
            fromResponse(
                apiService.addParameterOfPatient(
                    url,
                    apikey,
                    tokenkey,
                    typeid,
                    pnumber,
                    pid,
                    pname
                )
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * Sends the Firebase update request unchanged and maps it through fromResponse.
     */
    override suspend fun updatePatientFirebaseId(body: UpdateFirebaseRequest): ApiResponse {
        return try {
            fromResponse(
                apiService.updatePatientFirebaseId(request = body)
            )
        } catch (e: Exception) {
            fromException(e)
        }
    }

    /**
     * filePart is nullable and forwarded as is. The ten other parts are RequestBody values the
     * caller has already built.
     */
    override suspend fun uploadPhoto(
        filePart: MultipartBody.Part?,
        apikey: RequestBody,
        accesstoken: RequestBody,
        pid: RequestBody,
        pnumber: RequestBody,
        pname: RequestBody,
        doctorid: RequestBody,
        treatmentlogid: RequestBody,
        pagesections: RequestBody,
        filetypeid: RequestBody,
        fileno: RequestBody
    ): ApiResponse {
        return try {
            // The fixed upload address comes first, then the file part and the ten form fields in
            // the order they are declared.
            val result = apiService.callUploadPhoto(
                "https://app-backend.example/api/uploadapi/uploadprescriptions",
                filePart,
                apikey,
                accesstoken,
                pid,
                pnumber,
                pname,
                doctorid,
                treatmentlogid,
                pagesections,
                filetypeid,
                fileno,
            )
            // Nullness alone decides the status. A non-null result gives SUCCESS with the message
            // from its data, and a null result gives FAILURE with a null message and null data. A
            // non-null result whose data is null still counts as SUCCESS but carries a null
            // message.
            ApiResponse(
                status = (if (result != null) Status.SUCCESS else Status.FAILURE),
                message = result?.data?.message,
                data = result
            )
        } catch (e: Exception) {
            // Catches exceptions from the upload call and from building the ApiResponse above,
            // since both run inside the try.
            fromException(e)
        }
    }

}
