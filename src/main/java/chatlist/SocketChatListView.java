package chatlist;

import com.talrilor.kivihealth.model.Consultant;

import java.util.List;

/**
 * Callbacks the doctor-list view model uses to hand back the clinic's doctors and to close the
 * screen.
 */
public interface SocketChatListView {
    /**
     * Receives the clinic's doctors, with ids as strings.
     */
    void showChatList(List<Consultant> doctorList);

    void goBack();
}
