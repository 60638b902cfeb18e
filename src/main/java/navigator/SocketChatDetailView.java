package navigator;

/**
 * Screen actions the chat detail view model asks for: leaving the chat and the video button.
 */
public interface SocketChatDetailView {
    void goBack();

    /**
     * goBack leaves the chat, and this handles the video button.
     */
    void onVideoButtonClick();
}
