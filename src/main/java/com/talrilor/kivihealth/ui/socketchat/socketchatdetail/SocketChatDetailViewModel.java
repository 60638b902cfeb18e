/*
 * Drives the doctor chat screen over a shared Socket.IO socket taken from the application. Socket
 * listeners for history, incoming messages and delivery acks post runnables onto the activity's UI
 * thread, and those runnables display data through this view model and the messaging fragment.
 * Outgoing text and files go out as receiveMessage emits built from the doctor id, clinic id and
 * access token. History is requested with fetchMessage, after which the room is left and joined
 * again. initialize must run before any listener fires or any message is sent, since mActivity,
 * the doctor id and the fragment are set there.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatdetail;

import app.resources.DrawableRes;
import app.resources.IdRes;

import app.databinding.SocketChatDetailBinding;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.base.BaseViewModel;
import com.talrilor.kivihealth.model.request.DoctorConnectChatRequest;
import com.talrilor.kivihealth.ui.socketchat.chatadapter.MessagingFragment;
import com.talrilor.kivihealth.ui.socketchat.model.MediaMessage;
import com.talrilor.kivihealth.ui.socketchat.model.Message;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;

import app.callback.MessagingFragmentListener;

import io.socket.emitter.Emitter;

import io.socket.client.Socket;

import navigator.SocketChatDetailView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketChatDetailViewModel extends BaseViewModel {

    /**
     * Shared app-wide socket; the listeners added here are removed in unregisterSocketListeners so
     * they do not stay attached after the screen closes.
     */
    private final Socket mSocket;
    private SocketChatDetailBinding mDataBinding;
    private BaseActivity mActivity;

    /**
     * Empty until initialize overwrites them with the intent extras.
     */
    private String mDoctorName = "", mDoctorImage = "", mDoctorId = "";
    private MessagingFragment messagingFragment;

    /**
     * Delivery acks only post a no-op to the UI thread; if mActivity is not yet set, the resulting
     * exception is caught and printed.
     */
    private final Emitter.Listener deliverySuccess = args -> {
        try {
            mActivity.runOnUiThread(new NoOpRunnable(SocketChatDetailViewModel.this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Socket.IO calls listeners off the UI thread, so history handling is posted to it; an empty
     * or null argument array is dropped before posting.
     */
    private final Emitter.Listener receiveMessageData = args -> {
        if (args == null || args.length <= 0) {
            return;
        }
        try {
            mActivity.runOnUiThread(new ChatHistoryRunnable(SocketChatDetailViewModel.this,
                    args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Handles every receiveMessage event, the same event name emitMessage sends on;
     * IncomingMessageRunnable keeps only messages between this doctor and the user.
     */
    private final Emitter.Listener doctorMessage = args -> {
        if (args == null || args.length <= 0) {
            return;
        }
        try {
            mActivity.runOnUiThread(new IncomingMessageRunnable(SocketChatDetailViewModel.this,
                    args));

        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    public SocketChatDetailViewModel(@NonNull Application application) {
        super(application);
        // Casts the application, so it must be a KiviHealthApp or construction throws
        // ClassCastException.
        this.mSocket = ((KiviHealthApp) application).getSocket();

    }

    SocketChatDetailBinding getDataBinding() {
        return mDataBinding;
    }

    String getDoctorId() {
        return mDoctorId;
    }

    MessagingFragment getMessagingFragment() {
        return messagingFragment;
    }

    private void setupMessagingFragment() {
        // Looks the fragment up by id in the activity's layout, so the layout must already be
        // inflated; a missing fragment makes the next line throw.
        messagingFragment = (MessagingFragment) mActivity.getSupportFragmentManager().findFragmentById(IdRes.messaging_fragment);
        messagingFragment.setCurrentUserId(getDataManager().getUserId());
        messagingFragment.setDoctorId(mDoctorId);
        messagingFragment.setListener(new MessagingFragmentListener() {
            @Override
            public void onTextMessage(String message) {
                // Empty text is not sent; text messages pass an empty file name, which emitMessage
                // leaves out of the payload.
                if (!Validator.isEmptyString(message)) {
                    emitMessage(message, "text", "");
                }
            }

            @Override
            public void onMediaSelected(Uri fileUri) {
                // Requests garbage collection before a whole file is turned into a Base64 string
                // for sending.
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();

                File sourceFile = new File(fileUri.getPath());

                String path = "";

                // Content URIs have no file behind getPath(); resolve them through the media store.
                if (!sourceFile.exists()) {
                    path = getRealPathFromUri(fileUri,
                            mActivity);
                    // With no matching media-store row the path is null, and the user is asked to
                    // try again.
                    if (path == null) {
                        Toast.makeText(
                                mActivity,
                                "Image not found, Please try again.",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sourceFile = new File(path);
                }
                String filePath = fileUri.getPath();

                // When the URI already named an existing file, path is still empty here and the
                // URI path is used for reading.
                if (path.equals(""))
                    path = filePath;

                String fileName = sourceFile.getName();
                String message = AppUtils.getBase64(path);
                emitMessage(message, "file", fileName);

                // The local echo is added at once without waiting for delivery; its url is the
                // local file path and it has no id or file name.
                Message localMessage = new MediaMessage();
                localMessage.setUrl(sourceFile.getPath());
                // Stored in seconds to match getDate, which multiplies by 1000.
                localMessage.setDate(System.currentTimeMillis() / 1000);
                localMessage.setSource(MessageSource.LOCAL_USER);
                localMessage.setMessageType("file");
                localMessage.setToUser(mDoctorId);
                localMessage.setFromUser(getDataManager().getUserId());

                messagingFragment.addMessage(localMessage);

            }

            @Override
            public void onFileSelected(String filePath, String fileName, String
                    base64Data) {
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();

                // The caller supplies the data already Base64-encoded, so no file is read here.
                emitMessage(base64Data, "file", fileName);

                Message localMessage = new MediaMessage();
                localMessage.setUrl(filePath);
                localMessage.setDate(System.currentTimeMillis() / 1000);
                localMessage.setSource(MessageSource.LOCAL_USER);
                localMessage.setMessageType("file");
                localMessage.setToUser(mDoctorId);
                localMessage.setFromUser(getDataManager().getUserId());

                messagingFragment.addMessage(localMessage);
            }
        });
    }

    /**
     * Sends one chat message as a JSON string on receiveMessage, and returns without sending if
     * the doctor id, clinic id or access token is empty.
     */
    private void emitMessage(String message, String type, String filename) {

        // connect is asynchronous; a message sent while disconnected is kept by the socket and
        // goes out once it connects.
        if (!mSocket.connected()) {
            mSocket.connect();
        }

        if (Validator.isEmptyString(mDoctorId) || Validator.isEmptyString(getDataManager().getClinicId())
                || Validator.isEmptyString(getDataManager().getAccessToken()))
            return;
        JSONObject object = new JSONObject();
        try {

            JSONObject objectData = new JSONObject();

            // JSONObject.put with a null value removes the key, so these two keys never appear in
            // the payload.
            objectData.put("consultationid", null);
            objectData.put("netmedspatientid", null);
            objectData.put("doctorid", mDoctorId);
            objectData.put("clinicid", getDataManager().getClinicId());
            objectData.put("message", message);
            objectData.put("messagetype", type);

            if (!Validator.isEmptyString(filename))
                objectData.put("filename", filename);

            objectData.put("access_token", getDataManager().getAccessToken());
            object.put("data", objectData);
            object.put("from", "kivi");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The socket buffers an emit made while it is not connected and sends it on connect.
        if (mSocket != null) {
            mSocket.emit("receiveMessage", object.toString());
        }
    }

    public void onBackClicked() {
        ((SocketChatDetailView) getNavigator()).goBack();
    }

    /**
     * Removes the same listener instances that registerSocketListeners added; leaveChatRoom only
     * emits while the socket is connected.
     */
    public void unregisterSocketListeners() {
        if (mSocket != null) {
            mSocket.off("receiveMessageData", receiveMessageData);
            mSocket.off("deliverysuccess", deliverySuccess);
            mSocket.off("receiveMessage", doctorMessage);
            leaveChatRoom();
        }
    }

    public void onVideoButtonClick() {
        ((SocketChatDetailView) getNavigator()).onVideoButtonClick();
    }

    /**
     * Reverses the list in place before adding it, so the fragment gets the messages in the
     * opposite of server order; a null or empty list or a missing fragment adds nothing.
     */
    void displayMessages(List<Message> messages) {
        if (Validator.isNullOrEmpty(messages)) {
            return;
        }
        if (messagingFragment != null) {
            Collections.reverse(messages);
            messagingFragment.addMessages(messages);
        }
    }

    /**
     * Builds a page-1 history request for this doctor and clinic, serialized by Gson and nested as
     * a string under the data key.
     */
    void fetchChatHistory() {
        if (Validator.isEmptyString(mDoctorId) || Validator.isEmptyString(getDataManager().getClinicId())
                || Validator.isEmptyString(getDataManager().getAccessToken()))
            return;
        JSONObject object = new JSONObject();
        DoctorConnectChatRequest doctorConnectChatRequest = new DoctorConnectChatRequest();
        try {
            doctorConnectChatRequest.setDoctorid(mDoctorId);
            doctorConnectChatRequest.setClinicid(getDataManager().getClinicId());
            doctorConnectChatRequest.setPage(1);
            doctorConnectChatRequest.setAccess_token(getDataManager().getAccessToken());
            Gson gson = new Gson();
            String jsonString = gson.toJson(doctorConnectChatRequest);
            object.put("data", jsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // While disconnected the request is skipped rather than sent later, and joinChatRoom also
        // returns early in that state.
        if (mSocket != null && mSocket.connected()) {
            mSocket.emit("fetchMessage", object);
        }
        joinChatRoom();
    }

    /**
     * Looks up a content URI's file path in the media store's DATA column; managedQuery ties the
     * cursor to the activity, and the result is null when no row matches.
     */
    public String getRealPathFromUri(Uri contentUri,
                                     Activity activity) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(contentUri, proj,
                null, null, null);
        if (cursor == null)
            return null;
        // getColumnIndexOrThrow throws if the query result lacks the DATA column.
        int columnIndex = cursor
                .getColumnIndexOrThrow(
                        MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst())
            return cursor.getString(columnIndex);

        return null;
    }

    public void initialize(BaseActivity activity, SocketChatDetailBinding dataBinding, Intent intent) {

        mActivity = activity;
        mDataBinding = dataBinding;
        // getExtras must be non-null; createIntent always puts extras, so intents built through it
        // meet this.
        mDoctorName = intent.getExtras().getString("doctor_name");
        mDoctorImage = intent.getExtras().getString("doctor_image");
        mDoctorId = intent.getExtras().getString("doctor_id");

        if (!Validator.isEmptyString(mDoctorName)) {
            mDataBinding.nameView.setText(mDoctorName);
        }

        // With no image url, the default avatar drawable is set directly instead of being loaded.
        if(!Validator.isEmptyString(mDoctorImage)) {
            activity.loadAvatar(mDoctorImage, mDataBinding.avatarView, DrawableRes.ic_doctor_avatar);
        } else {
            mDataBinding.avatarView.setImageResource(DrawableRes.ic_doctor_avatar);
        }

        // Runs last because the fragment setup reads mActivity and mDoctorId, which are set above.
        setupMessagingFragment();
    }

    /**
     * Adds the three listeners and starts connecting if needed; each call adds them again, so it
     * should run once per screen.
     */
    void registerSocketListeners() {
        if (mSocket != null) {
            mSocket.on("receiveMessageData", receiveMessageData);
            mSocket.on("deliverysuccess", deliverySuccess);
            mSocket.on("receiveMessage", doctorMessage);
            if (!mSocket.connected()) {
                mSocket.connect();
            }
        }
    }

    public void joinChatRoom() {
        if (mSocket == null || !mSocket.connected())
            return;

        if (Validator.isEmptyString(mDoctorId))
            return;

        // Each call sends leaveroom for the same room before sending joinroom.
        leaveChatRoom();

        JSONObject object = new JSONObject();
        JSONObject doctorObj = new JSONObject();
        try {
            object.put("from", "kivi");

            doctorObj.put("id", mDoctorId);
            doctorObj.put("name", mDoctorName);
            JSONObject objectData = new JSONObject();
            // The room name joins a fixed prefix, the doctor id and the user id with hyphens, so
            // doctor d7 and user u3 give prefix-d7-u3.
            objectData.put("roomname", "kivi-" + mDoctorId + "-" + getDataManager()
                    .getUserId());
            objectData.put("doctor", doctorObj);
            object.put("data", objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("joinroom", object.toString());
    }

    /**
     * Builds the same payload and room name as joinChatRoom, and emits leaveroom only while the
     * socket is connected.
     */
    void leaveChatRoom() {
        if (mSocket == null || !mSocket.connected())
            return;

        JSONObject object = new JSONObject();
        JSONObject doctorObj = new JSONObject();
        try {
            object.put("from", "kivi");

            doctorObj.put("id", mDoctorId);
            doctorObj.put("name", mDoctorName);
            JSONObject objectData = new JSONObject();
            objectData.put("roomname", "kivi-" + mDoctorId + "-" + getDataManager()
                    .getUserId());
            objectData.put("doctor", doctorObj);
            object.put("data", objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("leaveroom", object.toString());
    }

}
