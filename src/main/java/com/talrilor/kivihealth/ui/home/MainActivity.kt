/*
 * Hosts the home screen: a four-page pager kept in step with a bottom navigation bar, plus
 * handling for permissions, terms acceptance, forced updates and pushed events. onCreate sets this
 * activity as the view model's navigator and builds the pager and navigation. It then starts the
 * startup API calls, requests runtime and overlay permissions, handles any notification extras in
 * the launch intent, and registers with EventBus; onDestroy undoes the socket and EventBus
 * registration. Pushed events arrive through onMessageEvent, which may start a video call, raise a
 * chat notification, pass chat data to the chat page or rejoin a chat room. Results from screens
 * this activity starts come back through onActivityResult, keyed by request code: 11 for overlay
 * settings, 8 for the forced update and 7 for the video call.
 */
package com.talrilor.kivihealth.ui.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import kivi.account.AccountFragment
import app.chat.ui.ConversationChatFragment
import app.databinding.MainActivityBinding
import app.config.CallState
import app.ui.adapter.HomePagerAdapter
import navigator.MainView
import alldoctor.AllDoctorFragment
import com.google.gson.Gson
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.R
import com.talrilor.kivihealth.base.BaseActivity
import com.talrilor.kivihealth.model.response.ConversationChatdata
import com.talrilor.kivihealth.model.response.VideoCallResponse
import com.talrilor.kivihealth.ui.forceupdate.ForceUpdateActivity
import com.talrilor.kivihealth.ui.socketchat.model.Message
import com.talrilor.kivihealth.ui.socketchat.socketchatdetail.SocketChatDetailActivity
import com.talrilor.kivihealth.ui.timeline.TimelineFragment
import com.talrilor.kivihealth.ui.tokbox.VideoTokBoxActivity
import com.talrilor.kivihealth.ui.payment.PaymentActivity
import com.talrilor.kivihealth.utils.CustomDialog
import com.talrilor.kivihealth.utils.MessageEvent
import com.talrilor.kivihealth.utils.NotificationUtils
import com.talrilor.kivihealth.utils.Utils
import com.talrilor.kivihealth.utils.Validator
import ui.dialog.TermsDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), MainView, TermsDialog.TermsResultListener {

    /**
     * Set by the first back press and cleared by a post delayed by 2000 ms, so a second press
     * inside that window leaves the activity.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Taken in onCreate by casting the base class binding; every later use force-unwraps it, so
     * nothing may use it before onCreate runs.
     */
    private var mDataBinding: MainActivityBinding? = null

    /**
     * Built in onCreate before super.onCreate, so getViewModel already returns it if the base
     * class asks for it during its own setup.
     */
    private var mViewModel: MainViewModel? = null

    /**
     * Registered as a field initializer so it exists before the activity starts, which the result
     * API requires. On a denial on Android 13 and up, it shows the rationale dialog while the
     * system still allows asking again, and otherwise the settings dialog, since further requests
     * would be refused without a prompt.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (!isGranted && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                } else {
                    showSettingDialog()
                }
            }
        }
    /**
     * Shows the terms dialog with this activity as its listener, so the user's answer comes back
     * through sendClickData; any exception while showing it is only printed.
     */
    private fun showTermsDialog() {
        try{
            val fm: FragmentManager = supportFragmentManager
            val dialogFragment = TermsDialog(this)
            dialogFragment.setListener(this)
            dialogFragment.show(fm, "confirm")
        }catch(e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Confirming this dialog launches the same permission request again, and its answer comes back
     * to the launcher callback above.
     */
    private fun showNotificationPermissionRationale() {
        CustomDialog.getInstance(
            this,
            "Notification permission is required, Please allow notification permission from setting",
            1,
            resources.getString(R.string.cancel),
            resources.getString(R.string.ok)
        ) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    }

    /**
     * Used when the system will no longer prompt for the permission: confirming opens this app's
     * details page in system settings, where the user can grant it by hand.
     */
    private fun showSettingDialog() {
        CustomDialog.getInstance(
            this,
            "Notification permission is required, Please allow notification permission from setting",
            1,
            resources.getString(R.string.cancel),
            resources.getString(R.string.ok)) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            )
            // The package: URI picks this app's own details page rather than the general list of
            // apps.
            val uri = Uri.parse("package:$packageName")
            intent.data = uri
            startActivity(intent)
        }
    }

    override fun askToAcceptTerms() {
        showTermsDialog()
    }

    override fun forceUpdate() {
        // Request code 8 sends the result to the restart branch in onActivityResult.
        startActivityForResult(ForceUpdateActivity.newIntent(this), 8)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getViewModel(): MainViewModel? {
        return mViewModel
    }

    override fun getBindingVariable(): Int {
        return 2
    }

    /**
     * Sorts the result by the request codes this activity uses; each matched branch returns, so
     * the checks below it are not reached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 11 is the overlay permission screen opened from onCreate; nothing is done before
        // Android 6.0.
        if(requestCode == 11){
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M ) {
                return
            }
            // On Android 8.0 alone, Utils.canDrawOverlays is called again while the platform check
            // still reports no permission.
            if(!Settings.canDrawOverlays(this) && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
                Utils.canDrawOverlays(this)
            }

            return
        }

        // When the forced update finishes with RESULT_OK, a toast is shown, and 2000 ms later
        // finishAffinity closes this task's activities, so the user has to start the app again.
        if(requestCode == 8 && resultCode == Activity.RESULT_OK){
            showToast("Please restart the app!")
            android.os.Handler().postDelayed({
                finishAffinity()
            }, 2000)
            return
        }

        // Code 7 is the video call started in startVideoCall. After 1500 ms, page 0 of the pager
        // has its filter reset; the cast holds because setViewPager adds TimelineFragment first.
        if(requestCode == 7 && resultCode == Activity.RESULT_OK){
            try{
                if(mDataBinding!!.viewPager != null){
                    if(mDataBinding!!.viewPager!!.adapter != null){
                        Handler().postDelayed({
                            val pagerAdapter = mDataBinding!!.viewPager!!.adapter as HomePagerAdapter?
                            val fragment = pagerAdapter!!.getItem(0)
                            (fragment as TimelineFragment).resetFilter()
                        }, 1500)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        if(requestCode == 8 && resultCode == Activity.RESULT_OK){
            showToast("Please restart the app!")
            android.os.Handler().postDelayed({
                finishAffinity()
            }, 2000)
        }
    }

    /**
     * Back on the account page (index 3) returns to the timeline instead of leaving. On any other
     * page, two presses within 2000 ms are needed to exit.
     */
    override fun onBackPressed() {
        if(mDataBinding!!.viewPager != null){
            if(mDataBinding!!.viewPager.getCurrentItem() == 3){
                mDataBinding!!.viewPager.setCurrentItem(0)
                return
            }
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, resources.getString(R.string.press_back_again), Toast.LENGTH_SHORT).show()

        // Clears the flag after 2000 ms, so a single press followed by a pause starts the count
        // again.
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    /**
     * The view model is built before super.onCreate, and the navigator is set straight after, so
     * callbacks such as askToAcceptTerms and forceUpdate reach this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = MainViewModel(application)
        super.onCreate(savedInstanceState)
        mViewModel?.setNavigator(this)

        mDataBinding = viewDataBinding as MainActivityBinding?
        dataManager.saveValue("")
        // The pager is built before the navigation listener is attached, so selecting the timeline
        // item inside setViewPager does not fire that listener.
        setViewPager()
        setBottomNavigationView()
        mViewModel?.callClinicDoctorsApi()
        mViewModel?.getTermsConditionApi()
        // Paired with unregisterSocketListeners in onDestroy.
        KiviHealthApp.getInstance().registerSocketListeners()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Request code 100 ties this request to onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.ACCESS_NETWORK_STATE,
                    android.Manifest.permission.READ_PHONE_STATE
                ), 100
            )
        }
        // Android 8.0 alone is checked with Utils.canDrawOverlays; later versions, and versions
        // from 6.0 up, use the platform check. In both cases, a missing overlay permission opens
        // the system overlay screen with request code 11.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            if (!Utils.canDrawOverlays(this)) {
                val myIntent: Intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                        "package:$packageName"
                    )
                )
                startActivityForResult(myIntent, 11)
                showToast("Please enable MediNest app");
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val myIntent: Intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                        "package:$packageName"
                    )
                )
                startActivityForResult(myIntent, 11)
                showToast("Please enable MediNest app");
                // Only this branch stores askoverlaypermission as false.
                getDataManager().saveBoolean("askoverlaypermission", false)
            }
        }

        // An activity started from a notification receives the notification's data as intent
        // extras.
        if(intent != null && intent!!.getExtras() != null){
            handleNotificationExtras(intent!!.getExtras())
        }
        mViewModel?.updateUserFirebaseId()
        try{
            // Registering lets EventBus deliver to onMessageEvent; if registering fails, for
            // example because this activity is already registered, the error is printed instead of
            // crashing.
            EventBus.getDefault().register(this)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Asked once the request of onCreate is answered: a second request while it is open is denied unasked
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Clears CallState.callEnded, then starts the call screen. createIntent takes doctorid before
     * apikey and publishertoken before name, which is not the order of this method's parameters.
     * The result returns with code 7, which resets the timeline filter.
     */
    fun startVideoCall(
        subscribertoken: String,
        sessionid: String,
        apikey: String,
        doctorid: String,
        name: String,
        profilepic: String,
        publishertoken : String
    ) {
        CallState.callEnded = false
        val i = VideoTokBoxActivity.createIntent(
            applicationContext,
            subscribertoken,
            sessionid,
            doctorid,
            apikey,
            publishertoken,
            name,
            profilepic,
            false
        )
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivityForResult(i, 7)
    }

    override fun onDestroy() {
        super.onDestroy()
        KiviHealthApp.getInstance().unregisterSocketListeners()
        try{
            EventBus.getDefault().unregister(this)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * Handles notification extras when the activity is already running and receives a new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null && intent!!.getExtras() != null){
            handleNotificationExtras(intent!!.getExtras())
        }
    }

    override fun onPause() {
        super.onPause()
        KiviHealthApp.setActivity(this)
    }

    override fun onResume() {
        super.onResume()
        KiviHealthApp.setActivityOnResume(this)
    }

    /**
     * Receives the terms dialog's answer. "no" closes the app's activities; any other value
     * accepts the terms on the server and stores "1" as accepted locally.
     */
    override fun sendClickData(clickType: String) {
        if(clickType == "no")
        {
            finishAffinity();
        }else{
            mViewModel!!.acceptTermsConditionApi()
            KiviHealthApp.getInstance().getDataManager()
                .setTermsAccepted("1")
        }
    }

    /**
     * Reads the notification id and type, cancels that notification, then acts on the type. A chat
     * opens the conversation only when patient_id matches the signed-in user, and a payment opens
     * PaymentActivity with the url extra. Both start their screen after 500 ms.
     */
    fun handleNotificationExtras(extras: Bundle?){
        if(extras == null){
            return
        }

        // getInt returns 0 when the id extra is missing, so cancel then targets id 0.
        val notifyid = extras!!.getInt("id")

        val fromType = extras!!.getString("type")

        try {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notifyid)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        if(!Validator.isEmptyString(fromType) && fromType.equals("chat", ignoreCase = true)){
            val patientId = extras!!.getString("patient_id")
            val doctorId = extras!!.getString("doctor_id")
            val doctorName = extras!!.getString("doctor_name")
            if(!Validator.isEmptyString(patientId) && patientId == getDataManager()
                    .getCurrentUserId()){
                Handler().postDelayed({
                    startActivity(SocketChatDetailActivity.createIntent(this,  doctorId, doctorName, ""));
                }, 500)
            }
        }else if(fromType != null && fromType.equals("payment", ignoreCase = true)){
            // The default keeps the url empty when the extra is absent.
            val paymenturl = extras!!.getString("url","")
            Handler().postDelayed({
                val intent =
                    Intent(this, PaymentActivity::class.java)
                intent.putExtra("url",paymenturl)
                // Request code 6 matches no branch in onActivityResult, so the payment result only
                // reaches the super call.
                startActivityForResult(intent, 6)
            }, 500)
        }



    }




    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * the poster never runs this handler inline. The event type checks below are separate ifs, not
     * a chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMessageEvent(event: MessageEvent?) {
        if(event == null){
            return
        }
        if (event.type == "video_call") {
            // Gson fills the call details from the message JSON. A call starts only when the
            // subscriber token, session id, API key and doctor id are all non-empty.
            val videoalert = Gson().fromJson(event.message, VideoCallResponse::class.java)
            if (!Validator.isNull(videoalert)){
                if(!Validator.isNull(videoalert.doctor)){
                    if(!Validator.isEmptyString(videoalert.subscribertoken) && !Validator.isEmptyString(videoalert.sessionid) &&
                        !Validator.isEmptyString(videoalert.apikey) && !Validator.isEmptyString(videoalert.doctor.id)){
                        runOnUiThread {
                        }
                        // Posting to the main looper runs startVideoCall after this delivery
                        // returns.
                        Handler(mainLooper).post {
                            startVideoCall(
                                videoalert.subscribertoken,
                                videoalert.sessionid,
                                videoalert.apikey,
                                videoalert.doctor.id,
                                videoalert.doctor.name,
                                videoalert.doctor.profilepic,
                                videoalert.publishertoken,
                            )
                        }
                    }
                }
            }
        }
        // Unless the chat detail screen is in front, a chat event raises a notification built from
        // the raw payload. When this main activity is in front, the parsed conversation data also
        // goes to the chat page.
        if(event.type == "chat"){
            if((KiviHealthApp.getActivity() is SocketChatDetailActivity)){

            }else{
                val chatdata = Gson().fromJson(event.message, Message::class.java)
                if(!Validator.isNull(chatdata)){
                    val bundle = Bundle()
                    bundle.putString("type", "chat")
                    bundle.putString("payload",event.message)
                    NotificationUtils.showChatNotification(applicationContext, bundle)
                }
            }
            if((KiviHealthApp.getActivity() is SocketChatDetailActivity)){

            }else if(KiviHealthApp.getActivity() is MainActivity){
                val chatdata = Gson().fromJson(event.message, ConversationChatdata::class.java)
                (KiviHealthApp.getActivity() as MainActivity).showChatConversation(chatdata)
            }
        }
        // On socket_connect, a chat detail screen that is in front rejoins its chat room.
        if(event.type == "socket_connect"){
            if((KiviHealthApp.getActivity() is SocketChatDetailActivity)){
                (KiviHealthApp.getActivity() as SocketChatDetailActivity).joinChatRoom()
            }
        }

    }

    /**
     * Passes new chat data to page 2, the ConversationChatFragment added third in setViewPager,
     * but only while page 1, 2 or 3 is showing. While the timeline page is showing, the update is
     * dropped.
     */
    private fun showChatConversation(chatdata: ConversationChatdata?){
        if(chatdata != null){
            if(mDataBinding!!.viewPager != null){
                if(mDataBinding!!.viewPager!!.currentItem == 2 || mDataBinding!!.viewPager!!.currentItem == 1 || mDataBinding!!.viewPager!!.currentItem == 3){
                    try{
                        if(mDataBinding!!.viewPager != null){
                            if(mDataBinding!!.viewPager!!.adapter != null){
                                Handler().postDelayed({
                                    val pagerAdapter = mDataBinding!!.viewPager!!.adapter as HomePagerAdapter?
                                    val fragment = pagerAdapter!!.getItem(2)
                                    (fragment as ConversationChatFragment).onChatUpdated(chatdata)
                                }, 0)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Maps each menu item to its pager index. Returning true marks the item selected; for any
     * other id, false leaves the selection unchanged.
     */
    fun setBottomNavigationView() {
        mDataBinding!!.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_timeline -> {
                    mDataBinding!!.viewPager.currentItem = 0
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_appointment -> {
                    mDataBinding!!.viewPager.currentItem = 1
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_chat -> {
                    mDataBinding!!.viewPager.currentItem = 2
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_account -> {
                    mDataBinding!!.viewPager.currentItem = 3
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }
    }

    /**
     * Adds four fragments, and their order fixes the indices used throughout: 0 timeline, 1
     * doctors, 2 chat, 3 account. It then shows page 0 and selects the matching navigation item.
     */
    fun setViewPager() {
        val adapter = HomePagerAdapter(supportFragmentManager)
        adapter.addFragment(TimelineFragment.newInstance())
        adapter.addFragment(AllDoctorFragment.newInstance())
        adapter.addFragment(ConversationChatFragment.newInstance())
        adapter.addFragment(AccountFragment.newInstance())
        mDataBinding!!.viewPager.adapter = adapter
        mDataBinding!!.viewPager.currentItem = 0
        mDataBinding!!.bottomNavigationView.selectedItemId = R.id.nav_timeline
        // Keep the bottom navigation selection in sync with the swiped page
        mDataBinding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Setting selectedItemId fires the item listener, which sets the pager to the page
            // already showing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> mDataBinding!!.bottomNavigationView.selectedItemId =
                        R.id.nav_timeline
                    1 -> mDataBinding!!.bottomNavigationView.selectedItemId =
                        R.id.nav_appointment
                    2 -> mDataBinding!!.bottomNavigationView.selectedItemId =
                        R.id.nav_chat
                    3 -> mDataBinding!!.bottomNavigationView.selectedItemId =
                        R.id.nav_account
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
