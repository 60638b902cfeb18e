/*
 * Contract for sign-in clients, extending the Play services client with calls for starting
 * sign-in, disconnecting, authorization and result delivery.
 */
package signin;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {
    void startSignIn();
    void disconnectClient();
    void requestAuthorization(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, boolean savePasswordRequest);
    void setResultCallback(com.google.android.gms.signin.internal.zae authResponse);
}
