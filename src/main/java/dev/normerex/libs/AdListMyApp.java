/*
 * Shows the same cached and periodically refreshed app list as AdListGoodMyApp, but inflates each
 * row from item_gameapp_lib. Cached JSON under keyData is drawn in the constructor. A download
 * runs only when a network is present and the keyDem counter reads 0. DownloadData's onPostExecute
 * then draws, counts and caches the result. isShow returns showOk, which a skipped download, null
 * data or a JSON error clears.
 */
package dev.normerex.libs;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dev.normerex.libs.utils.UtilLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListMyApp {
	Activity mActivity;
	LinearLayout mLinearLayout;
	boolean showIcon = true;
	boolean showName = true;
	boolean showOk = true;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions defaultOptions = null;
	MySharedPreferences mySharedPreferences;
	String data = "";
	/**
	 * These key strings match AdListGoodMyApp's, so the two classes share one download counter and
	 * one cached list.
	 */
	String keyDem = "dem_ShowDialogApp";
	String keyData = "data_ShowDialogApp";

	public AdListMyApp(Activity mActivity, LinearLayout mLinearLayout, boolean showIcon,
			boolean showName) {
		this.mActivity = mActivity;
		this.mLinearLayout = mLinearLayout;
		this.showIcon = showIcon;
		this.showName = showName;

		defaultOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mActivity).defaultDisplayImageOptions(defaultOptions).build();
		imageLoader.init(config);
		mySharedPreferences = new MySharedPreferences(mActivity);
		// An empty string means nothing is cached yet; onPostExecute tests this to decide whether
		// to draw the fresh download.
		data = mySharedPreferences.get(keyData, "");

		if (data.length() != 0) {
			try {
				JSONObject mObject = new JSONObject(data);
				showData(mObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Refresh the list only when the counter is 0; otherwise count up and wrap after 5
		if (UtilLib.haveNetworkConnection(mActivity)
				&& mySharedPreferences.get(keyDem, 0) == 0) {

			new DownloadData().execute();
		} else {
			// Worked counter trace: a construction that downloads leaves the counter at 1 after
			// onPostExecute. Later constructions step it 1→2, 2→3, 3→4 and 4→5, and at 5 the sum 6
			// exceeds 5, so it resets to 0 and the next construction downloads again.
			if (mySharedPreferences.get(keyDem, 0) + 1 > 5) {
				mySharedPreferences.put(keyDem, 0);
			} else {
				mySharedPreferences.put(keyDem,
						mySharedPreferences.get(keyDem, 0) + 1);
			}
			// A skipped download clears the flag even if cached rows are on screen.
			showOk = false;
		}
	}

	public void showData(JSONObject mJsonObject) {
		// Clearing first makes showData replace the rows on each call; null data leaves the layout
		// empty and clears showOk.
		mLinearLayout.removeAllViews();
		if (mJsonObject != null) {
			System.out.println("ListMyApp getData = " + mJsonObject.toString());

			try {
				JSONArray mArray = mJsonObject.getJSONArray("data");
				// If an entry lacks one of the four keys, the resulting JSONException stops the
				// loop, keeps earlier rows and clears showOk.
				for (int i = 0; i < mArray.length(); i++) {
					JSONObject mObject = mArray.getJSONObject(i);
					final String url_image = mObject.getString("url_image");
					final String packagename = mObject.getString("packagename");
					final String name = mObject.getString("name");
					final String url_click = mObject.getString("url_click");

					// Packages already on the device are skipped, so showOk can stay true with
					// zero rows.
					if (!UtilLib.appInstalledOrNot(packagename, mActivity)) {
						View v = View.inflate(mActivity,
								R.layout.item_gameapp_lib, null);
						ImageView imageView = (ImageView) v
								.findViewById(R.id.imageView);
						imageView.setTag(url_image);
						if (!showIcon) {
							imageView.setVisibility(View.GONE);
						}

						TextView textView = ((TextView) v
								.findViewById(R.id.textView));
						textView.setText(Html.fromHtml(name));
						if (!showName) {
							textView.setVisibility(View.GONE);
						}

						LinearLayout view_click = (LinearLayout) v
								.findViewById(R.id.view_click_lib);
						view_click.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// An empty url_click opens showDetailApp for the package.
								// Otherwise the link opens through actionView, and one specific
								// package gets "&key=" and the device id appended.
								if (url_click.length() != 0) {
									if (packagename
											.equals("com.game.garagames")) {
										UtilLib.actionView(
												mActivity,
												url_click
														+ "&key="
														+ UtilLib
																.getDeviceId(mActivity));
									} else {
										UtilLib.actionView(mActivity, url_click);
									}
								} else {
									UtilLib.showDetailApp(mActivity, packagename);
								}

							}
						});
						// The icon is requested through the shared ImageLoader only when it is
						// visible.
						if (showIcon) {
							imageLoader.displayImage(url_image, imageView);
						}
						mLinearLayout.addView(v);
					}
				}
			} catch (JSONException e) {
				showOk = false;
				e.printStackTrace();
			}
		} else {
			showOk = false;
			System.err.println("Không add được list app");
		}
	}

	public boolean isShow() {
		return showOk;
	}

	class DownloadData extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject mJsonObject = GetData
					.getData("http://applist.example/qlapp/api/get_all_app.php");
			return mJsonObject;
		}

		@Override
		protected void onPostExecute(JSONObject mJsonObject) {
			// A fresh result is drawn only when no cache existed at construction; otherwise it
			// waits in preferences for the next construction.
			if (data.length() == 0) {
				showData(mJsonObject);
			}
			// Raises the counter from 0 to 1, so the next five constructions skip downloading.
			mySharedPreferences.put(keyDem, mySharedPreferences.get(keyDem, 0) + 1);
			if (mJsonObject != null) {
				data = mJsonObject.toString();
				mySharedPreferences.put(keyData, data);
			}
		}
	}
}
