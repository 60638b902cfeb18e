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
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options are cast to the internal API's options type before the method throws.
        Api.ApiOptions.HasOptions internalOptions = (Api.ApiOptions.HasOptions) options;
        // Throwing null raises a NullPointerException, so any attempt to build this client fails.
        throw null;
    }
}
