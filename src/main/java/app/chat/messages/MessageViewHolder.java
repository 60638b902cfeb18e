/*
 * Base type for the holders MessageAdapter creates, exposing a text view that subclasses may
 * assign.
 */
package app.chat.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
