/*
 * Static helpers for activities: opening store pages and URLs, sharing an image, scaling bitmaps,
 * building colour ramps, and checking the network and installed packages. It also reads device
 * values and runs a background check of the app-list server that offers an update dialog.
 */
package dev.normerex.libs.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import dev.normerex.baselib.utils.GameUtil;
import dev.normerex.libs.GetData;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilLib {

	/**
	 * Opens the package's page in the store app, or the store's web page when no store app answers.
	 */
	public static void showDetailApp(Activity activity, String packageName) {
		try {
			// The market scheme resolves only when a store app is installed; otherwise the
			// exception sends the user to the web page.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			actionView(activity, "https://play.google.com/store/apps/details?id=" + packageName);
		}
	}

	public static void actionView(Activity activity, String url) {
		try {
			// With no app to handle the URL, nothing happens and the caller is not told.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
	}

	/**
	 * Offers the image file and the text to any app that shares them.
	 */
	public static void shareImageAndText(Activity activity, String path, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}

	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		// Note the argument order: this method takes height first, while createScaledBitmap takes
		// width first.
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	/**
	 * n colours evenly from one colour to the other, both included.
	 */
	public static int[] generateColors(int from, int to, int n) {
		int[] colors = new int[n];
		for (int i = 0; i < n; i++) {
			// f runs from 0 to 1; n of 1 gives only from, and n of 0 gives an empty array.
			float f = n == 1 ? 0 : (float) i / (n - 1);
			colors[i] = Color.argb(mix(Color.alpha(from), Color.alpha(to), f), mix(Color.red(from), Color.red(to), f),
					mix(Color.green(from), Color.green(to), f), mix(Color.blue(from), Color.blue(to), f));
		}
		return colors;
	}

	private static int mix(int from, int to, float f) {
		// Rounding lands the ends exactly, and mix(0, 255, 1/3) gives 85.
		return Math.round(from + (to - from) * f);
	}

	public static int getRandomIndex(int min, int max) {
		return GameUtil.getRandomIndex(min, max);
	}

	public static boolean haveNetworkConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// False when there is no connectivity service or no active network.
		return info != null && info.isConnected();
	}

	public static boolean appInstalledOrNot(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// A resource id of 0 means the platform has no such dimension, so the height is reported
		// as 0.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * In the background, reads the newest versioncode that the app-list server gives for this
	 * package; when it is above the installed one, a dialog offers the store page. No answer: nothing.
	 */
	public static void checkVersioncodeForUpdate(final Activity activity) {
		// The request runs on its own thread because Android forbids network calls on the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject data = GetData.getData(GetData.APP_LIST_URL);
					if (data == null) {
						return;
					}
					int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
					JSONArray apps = data.getJSONArray("data");
					for (int i = 0; i < apps.length(); i++) {
						JSONObject app = apps.getJSONObject(i);
						// An entry without versioncode reads as 0, so it never beats the installed
						// code; the first entry that does beat it ends the loop.
						if (app.optString("packagename").equals(activity.getPackageName())
								&& app.optInt("versioncode") > installed) {
							// Dialogs must be built on the UI thread.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showUpdateDialog(activity);
								}
							});
							return;
						}
					}
				} catch (Exception e) {
				}
			}
		}).start();
	}

	private static void showUpdateDialog(final Activity activity) {
		// The answer can arrive after the user has left, so no dialog is shown on a finishing
		// activity.
		if (activity.isFinishing()) {
			return;
		}
		// Later has no listener, so it only closes the dialog.
		new AlertDialog.Builder(activity).setMessage("A new version is available.")
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showDetailApp(activity, activity.getPackageName());
					}
				}).setNegativeButton("Later", null).show();
	}
}
