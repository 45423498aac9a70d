/* Stand-in for the StartApp ad SDK, written for this project: it shows no ads. */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	public static void init(Activity pActivity, String pDeveloperId, String pAppId, boolean pReturnAds) {
	}
}
