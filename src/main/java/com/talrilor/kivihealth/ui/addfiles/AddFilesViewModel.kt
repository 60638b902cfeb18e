/*
 * Holds the add-file screen's click actions and its upload call. Click handlers only forward to
 * the AddFilesNavigator and do nothing when none is set. callUploadFileAPI works on the IO
 * dispatcher, rewrites images as JPEG in place and builds a multipart request from the file, the
 * stored user details and clinic id, and fixed form values. It then reports back on the main
 * thread. tempCameraUri is the slot the activity fills before starting the camera and reads when
 * the photo returns.
 */
package com.talrilor.kivihealth.ui.addfiles

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.talrilor.kivihealth.utils.FileUtil
import com.talrilor.kivihealth.utils.ImageUtils
import navigator.AddFilesNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class AddFilesViewModel(application: Application) : BaseViewModel(application) {


    var tempCameraUri: Uri? = null
    fun requestCurrentDate() {
        (navigator as AddFilesNavigator?)?.goCurrentDate()
    }
    fun onBackClicked() {
        (navigator as AddFilesNavigator?)?.goBack()
    }
    fun onDateClicked() {
        (navigator as AddFilesNavigator?)?.openDate()
    }
    fun onSelectFileClicked() {
        (navigator as AddFilesNavigator?)?.openSelectFile()
    }
    fun onUploadClicked() {
        (navigator as AddFilesNavigator?)?.goUploadFiles()
    }

    fun callUploadFileAPI(filePath: String?,fileDate:String?,fileTitle:String?) {
        val apiHelper = ApiHelper(RetrofitClient.apiService)

        // All file and network work runs on the IO dispatcher inside viewModelScope, so it is
        // cancelled if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(filePath)

            // Images are decoded and rewritten over the same file as JPEG at quality 75 before
            // upload; if decoding fails, the file is sent unchanged.
            if (ImageUtils.isImageFile(filePath)) {
                val bitmap = BitmapFactory.decodeFile(filePath)
                val bos = ByteArrayOutputStream()
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos)
                    val bitmapData = bos.toByteArray()
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(file)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    try {
                        fos!!.write(bitmapData)
                        fos.flush()
                        fos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


            val mimeType = FileUtil.getMimeType(filePath) ?: "image/*"
            val requestFile = file.asRequestBody(mimeType.toMediaType())
            val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
            val useridStr: okhttp3.RequestBody =
                dataManager.userId.toRequestBody(okhttp3.MultipartBody.FORM)
            val email: okhttp3.RequestBody =
                dataManager.userEmail.toRequestBody(okhttp3.MultipartBody.FORM)
            val password: okhttp3.RequestBody =
                dataManager.userPassword.toRequestBody(okhttp3.MultipartBody.FORM)
            // fileDate and fileTitle are the raw field texts from the activity. Description is
            // sent empty, and digitize, isDependent and imageType are fixed values.
            val docDate: okhttp3.RequestBody =
                fileDate!!.toRequestBody(okhttp3.MultipartBody.FORM)
            val description: okhttp3.RequestBody = "".toRequestBody(okhttp3.MultipartBody.FORM)
            val subject: okhttp3.RequestBody = fileTitle!!.toRequestBody(okhttp3.MultipartBody.FORM)
            val digitize: okhttp3.RequestBody = "0".toRequestBody(okhttp3.MultipartBody.FORM)
            val isDependent: okhttp3.RequestBody = "no".toRequestBody(okhttp3.MultipartBody.FORM)
            val imageType: okhttp3.RequestBody =
                "Timeline Upload".toRequestBody(okhttp3.MultipartBody.FORM)
            val clinicId: okhttp3.RequestBody =
                dataManager.clinicId.toRequestBody(okhttp3.MultipartBody.FORM)
            val response = apiHelper.uploadPhoto(
                body,
                useridStr,
                email,
                password,
                docDate,
                description,
                subject,
                digitize,
                isDependent,
                imageType,
                clinicId
            )

            // Switches to the main thread for the UI calls. Progress closes first, then a null
            // response or any status other than SUCCESS is reported as a failure.
            withContext(Dispatchers.Main) {
                (navigator as AddFilesNavigator?)?.closeProgress()
                (navigator as AddFilesNavigator?)?.onUploadComplete(response?.message, response?.status == Status.SUCCESS)
            }
        }
    }



}
