package app.net.cookie;

/**
 * An attribute handler that is bound to one named cookie attribute.
 */
public interface NamedCookieAttributeHandler extends CookieAttributeHandler {
    /**
     * @return the name of the attribute this handler deals with.
     */
    String getAttributeName();
}
