package app.chat.externaltext;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row of a text the doctor sent: the bubble on the left with its text and time.
 */
public class ExternalTextViewHolder extends MessageViewHolder {
    public ViewGroup bubble;
    public TextView timestamp;
    public ImageView carrot;

    public ExternalTextViewHolder(View itemView) {
        super(itemView);
        bubble = itemView.findViewById(IdRes.message_scout_text_view_group_bubble);
        textView = itemView.findViewById(IdRes.message_scout_text_text_view_text);
        timestamp = itemView.findViewById(IdRes.message_scout_text_text_view_timestamp);
        carrot = itemView.findViewById(IdRes.message_scout_text_image_view_carrot);
    }
}
