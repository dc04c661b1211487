/*
 * Checks mobile numbers after trimming, and replaces control characters in posted text with
 * spaces.
 */
package com.obnerel.commonsurport.util;

import java.util.regex.Pattern;

/**
 * 正则校验与文本过滤
 */
public class RegExUtil {
	/** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	/** 换行、制表等控制字符 */
	private static final Pattern CONTROL = Pattern.compile("[\\p{Cntrl}]");

	public static boolean isPhoneNumber(String str) {
		return str != null && PHONE.matcher(str.trim()).matches();
	}

	/** 去掉控制字符和首尾空白，null 得到空串 */
	public static String filterPostText(String str) {
		if (str == null) {
			return "";
		}
		// Each control character becomes a space before trimming, so "a", a newline, then "b"
		// becomes "a b" rather than "ab".
		return CONTROL.matcher(str).replaceAll(" ").trim();
	}
}
