package app.callback;

import android.net.Uri;

/**
 * Receives what the user sends from the messaging fragment: a file already read (path, name and
 * base64 content), a text message, or the URI of a picked image.
 */
public interface MessagingFragmentListener {
    void onFileSelected(String filePath, String fileName, String base64);

    void onTextMessage(String message);

    void onMediaSelected(Uri uri);
}
