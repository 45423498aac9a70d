/*
 * Places a banner-size Google Mobile Ads AdView into a LinearLayout found by id and releases it in
 * onDestroy.
 */
package dev.normerex.libs;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMob{
	AdView adView;

	public void addAdMob(final Activity mActivity, int id_layout_admob, String key) {
		LinearLayout admob = (LinearLayout) mActivity
				.findViewById(id_layout_admob);
		// If the id finds no LinearLayout, nothing is created and adView stays null, so onDestroy
		// does nothing.
		if (admob != null) {
			adView = new AdView(mActivity);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(key);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			admob.addView(adView);
		}
	}

	public void onDestroy() {
		// Any exception from destroy is discarded, so teardown continues.
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
	}

}
