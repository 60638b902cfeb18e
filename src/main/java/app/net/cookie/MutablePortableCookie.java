/*
 * Extends MutableCookie with setters for ports, comment URL and discard flag.
 */
package app.net.cookie;

public interface MutablePortableCookie extends MutableCookie {
    void setPorts(int[] ports);

    void setCommentURL(String commentURL);

    void setDiscard(boolean discard);
}
