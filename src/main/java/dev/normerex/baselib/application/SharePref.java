/*
 * Reads and writes ints in a private preferences file named after the package; set uses commit, so
 * the write finishes before it returns.
 */
package dev.normerex.baselib.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small int store on the app's default shared preferences.
 */
public class SharePref {
	private SharedPreferences mSharedPreferences;

	public SharePref(Context context) {
		mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return mSharedPreferences.getInt(key, defValue);
	}

	public void set(String key, int value) {
		mSharedPreferences.edit().putInt(key, value).commit();
	}
}
