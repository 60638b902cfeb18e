/*
 * Holds integer resource identifiers for card view dimensions: the compat inset shadow, default
 * elevation and default radius.
 */
package cardview.resources;

public abstract class CardViewDimen {
    public static int cardview_compat_inset_shadow = 2131165269;
    public static int cardview_default_elevation = 2131165270;
    public static int cardview_default_radius = 2131165271;
}
