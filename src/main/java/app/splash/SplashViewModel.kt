package app.splash

import android.app.Application
import android.content.Intent
import android.view.View
import app.databinding.ActivitySplashBinding
import com.talrilor.kivihealth.base.BaseViewModel
import com.talrilor.kivihealth.utils.Validator
import splash.SplashView

/**
 * Routes the launch: a signed-in patient sees the clinic branding and goes home; a launch that
 * carries an auth code goes to registration with it; anyone else goes to login.
 */
class SplashViewModel(application: Application) : BaseViewModel(application) {

    fun attachView(view: SplashView) {
        setNavigator(view)
    }

    fun handleIntent(intent: Intent?, binding: ActivitySplashBinding) {
        // Without an attached navigator there is no screen to route, so the launch is ignored.
        val view = navigator as SplashView? ?: return
        // A null intent or a missing extra leaves authCode null.
        val authCode = intent?.getStringExtra("auth_code")
        // A signed-in patient goes home even when the launch also carries an auth code.
        if (dataManager.isLoggedIn) {
            binding.clinicLayout.visibility = View.VISIBLE
            binding.defaultLayout.visibility = View.GONE
            view.showClinicDetail()
            view.openMainActivity()
        } else if (!Validator.isEmptyString(authCode)) {
            view.openRegistrationActivity(authCode!!)
        } else {
            binding.clinicLayout.visibility = View.GONE
            binding.defaultLayout.visibility = View.VISIBLE
            view.openLoginActivity()
        }
    }
}
