/*
 * Text chat message whose text is the inherited message body; it becomes an incoming text row for
 * other senders and an outgoing one for the signed-in user.
 */
package com.talrilor.kivihealth.ui.socketchat.model;

import app.chat.messages.MessageItem;

import android.content.Context;

public class TextMessage extends Message {
    public String getText() {
        return getMessage();
    }

    public void setText(String text) {
        setMessage(text);
    }

    @Override
    public MessageItem toMessageItem(Context context) {
        if (getSource() == MessageSource.EXTERNAL_USER)
            return new incomingtext.IncomingTextItem(
                    this, context
            );
        else
            return new outgoingtext.OutgoingTextItem(
                    this, context
            );
    }
}
