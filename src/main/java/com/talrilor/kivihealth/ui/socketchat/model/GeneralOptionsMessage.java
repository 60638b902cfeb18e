/*
 * Holds a chat message that presents a title and a list of option strings, with a selected flag
 * and a final text, and turns itself into a general-options row item for the chat list.
 */
package com.talrilor.kivihealth.ui.socketchat.model;

import chatlistener.OnOptionSelectedListener;

import app.chat.messages.MessageItem;

import android.content.Context;

public class GeneralOptionsMessage extends Message {
    private String title;
    private String finalText;
    private String[] options;
    private boolean selected = false;
    private OnOptionSelectedListener onOptionSelectedListener;

    public String getFinalText() {
        return finalText;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
    }

    public OnOptionSelectedListener getOnOptionSelectedListener() {
        return null;
    }

    public String[] getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFinalText(String finalText) {
        this.finalText = finalText;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * Selection can only be switched on; no method in this class clears the flag once it is set.
     */
    public void setSelected() {
        selected = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public MessageItem toMessageItem(Context context) {
        // The row item is built from this message and the context, so it has access to the title,
        // options and selection state held here.
        return new generaloptions.GeneralOptionsItem(this, context);
    }

}
