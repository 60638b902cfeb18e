/*
 * Pairs each int array with index fields that select its elements.
 */
package app.resources2;

public abstract class StyleableIds {
	/**
	 * With no initializer this is 0, the first slot of the three-element LoadingImageView array.
	 */
	public static int LoadingImageView_circleCrop;
	public static int LoadingImageView_imageAspectRatio = 1;
	public static int LoadingImageView_imageAspectRatioAdjust = 2;
	public static int SignInButton_buttonSize;
	public static int SignInButton_colorScheme = 1;
	public static int SignInButton_scopeUris = 2;
	public static int[] LoadingImageView = { 2130968772, 2130969127, 2130969128 };
	public static int[] SignInButton = { 2130968712, 2130968843, 2130969532 };
}
