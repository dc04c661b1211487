/*
 * Static wrappers over android.util.Log; each message goes through String.valueOf, so a null
 * message is logged as the text "null" rather than passed on as null.
 */
package com.obnerel.commonsurport;

import android.util.Log;

/**
 * 日志输出，统一经过 android.util.Log。
 */
public class MLog {
	/**
	 * Tag used only by the one-argument d overload.
	 */
	private static final String DEFAULT_TAG = "MLog";

	public static void d(String msg) {
		Log.d(DEFAULT_TAG, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg, Throwable tr) {
		Log.w(tag, String.valueOf(msg), tr);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}
