/*
 * Placeholder message whose row is a spinner; it ignores the context and carries no content.
 */
package com.talrilor.kivihealth.ui.socketchat.model;

import app.chat.messages.MessageItem;

import android.content.Context;

public class SpinnerMessage extends Message {
    @Override
    public MessageItem toMessageItem(Context context) {
        return new spinner.SpinnerItem();
    }
}
