/*
 * Holds the screen size in pixels used across the game code, plus the fixed portrait orientation.
 * The size is 720 by 1280 until ini overwrites it with the real display size.
 */
package dev.normerex.baselib.myconfig;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Screen size in pixels, read from the display by ini, and the game's resolution settings.
 */
public class ConfigScreen {
	public static int SCREENWIDTH = 720;
	public static int SCREENHEIGHT = 1280;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

	public static void ini(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Call ini before any layout reads these values, or the defaults are used.
		SCREENWIDTH = metrics.widthPixels;
		SCREENHEIGHT = metrics.heightPixels;
	}
}
