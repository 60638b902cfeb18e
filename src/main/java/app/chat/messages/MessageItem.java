/*
 * Base for one chat row: it wraps a Message, keeps display state (highlight, selection, formatted
 * time) and leaves binding, item type and source to subclasses. The adapter calls getViewType to
 * choose a layout and bind to fill the created holder.
 */
package app.chat.messages;

import android.content.Context;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.Message;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;

import app.dates.DateFormatter;

public abstract class MessageItem {

    protected boolean highlighted;
    /**
     * Stays null until setTime is called.
     */
    protected String formattedTime;
    protected Message message;
    protected boolean selected;

    public MessageItem(Message message) {
        this.message = message;
    }

    public abstract void bind(MessageViewHolder viewHolder);

    public abstract MessageItemType getItemType();

    public abstract MessageSource getSource();

    public String getFormattedTime() {
        return formattedTime;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * The view type is the enum's declaration index, the same number MessageAdapter maps back
     * through MessageItemType.values().
     */
    public int getViewType() {
        return getItemType().ordinal();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Formats once and caches the string; getFormattedTime returns this cached value.
     */
    public void setTime(Context context, long timestamp) {
        formattedTime = DateFormatter.format(context, timestamp);
    }
}
