package com.talrilor.kivihealth.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrilor.kivihealth.R;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.SeededPatient;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.tokbox.VideoTokBoxActivity;
import com.talrilor.kivihealth.utils.PushMessagingService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/**
 * Video consultation: a call the doctor starts rings on the home screen; answer, in-call controls
 * and hang-up; decline; the doctor ending the call or dropping out; the call push notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCallTest {
    @Rule public final StandInServer server = new StandInServer();

    /**
     * Used to reach the NotificationManager, whose Robolectric shadow lists the posted
     * notifications.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per method, so each test drives its own Host.
     */
    private final Host host = new Host();

    /** Signs in as the seeded patient and waits until the home screen's socket is the patient's. */
    private void signIn() {
        SeededPatient.signIn(host);
        // Polls the server's socket list until patient 101 appears, so the call that ring() starts
        // has a socket to reach.
        host.waitFor("the socket", () -> server.get("/control/sockets").contains("\"patient\":\"101\""), 15000);
    }

    /** The doctor calls; waits until the call screen rings with the answer button enabled. */
    private void ring() {
        // The patient id matches the one the socket check waits for.
        server.post("/control/videocall/start", "{\"patient\":\"101\"}");
        // Waits for both the call screen and an enabled answer button, so answer() never clicks a
        // disabled button.
        host.waitFor("the ringing call", () -> host.current() instanceof VideoTokBoxActivity
                && host.find("answerButton").isEnabled(), 10000);
        assertTrue(host.describe().contains("Dr. Asha Rao"));
    }

    /** Answers, and allows the camera and microphone when the app asks for them. */
    private void answer() {
        host.click("answerButton");
        // Hands RESULT_OK with no data back as the result the call screen awaits after the answer
        // click.
        host.result(Activity.RESULT_OK, null);
        // One child in each container means the local publisher view and the remote subscriber
        // view are both attached.
        host.waitFor("both videos", () -> ((ViewGroup) host.find("publisherContainer")).getChildCount() == 1
                && ((ViewGroup) host.find("subscriberContainer")).getChildCount() == 1, 10000);
    }

    private int icon(String id) {
        // Robolectric's shadow gives the resource id the drawable was built from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) host.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void answeredCallShowsBothVideosTogglesAndIsLoggedAfterHangUp() {
        signIn();
        ring();
        answer();
        // The server's session record must show the patient publishing a stream after answering.
        assertTrue(server.get("/control/videocall").contains("\"who\":\"patient\",\"streamid\":\""));
        host.click("localAudio");
        assertEquals(R.drawable.muted_mic_icon, icon("localAudio"));
        host.click("localVideo");
        assertEquals(R.drawable.no_video_icon, icon("localVideo"));
        // A second audio click turns the mic back on; video stays off.
        host.click("localAudio");
        assertEquals(R.drawable.mic_icon, icon("localAudio"));

        // mRejectCall is the hang-up control once the call is answered.
        host.click("mRejectCall");
        host.waitFor("home", () -> host.current() instanceof MainActivity, 10000);
        // The timeline must show the call log entry with its one-second duration, 00:01.
        host.waitFor("the call in the timeline", () -> host.describe().contains("Call Log")
                && host.describe().contains("00:01"), 15000);
    }

    @Test
    public void declinedCallClosesAndShowsAsMissed() {
        signIn();
        ring();
        host.click("declineButton");
        host.waitFor("home", () -> host.current() instanceof MainActivity, 10000);
        // After declining, the server's session record must no longer list the patient.
        host.waitFor("the patient out of the session", () -> !server.get("/control/videocall").contains("\"who\":\"patient\""), 5000);
        host.waitFor("the missed call in the timeline", () -> host.describe().contains("Call missed"), 15000);
    }

    @Test
    public void callEndedByTheDoctorClosesTheScreen() {
        signIn();
        ring();
        answer();
        server.post("/control/videocall/end", "{}");
        host.waitFor("home", () -> host.current() instanceof MainActivity, 10000);
    }

    @Test
    public void doctorDroppingOutOfTheSessionClosesTheScreen() {
        signIn();
        ring();
        answer();
        // Unlike the end request, this drops only the doctor's connection from the session.
        server.post("/control/videocall/drop", "{}");
        host.waitFor("home", () -> host.current() instanceof MainActivity, 10000);
    }

    @Test
    public void callTheDoctorEndsBeforeTheAppJoinsClosesAndRingsNoMore() throws Exception {
        signIn();
        server.post("/control/videocall/start", "{\"patient\":\"101\"}");
        server.post("/control/videocall/end", "{}");
        Thread.sleep(1000); // both events are in before the call screen opens; its join then fails
        // The call screen must appear in the screen history and the app must be back on the home
        // screen.
        host.waitFor("the call screen, closed", () -> host.current() instanceof MainActivity
                && host.screens().stream().anyMatch(s -> s.startsWith("VideoTokBoxActivity")), 10000);
        // Lets pending work finish first, so a late background-call notification would still be
        // found.
        host.settle(1000, 5000);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            assertNotEquals("VideoCall is running in background", n.extras.getString(Notification.EXTRA_TITLE));
        }
    }

    @Test
    public void pushMessageShowsTheCallNotification() {
        signIn();
        // The start response carries the push the server would send; only its type and payload
        // strings are copied into the message data.
        JsonObject push = JsonParser.parseString(server.post("/control/videocall/start", "{\"patient\":\"101\"}"))
                .getAsJsonObject().getAsJsonObject("push");
        Bundle data = new Bundle();
        data.putString("type", push.get("type").getAsString());
        data.putString("payload", push.get("payload").getAsString());
        // Calls the service directly with a RemoteMessage built from that bundle.
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean shown = false;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The OR over all posted notifications passes if any one has the expected title.
            shown |= "Video call from Dr. Asha Rao".equals(n.extras.getString(Notification.EXTRA_TITLE));
        }
        assertTrue(shown);
    }
}
