/*
 * Gson-backed parsing that turns empty input and parse errors into null, logging the error with
 * the target class name.
 */
package com.obnerel.commonsurport.json;

import com.google.gson.Gson;
import com.obnerel.commonsurport.MLog;

public class JSONUtils {
	private static final Gson GSON = new Gson();

	/** 解析失败或空串时返回 null */
	public static <T> T fromJson(String json, Class<T> clazz) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			return GSON.fromJson(json, clazz);
		} catch (Exception e) {
			MLog.w("JSONUtils", "fromJson " + clazz.getSimpleName(), e);
			return null;
		}
	}
}
