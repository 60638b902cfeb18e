package com.talrilor.kivihealth;

import app.resources.AppExecutors;
import app.resources.XmlIds;
import app.config.CallState;
import repository.DataManager;
import network.SocketOptionsProvider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.talrilor.kivihealth.data.db.AppDatabase;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.MessageEvent;
import com.talrilor.kivihealth.utils.NotificationUtils;
import com.talrilor.kivihealth.utils.Validator;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application subclass that owns the shared socket, its event listeners and the incoming-call
 * ringtone; the static instance is set in onCreate, so getInstance returns null before then.
 */
public class KiviHealthApp extends Application {

    private static KiviHealthApp mInstance;
    /**
     * Holds the last activity passed to setActivity or setActivityOnResume; it is set on both
     * pause and resume and never cleared here, so it stays non-null once any BaseActivity has been
     * shown.
     */
    private static Activity activity;
    private AppExecutors mAppExecutors;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    private Socket mSocket;
    private Ringtone ringtone;

    /********************* SOCKET LISTENERS ***********************/
    private final Emitter.Listener videoCall = args -> handleVideoCall(args);

    private final Emitter.Listener disconnect = args -> onDisconnect(args);

    private final Emitter.Listener connect = args -> onSocketConnect(args);

    private final Emitter.Listener ping = args -> sendDrop(args);

    private final Emitter.Listener disconnectCall = args -> onDisconnectVideoCall(args);

    private final Emitter.Listener doctorMessage = args -> postChatMessage(args);


    public KiviHealthApp() {
    }

    public static void setActivity(Activity activity) {
        KiviHealthApp.activity = activity;
    }

    /**
     * Stores a reference to the activity that was resumed last, so that socket listeners
     * can check whether an activity is present.
     *
     * @param mActivity the activity being resumed
     */
    public static void setActivityOnResume(Activity mActivity) {
        activity = mActivity;
    }

    public static Activity getActivity() {
        return activity;
    }

    // Returns the application instance
    public static KiviHealthApp getInstance() {
        return mInstance;
    }

    // post chat message to subscribers
    private static void postChatMessage(Object... args) {
        if (args != null && args.length > 0) {
            EventBus.getDefault().post(new MessageEvent("chat", args[0].toString()));
        }
    }

