/*
 * Hides an activity's title bar; call it before setContentView.
 */
package dev.normerex.libs.utils;

import android.app.Activity;
import android.view.Window;

public class UtilActivity {
	public static void requestWindowFeatureNoTitle(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
