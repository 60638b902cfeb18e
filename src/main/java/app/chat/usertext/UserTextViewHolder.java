package app.chat.usertext;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;
import android.widget.TextView;

/**
 * Row of a text the user sent: the bubble on the right with its text and time.
 */
public class UserTextViewHolder extends MessageViewHolder {
    public TextView timestamp;

    public UserTextViewHolder(View itemView) {
        super(itemView);
        // textView is the field inherited from MessageViewHolder and is filled here, not declared.
        textView = itemView.findViewById(IdRes.message_user_text_text_view_text);
        timestamp = itemView.findViewById(IdRes.message_user_text_text_view_timestamp);
    }
}
