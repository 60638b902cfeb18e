package app.chat.generaloptions;

import app.chat.messages.MessageViewHolder;
import app.resources.IdRes;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of a question with its choices laid out below it.
 */
public class GeneralOptionsViewHolder extends MessageViewHolder {
    public LinearLayout optionsLayout;

    public GeneralOptionsViewHolder(View itemView) {
        super(itemView);
        // The question goes into the inherited textView. optionsLayout is this class's own field.
        textView = itemView.findViewById(IdRes.message_general_options_text_view);
        optionsLayout = itemView.findViewById(IdRes.message_general_options_options_linear_layout);
    }
}
