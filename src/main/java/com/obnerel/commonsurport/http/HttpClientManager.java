/*
 * Lazily builds one shared HttpClient with a pooled connection manager and fixed timeouts, then
 * reapplies the proxy from system properties each time the client is handed out. The proxy is set
 * on the shared client's parameters, so a change to those properties reaches every caller from
 * their next getHttpClient call. An unset or empty proxy host removes any proxy set earlier.
 */
package com.obnerel.commonsurport.http;

import android.content.Context;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 全应用共用的 HttpClient。系统属性 http.proxyHost / http.proxyPort 设置时，所有请求经该代理发出。
 */
public class HttpClientManager {
	private static HttpClientManager instance;
	private final HttpClient mHttpClient;

	private HttpClientManager() {
		PoolingClientConnectionManager cm = new PoolingClientConnectionManager();
		// The pool allows at most 20 connections in total and 10 to any one route.
		cm.setMaxTotal(20);
		cm.setDefaultMaxPerRoute(10);
		DefaultHttpClient client = new DefaultHttpClient(cm);
		HttpParams params = client.getParams();
		// 15 s to connect, then 30 s of socket inactivity before a read times out.
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		mHttpClient = client;
	}

	public static synchronized HttpClientManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientManager();
		}
		return instance;
	}

	/** 每次取用时按当前的代理设置 */
	public HttpClient getHttpClient() {
		applyProxy(mHttpClient);
		return mHttpClient;
	}

	/** 按系统属性给客户端设代理，没有设置时直连 */
	public static void applyProxy(HttpClient client) {
		String host = System.getProperty("http.proxyHost");
		if (host != null && host.length() > 0) {
			int port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					new HttpHost(host, port));
		} else {
			client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
	}
}
