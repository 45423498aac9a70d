/*
 * Sends a picture file and a caption straight to Facebook or Instagram. Both public helpers pass a
 * fixed package name to one private method. That method checks the app is installed before it
 * builds the send intent, and otherwise stops after UtilLib shows that app's page.
 */
package com.telvivo.funny.creative;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dev.normerex.libs.utils.UtilLib;

import java.io.File;

/**
 * Shares an image and a text straight to one app, or opens its store page when it is missing.
 */
public class UtilsCam {
	public static final String FACEBOOK = "com.facebook.katana";
	public static final String INSTAGRAM = "com.instagram.android";

	public static void sentToFaceShare(Activity activity, String path, String text) {
		sentTo(activity, FACEBOOK, path, text);
	}

	public static void sentToInstaShare(Activity activity, String path, String text) {
		sentTo(activity, INSTAGRAM, path, text);
	}

	private static void sentTo(Activity activity, String packageName, String path, String text) {
		if (!UtilLib.appInstalledOrNot(packageName, activity)) {
			UtilLib.showDetailApp(activity, packageName);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		// Setting the package means only that app can receive the intent.
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(intent);
	}
}
