/*
 * Feeds a list of MessageItem objects to a RecyclerView and lets each item decide both its row
 * layout and how it is filled. getItemViewType asks the item for its view type, which is the
 * ordinal of its MessageItemType. onCreateViewHolder turns that ordinal back into the enum and
 * inflates the matching layout and holder. onBindViewHolder hands the holder back to the item at
 * that position, which binds itself. Missing positions and null entries are skipped during binding
 * and fall back to the default view type.
 */
package app.chat.messages;

import app.chat.externalmedia.ExternalMediaViewHolder;
import app.chat.externaltext.ExternalTextViewHolder;
import app.chat.generaloptions.GeneralOptionsViewHolder;
import app.chat.generaltext.GeneralTextViewHolder;
import app.chat.spinner.SpinnerViewHolder;
import app.chat.usermedia.UserMediaViewHolder;
import app.chat.usertext.UserTextViewHolder;
import app.resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem.MessageItemType;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor is kept as the same object, so later changes the caller
     * makes to it are what getItemCount and binding see.
     */
    private List<MessageItem> mMessageItems;

    public MessageAdapter(List messageItems) {
        mMessageItems = messageItems;
    }

    /**
     * Returns null rather than throwing when the list is null or empty, when the index is out of
     * range, or when the entry itself is null; with three items, i = 3 or i = -1 both give null.
     */
    private MessageItem getItem(int i) {
        if (mMessageItems != null && !mMessageItems.isEmpty() && i >= 0 && i < mMessageItems.size()) {
            MessageItem messageItem = mMessageItems.get(i);
            if (messageItem != null)
                return messageItem;
        }
        return null;
    }

    /**
     * A null result here is what lets getItemViewType fall back to the RecyclerView default.
     */
    private Integer getItemViewTypeOrNull(int i) {
        MessageItem messageItem = getItem(i);
        if (messageItem != null) {
            return messageItem.getViewType();
        }
        return null;
    }

    /**
     * A null holder and a missing item are both ignored silently; the actual filling is done by
     * the item, so each item type binds its own holder.
     */
    public void bindItem(MessageViewHolder messageViewHolder, int i) {
        if (messageViewHolder == null) {
            return;
        }
        MessageItem messageItem = getItem(i);
        if (messageItem != null)
            messageItem.bind(messageViewHolder);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the enum ordinal produced by MessageItem.getViewType, so values()[viewType]
        // recovers the same constant; the fallback type from getItemViewType is mapped the same
        // way.
        MessageItemType type = MessageItemType.values()[viewType];
        switch (type) {
            case GENERAL_TEXT:
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // still passed so the layout's params are resolved against it.
                return new GeneralTextViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_message_general_text,
                                parent,
                                false
                        )
                );
            case GENERAL_OPTIONS:
                return new GeneralOptionsViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_message_general_options,
                                parent,
                                false
                        )
                );
            case OUTGOING_TEXT:
                return new UserTextViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_message_user_text,
                                parent,
                                false
                        )
                );
            case INCOMING_TEXT:
                return new ExternalTextViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_message_external_text,
                                parent,
                                false
                        )
                );
            case SPINNER:
                return new SpinnerViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_spinner_chat,
                                parent,
                                false
                        )
                );
            case OUTGOING_MEDIA:
                return new UserMediaViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_message_user_media,
                                parent,
                                false
                        )
                );
            case INCOMING_MEDIA:
                return new ExternalMediaViewHolder(
                        layoutInflater.inflate(
                                LayoutRes.item_message_external_media,
                                parent,
                                false
                        )
                );
            default:
                return null;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is requested or bound.
        return mMessageItems != null ? mMessageItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Integer itemViewTypeOrNull = getItemViewTypeOrNull(position);
        if (itemViewTypeOrNull != null) {
            return itemViewTypeOrNull;
        }
        // RecyclerView's default type is 0, which onCreateViewHolder reads as the first
        // MessageItemType constant.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds for holders created here, because onCreateViewHolder is declared to
        // return MessageViewHolder.
        bindItem((MessageViewHolder) viewHolder, i);
    }
}
