/*
 * Wraps Apache HttpClient calls for GET, DELETE, POST, PUT and multipart upload, returning
 * response bodies as strings or PUT success as a boolean. The public request methods check their
 * inputs, shape the body (URL-encoded pairs, JSON from a map, or a raw string) and pass it to
 * postExecute or putExecute. Those helpers set headers through addHeaders according to a body-type
 * code and send the request on the shared client from HttpClientManager. Failures are logged and
 * swallowed, so callers see an empty string, null or false instead of an exception; only the file
 * upload throws.
 */
package com.obnerel.commonsurport.http;

import android.content.Context;
import android.text.TextUtils;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.MyException.AndroidCacheException;
import com.obnerel.commonsurport.MyException.AndroidHttpException;
import com.obnerel.commonsurport.util.AndroidCacheUtils;
import com.obnerel.commonsurport.util.AndroidHttpUtils;
import com.obnerel.commonsurport.util.NullUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Singleton holding the Context used to reach HttpClientManager and the cache utilities; obtain it
 * through getInstance, since the constructor is private.
 */
public class HttpDoRequest {
	/** 数据传输格式：Json */
	private static final int BODY_TYPE_JSON = 0;
	/** 数据传输格式：XML */
	private static final int BODY_TYPE_SOAP = 1;
	/** 数据传输格式：Form */
	private static final int BODY_TYPE_FORM = 2;
	/** 数据传输格式：纯文本 */
	private static final int BODY_TYPE_DEFAULT = 3;
	/** 数据传输格式：文件 */
	private static final int BODY_TYPE_UPLOAD_FILE = 4;

	private static final String TAG = HttpDoRequest.class.getSimpleName();
	/**
	 * Created lazily on the first getInstance call; its Context is kept for the life of the
	 * process.
	 */
	private static HttpDoRequest instance = null;

	private Context mContext;

	private HttpDoRequest(Context context) {
		mContext = context;
	}

