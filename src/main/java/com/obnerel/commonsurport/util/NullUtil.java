/*
 * Empty checks for strings, collections and maps; for strings, whitespace-only text such as "  "
 * also counts as empty.
 */
package com.obnerel.commonsurport.util;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class NullUtil {

	/** null、空串或只有空白的串 */
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** null 或没有元素的列表 */
	public static boolean isNull(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	/** null 或没有键值的 map */
	public static boolean isNull(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}
}
