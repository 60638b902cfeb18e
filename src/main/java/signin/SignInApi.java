/*
 * Static constants that register two Play services sign-in APIs and the profile and email scopes.
 * Each Api pairs a name with a client builder and a matching client key. The public API builds
 * real clients. The internal API's builder throws whenever a client is requested.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignInApi {
    public static final Api.ClientKey signInClientKey = new Api.ClientKey<>();
    public static final Api.ClientKey signInInternalClientKey = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder signInClientBuilder = new SignInClientBuilder();
    static final Api.AbstractClientBuilder signInInternalClientBuilder = new UnsupportedClientBuilder();

    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");

    public static final Api signInApi = new Api("SignIn.API", signInClientBuilder, signInClientKey);
    public static final Api signInInternalApi = new Api("SignIn.INTERNAL_API", signInInternalClientBuilder, signInInternalClientKey);
}
