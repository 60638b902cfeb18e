/*
 * Runs the sign-up screen: it validates the mobile number and doctor code fields, passes them to
 * RegistrationViewModel, and performs whatever navigation the view model requests through
 * RegistrationNavigator. onCreate builds the view model, registers itself as its navigator, and
 * then takes one of two paths. If the launch extras hold an auth_code, it pre-authenticates that
 * code. If there are no extras at all, it asks for notification permission on Android 13 and
 * later. A denied permission leads to a dialog that either asks again or opens the app's system
 * settings page.
 */
package com.talrilor.kivihealth.ui.registration

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ActivityRegisterationBinding
import app.resources.DrawableRes
import app.resources.LayoutRes
import app.resources.StringRes
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.ui.home.MainActivity
import com.talrilor.kivihealth.ui.login.LoginActivity
import com.talrilor.kivihealth.ui.otp.OtpActivity
import com.talrilor.kivihealth.ui.password.set.SetPasswordActivity
import com.talrilor.kivihealth.utils.CustomDialog
import com.talrilor.kivihealth.utils.Validator

class RegistrationActivity : BaseActivity(), RegistrationNavigator {

    /**
     * Set in onCreate from the base class's viewDataBinding, and every later !! read assumes
     * onCreate has already run.
     */
    private var mDataBinding: ActivityRegisterationBinding? = null
    private var mViewModel: RegistrationViewModel? = null

    // On denial, explain the need again or send the user to the app's system settings
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                // Launches are already limited to API 33 and later, so this guard only repeats
                // that condition before asking about the POST_NOTIFICATIONS rationale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // This is true after an ordinary denial and false once the system will no
                    // longer show the prompt, which is when the settings dialog is used instead.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showNotificationPermissionRationale()
                    } else {
                        showSettingDialog()
                    }
                }
            }
        }

    override fun getViewModel(): RegistrationViewModel? = mViewModel

    override fun getLayoutId(): Int = LayoutRes.activity_registeration

    override fun getBindingVariable(): Int = 2

    /**
     * The mobile field is checked as typed, while the doctor field is trimmed of characters up to
     * space first, so a doctor code made only of blanks fails; the first failing field shows its
     * snackbar and ends the check.
     */
    private val isValidSignUp: Boolean
        get() {
            if (Validator.isEmptyString(mDataBinding!!.etMobile.text.toString())) {
                showSnackBar(resources.getString(StringRes.enter_mobile))
                return false
            } else if (Validator.isEmptyString(mDataBinding!!.etDoctor.text.toString().trim { it <= ' ' })) {
                showSnackBar(resources.getString(StringRes.enter_doctor))
                return false
            }
            return true
        }

    override fun openLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        // finishAffinity closes this activity and those below it in the task, so pressing back on
        // the login screen does not return here.
        finishAffinity()
    }

    /**
     * Reached through the navigator from RegistrationViewModel.onSignUp, and it sends the
     * untrimmed text of both fields only when validation passes.
     */
    override fun goSignUp() {
        if (isValidSignUp) {
            mViewModel?.callSignUp(this, mDataBinding!!.etMobile.text.toString(), mDataBinding!!.etDoctor.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so getViewModel already returns an instance while the
        // base class runs.
        mViewModel = RegistrationViewModel(application)
        super.onCreate(savedInstanceState)
        mViewModel!!.navigator = this
        // The binding is read after super.onCreate, and setToolbar has to come after this line
        // because it dereferences mDataBinding.
        mDataBinding = viewDataBinding as ActivityRegisterationBinding?
        setToolbar()
        val bundle = intent.extras
        // When there are extras but no non-empty auth_code, nothing is called; the permission
        // request happens only when there are no extras at all.
        if (bundle != null) {
            val code = bundle.getString("auth_code")
            if (code != null && code != "") {
                mViewModel!!.callAuth(code)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Pressing OK launches the request again, and a second denial returns to the launcher
     * callback, which picks a dialog again.
     */
    private fun showNotificationPermissionRationale() {
        CustomDialog.getInstance(
            this,
            "Notification permission is required, Please allow notification permission from setting",
            1,
            getResources().getString(StringRes.cancel),
            getResources().getString(StringRes.ok)
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun showSettingDialog() {
        CustomDialog.getInstance(
            this,
            "Notification permission is required, Please allow notification permission from setting",
            1,
            getResources().getString(StringRes.cancel),
            getResources().getString(StringRes.ok)
        ) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI opens the system app-details screen for this app, where
            // notifications can be turned on by hand.
            intent.data = Uri.parse("package:" + packageName)
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in setToolbar acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("cometype", "regi")
        startActivity(intent)
        finishAffinity()
    }

    /**
     * This screen is not finished here, so back from the OTP screen returns to the form; the
     * mobile number is read from the field at the moment of navigation.
     */
    override fun openOTPPage(clinicName: String, clinicId: String) {
        val intent = OtpActivity.createIntent(this, clinicName, mDataBinding!!.etMobile.text.toString(), clinicId)
        startActivity(intent)
    }

    override fun openSetPasswordActivity() {
        val intent = SetPasswordActivity.newIntent(this)
        startActivity(intent)
        finishAffinity()
    }

    override fun showMsg(msg: String?) {
        showToast(msg)
    }

    fun goBack() {
        onBackPressed()
    }

    fun setToolbar() {
        setSupportActionBar(mDataBinding!!.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawableRes.ic_back)
    }

    companion object {
        /**
         * Plain launch with no extras, which sends onCreate down the notification-permission path
         * instead of pre-authentication.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RegistrationActivity::class.java)
        }
    }

}
