package com.fr.settings;

import android.content.Context;

/**
 * String settings kept in the app's shared preferences, so they last across starts.
 */
public class AppSettings {

	/**
	 * Both accessors use this one file, so renaming it loses every stored value.
	 */
	private static final String PREF_NAME = "AppSettings";

	public static String getValue(Context context, String key, String defaultValue) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void setValue(Context context, String key, String value) {
		// commit writes synchronously, so a read straight afterwards sees the new value.
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
