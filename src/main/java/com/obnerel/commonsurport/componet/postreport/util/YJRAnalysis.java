/*
 * Keeps one shared start time and a running total of time spent per activity, keyed by the
 * activity's simple class name.
 */
package com.obnerel.commonsurport.componet.postreport.util;

import android.app.Activity;
import android.os.SystemClock;

import com.obnerel.commonsurport.MLog;

import java.util.HashMap;

/**
 * 页面停留时间统计：onResume 记开始，onPause 按页面累计时长。
 */
public class YJRAnalysis {
	private static long sBegin;
	private static final HashMap<String, Long> sDurations = new HashMap<String, Long>();

	public static void onResume_addActBegin() {
		sBegin = SystemClock.elapsedRealtime();
	}

	public static synchronized void onPause_addActEnd(Activity activity) {
		String name = activity.getClass().getSimpleName();
		// The span uses the monotonic elapsed clock, so wall-clock changes don't distort it; if
		// onResume_addActBegin was never called, sBegin is 0 and the span counts from boot.
		long spent = SystemClock.elapsedRealtime() - sBegin;
		Long total = sDurations.get(name);
		sDurations.put(name, (total == null ? 0 : total) + spent);
		MLog.d("YJRAnalysis", name + " stay " + spent + "ms");
	}
}
