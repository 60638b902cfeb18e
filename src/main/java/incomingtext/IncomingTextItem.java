/*
 * Renders a text message from the other party. The text and the time go into the row's two views,
 * and the time label is hidden when no time is set. OutgoingTextItem reuses this constructor and
 * the two-view bind.
 */
package incomingtext;

import app.chat.externaltext.ExternalTextViewHolder;
import app.chat.messages.MessageItem;
import app.chat.messages.MessageViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;
import com.talrilor.kivihealth.ui.socketchat.model.TextMessage;

/**
 * A text from the doctor, shown in a bubble on the left.
 */
public class IncomingTextItem extends MessageItem {

    public IncomingTextItem(TextMessage message, Context context) {
        super(message);
        // The time is set at construction, before any bind reads it.
        setTime(context, message.getDate());
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
        // The cast fails for any other holder, so this item must only be bound to rows created for
        // INCOMING_TEXT.
        ExternalTextViewHolder holder = (ExternalTextViewHolder) viewHolder;
        bind(holder.textView, holder.timestamp);
    }

    /**
     * Shows the text and its time in the row's views; OutgoingTextItem shares it.
     */
    protected void bind(TextView text, TextView timestamp) {
        // The cast holds because the constructor accepts only a TextMessage.
        text.setText(((TextMessage) message).getText());
        timestamp.setText(formattedTime);
        timestamp.setVisibility(formattedTime == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public MessageItemType getItemType() {
        return MessageItemType.INCOMING_TEXT;
    }

    @Override
    public MessageSource getSource() {
        return MessageSource.EXTERNAL_USER;
    }
}
