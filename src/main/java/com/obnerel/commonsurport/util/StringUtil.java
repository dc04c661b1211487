/*
 * Formats byte counts and timestamps as text, and turns urls into strings usable as file names.
 */
package com.obnerel.commonsurport.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

	/** 字节数显示为 B、KB、MB 或 GB */
	public static String formatAppSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		// Each unit starts at 1024 of the unit below it; for example, 1536 bytes is 1.5 KB, shown
		// with two decimals as "1.50KB".
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024L * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	/** yyyy-MM-dd */
	public static String getFormatDateStr(long time) {
		// A new format is built on each call, so no SimpleDateFormat, which is not thread-safe, is
		// shared; the time is in milliseconds and is shown in the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String getFormatDate_HH_MM_SS(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}

	/** 把 url 变成可作文件名的串：非字母数字和点的字符换成下划线 */
	public static String urlToFileName(String url) {
		if (url == null) {
			return "";
		}
		return url.replaceAll("[^a-zA-Z0-9.]", "_");
	}
}
