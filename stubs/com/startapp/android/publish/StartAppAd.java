/* Stand-in for the StartApp ad SDK, written for this project: it shows no ads. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
	public StartAppAd(Context pContext) {
	}

	/**
	 * Shows no splash screen, whereas the StartApp SDK displays one.
	 */
	public static void showSplash(Activity pActivity, Bundle pSavedInstanceState, SplashConfig pSplashConfig) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}

	/** No ad is ever loaded, so there is none to show. */
	public boolean showAd() {
		return false;
	}

	public void loadAd() {
	}
}
