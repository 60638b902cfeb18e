/*
 * Lets the user attach a gallery image, a new camera photo or a document, together with a date and
 * a title, and submits them through AddFilesViewModel. A pick goes through the source dialog, a
 * permission check or request, a result launcher, a result handler and then handleImageUri or
 * handleDocumentUri. Those copy the file into app storage, validate it and pass it to
 * showSelectedFile, which previews it and records uploadFileUri. Submitting starts a progress
 * indicator. The view model answers through the AddFilesNavigator callbacks closeProgress and
 * onUploadComplete, and its tempCameraUri carries the camera target between launch and result.
 */
package com.talrilor.kivihealth.ui.addfiles

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ActivityAddFilesBinding
import com.talrilor.kivihealth.R
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.utils.AppUtils
import com.talrilor.kivihealth.utils.FileSelectionUtils
import com.talrilor.kivihealth.utils.FileUtil
import com.talrilor.kivihealth.utils.ImageUtils
import navigator.AddFilesNavigator
import ui.dialog.FileSelectionDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddFilesActivity : BaseActivity(), AddFilesNavigator {

    private lateinit var mDataBinding: ActivityAddFilesBinding
    private lateinit var mViewModel: AddFilesViewModel
    /**
     * Path of the copied file to upload; it stays null until a pick passes validation, and
     * goUploadFiles sends it as it stands.
     */
    private var uploadFileUri: String? = null
    /**
     * Date in yyyy-MM-dd form, set to today by goCurrentDate and handed to the date picker as its
     * starting value.
     */
    private var datesel: String? = null

    /**
     * Launchers are registered as fields, before the activity starts, so each of the three pickers
     * routes its result to its own handler.
     */
    private val galleryResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onGalleryResult(
                result
            )
        }
    private val cameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onCameraResult(
                result
            )
        }
    private val pdfResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onPdfResult(
                result
            )
        }

    override fun getBindingVariable() = 2

    override fun getLayoutId(): Int = R.layout.activity_add_files

    fun requireBinding() = mDataBinding

    fun requireViewModel() = mViewModel
    override fun getViewModel() = requireViewModel()

    fun setBinding(binding: ActivityAddFilesBinding): Unit {
        this.mDataBinding = binding
    }

    fun setViewModel(viewModel: AddFilesViewModel): Unit {
        this.mViewModel = viewModel
    }

    private fun onGalleryResult(result: ActivityResult) {
        // Cancelled or failed picks return early, so any earlier selection stays in place.
        if (result.resultCode != RESULT_OK) return

        handleImageUri(FileSelectionUtils.getUriFromGalleryImage(result.resultCode, result.data))
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return

        // The photo is read from the URI stored in the view model before launch, not from the
        // result intent.
        handleImageUri(requireViewModel().tempCameraUri)
    }

    private fun onPdfResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return

        handleDocumentUri(FileSelectionUtils.getUriOfUploadedDocument(result.resultCode, result.data))
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AddFilesActivity::class.java)
        }
    }

    /**
     * mViewModel is lateinit, so it is set before anything can call getViewModel(). The binding is
     * only available after super.onCreate, and requestCurrentDate comes last because goCurrentDate
     * writes into the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel(AddFilesViewModel(application))
        super.onCreate(savedInstanceState)
        requireViewModel().setNavigator(this)
        setBinding(getViewDataBinding() as ActivityAddFilesBinding)
        requireViewModel().requestCurrentDate()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request codes: 206 camera, 207 gallery, 210 document
        if (FileSelectionUtils.checkPermissionResponse(grantResults)) {
            // Runs only when the grant check passes, and the permission is checked again before
            // launching, so a denied request just ends here.
            when (requestCode) {
                207 -> {
                    if (FileSelectionUtils.checkGalleryPermission(this)) {
                        FileSelectionUtils.launchGalleryIntent(this, galleryResultLauncher)
                    }
                }
                206 -> {
                    if (FileSelectionUtils.checkCameraPermission(this)) {
                        // The target URI is stored in the view model before launching, so
                        // onCameraResult can read the photo back from it.
                        requireViewModel().tempCameraUri = FileSelectionUtils.getContentUri(this)
                        FileSelectionUtils.launchCameraIntent(
                            this,
                            cameraResultLauncher,
                            requireViewModel().tempCameraUri
                        )
                    }
                }
                210 -> {
                    // Documents are gated by the same permission check as the gallery.
                    if (FileSelectionUtils.checkGalleryPermission(this)) {
                        FileSelectionUtils.launchDocumentIntent(this, pdfResultLauncher)
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun openDate() {
        AppUtils.showDatePicker(
            this,
            datesel
        ) { datePicker, year, month, day ->
            val calendar = Calendar.getInstance()
            // Zeroing the time first clears the milliseconds, which the six-argument set below
            // leaves alone; the date is then fixed at 12:00:00 using the picker's zero-based
            // month.
            calendar.timeInMillis = 0
            calendar[year, month, day, 12, 0] = 0
            requireBinding().etDate.setText(AppUtils.dateFromServer(calendar))
        }
    }

    override fun openSelectFile() {
        showFileSourceDialog()
    }

    override fun goCurrentDate() {
        // Shows today as dd/MM/yyyy in the field and keeps the yyyy-MM-dd form in datesel;
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val readFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val writeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val todaydate = Date()

        requireBinding().etDate.setText(readFormat.format(todaydate))
        datesel = writeFormat.format(todaydate)
    }

    override fun goUploadFiles() {
        // The progress shown here is closed by the view model through closeProgress once the
        // request returns. Date and title are sent as typed.
        showProgress(true)
        requireViewModel().callUploadFileAPI(uploadFileUri, requireBinding().etDate.text.toString(), requireBinding().etDocName.text.toString())
    }

    override fun onUploadComplete(message: String, success: Boolean) {
        showToast(message)
        // The message shows either way, but only a successful upload reports RESULT_OK and closes
        // the screen; a failure leaves the form filled for another try.
        if (success) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun closeProgress() {
        showProgress(false)
    }

    private fun showPreviewImage(fileUri: String) {
        try {
            val options = BitmapFactory.Options()
            // Decodes at reduced resolution, each side divided by the sample size, which the
            // decoder rounds down to a power of two (4 here), so a large photo yields a small
            // preview bitmap.
            options.inSampleSize = 5
            // An undecodable file makes decodeFile return null, and assigning that to the non-null
            // Bitmap throws the NullPointerException caught below, so uploadFileUri keeps its
            // earlier value.
            val bitmap: Bitmap = BitmapFactory.decodeFile(fileUri, options)
            requireBinding().imgPreview.setImageBitmap(bitmap)
            uploadFileUri = fileUri
        } catch (e: NullPointerException) {
            Toast.makeText(applicationContext, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showSelectedFile(uri: String?, filename: String?) {
        // Nothing changes when either the path or the name is missing.
        if (uri.isNullOrEmpty() || filename.isNullOrEmpty()) return

        requireBinding().btnAdd.text = "Select again"

        // Images get a preview card and are recorded only if the preview decodes; other files show
        // their name and are recorded directly. Both paths reveal the submit button.
        if (ImageUtils.isImageFile(filename)) {
            requireBinding().imgPreview.visibility = View.VISIBLE
            requireBinding().cvImage.visibility = View.VISIBLE
            requireBinding().tvFile.visibility = View.GONE
            requireBinding().tvFile.text = resources.getString(R.string.no_file_selected)
            showPreviewImage(uri)
            requireBinding().btnSubmit.visibility = View.VISIBLE
        } else {
            requireBinding().imgPreview.visibility = View.GONE
            requireBinding().cvImage.visibility = View.GONE
            requireBinding().tvFile.visibility = View.VISIBLE
            requireBinding().tvFile.text = filename
            uploadFileUri = uri
            requireBinding().btnSubmit.visibility = View.VISIBLE
        }
    }

    /**
     * Each choice launches its picker when the permission is already held, and otherwise requests
     * it with the code that onRequestPermissionsResult maps back to the same picker.
     */
    private fun showFileSourceDialog() {
        val dialog: FileSelectionDialog = FileSelectionDialog(this, false, object: FileSelectionDialog.PdfFileSelectionListener {
                    override fun onGallerySelected() {
                        if (FileSelectionUtils.checkGalleryPermission(this@AddFilesActivity)) {
                            FileSelectionUtils.launchGalleryIntent(
                                this@AddFilesActivity,
                                galleryResultLauncher
                            )
                        } else {
                            FileSelectionUtils.requestPermission(
                                this@AddFilesActivity,
                                207
                            )
                        }
                    }

                    override fun onCameraSelected() {
                        if (FileSelectionUtils.checkCameraPermission(this@AddFilesActivity)) {
                            requireViewModel().tempCameraUri =
                                FileSelectionUtils.getContentUri(this@AddFilesActivity)
                            FileSelectionUtils.launchCameraIntent(
                                this@AddFilesActivity, cameraResultLauncher,
                                requireViewModel().tempCameraUri
                            )
                        } else {
                            FileSelectionUtils.requestPermission(
                                this@AddFilesActivity,
                                206
                            )
                        }
                    }

                    override fun onPdfSelected() {
                        if (FileSelectionUtils.checkGalleryPermission(this@AddFilesActivity)) {
                            FileSelectionUtils.launchDocumentIntent(
                                this@AddFilesActivity,
                                pdfResultLauncher
                            )
                        } else {
                            FileSelectionUtils.requestPermission(
                                this@AddFilesActivity,
                                210
                            )
                        }
                    }
                }
        )
        dialog.show()
    }

    private fun handleImageUri(uri: Uri?) {
        if (uri == null) return

        // The picked content is copied into the app's directory first, so validation, preview and
        // upload all work on a local path and the copy's name.
        val filePath = FileUtil.copyFiletoAppDirectory(this, uri)
        if (validateImage(filePath)) {
            showSelectedFile(filePath, File(filePath).name)
        }
    }

    private fun handleDocumentUri(uri: Uri?) {
        if (uri == null) return

        val filePath = FileUtil.copyFiletoAppDirectory(this, uri)
        if (validateDocument(filePath)) {
            showSelectedFile(filePath, File(filePath).name)
        }
    }

    private fun validateImage(path: String?): Boolean {
        // Images go through the shared image validator with the image size limit and its size
        // message.
        return FileSelectionUtils.validateUploadedImage(
            path,
            this,
            FileUtil.MAX_IMAGE_SIZE_IN_BYTES,
            getString(R.string.text_max_file_size)
        )
    }

    private fun validateDocument(filePath: String?): Boolean {
        // Documents are checked with the image size limit, and the app-wide Application supplies
        // the message strings.
        return validateUpload(
            filePath,
            KiviHealthApp.getInstance(),requireBinding().root as ViewGroup,
            FileUtil.MAX_IMAGE_SIZE_IN_BYTES
        )
    }

    private fun validateUpload(
        path: String?,
        application: Application?,
        view: ViewGroup?,
        uploadSizeLimit: Long?
    ): Boolean {

        // Missing input fails without a message. The extension check runs before the size check,
        // and each failure shows its own snackbar and stops there.
        if (TextUtils.isEmpty(path)
            || application == null
            || view == null
        ) return false

        if (FileUtil.isInValidDocumentFileExtension(path)) {
            showSnackBar(application.resources.getString(R.string.text_invalid_document))
            return false
        }

        if (FileUtil.isInValidSize(path, uploadSizeLimit)) {
            showSnackBar(application.resources.getString(R.string.consultation_max_file_size))
            return false
        }

        return true
    }

}
