/*
 * Sends a GET through the shared client and returns the body as UTF-8 text, writing it to the
 * cache file only when the status is 200.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;

import com.obnerel.commonsurport.MyException.AndroidCacheException;
import com.obnerel.commonsurport.MyException.AndroidHttpException;
import com.obnerel.commonsurport.http.HttpClientManager;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 经共用 HttpClient 的 GET，成功的结果写入缓存文件。
 */
public class AndroidHttpUtils {

	public static String getJsonByGet(Context context, String url, File cacheFile)
			throws AndroidHttpException, AndroidCacheException {
		String result;
		try {
			HttpResponse response = HttpClientManager.getInstance(context)
					.getHttpClient().execute(new HttpGet(url));
			// The body is read before the status is checked, so the entity is consumed even for a
			// non-200 reply.
			result = EntityUtils.toString(response.getEntity(), "utf-8");
			int code = response.getStatusLine().getStatusCode();
			if (code != HttpStatus.SC_OK) {
				throw new AndroidHttpException("GET " + url + " status " + code, null);
			}
		} catch (AndroidHttpException e) {
			// The status exception is rethrown as it is, so the generic catch below doesn't wrap
			// it a second time.
			throw e;
		} catch (Exception e) {
			throw new AndroidHttpException("GET " + url, e);
		}
		if (cacheFile != null) {
			AndroidCacheUtils.saveCacheContent(cacheFile, result);
		}
		return result;
	}
}