	/**
	 * Only the Context passed on the first call is stored; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static HttpDoRequest getInstance(Context context) {
		if (instance == null) {
			instance = new HttpDoRequest(context);
		}
		return instance;
	}

	/**
	 * get方式获取请求响应数据
	 * 
	 * @param urlHost
	 * @param paramsMap
	 *            参数map
	 * @return
	 */
	public String doGetRequest(String urlHost, HashMap<String, String> paramsMap) {
		// Returned unchanged as "" when the URL is null/empty or the request throws.
		String resultStr = "";
		String url = urlHost;
		// 拼接参数
		if (paramsMap != null) {
			url = url + "?"
					+ getUrlParams(paramsMap).toString();
		}
		MLog.d(TAG, "doGetRequest url = " + url);
		// The check is on the original urlHost, not on the URL after parameters were appended.
		if (!NullUtil.isNull(urlHost)) {// 判断url是否为空
			HttpClient httpClient = HttpClientManager.getInstance(mContext)
					.getHttpClient();
			HttpGet httpGet = new HttpGet(url);
			try {
				HttpResponse response = httpClient.execute(httpGet);
				// The body is decoded as UTF-8 whatever the status code, so an error page is
				// returned like a normal result.
				resultStr = EntityUtils.toString(response.getEntity(), "utf-8");
			} catch (Exception e) {
				MLog.e(TAG, "", e);
			}
			MLog.i(TAG, "doGetRequest result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * delete方式获取请求响应数据
	 * 
	 * @param urlHost
	 * @param paramsMap
	 *            参数map
	 * @return
	 */
	public String doDeleteRequest(String urlHost, HashMap<String, String> paramsMap) {
		String resultStr = "";
		String url = urlHost;
		// 拼接参数
		if (paramsMap != null) {
			url = url + "?"
					+ getUrlParams(paramsMap).toString();
		}
		MLog.d(TAG, "httpDelete url = " + url);
		if (!NullUtil.isNull(urlHost)) {// 判断url是否为空
			HttpClient httpClient = HttpClientManager.getInstance(mContext)
					.getHttpClient();
			HttpDelete httpDelete = new HttpDelete(url);
			try {
				HttpResponse response = httpClient.execute(httpDelete);
				resultStr = EntityUtils.toString(response.getEntity(), "utf-8");
			} catch (Exception e) {
				MLog.e(TAG, "", e);
			}
			MLog.i(TAG, "httpDelete result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * get方式获取请求响应数据
	 * 
	 * @param url
	 * @param paramsMap
	 *            参数map
	 * @param cacheFlag
	 *            缓存标识
	 * @param expiredTime
	 *            有效时间
	 * @return
	 */
	public String doGetRequest(String url, HashMap<String, String> paramsMap,
			boolean cacheFlag, long expiredTime) {
		// Starts as null, so a failed request with no usable cache returns null rather than "".
		String mRequestResult = null;
		// 拼接参数
		if (paramsMap != null) {
			url = url + "?"
					+ getUrlParams(paramsMap).toString();
		}
		MLog.d(TAG, "doGetRequest url = " + url);
		if (!NullUtil.isNull(url)) {
			File cacheFile = null;
			try {
				// The cache file is resolved even when cacheFlag is false, because it is also
				// passed to getJsonByGet and used for the fallback below.
				cacheFile = AndroidCacheUtils.getCacheFile(mContext, url);
				// 如果是有效缓存则使用缓存内容
				if (cacheFlag && AndroidCacheUtils.isCacheValid(cacheFile, expiredTime)) {
					mRequestResult = AndroidCacheUtils.getCacheContent(mContext, cacheFile);
					return mRequestResult;
				}
			} catch (Exception e) {
				MLog.e("", "", e);
			}
			try {
				mRequestResult = AndroidHttpUtils.getJsonByGet(mContext, url, cacheFile);
			} catch (AndroidHttpException e) {
				//http请求异常了，则使用缓存
				if (cacheFile != null && TextUtils.isEmpty(mRequestResult)) {
					try {
						mRequestResult = AndroidCacheUtils
								.getCacheContent(mContext, cacheFile);
					} catch (AndroidCacheException e1) {
						MLog.e("", "", e1);
					}
				}
			} catch (AndroidCacheException e) {
				MLog.e("", "", e);
			}
			MLog.d(TAG, "doGetRequest response = " + mRequestResult);
		}
		return mRequestResult;
	}

	/**
	 * put形式添加请求体
	 * 
	 * @param url
	 *            请求URL
	 * @param bodyMap
	 *            请求体
	 * @return
	 */
	public boolean doPutRequest(String url, HashMap<String, String> bodyMap) {
		JSONObject jsonObject;
		boolean bRes = false;
		if (NullUtil.isNull(url)) {
			return bRes;
		}
		if (NullUtil.isNull(bodyMap)) {
			MLog.d(TAG, "doPutMap   bodyMap== null ");
			return bRes;
		}
		MLog.d(TAG, "doPutRequest() url = " + url + " bodyMap="
				+ bodyMap.toString());
		// Each map entry becomes a JSON string property, e.g. {id: "7"} becomes {"id":"7"}, sent
		// with the JSON content-type.
		jsonObject = new JSONObject(bodyMap);
		bRes = putExecute(url, jsonObject.toString(), BODY_TYPE_JSON);
		MLog.i(TAG, "doPutRequest() result=" + bRes);
		return bRes;
	}

	/**
	 * put形式添加请求体
	 * 
	 * @param url
	 *            请求URL
	 * @param bodyStr
	 *            body JSON串
	 * @return true or false
	 */
	public boolean doPutRequest(String url, String bodyStr) {
		boolean bRes = false;
		if (NullUtil.isNull(url)) {
			return bRes;
		}
		if (NullUtil.isNull(bodyStr)) {
			MLog.d(TAG, "doPutRequest   putBodyStr== null ");
			return bRes;
		}
		MLog.d(TAG, "doPutRequest() url = " + url + " putBodyStr=" + bodyStr);
		// The string is sent as-is under the JSON content-type; it is not parsed or checked here.
		bRes = putExecute(url, bodyStr, BODY_TYPE_JSON);
		MLog.i(TAG, "doPutRequest() result=" + bRes);
		return bRes;
	}

	/**
	 * post方式请求xml数据
	 * 
	 * @param url
	 * @param postBody
	 *            post请求体
	 * @return
	 */
	public String doPostSoap(String url, String postBody) {
		String resultStr = "";
		MLog.d(TAG, "doPostRequest url = " + url + " postBody=" + postBody);
		if (!NullUtil.isNull(url)
				&& !("null".equals(postBody) || NullUtil.isNull(postBody))) {// 判断url是否为空
			// postExecute returns null on any exception, so this method can return null even
			// though it starts with "".
			resultStr = postExecute(url, postBody, BODY_TYPE_SOAP);
			MLog.i(TAG, "doPostRequest result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * post Form提交请求
	 * 
	 * @param url
	 * @param paramsMap
	 *            请求提交参数
	 * @return paramStr 请求返回结果
	 */
	public String doPostForm(String url, HashMap<String, String> paramsMap) {
		MLog.i(TAG, "doPostForm() urlHost=" + url);
		String paramStr = "";
		if (!NullUtil.isNull(url) && !NullUtil.isNull(paramsMap)) {
			// The same key=value&… string used for query strings becomes the body, labelled as
			// form-urlencoded.
			String body = getUrlParams(paramsMap).toString();
			MLog.i(TAG, "doPostForm() body=" + body);
			paramStr = postExecute(url, body, BODY_TYPE_FORM);
			MLog.i(TAG, "doPostForm() result=" + paramStr);
		}
		return paramStr;
	}

	/**
	 * post方式请求数据
	 * 
	 * @param url
	 * @param paramsMap
	 *            post请求参数
	 * @return
	 */
	public String doPostRequest(String url, HashMap<String, String> paramsMap) {
		String resultStr = "";
		// The map is encoded before the URL check, so a null map is dereferenced here whatever the
		// URL.
		String body = getUrlParams(paramsMap).toString();
		MLog.d(TAG, "doPostRequest url = " + url + " urlBodyStr=" + body);
		if (!NullUtil.isNull(url) && !("null".equals(body) || NullUtil.isNull(body))) {// 判断url是否为空
			// The encoded pairs are sent with a text/plain content-type, unlike doPostForm which
			// labels the same format as form data.
			resultStr = postExecute(url, body, BODY_TYPE_DEFAULT);
			MLog.i(TAG, "doPostRequest result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * post方式请求数据
	 * 
	 * @param url
	 * @param getParams
	 *            get请求参数
	 * @param postParams
	 *            post请求参数
	 * @return
	 */
	public String doPostRequest(String url, HashMap<String, String> getParams,
			HashMap<String, String> postParams) {
		String resultStr = "";
		String mGetParamsString = getUrlParams(getParams).toString();
		// "?" is always appended, so an empty getParams map yields a URL ending in "?".
		url = url + "?" + mGetParamsString;
		String body = getUrlParams(postParams).toString();
		MLog.d(TAG, "doPostRequest url = " + url + " urlBodyStr=" + body);
		if (!NullUtil.isNull(url) && !("null".equals(body) || NullUtil.isNull(body))) {// 判断url是否为空
			resultStr = postExecute(url, body, BODY_TYPE_DEFAULT);
			MLog.i(TAG, "doPostRequest result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * post方式请求数据
	 * 
	 * @param url
	 * @param getParams
	 * @param postBody
	 * @return
	 */
	public String doPostRequest(String url, HashMap<String, String> getParams,
			String postBody) {
		String resultStr = "";
		String mGetParamsString = getUrlParams(getParams).toString();
		url = url + "?" + mGetParamsString;
		MLog.d(TAG, "doPostRequest url = " + url + " postBody=" + postBody);
		if (!NullUtil.isNull(url)
				&& !("null".equals(postBody) || NullUtil.isNull(postBody))) {// 判断url是否为空
				try {
					// The whole body is percent-encoded as one value, e.g. "a=b c" becomes
					// "a%3Db+c"; if UTF-8 were unsupported the raw body would be sent instead.
					postBody = URLEncoder.encode(postBody, "UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
			resultStr = postExecute(url, postBody, BODY_TYPE_DEFAULT);
			MLog.i(TAG, "doPostRequest result=" + resultStr);
		}
		return resultStr;
	}
	
	/**
	 * Sends the string unchanged as text/plain; the same "null" and empty checks apply as in the
	 * other POST variants.
	 */
	public String doPostRequest(String url, String postBody) {
		String resultStr = "";
		MLog.d(TAG, "doPostRequest url = " + url + " postBody=" + postBody);
		if (!NullUtil.isNull(url)
				&& !("null".equals(postBody) || NullUtil.isNull(postBody))) {// 判断url是否为空
			resultStr = postExecute(url, postBody, BODY_TYPE_DEFAULT);
			MLog.i(TAG, "doPostRequest result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * post方式请求数据
	 * 
	 * @param url
	 * @param postBody
	 *            JSON请求体
	 * @return
	 */
	public String doPostJsonRequest(String url, String postBody) {
		String resultStr = "";
		MLog.d(TAG, "doPostRequest url = " + url + " postBody=" + postBody);
		if (!NullUtil.isNull(url)
				&& !("null".equals(postBody) || NullUtil.isNull(postBody))) {// 判断url是否为空
			resultStr = postExecute(url, postBody, BODY_TYPE_JSON);
			MLog.i(TAG, "doPostRequest result=" + resultStr);
		}
		return resultStr;
	}

	/**
	 * JSON格式提交请求
	 * 
	 * @param url
	 * @param paramsMap
	 *            请求提交参数
	 * @return paramStr 请求返回结果
	 */
	public String doPostMapInJson(String url, HashMap<String, String> paramsMap) {
		MLog.i(TAG, "doPostMap() urlHost=" + url);
		JSONObject jsonObject;
		String paramStr = "";
		if (!NullUtil.isNull(url) && !NullUtil.isNull(paramsMap)) {
			// Builds the JSON body from the map's string entries, as in the map-based
			// doPutRequest.
			jsonObject = new JSONObject(paramsMap);
			String body = jsonObject.toString();
			MLog.i(TAG, "doPostMapInJson() body=" + body);
			paramStr = postExecute(url, body, BODY_TYPE_JSON);
			MLog.i(TAG, "doPostMapInJson() result=" + paramStr);
		}
		return paramStr;
	}

	/**
	 * JSON格式提交请求
	 * 
	 * @param url
	 * @param jsonObject
	 *            请求提交参数
	 * @return paramStr 请求返回结果
	 */
	public String doPostJson(String url, JSONObject jsonObject) {
		MLog.i(TAG, "doPostJson() urlHost=" + url);
		String paramStr = "";
		if (!NullUtil.isNull(url)) {
			// No null check is made on jsonObject, only on the URL.
			String body = jsonObject.toString();
			MLog.i(TAG, "doPostJson() body=" + body);
			paramStr = postExecute(url, body, BODY_TYPE_JSON);
			MLog.i(TAG, "doPostJson() result=" + paramStr);
		}
		return paramStr;
	}

	/** post请求执行函数 */
	private String postExecute(String url, String body, int bodyType) {
		// Stays null if building, sending or reading the request throws; the exception is only
		// logged.
		String result = null;
		HttpClient httpClient = HttpClientManager.getInstance(mContext)
				.getHttpClient();
		HttpPost httpPost = new HttpPost(url);
		try {
			// Headers must be added before execute; the body type only changes the content-type
			// header.
			addHeaders(httpPost, bodyType);
			// The body is encoded as UTF-8 by the entity.
			StringEntity entity = new StringEntity(body, HTTP.UTF_8);
			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost);
			// No charset is given, so the body is decoded with the entity's declared charset or
			// the library default, unlike the UTF-8 decoding in the GET methods.
			result = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			MLog.e(TAG, "", e);
		}
		return result;
	}

	/** put请求执行函数 */
	private boolean putExecute(String url, String bodyStr, int bodyType) {
		HttpClient httpClient = HttpClientManager.getInstance(mContext)
				.getHttpClient();
		HttpPut httpPut = new HttpPut(url);
		boolean bRes = false;
		try {
			addHeaders(httpPut, bodyType);
			StringEntity entity = new StringEntity(bodyStr, HTTP.UTF_8);
			httpPut.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPut);
			// The body is read only for logging; it also consumes the entity before the status is
			// inspected.
			String result = EntityUtils.toString(response.getEntity());
			int responseCode = response.getStatusLine().getStatusCode();
			// Only exactly 200 counts as success; a 201 or 204 from the server yields false.
			bRes = (HttpStatus.SC_OK == responseCode);
			MLog.i(TAG, "putMapExcute() responseCode=" + responseCode + " result="
					+ result);
		} catch (Exception e) {
			MLog.e(TAG, "", e);
		}
		return bRes;
	}

	/**
	 * 将HashMap转换成URL参数字符串，格式：key1=value1&key2=value2
	 * 
	 * @param mParams
	 * @return
	 */
	private StringBuffer getUrlParams(
			HashMap<String, String> mParams) {
		// An empty map produces an empty buffer, so callers appending "?" get a bare trailing "?".
		StringBuffer body = new StringBuffer();
		Set<String> KeySet = mParams.keySet();
		// Order follows the HashMap's key iteration, not insertion order, so parameter order in
		// the output can differ between maps with the same entries.
		ArrayList<String> keyList = new ArrayList<String>(KeySet);
		try {
			for (int i = 0, size = keyList.size(); i < size; i++) {
			    String value = mParams.get(keyList
						.get(i));
			    // A null value is not encoded and is appended as the text "null", e.g. "k=null".
			    if (value != null) {
                    // URLEncoder uses form encoding; the replacements turn it into
                    // percent-encoding: "a b*~" encodes to "a+b*%7E" and then becomes "a%20b%2A~".
                    value = URLEncoder.encode(value, HTTP.UTF_8)
                            .replace("+", "%20").replace("*", "%2A")
                            .replace("%7E", "~");    
                }
				body.append(keyList.get(i) + "=" + value);
				// The separator goes between pairs only, so three entries give "a=1&b=2&c=3" with
				// no trailing "&".
				if (i != keyList.size() - 1) {
					body.append("&");
				}
			}
			return body;
		} catch (UnsupportedEncodingException e) {
			MLog.e(TAG, "getUrlBody()", e);
		}
		return body;
	}

	// 使用HttpClient4上传文件
	public void upLoadFileByHttpClient4(String url, File file, String phoneNum)
			throws ClientProtocolException, IOException {
		// Uses its own client rather than the shared one, which is why the finally block shuts its
		// connection manager down.
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		HttpPost httppost = new HttpPost(url);
		// The multipart entity generates its own content-type with a boundary, so addHeaders is
		// not used here.
		MultipartEntity entity = new MultipartEntity();
		FileBody fileBody = new FileBody(file);
		entity.addPart("file", fileBody);
		StringBody stringBody = new StringBody(phoneNum);
		entity.addPart("phoneNumber", stringBody);
		httppost.setEntity(entity);
		try {
			// Unlike the other methods, I/O and protocol errors here propagate to the caller; the
			// finally block still releases the client.
			HttpResponse rsp = httpclient.execute(httppost);
			HttpEntity httpEntity = rsp.getEntity();
			String str = EntityUtils.toString(httpEntity);
			MLog.i(TAG, str);
			if (httpEntity != null) {
				// Consuming the entity releases the underlying stream before shutdown.
				httpEntity.consumeContent();
			}
		} finally {
			// 关闭连接,释放资源
			httpclient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Every request gets the charset and User-Agent headers; the content-type depends on
	 * requestType, and an unknown code adds none.
	 */
	private void addHeaders(HttpRequest request, int requestType) {
		if (requestType == BODY_TYPE_FORM) {
			request
					.addHeader("content-type",
							"application/x-www-form-urlencoded");
		} else if (requestType == BODY_TYPE_JSON) {
			request.addHeader("content-type", "application/json");
		} else if (requestType == BODY_TYPE_SOAP) {
			request.addHeader("content-type", "application/soap+xml");
		} else if (requestType == BODY_TYPE_DEFAULT) {
			request.addHeader("content-type", "text/plain");
		} else if (requestType == BODY_TYPE_UPLOAD_FILE) {
			request.addHeader("content-type", "multipart/form-data");
		}
		request.addHeader("charset", "utf-8");
		request.addHeader("User-Agent", "Android/1.0");
	}
}
