/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served here: the members the app calls,
 * written for it. One download to a file over HttpURLConnection (which honours http.proxyHost),
 * resumed with a Range request from what the file already holds; callbacks go to the main thread.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {
	public enum State {
		WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
	}

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final String url;
	private final File target;
	private final boolean autoResume;
	private final RequestCallBack<T> callBack;
	private volatile State state = State.WAITING;
	private volatile boolean cancelled;

	public HttpHandler(String url, File target, boolean autoResume, RequestCallBack<T> callBack) {
		this.url = url;
		this.target = target;
		this.autoResume = autoResume;
		this.callBack = callBack;
	}

	public RequestCallBack<T> getRequestCallBack() {
		return callBack;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** Stops the download; what was written stays for a later resume. */
	public void cancel() {
		cancelled = true;
		if (state == State.WAITING) {
			state = State.CANCELLED;
			post(new Runnable() {
				public void run() {
					callBack.onCancelled();
				}
			});
		}
	}

	private void post(Runnable r) {
		MAIN.post(r);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		state = State.STARTED;
		post(new Runnable() {
			public void run() {
				callBack.onStart();
			}
		});
		HttpURLConnection conn = null;
		try {
			long have = autoResume && target.exists() ? target.length() : 0;
			conn = (HttpURLConnection) new URL(url).openConnection();
			if (have > 0) {
				conn.setRequestProperty("Range", "bytes=" + have + "-");
			}
			int code = conn.getResponseCode();
			// This stub reports a 416 as success with the file as it stands, where xUtils fails it
			// with an HttpException.
			if (code == 416) {
				finish((T) target);
				return;
			}
			if (code != 200 && code != 206) {
				throw new HttpException("HTTP " + code + " for " + url, null);
			}
			boolean append = code == 206;
			if (!append) {
				have = 0;
			}
			final long total = have + conn.getContentLengthLong();
			target.getParentFile().mkdirs();
			long current = have;
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(target, append);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					if (cancelled) {
						state = State.CANCELLED;
						post(new Runnable() {
							public void run() {
								callBack.onCancelled();
							}
						});
						return;
					}
					out.write(buf, 0, n);
					current += n;
					state = State.LOADING;
					final long now = current;
					// Progress is posted after every read of up to 8192 bytes; xUtils spaces
					// onLoading calls by the callback's rate.
					post(new Runnable() {
						public void run() {
							callBack.onLoading(total, now, false);
						}
					});
				}
			} finally {
				out.close();
				in.close();
			}
			finish((T) target);
		} catch (final Exception e) {
			state = State.FAILURE;
			final HttpException error = e instanceof HttpException ? (HttpException) e
					: new HttpException(e.getMessage(), e);
			post(new Runnable() {
				public void run() {
					callBack.onFailure(error, error.getMessage());
				}
			});
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void finish(final T result) {
		state = State.SUCCESS;
		post(new Runnable() {
			public void run() {
				callBack.onSuccess(new ResponseInfo<T>(result));
			}
		});
	}
}
