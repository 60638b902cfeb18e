package remote;

import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.utils.Validator;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in patient's access token to every call that sets no Authorization header of its
 * own. When the system property "kivihealth.server" names a server (e.g. http://127.0.0.1:8080),
 * every call goes to it instead of the host it names, keeping its path.
 */
public class RequestInterceptor implements Interceptor {

    public static final String SERVER_PROPERTY = "kivihealth.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().url(serverUrl(request.url()));
        KiviHealthApp app = KiviHealthApp.getInstance();
        // A header the call already carries always wins. Without the application, no token is
        // added.
        if (request.header("Authorization") == null && app != null) {
            String token = app.getDataManager().getAccessToken();
            // An empty stored token adds no header, so the call goes out unauthenticated.
            if (!Validator.isEmptyString(token)) {
                builder.header("Authorization", "Bearer " + token);
            }
        }
        return chain.proceed(builder.build());
    }

    /**
     * The address a call goes to: the given one, or the same path on the server the setting
     * names.
     */
    public static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset, empty or unparseable setting leaves every address unchanged.
        HttpUrl target = Validator.isEmptyString(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        // Only scheme, host and port change; path, query and fragment stay. A setting with no port
        // gets its scheme's default, 80 or 443.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
