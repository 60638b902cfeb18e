/*
 * Extends the incoming image row and changes only the holder it binds, its item type and its
 * source. Loading, the time label and tap-to-open therefore behave the same on both sides.
 */
package outgoingmedia;

import app.chat.usermedia.UserMediaViewHolder;
import app.chat.messages.MessageViewHolder;

import android.content.Context;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.MediaMessage;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;

import incomingmedia.IncomingMediaItem;

/**
 * An image the user sent, shown on the right; tapping it opens the image full screen.
 */
public class OutgoingMediaItem extends IncomingMediaItem {

    public OutgoingMediaItem(MediaMessage message, Context context) {
        // The parent stores the context and sets the time.
        super(message, context);
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
        // Must be a UserMediaViewHolder; the shared bind then fills its image and time views.
        UserMediaViewHolder holder = (UserMediaViewHolder) viewHolder;
        bind(holder.media, holder.timestamp);
    }

    @Override
    public MessageItemType getItemType() {
        return MessageItemType.OUTGOING_MEDIA;
    }

    @Override
    public MessageSource getSource() {
        return MessageSource.LOCAL_USER;
    }
}
