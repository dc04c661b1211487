/*
 * Maps each url to a file under a cachefile directory, named by the url's MD5 in hex, and reads or
 * writes that file as UTF-8 text. Freshness is judged by comparing the file's modification time
 * with an age the caller gives. A caller gets the file with getCacheFile, tests it with
 * isCacheValid, then reads it with getCacheContent or fills it with saveCacheContent. I/O failures
 * surface as AndroidCacheException.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.os.Environment;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.MyException.AndroidCacheException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * GET 结果的文件缓存：一个 url 一个文件，按修改时间判断是否过期。
 */
public class AndroidCacheUtils {

	public static boolean isExtStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getSDCacheDirectory(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir.getPath() + File.separator + "cachefile";
	}

	/**
	 * The external cache is used only when storage reports mounted, and getSDCacheDirectory itself
	 * falls back to the internal cache when the external directory is null.
	 */
	private static File getCacheDir(Context context) {
		if (isExtStorageAvailable()) {
			return new File(getSDCacheDirectory(context));
		}
		return new File(context.getCacheDir(), "cachefile");
	}

	/** url 的缓存文件，文件名是 url 的 MD5 */
	public static File getCacheFile(Context context, String url) {
		// The directory is created on demand so the returned file can be written at once.
		File dir = getCacheDir(context);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, md5(url));
	}

	/** 文件存在且未超过 expiredTime 毫秒 */
	public static boolean isCacheValid(File cacheFile, long expiredTime) {
		// Example: with expiredTime 60000, a file written 30 s ago gives 30000 < 60000 and is
		// valid; a file stamped in the future gives a negative age and also counts as valid.
		return cacheFile != null && cacheFile.exists()
				&& System.currentTimeMillis() - cacheFile.lastModified() < expiredTime;
	}

	public static String getCacheContent(Context context, File cacheFile)
			throws AndroidCacheException {
		if (cacheFile == null || !cacheFile.exists()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(cacheFile);
			// The buffer is sized from the file length, and the loop stops early at end of stream,
			// so only the bytes actually read are decoded.
			byte[] data = new byte[(int) cacheFile.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return new String(data, 0, read, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AndroidCacheException("read cache " + cacheFile, e);
		} finally {
			close(in);
		}
	}

	public static void saveCacheContent(File cacheFile, String content)
			throws AndroidCacheException {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(cacheFile);
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new AndroidCacheException("write cache " + cacheFile, e);
		} finally {
			close(out);
		}
	}

	/** 关闭流，关不了只记日志 */
	public static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				MLog.w("AndroidCacheUtils", "close", e);
			}
		}
	}

	/** 删除全部缓存文件 */
	public static void clearCacheFile(Context context) {
		File[] files = getCacheDir(context).listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private static String md5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// If MD5 is unavailable, the string's hashCode becomes the file name instead.
			return String.valueOf(str.hashCode());
		}
	}
}
