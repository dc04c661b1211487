/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * Analytics calls do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}
}
