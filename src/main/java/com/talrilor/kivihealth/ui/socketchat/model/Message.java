/*
 * Base chat message parsed by Gson from socket JSON, with each field mapped to its wire name. Its
 * toMessageItem picks the row type: a messagetype of "file" in any letter case becomes a media
 * message copy, and anything else becomes a text message copy. The sender decides whether the row
 * is incoming or outgoing, and it is found by comparing fromuser with the signed-in user id on
 * each call. Subclasses override toMessageItem and build their row directly from themselves.
 */
package com.talrilor.kivihealth.ui.socketchat.model;

import app.chat.messages.MessageItem;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.utils.Validator;

public class Message {

    @SerializedName("id")
    private String id;

    @SerializedName("createtimestamp")
    private long date;

    @SerializedName("fromuser")
    private String fromUser;

    @SerializedName("touser")
    private String toUser;

    @SerializedName("message")
    private String message;

    @SerializedName("messagetype")
    private String messageType;

    /**
     * Has no serialized name, so Gson fills it only when the JSON carries a key named source;
     * toMessageItem sets it on the copies it builds.
     */
    private MessageSource source;

    @SerializedName("filename")
    private String fileName;

    @SerializedName("url")
    private String url;

    // The stored timestamp is in seconds; callers get milliseconds.
    public long getDate() {
        // A stored 90 returns 90000; the multiplication is done in long arithmetic.
        return date * 1000;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageType() {
        return messageType;
    }

    public MessageSource getSource() {
        // Throws if fromUser is null, since equals is called on it; the signed-in user's id counts
        // as local, any other sender as external, and GENERAL is never returned here.
        if (fromUser.equals(KiviHealthApp.getInstance().getDataManager().getUserId())) {
            return MessageSource.LOCAL_USER;
        } else {
            return MessageSource.EXTERNAL_USER;
        }
    }

    public String getToUser() {
        return toUser;
    }

    // Falls back to the message body when no url was sent.
    public String getUrl() {
        // The fallback is written back into the field, so after the first call the url stays equal
        // to the body.
        if (Validator.isEmptyString(url)) {
            url = message;
        }
        return url;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setSource(MessageSource source) {
        this.source = source;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public MessageItem toMessageItem(Context context) {
        // The empty check runs first so a null messageType falls to the text branch instead of
        // throwing; "FILE" or "File" also count as media.
        if (!(Validator.isEmptyString(messageType)) && messageType
                .equalsIgnoreCase("file")) {
            MediaMessage mediaMessage = new MediaMessage();
            mediaMessage.setId(id);
            mediaMessage.setDate(date);
            mediaMessage.setFromUser(fromUser);
            mediaMessage.setToUser(toUser);
            // The url and file name are copied; the media copy's getUrl falls back to the message
            // body only when no url was sent.
            mediaMessage.setUrl(url);
            mediaMessage.setFileName(fileName);
            mediaMessage.setMessage(message);
            mediaMessage.setMessageType(messageType);
            // Direction is decided on this message, so the copy and the row chosen below agree on
            // incoming versus outgoing.
            mediaMessage.setSource(getSource());
            if (getSource() == MessageSource.EXTERNAL_USER)
                return new incomingmedia.IncomingMediaItem(
                        mediaMessage, context
                );
            else
                return new outgoingmedia.OutgoingMediaItem(
                        mediaMessage, context
                );

        } else {
            // Text copies carry no url or file name; only the id, date, users, body, type and
            // source are copied.
            TextMessage textMessage = new TextMessage();
            textMessage.setId(id);
            textMessage.setDate(date);
            textMessage.setFromUser(fromUser);
            textMessage.setToUser(toUser);
            textMessage.setMessage(message);
            textMessage.setMessageType(messageType);
            textMessage.setSource(getSource());
            if (getSource() == MessageSource.EXTERNAL_USER)
                return new incomingtext.IncomingTextItem(
                        textMessage, context
                );
            else
                return new outgoingtext.OutgoingTextItem(
                        textMessage, context
                );
        }
    }

}
