/* Stand-in for the StartApp ad SDK, written for this project: it shows no ads. */
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		GLOOMY
	}

	private Theme mTheme;
	private int mLogo;
	private String mAppName;

	public SplashConfig setTheme(Theme pTheme) {
		mTheme = pTheme;
		return this;
	}

	public SplashConfig setLogo(int pLogo) {
		mLogo = pLogo;
		return this;
	}

	public SplashConfig setAppName(String pAppName) {
		mAppName = pAppName;
		return this;
	}
}
