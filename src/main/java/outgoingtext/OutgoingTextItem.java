/*
 * Extends the incoming text row and overrides only the holder type, item type and source, so text
 * and time show the same way for both sides.
 */
package outgoingtext;

import app.chat.messages.MessageViewHolder;
import app.chat.usertext.UserTextViewHolder;

import android.content.Context;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;
import com.talrilor.kivihealth.ui.socketchat.model.TextMessage;

import incomingtext.IncomingTextItem;

/**
 * A text the user sent, shown in a bubble on the right.
 */
public class OutgoingTextItem extends IncomingTextItem {

    public OutgoingTextItem(TextMessage message, Context context) {
        // The parent sets the time once, here.
        super(message, context);
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
        UserTextViewHolder holder = (UserTextViewHolder) viewHolder;
        // The row must hold a UserTextViewHolder; its text and time views go to the shared bind.
        bind(holder.textView, holder.timestamp);
    }

    @Override
    public MessageItemType getItemType() {
        return MessageItemType.OUTGOING_TEXT;
    }

    @Override
    public MessageSource getSource() {
        return MessageSource.LOCAL_USER;
    }
}
