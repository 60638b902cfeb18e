package app.chat.externalmedia;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row of an image the doctor sent: the picture on the left with its time.
 */
public class ExternalMediaViewHolder extends MessageViewHolder {
    public ImageView media;
    public TextView timestamp;

    public ExternalMediaViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks the id, so a mismatch surfaces only when
        // the field is used.
        media = itemView.findViewById(IdRes.message_scout_media_picasso_rounded_image_view_media);
        timestamp = itemView.findViewById(IdRes.message_scout_media_text_view_timestamp);
    }
}
