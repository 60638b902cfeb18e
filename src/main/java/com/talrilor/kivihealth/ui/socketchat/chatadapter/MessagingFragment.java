/*
 * Runs one chat conversation on top of a single list, mMessageItems, which the MessageAdapter made
 * in onCreateView displays. addMessage and addMessages append to that list, notify the adapter and
 * scroll to the last row, so both need onCreateView to have run first. The current user id, doctor
 * id and listener are plain setters, expected before the user sends; a sent text is stamped with
 * both ids. Picking an image goes through startActivityForResult with PICK_IMAGE and comes back in
 * onActivityResult.
 */
package com.talrilor.kivihealth.ui.socketchat.chatadapter;

import app.callback.MessagingFragmentListener;
import app.chat.messages.MessageAdapter;
import app.chat.messages.MessageItem;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.ui.socketchat.model.Message;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;
import com.talrilor.kivihealth.ui.socketchat.model.TextMessage;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with one doctor: the message list and the entry row. A text the user sends is
 * shown at once and handed to the listener; a picked image is only handed to the listener, which
 * adds its own copy.
 */
public class MessagingFragment extends Fragment {

    /**
     * Request code matched in onActivityResult to recognise the image pick.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * The adapter is built on this same list, so whatever is added here is what it shows; being
     * final, the reference never changes under the adapter.
     */
    private final List<MessageItem> mMessageItems = new ArrayList<>();
    private MessageAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mEntryField;
    private MessagingFragmentListener mListener;
    /**
     * Written into each sent text as the sender; stays null until setCurrentUserId is called.
     */
    private String mCurrentUserId;
    private String mDoctorId;

    public void setCurrentUserId(String currentUserId) {
        mCurrentUserId = currentUserId;
    }

    public void setDoctorId(String doctorId) {
        mDoctorId = doctorId;
    }

    /**
     * May stay null; sent texts are still shown locally, only the hand-off is skipped.
     */
    public void setListener(MessagingFragmentListener listener) {
        mListener = listener;
    }

    public void addMessage(Message message) {
        mMessageItems.add(message.toMessageItem(getActivity()));
        // Only the new last position is reported, e.g. with 4 items already shown the new one is
        // inserted at index 4.
        mAdapter.notifyItemInserted(mMessageItems.size() - 1);
        mRecyclerView.scrollToPosition(mMessageItems.size() - 1);
    }

    /**
     * Appends the messages in the given order, oldest first.
     */
    public void addMessages(List<Message> messages) {
        for (Message message : messages) {
            mMessageItems.add(message.toMessageItem(getActivity()));
        }
        // A whole batch is appended, so the adapter is told to redraw everything rather than each
        // insertion.
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mMessageItems.size() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_messaging, container, false);
        mRecyclerView = view.findViewById(IdRes.slyce_messaging_recycler_view);
        mEntryField = view.findViewById(IdRes.slyce_messaging_edit_text_entry_field);

        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        // Rows fill from the bottom, so a short conversation sits next to the entry field.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MessageAdapter(mMessageItems);
        mRecyclerView.setAdapter(mAdapter);

        view.findViewById(IdRes.slyce_messaging_image_view_send).setOnClickListener(v -> onSendClicked());
        view.findViewById(IdRes.slyce_messaging_image_view_snap).setOnClickListener(v -> onSnapClicked());
        return view;
    }

    private void onSendClicked() {
        String text = mEntryField.getText().toString().trim();
        // Blank input is ignored and left in the field untouched.
        if (Validator.isEmptyString(text)) return;
        // Cleared before the message is built, so the field is ready for the next text.
        mEntryField.setText("");

        TextMessage message = new TextMessage();
        message.setText(text);
        // seconds, like the server's createtimestamp
        message.setDate(System.currentTimeMillis() / 1000);
        message.setSource(MessageSource.LOCAL_USER);
        message.setMessageType("text");
        message.setFromUser(mCurrentUserId);
        message.setToUser(mDoctorId);
        // Shown before the listener runs, so the text appears even when no listener is set.
        addMessage(message);

        if (mListener != null) mListener.onTextMessage(text);
    }

    private void onSnapClicked() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty result or a missing listener drop the image silently.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null && mListener != null) {
            mListener.onMediaSelected(data.getData());
        }
    }
}
