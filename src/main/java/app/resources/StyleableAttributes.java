/*
 * Defines groups of attribute indices, each paired with an int array of the same prefix. Each
 * index constant is a position in its group's array. The arrays hold attribute ids, and the
 * constants pick one entry out of them. All fields are non-final statics, so they can be
 * reassigned at runtime.
 */
package app.resources;

public abstract class StyleableAttributes {

    //CircleImageView

    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
    public static int CircleImageView_civ_fill_color = 4;

    /**
     * Order matters. Entry i is the attribute id that index constant i refers to, so reordering
     * this array without renumbering the constants above shifts every lookup.
     */
    public static int[] CircleImageView = {
            2130968780,
            2130968781,
            2130968782,
            2130968783,
            2130968784
    };

    //GraphViewXML
    public static int GraphViewXML_android_title = 0;
    public static int GraphViewXML_seriesColor = 1;
    public static int GraphViewXML_seriesData = 2;
    public static int GraphViewXML_seriesTitle = 3;
    public static int GraphViewXML_seriesType = 4;

    /**
     * This uses the same pairing, so GraphViewXML_android_title, which is 0, selects the first
     * entry of this array.
     */
    public static int[] GraphViewXML = {
            16843233,
            2130969545,
            2130969546,
            2130969547,
            2130969548
    };

    //TextViewExpandableAnimation
    public static int TextViewExpandableAnimation_tvea_expandBitmap = 0;
    public static int TextViewExpandableAnimation_tvea_expandLines = 1;
    public static int TextViewExpandableAnimation_tvea_shrinkBitmap = 2;
    public static int TextViewExpandableAnimation_tvea_textContentColor = 3;
    public static int TextViewExpandableAnimation_tvea_textContentSize = 4;
    public static int TextViewExpandableAnimation_tvea_textExpand = 5;
    public static int TextViewExpandableAnimation_tvea_textShrink = 6;
    public static int TextViewExpandableAnimation_tvea_textStateColor = 7;

    /**
     * Eight entries, matching the index constants numbered 0 through 7.
     */
    public static int[] TextViewExpandableAnimation = {
            2130969830,
            2130969831,
            2130969832,
            2130969833,
            2130969834,
            2130969835,
            2130969836,
            2130969837
    };

}
