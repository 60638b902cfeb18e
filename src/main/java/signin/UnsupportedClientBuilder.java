package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builder registered for the internal sign-in API key.
 */
final class UnsupportedClientBuilder extends Api.AbstractClientBuilder {
    // Never builds a client; always ends by throwing.
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.a_2 connectionCallbacks, GoogleApiClient.b_2 connectionFailedListener) {
        // The options argument is handed to this call before the method throws.
        android.support.v4.media.a_2.a(options);
        int implValue = SignInClientImpl.zaa;
        // Throwing null raises a NullPointerException, so any attempt to build this client fails.
        throw null;
    }
}
