/*
 * Exercises the chat tab, the doctor picker and one-to-one chat for patient 101, with the server
 * rule acting for the doctors. reply and the emit control call push messages over the socket, and
 * the chat control call returns what the server stored. signIn waits for the socket before
 * anything else. messages, conversations and avatar turn the open screen's lists into plain
 * strings or drawable ids for the assertions. Notifications are read from Robolectric's shadow of
 * the notification manager.
 */
package com.talrilor.kivihealth.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.R;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.SeededPatient;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.socketchat.chatadapter.ViewImageActivity;
import com.talrilor.kivihealth.ui.socketchat.socketchatdetail.SocketChatDetailActivity;
import com.talrilor.kivihealth.ui.socketchat.socketchatlist.SocketChatListActivity;

import app.chat.ui.ConversationChatFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chat tab, picking a doctor, the one-to-one chat over the socket and the chat notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule public final StandInServer server = new StandInServer();
    private final Host host = new Host();

    private void signIn() {
        SeededPatient.signIn(host);
        // Waits until the server lists a socket for patient 101, since messages pushed to the app
        // travel over that connection.
        host.waitFor("the socket", () -> server.get("/control/sockets").contains("\"patient\":\"101\""), 15000);
    }

    private void openChatWith(String doctor) {
        host.click("nav_chat");
        host.click("fabNewChat");
        // Waits for a doctor row as well as the screen, because the click below finds the doctor
        // by its name.
        host.waitFor("the doctors", () -> host.current() instanceof SocketChatListActivity
                && host.findOrNull("tvName") != null, 10000);
        host.click(doctor);
        host.waitFor("the chat", () -> host.current() instanceof SocketChatDetailActivity, 10000);
        // The chat header must name the doctor that was tapped.
        assertEquals(doctor, host.text("tvName"));
    }

    private void reply(String doctorId, String message) {
        // The message and doctorId are pasted into the JSON unescaped, so neither may contain a
        // double quote or a backslash.
        server.post("/control/chat/reply", "{\"patient\":\"101\",\"doctor\":\"" + doctorId + "\",\"message\":\"" + message + "\"}");
    }

    /** The rows of the open chat, each as "me: text", "doctor: text", "me: image" or "doctor: image". */
    private List<String> messages() {
        RecyclerView list = (RecyclerView) host.find("slyce_messaging_recycler_view");
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for every position instead of reading the shown
            // children, so rows scrolled out of view are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // The view ids decide the row type, checked as user text, doctor text, then user
            // picture; anything else is taken as a doctor picture.
            if (row.findViewById(R.id.message_user_text_text_view_text) != null) {
                rows.add("me: " + ((TextView) row.findViewById(R.id.message_user_text_text_view_text)).getText());
            } else if (row.findViewById(R.id.message_scout_text_text_view_text) != null) {
                rows.add("doctor: " + ((TextView) row.findViewById(R.id.message_scout_text_text_view_text)).getText());
            } else if (row.findViewById(R.id.message_user_media_picasso_rounded_image_view_media) != null) {
                rows.add("me: image");
            } else {
                rows.add("doctor: image");
            }
        }
        return rows;
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every notification the app posted in this test, in one list.
        return shadowOf(manager).getAllNotifications();
    }

    /** The chat tab's rows as "doctor: last message". */
    private List<String> conversations() {
        List<String> rows = new ArrayList<>();
        for (Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationChatFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // Only rows laid out as children are read, so a row not yet drawn is absent; the
                // callers' waits repeat until it appears.
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + ": "
                            + ((TextView) row.findViewById(R.id.tvMessage)).getText());
                }
            }
        }
        return rows;
    }

    /** The drawable resource the chat tab's row of that doctor shows as avatar (-1: a loaded picture). */
    private int avatar(String doctor) {
        for (Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationChatFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (doctor.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                        // Returns at the first row with that name; a name found in no row ends in
                        // the AssertionError below.
                        return shadowOf(((ImageView) row.findViewById(R.id.civAvatar)).getDrawable()).getCreatedFromResId();
                    }
                }
            }
        }
        throw new AssertionError("no row of " + doctor);
    }

    @Test
    public void chatTabListsEachDoctorsConversationWithItsLastMessage() {
        // Replies are sent before sign-in, two of them from doctor 21, so that doctor's row must
        // show only the later one.
        reply("22", "Your reports look fine");
        reply("21", "Please come on Monday");
        reply("21", "Bring your old prescriptions");
        signIn();
        host.click("nav_chat");
        // the tab asked before the socket was up: a pull asks again, as the patient would
        host.pull("swipeRefreshLayout");
        host.waitFor("the conversations", () -> conversations().size() == 2, 10000);
        // Doctor 21's row comes first because its last reply is the newest of all.
        assertEquals(Arrays.asList("Dr. Asha Rao: Bring your old prescriptions", "Dr. Vikram Sen: Your reports look fine"),
                conversations());
        // Waits for the loaded picture so that the next step rebinds a row that holds one.
        host.waitFor("Dr. Asha Rao's picture", () -> avatar("Dr. Asha Rao") != R.drawable.ic_doctor_avatar, 10000);

        // a new message moves Dr. Vikram Sen, who has no picture, up into the row that showed Dr. Asha Rao's
        reply("22", "Please book a follow-up");
        host.pull("swipeRefreshLayout");
        host.waitFor("the new order", () -> conversations().get(0).startsWith("Dr. Vikram Sen: Please book"), 10000);
        // The placeholder proves the rebind cleared the earlier doctor's picture from the recycled
        // row.
        assertEquals(R.drawable.ic_doctor_avatar, avatar("Dr. Vikram Sen"));
    }

    @Test
    public void messagesAndAPictureAreSentTheDoctorsReplyArrivesAndTheHistoryComesBack() throws Exception {
        // A 40 by 30 PNG written to the app's cache is the picture the patient picks.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rash.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        signIn();
        openChatWith("Dr. Asha Rao");
        host.type("slyce_messaging_edit_text_entry_field", "Hello doctor");
        host.click("slyce_messaging_image_view_send");
        host.type("slyce_messaging_edit_text_entry_field", "I have a rash");
        host.click("slyce_messaging_image_view_send");
        host.click("slyce_messaging_image_view_snap");
        // Answers the pick request with that file's uri, as the image picker does on success.
        host.result(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits for the stored file message, sent last, before reading the stored chat.
        host.waitFor("three stored messages", () -> server.get("/control/chat?patient=101&doctor=21")
                .contains("\"messagetype\":\"file\""), 10000);
        String stored = server.get("/control/chat?patient=101&doctor=21");
        // The two texts must be stored in the order they were typed.
        assertTrue(stored, stored.indexOf("Hello doctor") < stored.indexOf("I have a rash"));

        reply("21", "Please send another photo");
        // The reply from doctor 22 belongs to another chat, so only doctor 21's reply makes the
        // fourth row.
        reply("22", "Your reports look fine");
        host.waitFor("the reply", () -> messages().size() == 4, 10000);
        assertEquals(Arrays.asList("me: Hello doctor", "me: I have a rash", "me: image", "doctor: Please send another photo"),
                messages());
        // Neither reply may post a notification while a chat is open.
        assertTrue(notifications().isEmpty());

        host.click("message_user_media_picasso_rounded_image_view_media");
        host.waitFor("the picture", () -> host.current() instanceof ViewImageActivity, 10000);
        // The picture screen receives the local file path as its URL extra.
        assertEquals(picture.getPath(), host.current().getIntent().getStringExtra("URL"));
        host.back();

        // Leaving and reopening the chat must reload the same four rows from history.
        host.back();
        host.click("Dr. Asha Rao");
        host.waitFor("the history", () -> host.current() instanceof SocketChatDetailActivity && messages().size() == 4, 10000);
        assertEquals(Arrays.asList("me: Hello doctor", "me: I have a rash", "me: image", "doctor: Please send another photo"),
                messages());

        // a picture from the doctor, its file name as the message: the picture's url is what opens
        String url = server.url() + "/uploads/patients/101/chest-xray.png";
        // Pushes a receiveMessage event straight onto the patient's socket; createtimestamp is in
        // seconds, hence the division by 1000.
        server.post("/control/emit", "{\"patient\":\"101\",\"event\":\"receiveMessage\",\"data\":{\"id\":\"90\",\"createtimestamp\":"
                + System.currentTimeMillis() / 1000 + ",\"fromuser\":\"21\",\"touser\":\"101\",\"message\":\"chest-xray.png\","
                + "\"messagetype\":\"file\",\"filename\":\"chest-xray.png\",\"url\":\"" + url + "\"}}");
        host.waitFor("the doctor's picture", () -> messages().size() == 5, 10000);
        host.click("message_scout_media_picasso_rounded_image_view_media");
        host.waitFor("the doctor's picture opened", () -> host.current() instanceof ViewImageActivity, 10000);
        // Opening the doctor's picture passes its url, not the file name that was sent as the
        // message.
        assertEquals(url, host.current().getIntent().getStringExtra("URL"));
    }

    @Test
    public void aMessageSentWhileTheConnectionIsDownGoesOutOnceItIsBack() {
        signIn();
        openChatWith("Dr. Asha Rao");
        // Drops the socket under the open chat before the message is sent.
        KiviHealthApp.getInstance().getSocket().disconnect(); // the connection drops
        host.type("slyce_messaging_edit_text_entry_field", "Are you there?");
        host.click("slyce_messaging_image_view_send");
        // Finding the message on the server shows it was sent once the connection came back.
        host.waitFor("the stored message", () -> server.get("/control/chat?patient=101&doctor=21").contains("Are you there?"), 10000);
    }

    @Test
    public void theDoctorsListThatCannotLoadStopsItsSpinnerAndSaysSo() {
        signIn();
        host.click("nav_chat");
        // Points the app's server property at an address that does not answer, after the tab has
        // opened, so the doctor list request fails.
        System.setProperty("kivihealth.server", "http://127.0.0.1:1"); // the network is gone
        host.click("fabNewChat");
        // Waits for the list screen with its refresh spinner stopped; the empty-list text must
        // then be on screen.
        host.waitFor("the spinner to stop", () -> host.current() instanceof SocketChatListActivity
                && !((SwipeRefreshLayout) host.find("swipeRefreshLayout")).isRefreshing(), 10000);
        assertTrue(host.describe(), host.describe().contains("No doctors found."));
    }

    @Test
    public void repliesWithTheChatClosedAreNotifiedAndEachNotificationOpensItsChat() throws Exception {
        signIn();
        // Each reply while no chat is open must raise its own notification, two in all.
        reply("21", "Your test results are ready");
        reply("22", "Your reports look fine");
        host.waitFor("the notifications", () -> notifications().size() == 2, 10000);
        Notification notification = null;
        for (Notification n : notifications()) {
            // Picks the notification by its title; if none matches, notification stays null and
            // the next line throws.
            if ("New chat message from Dr. Asha Rao".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                notification = n;
            }
        }
        assertEquals("Your test results are ready", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Starts the intent saved in the notification's PendingIntent, as a tap would.
        host.start(shadowOf(notification.contentIntent).getSavedIntent());
        // The chat opens on that doctor and shows only doctor 21's one reply.
        host.waitFor("the chat", () -> host.current() instanceof SocketChatDetailActivity && messages().size() == 1, 10000);
        assertEquals("Dr. Asha Rao", host.text("tvName"));
        assertEquals(Arrays.asList("doctor: Your test results are ready"), messages());
    }
}
