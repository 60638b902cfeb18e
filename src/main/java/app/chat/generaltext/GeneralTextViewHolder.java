package app.chat.generaltext;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;

/**
 * Row of a centred notice text that belongs to neither side.
 */
public class GeneralTextViewHolder extends MessageViewHolder {

    public GeneralTextViewHolder(View itemView) {
        super(itemView);
        // Only the inherited textView is filled. This row has no timestamp.
        textView = itemView.findViewById(IdRes.message_general_text_text_view);
    }
}
