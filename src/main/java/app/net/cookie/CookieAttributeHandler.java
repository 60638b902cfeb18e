package app.net.cookie;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.cookie.CookieOrigin;

/**
 * Handles one cookie attribute: parse sets it on the cookie, validate checks it against the
 * origin, and match decides sending.
 */
public interface CookieAttributeHandler {

    /**
     * @param cookie name = value cookie
     * @param value  attribute value from cookie response header
     */
    void parse(MutableCookie cookie, String value);

    /**
     * Peform cookie validation for specific origin.
     *
     * @param cookie to validate
     * @param origin to validate in
     */
    void validate(Cookie cookie, CookieOrigin origin);

    /**
     * Determines if the given cookie should be sent to the given host with the given port.
     *
     * @param cookie to match
     * @param origin to match in
     * @return {@code true} if the cookie should be submitted with a request with given attributes,
     *         {@code false} otherwise
     */
    boolean match(Cookie cookie, CookieOrigin origin);
}
