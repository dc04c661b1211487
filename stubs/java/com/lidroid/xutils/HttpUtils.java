/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served here: the members the app calls,
 * written for it. Runs downloads on a small pool.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	/** Downloads url into the file target; with autoResume, carries on from what it holds. */
	public HttpHandler<File> download(String url, String target, boolean autoResume,
			RequestCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<File>(url, new File(target), autoResume, callBack);
		POOL.submit(handler);
		return handler;
	}
}