    /**
     * Takes a partial wake lock that releases itself after 1000 ms, so the CPU keeps running long
     * enough to post the "video_call" event while the screen is off.
     */
    private void handleVideoCall(Object... args) {

        if (args != null && args.length > 0) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
            wakeLock.acquire(1000);

            // Send information to video call
            EventBus.getDefault().post(new MessageEvent("video_call", args[0].toString()));
        }

    }

    private static void onDisconnect(Object... args) {
        // Nothing is done when the socket disconnects
    }

    private void onSocketConnect(Object... args) {
        // mSocket is dereferenced without a null check; this listener is attached only in
        // registerSocketListeners, which runs only when mSocket is non-null. Nothing is sent until
        // a patient id is stored.
        if (mSocket.connected() && !Validator.isEmptyString(getDataManager().getPatientId())) {
            JSONObject obj = new JSONObject();
            {
                // A JSONException is only logged, so the "patientCreateConnection" emit still goes
                // out with whichever fields were added before the failure.
                try {
                    obj.put("patient", getDataManager().getPatientId());
                    obj.put("imei", AppUtils.getDeviceIMEI(getApplicationContext()));
                    obj.put("from", "android");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mSocket.emit("patientCreateConnection", obj);

            // Notify subscribers that the socket is connected
            EventBus.getDefault().post(new MessageEvent("socket_connect", ""));
        }

    }

    // answer the server's "drip" ping with a "drop"
    private void sendDrop(Object... args) {
        if (mSocket != null)
            mSocket.emit("drop", "drop");
    }

    private void onDisconnectVideoCall(Object... args) {

        if (args != null && args.length > 0) {
            // Stop ringtone
            stopRingtone();

            // Cancel the incoming call notification
            NotificationUtils.cancelCallNotification(getApplicationContext(), NotificationUtils.VIDEO_NOTIFICATION_ID);

            // With no activity recorded, nothing can show the hang-up, so the event is tracked,
            // the socket is disconnected and CallState.callEnded is set for later screens
            // to read; otherwise the activity is told over EventBus.
            if (getActivity() == null) {
                // Tracking failures are swallowed so that the socket still gets torn down
                // afterwards.
                try {
                    AppUtils.trackEvent(this, "app-videocall", "disconnect", getDataManager().getPatientId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Disconnect socket when there is no activity
                unregisterSocketListeners();

                // Remember that the call was disconnected
                CallState.callEnded = true;
            } else {
                // Send information to video call
                EventBus.getDefault().post(new MessageEvent("disconnect_video_call", args[0].toString()));
            }
        }
    }

    /******************** PUBLIC METHODS FOR REGISTERING SOCKET LISTENERS *********************/

    public void registerSocketListeners() {
        // Listeners are removed first so that repeated calls do not attach duplicate handlers. The
        // unregister call also disconnects the socket, which is why the connect check below comes
        // after it.
        if (mSocket != null) {
            //Clear all socket listeners
            unregisterSocketListeners();

            //Add all listeners
            mSocket.on("receiveMessage", doctorMessage);
            mSocket.on("startVideoSession", videoCall);
            mSocket.on("disconnect", disconnect);
            mSocket.on("connect", connect);
            mSocket.on("drip", ping);
            mSocket.on("disconnectVideoCall", disconnectCall);
        }

        if (mSocket != null && !mSocket.connected()) {
            mSocket.connect();
        }
    }

    /**
     * Disconnects first, then removes every known event name, including some this class never
     * registers, so the socket is left with no handlers from here.
     */
    public void unregisterSocketListeners() {
        if (mSocket != null) {
            if (mSocket.connected())
                mSocket.disconnect();

            mSocket.off("receiveMessage");
            mSocket.off("fetchMessage");
            mSocket.off("receiveMessageData");
            mSocket.off("deliverysuccess");
            mSocket.off("joinroom");
            mSocket.off("leaveroom");
            mSocket.off("drip");
            mSocket.off("fetchPatientsConversion");
            mSocket.off("receivePatientsConversion");
            mSocket.off("startVideoSession");
            mSocket.off("disconnectVideoCall");
            mSocket.off("connect");
            mSocket.off("disconnect");

        }
    }

    public DataManager getDataManager() {
        return DataManager.getInstance(getDatabase());
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, mAppExecutors);
    }

    /**
     * Lazily creates one tracker shared by all callers; synchronized so that two threads cannot
     * create it twice. sAnalytics must already be set by onCreate.
     */
    public synchronized Tracker getTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(XmlIds.global_tracker);
        }
        return sTracker;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        mInstance = this;
        mAppExecutors = new AppExecutors();
        FirebaseApp.initializeApp(this);
        // Obtain the shared analytics instance.
        sAnalytics = GoogleAnalytics.getInstance(this);

        // If creation throws, mSocket stays null and every socket method here quietly does
        // nothing.
        try {
            mSocket = IO.socket("https://socket.service.example", SocketOptionsProvider.INSTANCE.getOptions());
        } catch (Exception e) {
            // The socket stays null when it cannot be created
        }

    }

    public Socket getSocket() {
        return mSocket;
    }

    /**
     * Each call replaces the ringtone field, so a ringtone that is still playing from an earlier
     * call is stopped first.
     */
    public void playRingtone() {
        try {
            stopRingtone();
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the ringtone that is playing; null or not playing is a no-op.
     */
    public void stopRingtone() {
        try {
            if (ringtone != null && ringtone.isPlaying())
                ringtone.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
