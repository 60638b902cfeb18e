/*
 * A message-list row of type SPINNER. It wraps a null message, binds nothing into its view holder
 * and reports the general source, so it only takes up a position in the list.
 */
package spinner;

import app.chat.messages.MessageItem;
import app.chat.messages.MessageViewHolder;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;

/**
 * A loading row; it carries no message and binds nothing.
 */
public class SpinnerItem extends MessageItem {

    public SpinnerItem() {
        super(null);
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
    }

    @Override
    public MessageItemType getItemType() {
        return MessageItemType.SPINNER;
    }

    @Override
    public MessageSource getSource() {
        return MessageSource.GENERAL;
    }
}
