/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served here: the members the app calls,
 * written for it.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {
	public DbException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
