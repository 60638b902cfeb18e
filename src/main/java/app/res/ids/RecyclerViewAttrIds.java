/*
 * Resource ids of the attributes RecyclerView reads from XML. Each value appears again in
 * StyleableIds.RecyclerView, where it is looked up by position rather than by id.
 */
package app.res.ids;

public abstract class RecyclerViewAttrIds {
    public static int fastScrollEnabled = 2130969034;
    public static int fastScrollHorizontalThumbDrawable = 2130969035;
    public static int fastScrollHorizontalTrackDrawable = 2130969036;
    public static int fastScrollVerticalThumbDrawable = 2130969037;
    public static int fastScrollVerticalTrackDrawable = 2130969038;
    public static int layoutManager = 2130969188;
    public static int recyclerViewStyle = 2130969519;
    public static int reverseLayout = 2130969525;
    public static int spanCount = 2130969606;
    public static int stackFromEnd = 2130969617;
}
