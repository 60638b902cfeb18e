package app.chat.ui;

import com.talrilor.kivihealth.model.Consultant;
import com.talrilor.kivihealth.model.response.ConversationChatdata;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks the chat list screen implements: receiving consultants, receiving loaded
 * conversations, and opening the full chat list.
 */
public interface ConversationChatView {
    void setConsultants(List<Consultant> consultants);
    void onConversationsLoaded(ArrayList<ConversationChatdata> data);
    void openChatList();
}
