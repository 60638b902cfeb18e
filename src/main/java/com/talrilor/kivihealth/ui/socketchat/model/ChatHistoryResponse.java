package com.talrilor.kivihealth.ui.socketchat.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wire model of the socket's receiveMessageData reply: one page of the stored messages with one
 * doctor, newest first.
 */
public class ChatHistoryResponse {

    @SerializedName("messages")
    private List<Message> messages;

    /**
     * This is null when the reply has no "messages" field, since Gson then leaves the field unset.
     */
    public List<Message> getMessages() {
        return messages;
    }
}
