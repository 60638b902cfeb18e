package app.chat.usermedia;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row of an image the user sent: the picture on the right with its time.
 */
public class UserMediaViewHolder extends MessageViewHolder {
    public ImageView media;
    public TextView timestamp;

    public UserMediaViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks the id, so a mismatch surfaces only when
        // the field is used.
        media = itemView.findViewById(IdRes.message_user_media_picasso_rounded_image_view_media);
        timestamp = itemView.findViewById(IdRes.message_user_media_text_view_timestamp);
    }
}
