/*
 * Downloads the app list through GetData on every construction that finds a network, with no
 * caching. DownloadData's onPostExecute, on the main thread, appends one tappable row per app that
 * is not installed to the given LinearLayout. It reads upper-case keys: a DATA array whose entries
 * carry LINK_ICON, LINK_CLICK, PACKAGE and NAME_APP.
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

public class AdListOtherApp  {
	Activity mActivity;
	LinearLayout mLinearLayout;
	boolean showIcon = true;
	boolean showName = true;
	boolean showOk = true;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions defaultOptions = null;

	public AdListOtherApp(Activity mActivity, LinearLayout mLinearLayout,
			boolean showIcon, boolean showName) {
		this.mActivity = mActivity;
		this.mLinearLayout = mLinearLayout;
		this.showIcon = showIcon;
		this.showName = showName;

		defaultOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				mActivity).defaultDisplayImageOptions(defaultOptions).build();
		imageLoader.init(config);
		// With no connection, nothing is fetched, the layout keeps its current children and showOk
		// is cleared.
		if (UtilLib.haveNetworkConnection(mActivity)) {

			new DownloadData().execute();
		} else {
			showOk = false;
		}

	}

	/**
	 * showOk starts true and is only ever cleared, so a call made while the download is still
	 * running returns true.
	 */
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
			if (mJsonObject != null) {
				System.out.println("AdBanner getData = "
						+ mJsonObject.toString());

				try {
					// Existing children are never removed, so rows follow whatever the layout
					// already holds. A JSONException midway keeps the rows added so far and clears
					// showOk.
					JSONArray mArray = mJsonObject.getJSONArray("DATA");
					for (int i = 0; i < mArray.length(); i++) {
						JSONObject mObject = mArray.getJSONObject(i);
						final String LINK_ICON = mObject
								.getString("LINK_ICON");
						final String LINK_CLICK = mObject
								.getString("LINK_CLICK");
						final String PACKAGE = mObject.getString("PACKAGE");
						final String NAME_APP = mObject.getString("NAME_APP");

						// Installed packages are skipped, so a list of only installed apps adds
						// nothing and leaves showOk true.
						if (!UtilLib.appInstalledOrNot(PACKAGE, mActivity)) {
							View v = View.inflate(mActivity,
									R.layout.item_gameapp_lib, null);
							ImageView imageView = (ImageView) v
									.findViewById(R.id.imageView);
							imageView.setTag(LINK_ICON);
							if (!showIcon) {
								imageView.setVisibility(View.GONE);
							}

							TextView textView = ((TextView) v
									.findViewById(R.id.textView));
							textView.setText(Html.fromHtml(NAME_APP));
							if (!showName) {
								textView.setVisibility(View.GONE);
							}

							LinearLayout view_click = (LinearLayout) v
									.findViewById(R.id.view_click_lib);
							view_click
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// The empty-link test comes first, so even the
											// specially handled package falls back to
											// showDetailApp when LINK_CLICK is empty. Otherwise
											// that package gets "&key=" and the device id appended
											// before actionView.
											if (LINK_CLICK.length() == 0) {
												UtilLib.showDetailApp(mActivity,
														PACKAGE);
											} else if (PACKAGE
													.equals("com.game.garagames")) {
												UtilLib.actionView(
														mActivity,
														LINK_CLICK
																+ "&key="
																+ UtilLib
																		.getDeviceId(mActivity));
											} else {
												UtilLib.actionView(mActivity,
														LINK_CLICK);
											}
										}
									});
							// The icon is requested only when visible; a hidden icon view still
							// carries its URL tag.
							if (showIcon) {
								imageLoader.displayImage(LINK_ICON, imageView);
							}
							mLinearLayout.addView(v);
						}
					}
				} catch (JSONException e) {
					showOk = false;
					e.printStackTrace();
				}
			} else {
				// A null result adds no rows.
				showOk = false;
				System.err.println("AdBanner Không tải được dữ liệu");
			}

		}
	}
}
