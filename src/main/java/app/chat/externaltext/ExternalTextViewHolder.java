package app.chat.externaltext;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;
import android.widget.TextView;

/**
 * Row of a text the doctor sent: the bubble on the left with its text and time.
 */
public class ExternalTextViewHolder extends MessageViewHolder {
    public TextView timestamp;

    public ExternalTextViewHolder(View itemView) {
        super(itemView);
        // textView is the field inherited from MessageViewHolder and is filled here, not declared.
        textView = itemView.findViewById(IdRes.message_scout_text_text_view_text);
        timestamp = itemView.findViewById(IdRes.message_scout_text_text_view_timestamp);
    }
}
