/*
 * Stores bitmaps as PNG files in an img directory under external files, or under internal files
 * when external storage is unavailable, naming each file by urlToFileName of its url. Saving,
 * loading, measuring and clearing all resolve the directory through getCacheImgDir, which also
 * creates it. Clearing runs on a new thread, and the listener is called on that thread.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的 SD 卡缓存：文件放在 getCacheImgDir 下，文件名由 url 经 StringUtil.urlToFileName 得到。
 */
public class MyFilesManager {

	public interface MyFilesMnrListener {
		void deleteOK();

		void deleteFailed();
	}

	/** 图片缓存目录，以分隔符结尾 */
	public static String getCacheImgDir(Context context) {
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, "img");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath() + File.separator;
	}

	public static void saveBmpToSD(String url, Bitmap bmp, Context context) {
		if (bmp == null || url == null) {
			return;
		}
		// Two urls that differ only in characters replaced by underscores map to the same file, so
		// the later save overwrites the earlier one.
		File file = new File(getCacheImgDir(context) + StringUtil.urlToFileName(url));
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			// A failed write removes the partial file, so no half-written image stays in the
			// cache.
			file.delete();
		}
	}

	/** 没有缓存时返回 null */
	public static Bitmap getSDBmp(String url, Context context) {
		if (url == null) {
			return null;
		}
		File file = new File(getCacheImgDir(context) + StringUtil.urlToFileName(url));
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public static long getSDCacheSize(Context context) {
		return getDirSize(new File(getCacheImgDir(context)));
	}

	/** 目录下所有文件的字节数 */
	public static long getDirSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getDirSize(child);
			}
		}
		return size;
	}

	/** 在后台线程删除图片缓存目录下的全部内容 */
	public static void deleteSDCacheBmp(final Context context, final MyFilesMnrListener listener) {
		new Thread() {
			@Override
			public void run() {
				if (deleteChildren(new File(getCacheImgDir(context)))) {
					listener.deleteOK();
				} else {
					listener.deleteFailed();
				}
			}
		}.start();
	}

	/**
	 * A subdirectory's children are removed before the subdirectory itself, since delete fails on
	 * a non-empty directory; one failure makes the result false, but deletion goes on.
	 */
	private static boolean deleteChildren(File dir) {
		boolean ok = true;
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					ok &= deleteChildren(child);
				}
				ok &= child.delete();
			}
		}
		return ok;
	}
}
