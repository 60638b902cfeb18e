/*
 * A Cookie that also exposes named attributes: their presence and values.
 */
package app.net.cookie;

import cz.msebera.android.httpclient.cookie.Cookie;

public interface AttributedCookie extends Cookie {

    public String getAttribute(String name);

    public boolean containsAttribute(String name);
}
