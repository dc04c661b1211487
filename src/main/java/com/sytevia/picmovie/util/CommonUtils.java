/*
 * Static helpers for formatting a duration and for detecting repeated clicks.
 */
package com.sytevia.picmovie.util;

public class CommonUtils {
	private static long lastClickTime;

	/** 毫秒时长显示为“X小时Y分Z秒”，不足一小时不显示小时 */
	public static String formatDuring(long mss) {
		long hours = mss / (1000 * 60 * 60);
		long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
		// For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 1小时2分5秒, while
		// 125000 ms gives 2分5秒.
		long seconds = (mss % (1000 * 60)) / 1000;
		return (hours > 0 ? hours + "小时" : "") + minutes + "分" + seconds + "秒";
	}

	/** 距上次点击不到 800 毫秒算连击 */
	public static synchronized boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// The state is shared and static, and every call updates the last time, so the second of
		// two calls within 800 ms returns true.
		boolean fast = time - lastClickTime < 800;
		lastClickTime = time;
		return fast;
	}
}
