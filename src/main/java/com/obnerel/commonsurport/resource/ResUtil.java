/*
 * Looks up drawable ids by resource name at runtime, within the app's own package.
 */
package com.obnerel.commonsurport.resource;

import android.content.Context;

public class ResUtil {

	/** 按名字取应用的 drawable 资源 id，没有时为 0 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}
}
