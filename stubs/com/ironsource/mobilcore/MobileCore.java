/* Stand-in for the MobileCore ad SDK, written for this project: it shows no ads. */
package com.ironsource.mobilcore;

import android.app.Activity;

/** Has no ad to show: an interstitial answers at once that it was not shown. */
public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION, DEBUG
	}

	public enum AD_UNITS {
		ALL_UNITS, STICKEEZ
	}

	public enum AD_UNIT_SHOW_TRIGGER {
		APP_START, BUTTON_CLICK, APP_EXIT
	}

	/**
	 * Ignores all its arguments, whereas the SDK starts loading the given ad units, so nothing
	 * here ever becomes ready.
	 */
	public static void init(Activity pActivity, String pDevHash, LOG_TYPE pLogType, AD_UNITS... pAdUnits) {
	}

	public static void showInterstitial(Activity pActivity, CallbackResponse pCallbackResponse) {
		showInterstitial(pActivity, AD_UNIT_SHOW_TRIGGER.BUTTON_CLICK, pCallbackResponse);
	}

	public static void showInterstitial(Activity pActivity, AD_UNIT_SHOW_TRIGGER pTrigger,
			CallbackResponse pCallbackResponse) {
		if (pCallbackResponse != null) {
			pCallbackResponse.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_NOT_SHOWN);
		}
	}

	public static boolean isStickeeReady() {
		return false;
	}

	public static void showStickee(Activity pActivity) {
	}

	public static void setStickeezReadyListener(OnReadyListener pOnReadyListener) {
	}
}
