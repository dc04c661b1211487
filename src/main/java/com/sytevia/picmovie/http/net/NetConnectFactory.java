/*
 * Hands out one shared NetConnect, whose doGet appends the parameter map to the URL, sends a GET
 * through the common HttpClientManager client and returns the body as UTF-8 text. Every failure,
 * including a non-200 status, reaches the caller as NetConnectionException.
 */
package com.sytevia.picmovie.http.net;

import com.obnerel.commonsurport.http.HttpClientManager;
import com.sytevia.picmovie.http.exception.NetConnectionException;

import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 网络连接的出处，经共用 HttpClient 发请求。
 */
public class NetConnectFactory {
	private static final NetConnect NET_CONNECT = new NetConnect();

	public static NetConnect getNetConnect() {
		return NET_CONNECT;
	}

	public static class NetConnect {
		/** GET，非 200 或连接失败时抛 NetConnectionException */
		public String doGet(String url, Map<String, String> params)
				throws NetConnectionException {
			StringBuilder sb = new StringBuilder(url);
			char sep = url.indexOf('?') < 0 ? '?' : '&';
			try {
				for (Map.Entry<String, String> e : params.entrySet()) {
					sb.append(sep).append(e.getKey()).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
					sep = '&';
				}
				HttpResponse response = HttpClientManager.getInstance(null)
						.getHttpClient().execute(new HttpGet(sb.toString()));
				String body = EntityUtils.toString(response.getEntity(), "utf-8");
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					throw new NetConnectionException("GET " + url + " status "
							+ response.getStatusLine().getStatusCode(), null);
				}
				return body;
			} catch (NetConnectionException e) {
				throw e;
			} catch (Exception e) {
				throw new NetConnectionException("GET " + url, e);
			}
		}
	}
}
