/*
 * Adds setters for comment, domain, path, expiry, secure flag and version to a Cookie, so
 * attribute handlers can fill it in place.
 */
package app.net.cookie;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.Date;

public interface MutableCookie extends Cookie {

    void setComment(String comment);

    void setDomain(String domain);

    void setPath(String path);

    void setExpiryDate(Date expiryDate);

    void setSecure(boolean secure);

    void setVersion(int version);
}
