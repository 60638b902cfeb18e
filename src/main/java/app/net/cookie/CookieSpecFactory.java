package app.net.cookie;

import cz.msebera.android.httpclient.params.HttpParams;

/**
 * Creates a CookieSpec that is configured from the given HTTP parameters.
 */
public interface CookieSpecFactory {

    /**
     * Returns an instance of {@link CookieSpec}
     *
     * @return instance of {@link CookieSpec}
     */
    public CookieSpec newInstance(final HttpParams params);

}
