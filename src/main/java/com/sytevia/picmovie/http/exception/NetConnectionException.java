/*
 * Checked exception for failed network requests, carrying a message and optional cause.
 */
package com.sytevia.picmovie.http.exception;

/** 网络请求失败 */
public class NetConnectionException extends Exception {
	public NetConnectionException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
