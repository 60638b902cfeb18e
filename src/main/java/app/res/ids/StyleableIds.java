/*
 * Attribute array and index constants used together to read a RecyclerView's styled attributes;
 * each RecyclerView_* constant is a position in the array, not an attribute id.
 */
package app.res.ids;

public abstract class StyleableIds {
    /**
     * Order matters: fastScrollEnabled's id, 2130969034, sits at index 3, matching
     * RecyclerView_fastScrollEnabled = 3, and the first three slots are the android attributes
     * indexed 0 to 2. Reordering entries requires renumbering the constants.
     */
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969188, 2130969525, 2130969606, 2130969617};
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}
