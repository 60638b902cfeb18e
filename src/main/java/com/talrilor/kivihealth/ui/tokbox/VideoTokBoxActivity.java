/*
 * Handles an incoming OpenTok video call from ringing to hang-up. onCreate reads the call details
 * from the intent extras written by createIntent, connects the session, and after a 500 ms delay
 * enables answer and decline and posts the call notification. Publishing the local camera needs
 * both a connected session and an answered call. Subscribing needs both an answer and a received
 * remote stream. Flags let either event arrive first. Declining, a dropped stream, any OpenTok
 * error and a matching EventBus disconnect all end in releaseSession, which tears down the
 * session, finishes the screen and sets the shared CallState.callEnded flag.
 */
package com.talrilor.kivihealth.ui.tokbox;

import app.call.CallActions;

import app.config.CallState;

import app.databinding.VideoTokBoxBindingBase;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.response.VideoCallResponse;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.MessageEvent;
import com.talrilor.kivihealth.utils.NotificationUtils;
import com.talrilor.kivihealth.utils.Validator;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoTokBoxActivity extends BaseActivity
        implements CallActions, EasyPermissions.PermissionCallbacks, Session.SessionListener,
        PublisherKit.PublisherListener, SubscriberKit.SubscriberListener {

    /**
     * Tag used for the Log.d lines of this screen.
     */
    private static final String LOG_TAG = VideoTokBoxActivity.class.getSimpleName();
    /**
     * Request code given to the app-settings dialog shown after a permanent permission denial.
     */
    private static final int RC_SETTINGS_SCREEN_PERM = 123;
    private static final int RC_VIDEO_APP_PERM = 124;
    /**
     * Set from the "doctorid" extra and passed on to the view model in onCreate.
     */
    private String mDoctorId = "";
    /**
     * Session id from the intent. It is passed to rejectCall and compared against disconnect
     * events in onMessageEvent.
     */
    private String mSessionId = "";
    /**
     * Call length in whole seconds, written in onStreamDestroyed. It stays 0 if no connection
     * creation time was available.
     */
    public long callDuration = 0;

    private VideoTokBoxBindingBase mDataBinding;
    private Session mSession;
    private Publisher mPublisher;
    private Subscriber mSubscriber;
    private VideoTokBoxViewModel mViewModel;
    /**
     * Set in onConnected(Session). publishStream refuses to run until it is true.
     */
    private boolean mSessionConnected;
    /**
     * mFromPush is the from_notification extra. mAccepted is set by answerClick. mRejected is set
     * by releaseSession. mSubscribed stops a second subscribe.
     */
    private boolean mFromPush, mAccepted, mRejected, mSubscribed;

    @Override
    public VideoTokBoxViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Ends the call and closes the screen. Several paths call it: decline, a dropped stream, a
     * matching disconnect event, an error, and the delayed runnable. The OpenTok fields are
     * nulled, so a repeated call skips that teardown, but tracking and finish run again. Setting
     * mRejected makes the pending runnable release instead of ringing, and makes onResume stop
     * resuming the session.
     */
    private void releaseSession() {
        AppUtils.trackEvent(getApplication(), "kivi-videocall", "disconnect", getDataManager().getUserId());
        mRejected = true;
        KiviHealthApp.getInstance().stopRingtone();
        if (mFromPush) {
            KiviHealthApp.getInstance().unregisterSocketListeners();
        }
        NotificationUtils.cancelCallNotification(this, NotificationUtils.VIDEO_NOTIFICATION_ID);
        if (mSession != null) {
            if (mSubscriber != null) {
                mDataBinding.subscriberContainer.removeView(mSubscriber.getView());
                mSession.unsubscribe(mSubscriber);
                mSubscriber.destroy();
                mSubscriber = null;
            }
            if (mPublisher != null) {
                // The capturer is checked for null before stopping capture, and the view is
                // detached before the publisher is destroyed.
                if (mPublisher.getCapturer() != null) {
                    mPublisher.getCapturer().stopCapture();
                }
                mDataBinding.publisherContainer.removeView(mPublisher.getView());
                mSession.unpublish(mPublisher);
                mPublisher.destroy();
                mPublisher = null;
            }
            mSession.disconnect();
        }
        // A static flag. While it is true, any later instance of this screen finishes straight
        // away in onCreate.
        CallState.callEnded = true;
        // Every end path reports RESULT_OK, including decline and errors, so the caller cannot
        // tell them apart by result code.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * connect is asynchronous. The outcome arrives in onConnected(Session) or onError(Session,
     * ...) on this listener.
     */
    private void startSession(String apiKey, String sessionId, String token) {
        mSession = new Session.Builder(this, apiKey, sessionId).build();
        mSession.setSessionListener(this);
        mSession.connect(token);
    }

    /**
     * The extra keys written here must match the keys onCreate reads back.
     */
    public static Intent createIntent(Context context, String token, String sessionId, String doctorId,
                                   String apiKey, String publisherToken, String doctorName,
                                   String profilePic, boolean fromNotification) {
        Intent intent = new Intent(context, VideoTokBoxActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("sessionid", sessionId);
        intent.putExtra("doctorid", doctorId);
        intent.putExtra("apikey", apiKey);
        intent.putExtra("publishertoken", publisherToken);
        intent.putExtra("doctorname", doctorName);
        intent.putExtra("profilepic", profilePic);
        intent.putExtra("from_notification", fromNotification);
        return intent;
    }

    private void showError(OpentokError error) {
        // The toast is guarded so that a failure to show it cannot prevent the screen from
        // finishing. The call is then released as on any other end.
        try {
            showToast("Error: " + error.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseSession();
    }

    /**
     * EasyPermissions calls this method again after the grant. Both follow-up calls check their
     * own preconditions, so calling them before the session connects does nothing, and onConnected
     * publishes later.
     */
    @AfterPermissionGranted(RC_VIDEO_APP_PERM)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            publishStream();
            subscribeToStream();
        } else {
            EasyPermissions.requestPermissions(this, getString(StringRes.rationale_video_app), RC_VIDEO_APP_PERM, perms);
        }
    }

    void subscribeToStream() {
        // Subscribing needs both an answered call and a received stream. It is called from the
        // answer path and from onStreamReceived, and subscribes only once.
        if (mAccepted && mSubscriber != null && !mSubscribed) {
            mSubscribed = true;
            mSession.subscribe(mSubscriber);
        }
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
    }

    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
    }

    /**
     * Any subscriber error is logged and ends the whole call.
     */
    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        Log.d(LOG_TAG, "onError: " + opentokError.getErrorDomain() + " : " + opentokError.getErrorCode() + " - " +
                opentokError.getMessage());
        showError(opentokError);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs. The publish and subscribe work after a grant happens through the
        // @AfterPermissionGranted method.
        Log.d(LOG_TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(LOG_TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Only a permanent denial opens the settings dialog. A plain denial leaves the call layout
        // showing without publishing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(StringRes.title_settings_dialog))
                    .setRationale(getString(StringRes.rationale_ask_again))
                    .setPositiveButton(getString(StringRes.setting))
                    .setNegativeButton(getString(StringRes.cancel))
                    .setRequestCode(RC_SETTINGS_SCREEN_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    public void micClick() {
        // The publisher exists only after connect and answer, so earlier taps do nothing.
        if (mPublisher == null) {
            return;
        }
        // Toggles audio, and the icon shows the new state: muted icon while audio is off.
        if (!mPublisher.getPublishAudio()) {
            mPublisher.setPublishAudio(true);
            mDataBinding.micButton.setImageResource(DrawableRes.mic_icon);
        } else {
            mPublisher.setPublishAudio(false);
            mDataBinding.micButton.setImageResource(DrawableRes.muted_mic_icon);
        }
    }

    @Override
    public void cameraSwitch() {
        // cycleCamera moves to the next available camera on each tap.
        if (mPublisher != null) mPublisher.cycleCamera();
    }

    @Override
    public void cameraOffClick() {
        if (mPublisher != null) {
            if (mDataBinding == null) {
                return;
            }
            // Same toggle pattern as micClick, but for outgoing video.
            if (mPublisher.getPublishVideo()) {
                mPublisher.setPublishVideo(false);
                mDataBinding.cameraButton.setImageResource(DrawableRes.no_video_icon);
            } else {
                mPublisher.setPublishVideo(true);
                mDataBinding.cameraButton.setImageResource(DrawableRes.video_icon);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void answerClick() {
        // Stopping the ringtone is guarded so that a failure there still lets the call be
        // answered.
        try {
            KiviHealthApp.getInstance().stopRingtone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must be set before requestPermissions, because publishStream and subscribeToStream both
        // check mAccepted.
        mAccepted = true;
        mDataBinding.callLayout.setVisibility(View.VISIBLE);
        mDataBinding.answerLayout.setVisibility(View.GONE);
        requestPermissions();
    }

    /**
     * Left empty so the back key cannot leave an active or ringing call. The user must decline, or
     * the call must end another way.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void declineClick() {
        // Rejection and duration are sent before releaseSession finishes the screen. The duration
        // is whatever text the duration view holds at that moment.
        if (mViewModel != null) {
            mViewModel.rejectCall(mSessionId);
            mViewModel.updateCallDuration(mDataBinding.durationView.getText().toString());
        }
        releaseSession();
    }

    public void disconnectCall() {
        // Public entry point to the same teardown used by decline and errors.
        releaseSession();
    }

    void publishStream() {
        // Returns until the session is connected and the call is answered, and once a publisher
        // exists. onConnected and answerClick each call this method. Failures are swallowed,
        // which leaves the placeholder visible.
        if (!mSessionConnected || !mAccepted || mPublisher != null) {
            return;
        }
        try {
            Log.d(LOG_TAG, "onConnected: Connected to session: " + mSession.getSessionId());
            mPublisher = new Publisher.Builder(this).build();
            mPublisher.setPublisherListener(this);
            // Fill style makes the video cover its container, cropping rather than letterboxing.
            mPublisher.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);

            // Adding the view to the container before publishing is what makes the local preview
            // visible.
            mDataBinding.publisherContainer.addView(mPublisher.getView());

            // Raises the GL surface so the local preview draws above other surfaces such as the
            // subscriber's.
            if (mPublisher.getView() instanceof GLSurfaceView) {
                ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
            }
            mSession.publish(mPublisher);
            mDataBinding.publisherPlaceholder.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // Window features must be requested before content is set. The flags let the call show
        // over the lock screen, turn the screen on and keep it on.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return LayoutRes.activity_video_tok_box;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Created before super.onCreate so getViewModel already returns it while the base class
        // initialises.
        mViewModel = new VideoTokBoxViewModel(getApplication());
        super.onCreate(bundle);
        mViewModel.setActivity(this);
        mDataBinding = (VideoTokBoxBindingBase) getViewDataBinding();
        // A call has already been ended, so close this screen right away
        if (CallState.callEnded) {
            KiviHealthApp.getInstance().unregisterSocketListeners();
            finish();
            return;
        }
        // The session connects with the publisher token extra.
        String token = getIntent().getStringExtra("publishertoken");
        mSessionId = getIntent().getStringExtra("sessionid");
        String apikey = getIntent().getStringExtra("apikey");
        mDoctorId = getIntent().getStringExtra("doctorid");
        String doctorName = getIntent().getStringExtra("doctorname");
        String doctorProfilePic = getIntent().getStringExtra("profilepic");
        mFromPush = getIntent().getBooleanExtra("from_notification", false);
        mViewModel.setDoctorId(mDoctorId);
        if (!Validator.isEmptyString(doctorName)) {
            mDataBinding.doctorNameView.setText(doctorName);
        }
        if (!Validator.isEmptyString(doctorProfilePic)) {
            loadDoctorAvatar(doctorProfilePic, mDataBinding.doctorAvatarView);
        }
        // Starts on the answer layout with both buttons disabled. The delayed runnable enables
        // them.
        mDataBinding.callLayout.setVisibility(View.GONE);
        mDataBinding.answerLayout.setVisibility(View.VISIBLE);
        mDataBinding.answerButton.setEnabled(false);
        mDataBinding.declineButton.setEnabled(false);
        // If the API key, session id or token is empty, no session starts and no runnable is
        // posted, so the buttons stay disabled.
        if (!Validator.isEmptyString(apikey) && !Validator.isEmptyString(mSessionId) && !Validator.isEmptyString(token)) {
            startSession(apikey, mSessionId, token);
            final Activity activity = this;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mRejected is read when the runnable runs, 500 ms later. If the call ended in
                    // the meantime, releaseSession runs again instead of ringing.
                    if (mRejected) {
                        releaseSession();
                    } else {
                        mDataBinding.callLayout.setVisibility(View.GONE);
                        mDataBinding.answerLayout.setVisibility(View.VISIBLE);
                        mDataBinding.answerButton.setEnabled(true);
                        mDataBinding.declineButton.setEnabled(true);
                        // Cancelling first means the constant notification replaces any earlier
                        // notification posted with the same id.
                        NotificationUtils.cancelCallNotification(activity, NotificationUtils.VIDEO_NOTIFICATION_ID);
                        NotificationUtils.callConstantNotification(activity, NotificationUtils.VIDEO_NOTIFICATION_ID);
                        // The ringtone plays only when the screen was not opened from a
                        // notification.
                        if (!mFromPush) {
                            KiviHealthApp.getInstance().playRingtone();
                        }
                    }
                }
            }, 500);
            AppUtils.trackEvent(getApplication(), "kivi-videocall", "receive", getDataManager().getUserId());
        }
        try {
            // Registration lets onMessageEvent receive disconnect events. A failure is only
            // printed, and the call then cannot be ended by a remote disconnect event.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Repeats the ringtone and notification cleanup for exits that skip releaseSession, such
        // as the early finish in onCreate.
        KiviHealthApp.getInstance().stopRingtone();
        NotificationUtils.cancelCallNotification(this, NotificationUtils.VIDEO_NOTIFICATION_ID);
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSession != null) {
            // The session is paused and resumed together with the activity.
            mSession.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resume is skipped once the call was released, because the session has already been
            // disconnected.
            if (mSession != null && !mRejected) {
                mSession.onResume();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {

    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        if (stream != null && stream.getConnection() != null && stream.getConnection().getCreationTime() != null) {
            // Elapsed time runs from the connection's creation to now. For example, 90500 ms gives
            // callDuration 90, since the integer division truncates.
            long dateDiff = AppUtils.currentDate().getTime() - stream.getConnection().getCreationTime().getTime();
            callDuration = dateDiff / 1000;
        }
        // The text is written and then read back, the same form the decline path sends to the view
        // model.
        mDataBinding.durationView.setText(String.valueOf(callDuration));
        mViewModel.updateCallDuration(mDataBinding.durationView.getText().toString());
    }

    @Override
    public void onConnected(Session session) {
        // The flag is set before calling publishStream, which checks it. publishStream still waits
        // for an answer if none has come yet.
        mSessionConnected = true;
        publishStream();
    }

    @Override
    public void onDisconnected(Session session) {
        // Only ringtone and notification cleanup happen here. Finishing the screen is left to
        // releaseSession.
        KiviHealthApp.getInstance().stopRingtone();
        Log.d(LOG_TAG, "onDisconnected: Disconnected from session: " + session.getSessionId());
        NotificationUtils.cancelCallNotification(this, NotificationUtils.VIDEO_NOTIFICATION_ID);
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        Log.d(LOG_TAG, "onStreamReceived: New Stream Received " + stream.getStreamId() +
                " in session: " + session.getSessionId());
        // Only the first received stream gets a subscriber. Later streams are ignored while one
        // exists.
        if (mSubscriber == null) {
            mSubscriber = new Subscriber.Builder(this, stream).build();
            mSubscriber.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
            mSubscriber.setSubscriberListener(this);
            mDataBinding.subscriberContainer.addView(mSubscriber.getView());
            // The placeholder hides once the remote view is attached, even before subscribing. The
            // actual subscribe waits for an answer.
            mDataBinding.subscriberPlaceholder.setVisibility(View.GONE);
            subscribeToStream();
        }
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        // Any dropped stream ends the call, whichever stream it was.
        releaseSession();
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public void onError(Session session, OpentokError e) {
        showError(e);
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError e) {
        showError(e);
    }

    /**
     * MAIN_ORDERED queues the event on the main thread, so the teardown touches views there. Only
     * a disconnect_video_call event whose JSON session id matches this call's mSessionId closes
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(MessageEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // Only events of type disconnect_video_call are handled. Other types fall through
        // unhandled.
        if (event.getType().equals("disconnect_video_call")) {
            VideoCallResponse videoCallResponse = new Gson().fromJson(event.getMessage(), VideoCallResponse.class);
            // An unparsed body or an empty session id is ignored, leaving the call running.
            if (Validator.isNull(videoCallResponse) || Validator.isEmptyString(videoCallResponse.getSessionid())) {
                return;
            }
            if (videoCallResponse.getSessionid().equals(mSessionId)) {
                releaseSession();
            }
        }
    }
}
