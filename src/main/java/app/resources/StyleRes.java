/*
 * Maps style names to integer identifiers through public static int fields, read as
 * StyleRes.AppTheme.
 */
package app.resources;

public abstract class StyleRes {

    /**
     * Values ascend as the names sort with uppercase before lowercase: the capitalised names run
     * up to MaterialDialogSheet at 2132017470, then all_form_edit_text starts at 2132018265.
     */
    public static int AppTheme = 2132017161;
    public static int AppTheme_ActivityActionbar = 2132017162;
    public static int AppTheme_EditProfile = 2132017163;
    public static int BottomNavigationViewTextStyle = 2132017436;
    public static int BottomNavigationViewTextStyleActive = 2132017437;
    public static int CardViewStyleChart = 2132017441;
    public static int Dialog = 2132017443;
    public static int DialogAnimation = 2132017444;
    public static int DialogTheme = 2132017445;

    public static int EditTextStyle = 2132017448;
    public static int ExpandTitleTextStyle = 2132017449;
    public static int MaterialDialogSheet = 2132017470;
    public static int all_form_edit_text = 2132018265;
    public static int buttonStyle = 2132018266;
    public static int cardview_main = 2132018267;
    public static int commonInputBox = 2132018268;
    public static int spinner_style_new = 2132018269;
}
