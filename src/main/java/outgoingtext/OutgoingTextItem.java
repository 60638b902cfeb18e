package outgoingtext;

import app.chat.messages.MessageItem;
import app.chat.messages.MessageViewHolder;
import app.chat.usertext.UserTextViewHolder;

import android.content.Context;
import android.view.View;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;
import com.talrilor.kivihealth.ui.socketchat.model.TextMessage;

/**
 * A text the user sent, shown in a bubble on the right.
 */
public class OutgoingTextItem extends MessageItem {

    public OutgoingTextItem(TextMessage message, Context context) {
        super(message);
        setTime(context, message.getDate());
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
        UserTextViewHolder holder = (UserTextViewHolder) viewHolder;
        holder.textView.setText(((TextMessage) message).getText());
        holder.timestamp.setText(formattedTime);
        holder.timestamp.setVisibility(formattedTime == null ? View.GONE : View.VISIBLE);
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
