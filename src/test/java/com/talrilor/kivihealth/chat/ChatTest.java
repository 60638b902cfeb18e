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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

/** The chat tab, picking a doctor, the one-to-one chat over the socket and the chat notification. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule public final StandInServer server = new StandInServer();
    private final Host host = new Host();

    private void signIn() {
        SeededPatient.signIn(host);
        host.waitFor("the socket", () -> server.get("/control/sockets").contains("\"patient\":\"101\""), 15000);
    }

    private void openChatWith(String doctor) {
        host.click("nav_chat");
        host.click("fabNewChat");
        host.waitFor("the doctors", () -> host.current() instanceof SocketChatListActivity
                && host.findOrNull("tvName") != null, 10000);
        host.click(doctor);
        host.waitFor("the chat", () -> host.current() instanceof SocketChatDetailActivity, 10000);
        assertEquals(doctor, host.text("tvName"));
    }

    private void reply(String doctorId, String message) {
        server.post("/control/chat/reply", "{\"patient\":\"101\",\"doctor\":\"" + doctorId + "\",\"message\":\"" + message + "\"}");
    }

    /** The rows of the open chat, each as "me: text", "doctor: text", "me: image" or "doctor: image". */
    private List<String> messages() {
        RecyclerView list = (RecyclerView) host.find("slyce_messaging_recycler_view");
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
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
        return shadowOf(manager).getAllNotifications();
    }

    /** The chat tab's rows as "doctor: last message". */
    private List<String> conversations() {
        List<String> rows = new ArrayList<>();
        for (Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationChatFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + ": "
                            + ((TextView) row.findViewById(R.id.tvMessage)).getText());
                }
            }
        }
        return rows;
    }

    @Test
    public void chatTabListsEachDoctorsConversationWithItsLastMessage() {
        reply("22", "Your reports look fine");
        reply("21", "Please come on Monday");
        reply("21", "Bring your old prescriptions");
        signIn();
        host.click("nav_chat");
        // the tab asked before the socket was up: a pull asks again, as the patient would
        host.pull("swipeRefreshLayout");
        host.waitFor("the conversations", () -> conversations().size() == 2, 10000);
        assertEquals(Arrays.asList("Dr. Asha Rao: Bring your old prescriptions", "Dr. Vikram Sen: Your reports look fine"),
                conversations());
    }

    @Test
    public void messagesAndAPictureAreSentTheDoctorsReplyArrivesAndTheHistoryComesBack() throws Exception {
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
        host.result(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.waitFor("three stored messages", () -> server.get("/control/chat?patient=101&doctor=21")
                .contains("\"messagetype\":\"file\""), 10000);
        String stored = server.get("/control/chat?patient=101&doctor=21");
        assertTrue(stored, stored.indexOf("Hello doctor") < stored.indexOf("I have a rash"));

        reply("21", "Please send another photo");
        reply("22", "Your reports look fine");
        host.waitFor("the reply", () -> messages().size() == 4, 10000);
        assertEquals(Arrays.asList("me: Hello doctor", "me: I have a rash", "me: image", "doctor: Please send another photo"),
                messages());
        assertTrue(notifications().isEmpty());

        host.click("message_user_media_picasso_rounded_image_view_media");
        host.waitFor("the picture", () -> host.current() instanceof ViewImageActivity, 10000);
        assertEquals(picture.getPath(), host.current().getIntent().getStringExtra("URL"));
        host.back();

        host.back();
        host.click("Dr. Asha Rao");
        host.waitFor("the history", () -> host.current() instanceof SocketChatDetailActivity && messages().size() == 4, 10000);
        assertEquals(Arrays.asList("me: Hello doctor", "me: I have a rash", "me: image", "doctor: Please send another photo"),
                messages());
    }

    @Test
    public void aReplyWithTheChatClosedIsNotifiedAndTheNotificationOpensTheChat() throws Exception {
        signIn();
        reply("21", "Your test results are ready");
        host.waitFor("the notification", () -> !notifications().isEmpty(), 10000);
        Notification notification = notifications().get(0);
        assertEquals("New chat message from Dr. Asha Rao", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your test results are ready", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        host.start(shadowOf(notification.contentIntent).getSavedIntent());
        host.waitFor("the chat", () -> host.current() instanceof SocketChatDetailActivity && messages().size() == 1, 10000);
        assertEquals("Dr. Asha Rao", host.text("tvName"));
        assertEquals(Arrays.asList("doctor: Your test results are ready"), messages());
    }
}
