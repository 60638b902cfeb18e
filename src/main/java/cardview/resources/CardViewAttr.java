/*
 * Holds integer resource identifiers for card view attributes as static fields that
 * styled-attribute lookups read.
 */
package cardview.resources;

public abstract class CardViewAttr {
    /**
     * The fields are not final, so code elsewhere can reassign them, and readers see whatever
     * value was last stored.
     */
    public static int cardBackgroundColor = 2130968717;
    public static int cardCornerRadius = 2130968718;
    public static int cardElevation = 2130968719;
    public static int cardMaxElevation = 2130968721;
    public static int cardPreventCornerOverlap = 2130968722;
    public static int cardUseCompatPadding = 2130968723;
    public static int cardViewStyle = 2130968724;
    public static int contentPadding = 2130968870;
    public static int contentPaddingBottom = 2130968871;
    public static int contentPaddingLeft = 2130968873;
    public static int contentPaddingRight = 2130968874;
    public static int contentPaddingTop = 2130968876;
}
