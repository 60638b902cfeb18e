/*
 * Media chat message that becomes an incoming media row when another user sent it, and an outgoing
 * media row otherwise.
 */
package com.talrilor.kivihealth.ui.socketchat.model;

import app.chat.messages.MessageItem;

import android.content.Context;

public class MediaMessage extends Message {
    @Override
    public MessageItem toMessageItem(Context context) {
        if (getSource() == MessageSource.EXTERNAL_USER)
            return new incomingmedia.IncomingMediaItem(this, context);
        else
            return new outgoingmedia.OutgoingMediaItem(this, context);
    }
}
