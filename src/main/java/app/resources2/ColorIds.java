/*
 * Holds the color resource ids as static int fields that are not final, so any code can reassign
 * them at runtime.
 */
package app.resources2;

/**
 * Resource ids for the color entries.
 */
public abstract class ColorIds {
	/**
	 * The values rise by exactly one per field in declaration order, from this first field through
	 * the tint field at the end.
	 */
	public static int common_google_signin_btn_text_dark = 2131099712;
	public static int common_google_signin_btn_text_dark_default = 2131099713;
	public static int common_google_signin_btn_text_dark_disabled = 2131099714;
	public static int common_google_signin_btn_text_dark_focused = 2131099715;
	public static int common_google_signin_btn_text_dark_pressed = 2131099716;
	public static int common_google_signin_btn_text_light = 2131099717;
	public static int common_google_signin_btn_text_light_default = 2131099718;
	public static int common_google_signin_btn_text_light_disabled = 2131099719;
	public static int common_google_signin_btn_text_light_focused = 2131099720;
	public static int common_google_signin_btn_text_light_pressed = 2131099721;
	public static int common_google_signin_btn_tint = 2131099722;
}
