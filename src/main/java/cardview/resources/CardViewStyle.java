/*
 * Holds integer resource identifiers for the base, default, dark and light card view styles.
 */
package cardview.resources;

public abstract class CardViewStyle {
    public static int Base_CardView = 2132017169;
    public static int CardView = 2132017438;
    public static int CardView_Dark = 2132017439;
    public static int CardView_Light = 2132017440;
}
