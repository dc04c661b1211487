/*
 * Names a subdirectory under the external cache, falling back to the internal cache when the
 * external one is null; the directory is not created here.
 */
package com.obnerel.commonsurport.imgcache.utils;

import android.content.Context;

import java.io.File;

public class Utils {

	/** 图片磁盘缓存目录：外部缓存可用时用它，否则用内部缓存 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		File base = context.getExternalCacheDir();
		if (base == null) {
			base = context.getCacheDir();
		}
		return new File(base, uniqueName);
	}
}
