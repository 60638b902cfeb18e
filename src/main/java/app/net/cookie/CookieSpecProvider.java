/*
 * Creates a CookieSpec for a given HTTP execution context.
 */
package app.net.cookie;

import cz.msebera.android.httpclient.protocol.HttpContext;

public interface CookieSpecProvider {

    public CookieSpec create(HttpContext context);

}
