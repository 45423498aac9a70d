/*
 * Prepares a dialog to show only its own content: no title bar and a fully transparent window
 * behind it.
 */
package dev.normerex.libs.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class UtilDialog {
	/**
	 * No title and a transparent window background. Call it before setContentView.
	 */
	public static void setBackGroundTras(Dialog dialog) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
