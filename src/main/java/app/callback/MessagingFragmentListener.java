package app.callback;

import android.net.Uri;

/**
 * Receives a result triple, a single message, or a URI.
 */
public interface MessagingFragmentListener {
    void onResult(String errCode, String message, String data);

    void onMessage(String message);

    void onUri(Uri uri);
}
