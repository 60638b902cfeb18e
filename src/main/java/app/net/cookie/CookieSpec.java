package app.net.cookie;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.cookie.CookieOrigin;

import java.util.List;

/**
 * Rules for one cookie version: parse headers into cookies, validate and match them against an
 * origin, and format them back into headers.
 */
public interface CookieSpec {

    int getVersion();

    Header getVersionHeader();

    /**
     * @param header the Set-Cookie header to parse
     * @param origin details of the host the cookies came from, to validate them against
     * @return a list of {@link Cookie}s
     */
    List parse(Header header, CookieOrigin origin);

    /**
     * Checks a parsed cookie against the origin it came from.
     */
    void validate(Cookie cookie, CookieOrigin origin);
/**
 * Determines if the cookie should be submitted with a request
 * with given attributes.
 *
 * @param cookie to match
 * @param origin the context in which cookies are used
 * @return {@code true} if the cookie should be submitted
 * with a request with given attributes, {@code false} otherwise.
 */
boolean match(Cookie cookie, CookieOrigin origin);

/**
 * Formats {@link Cookie}s into headers.
 *
 * @param cookies to format. All cookies should belong to the same version.
 * @return a list of {@link Header}s for the given {@link Cookie}s.
 */
List formatCookies(final List cookies);
}
