/*
 * Shows the splash screen and sends the user on to the login, main or registration screen when the
 * view model calls back through SplashView. onCreate builds the view model before the base class
 * runs, attaches itself as the view and takes the base class's binding. It then stops any
 * ringtone, cancels the video call notification and hands the launch intent and binding to
 * handleIntent. Each open method starts its target and finishes this activity. showClinicDetail
 * fills the logo and name from dataManager.
 */
package com.talrilor.kivihealth.ui.splash

import splash.SplashView
import app.splash.SplashViewModel

import com.talrilor.kivihealth.R

import app.databinding.ActivitySplashBinding

import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.Glide
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.ui.home.MainActivity
import com.talrilor.kivihealth.ui.login.LoginActivity
import com.talrilor.kivihealth.ui.registration.RegistrationActivity
import com.talrilor.kivihealth.utils.NotificationUtils
import com.talrilor.kivihealth.utils.Validator

class SplashActivity : BaseActivity(), SplashView {

    lateinit var mSplashViewModel: SplashViewModel
    lateinit var mDataBinding: ActivitySplashBinding

    override fun getViewModel(): SplashViewModel = mSplashViewModel

    override fun getBindingVariable(): Int = 2

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        // the view model has to exist before the base class binds it
        mSplashViewModel = SplashViewModel(application)
        super.onCreate(savedInstanceState)

        mSplashViewModel.attachView(this)
        // The cast holds only because the base class inflated the layout named by getLayoutId,
        // which is activity_splash.
        mDataBinding = viewDataBinding as ActivitySplashBinding

        KiviHealthApp.getInstance().stopRingtone()
        NotificationUtils.cancelCallNotification(applicationContext, NotificationUtils.VIDEO_NOTIFICATION_ID)

        // This has to run after mDataBinding is assigned, because the binding is passed along with
        // the intent.
        mSplashViewModel.handleIntent(intent, mDataBinding)
    }

    override fun openLoginActivity() {
        startActivity(LoginActivity.newIntent(this))
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // The launch is tagged with cometype=splash for the receiving activity.
        mainIntent.putExtra("cometype", "splash")
        startActivity(mainIntent)
        finish()
    }

    override fun showClinicDetail() {
        // An empty URL skips the load, so the layout's own image stays; a failed load falls back
        // to kividoc.
        if (!Validator.isEmptyString(dataManager.profileImageUrl))
            Glide.with(this)
                .load(dataManager.profileImageUrl)
                .dontAnimate()
                .placeholder(R.drawable.kividoc)
                .error(R.drawable.kividoc)
                .into(mDataBinding.clinicLogoView)

        if (!Validator.isEmptyString(dataManager.userName)) {
            mDataBinding.clinicNameView.text = dataManager.userName.toString()
        }
    }

    override fun openRegistrationActivity(authCode: String) {
        val intent = RegistrationActivity.createIntent(this)
        // An empty code adds no extra at all, so the receiver sees no auth_code key rather than an
        // empty value.
        if (!Validator.isEmptyString(authCode))
            intent.putExtra("auth_code", authCode)
        startActivity(intent)
        finish()
    }


}
