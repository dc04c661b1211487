/*
 * Groups two checked exceptions as static nested classes; each carries a message and a cause, and
 * the cause may be null.
 */
package com.obnerel.commonsurport;

/**
 * 公共库的受检异常。
 */
public class MyException {

	/** 网络请求失败 */
	public static class AndroidHttpException extends Exception {
		public AndroidHttpException(String msg, Throwable cause) {
			super(msg, cause);
		}
	}

	/** 缓存文件读写失败 */
	public static class AndroidCacheException extends Exception {
		public AndroidCacheException(String msg, Throwable cause) {
			super(msg, cause);
		}
	}
}
