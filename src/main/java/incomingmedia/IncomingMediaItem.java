/*
 * Renders an image message from the other party in the chat list. Glide loads the message URL into
 * the row's image, and the time label shows the item's time or is hidden. A tap starts
 * ViewImageActivity with the URL under the "URL" extra. OutgoingMediaItem reuses the two-view bind
 * and only supplies another holder type.
 */
package incomingmedia;

import app.chat.externalmedia.ExternalMediaViewHolder;
import app.chat.messages.MessageItem;
import app.chat.messages.MessageViewHolder;
import app.resources.DrawableRes;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrilor.kivihealth.ui.socketchat.chatadapter.ViewImageActivity;
import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.MediaMessage;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;

/**
 * An image from the doctor, shown on the left; tapping it opens the image full screen.
 */
public class IncomingMediaItem extends MessageItem {
    /**
     * Held for Glide, for building the intent and for starting the activity.
     */
    private final Context context;

    public IncomingMediaItem(MediaMessage message, Context context) {
        super(message);
        this.context = context;
        // The time is set once here, so it is ready before the first bind.
        setTime(context, message.getDate());
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
        // The cast fails for any other holder, so this item must only be bound to rows created for
        // INCOMING_MEDIA.
        ExternalMediaViewHolder holder = (ExternalMediaViewHolder) viewHolder;
        bind(holder.media, holder.timestamp);
    }

    /**
     * Shows the picture and its time in the row's views; OutgoingMediaItem shares it.
     */
    protected void bind(ImageView media, TextView timestamp) {
        String url = message.getUrl();
        // The gallery icon shows while the image loads and stays when the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(DrawableRes.gallery_icon)
                .error(DrawableRes.gallery_icon)
                .into(media);
        timestamp.setText(formattedTime);
        // With no time, the label is hidden instead of being shown blank.
        timestamp.setVisibility(formattedTime == null ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind and captures that bind's url, so a tap opens the
        // image bound last.
        media.setOnClickListener(view -> {
            Intent intent = new Intent(context, ViewImageActivity.class);
            intent.putExtra("URL", url);
            context.startActivity(intent);
        });
    }

    @Override
    public MessageItemType getItemType() {
        return MessageItemType.INCOMING_MEDIA;
    }

    @Override
    public MessageSource getSource() {
        return MessageSource.EXTERNAL_USER;
    }
}
