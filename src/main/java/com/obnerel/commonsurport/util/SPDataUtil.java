/*
 * Wraps one private preferences file with typed getters and setters; each save uses commit, which
 * writes synchronously and blocks the caller until it is done.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，全应用共用一个文件。
 */
public class SPDataUtil {
	private static final String SP_NAME = "commonsurport_sp";
	private final SharedPreferences mSp;

	public SPDataUtil(Context context) {
		// The application context lets the wrapper outlive the passed Activity without holding on
		// to it.
		mSp = context.getApplicationContext().getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
	}

	public String getStringValue(String key) {
		// With no default given, a missing string key reads as empty and a missing boolean reads
		// as false.
		return getStringValue(key, "");
	}

	public String getStringValue(String key, String defValue) {
		return mSp.getString(key, defValue);
	}

	public void saveStringValue(String key, String value) {
		mSp.edit().putString(key, value).commit();
	}

	public boolean getBooleanValue(String key) {
		return getBooleanValue(key, false);
	}

	public boolean getBooleanValue(String key, boolean defValue) {
		return mSp.getBoolean(key, defValue);
	}

	public void saveBooleanValue(String key, boolean value) {
		mSp.edit().putBoolean(key, value).commit();
	}

	public int getIntValue(String key, int defValue) {
		return mSp.getInt(key, defValue);
	}

	public void saveIntValue(String key, int value) {
		mSp.edit().putInt(key, value).commit();
	}
}
