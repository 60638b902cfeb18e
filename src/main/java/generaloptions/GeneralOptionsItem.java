/*
 * Renders a general-options message in the chat list. Each bind either shows the chosen answer or
 * builds one button per option, and a tap records the choice on the message and binds again. The
 * selection lives on the GeneralOptionsMessage, so later binds show the picked text.
 */
package generaloptions;

import app.chat.generaloptions.GeneralOptionsViewHolder;
import app.chat.messages.MessageItem;
import app.chat.messages.MessageViewHolder;

import android.content.Context;
import android.widget.Button;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;
import com.talrilor.kivihealth.ui.socketchat.model.GeneralOptionsMessage;
import com.talrilor.kivihealth.ui.socketchat.model.MessageSource;

/**
 * A question with one button per choice; once a choice is picked the buttons give way to the
 * picked text.
 */
public class GeneralOptionsItem extends MessageItem {
    /**
     * Needed to create the option buttons at bind time.
     */
    private final Context context;

    public GeneralOptionsItem(GeneralOptionsMessage message, Context context) {
        super(message);
        this.context = context;
    }

    @Override
    public void bind(MessageViewHolder viewHolder) {
        GeneralOptionsViewHolder holder = (GeneralOptionsViewHolder) viewHolder;
        GeneralOptionsMessage optionsMessage = (GeneralOptionsMessage) message;
        // Holders are reused, so old buttons are cleared first; without this every bind would
        // append another full set.
        holder.optionsLayout.removeAllViews();
        if (optionsMessage.isSelected()) {
            holder.textView.setText(optionsMessage.getFinalText());
            return;
        }
        holder.textView.setText(optionsMessage.getTitle());
        String[] options = optionsMessage.getOptions();
        // With no options, only the title shows.
        if (options == null) return;
        for (String option : options) {
            Button button = new Button(context);
            button.setText(option);
            button.setOnClickListener(view -> {
                // The choice is stored before the rebind, so the rebind takes the selected branch:
                // tapping "Yes" sets the final text to "Yes", clears the buttons and shows "Yes".
                optionsMessage.setSelected();
                optionsMessage.setFinalText(option);
                bind(holder);
            });
            holder.optionsLayout.addView(button);
        }
    }

    @Override
    public MessageItemType getItemType() {
        return MessageItemType.GENERAL_OPTIONS;
    }

    @Override
    public MessageSource getSource() {
        return MessageSource.GENERAL;
    }
}
