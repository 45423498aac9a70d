/*
 * Reads and writes string and int values in one private preferences file; every put writes at once
 * with commit.
 */
package dev.normerex.libs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings and ints kept in the library's shared preferences.
 */
public class MySharedPreferences {
	private SharedPreferences mSharedPreferences;

	public MySharedPreferences(Context context) {
		mSharedPreferences = context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE);
	}

	public String get(String key, String defValue) {
		return mSharedPreferences.getString(key, defValue);
	}

	public int get(String key, int defValue) {
		// Throws ClassCastException if the key holds a string, as SharedPreferences does not
		// convert between types.
		return mSharedPreferences.getInt(key, defValue);
	}

	public void put(String key, String value) {
		mSharedPreferences.edit().putString(key, value).commit();
	}

	public void put(String key, int value) {
		mSharedPreferences.edit().putInt(key, value).commit();
	}
}
