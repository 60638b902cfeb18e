/*
 * Holds the drawable resource ids as static int fields that are not final, so any code can
 * reassign them at runtime. Nothing in the class reads or combines the fields; callers look up
 * each id by field name.
 */
package app.resources2;

/**
 * Resource ids for the drawable entries.
 */
public abstract class DrawableIds {
	/**
	 * The values from here through the text_light_normal_background field rise by exactly one per
	 * field in declaration order, with no gaps.
	 */
	public static int common_full_open_on_phone = 2131230865;
	public static int common_google_signin_btn_icon_dark = 2131230866;
	public static int common_google_signin_btn_icon_dark_focused = 2131230867;
	public static int common_google_signin_btn_icon_dark_normal = 2131230868;
	public static int common_google_signin_btn_icon_dark_normal_background = 2131230869;
	public static int common_google_signin_btn_icon_disabled = 2131230870;
	public static int common_google_signin_btn_icon_light = 2131230871;
	public static int common_google_signin_btn_icon_light_focused = 2131230872;
	public static int common_google_signin_btn_icon_light_normal = 2131230873;
	public static int common_google_signin_btn_icon_light_normal_background = 2131230874;
	public static int common_google_signin_btn_text_dark = 2131230875;
	public static int common_google_signin_btn_text_dark_focused = 2131230876;
	public static int common_google_signin_btn_text_dark_normal = 2131230877;
	public static int common_google_signin_btn_text_dark_normal_background = 2131230878;
	public static int common_google_signin_btn_text_disabled = 2131230879;
	public static int common_google_signin_btn_text_light = 2131230880;
	public static int common_google_signin_btn_text_light_focused = 2131230881;
	public static int common_google_signin_btn_text_light_normal = 2131230882;
	public static int common_google_signin_btn_text_light_normal_background = 2131230883;
	/**
	 * This value does not continue the run above; it skips ahead, and the next field then rises by
	 * one from it.
	 */
	public static int googleg_disabled_color_18 = 2131230912;
	public static int googleg_standard_color_18 = 2131230913;
}
