/* Stand-in for the MobileCore ad SDK, written for this project: it shows no ads. */
package com.ironsource.mobilcore;

public interface OnReadyListener {
	void onReady(MobileCore.AD_UNITS pUnit);
}
