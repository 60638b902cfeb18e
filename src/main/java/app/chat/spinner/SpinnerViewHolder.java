package app.chat.spinner;

import app.chat.messages.MessageViewHolder;

import android.view.View;

/**
 * Row showing only a progress spinner.
 */
public class SpinnerViewHolder extends MessageViewHolder {

    public SpinnerViewHolder(View itemView) {
        // No views are looked up, because the row has nothing to fill.
        super(itemView);
    }
}
