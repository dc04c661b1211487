/*
 * Stand-in for android.net.http.AndroidHttpClient, which SDK 35 no longer has: the members the app
 * calls, on the served Apache httpclient, honouring the http.proxyHost/http.proxyPort properties.
 */
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public final class AndroidHttpClient {
	/**
	 * Android's AndroidHttpClient turns redirect following off; this plain DefaultHttpClient keeps
	 * HttpClient's default, so redirects are followed.
	 */
	private final DefaultHttpClient delegate = new DefaultHttpClient();

	private AndroidHttpClient(String userAgent) {
		delegate.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
		String host = System.getProperty("http.proxyHost");
		if (host != null && host.length() > 0) {
			delegate.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					new HttpHost(host, Integer.parseInt(System.getProperty("http.proxyPort", "80"))));
		}
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		return new AndroidHttpClient(userAgent);
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return delegate.execute(request);
	}

	public void close() {
		delegate.getConnectionManager().shutdown();
	}
}
