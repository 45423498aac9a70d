/* Stand-in for the MobileCore ad SDK, written for this project: it shows no ads. */
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_NOT_SHOWN
	}

	void onConfirmation(TYPE pType);
}
