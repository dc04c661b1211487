/*
 * Wraps the app's server calls as static, stateless methods that each hand back the decoded reply
 * directly instead of through a callback. A typical method reads the stored login name
 * ("login_NAME") and session token ("user_token") through SPDataUtil, adds fixed client fields
 * such as clientType "ANDROID" and the app's own version name and code, and sends the map through
 * the object HttpDoRequest.getInstance returns, as a GET query, a JSON POST body, a PUT or a
 * DELETE, using endpoint constants from NetWorking. The raw response string is usually logged and
 * then turned into a bean by JSONUtils.fromJson, fastjson's JSON.parseObject or a static parse
 * method on the target bean. The only shared state is the preference store and the coordinates
 * held in MyApplication. Methods that send the token depend on an earlier step having saved it,
 * and bindPushID depends on a saved "device_token".
 */
package com.sytevia.picmovie.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.json.JSONUtils;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.RegExUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HomePageData;
import com.sytevia.picmovie.bean.HomePageDetailBean;
import com.sytevia.picmovie.bean.HomeTopBean;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.MovieDownloadResult;
import com.sytevia.picmovie.bean.MovieHistory;
import com.sytevia.picmovie.bean.MovieHistoryResult;
import com.sytevia.picmovie.bean.MovieInfoBean;
import com.sytevia.picmovie.bean.MovieReleaseBean;
import com.sytevia.picmovie.bean.PushResult;
import com.sytevia.picmovie.bean.RecommendAppInfo;
import com.sytevia.picmovie.bean.RecommendAppResult;
import com.sytevia.picmovie.bean.SearchHotBean;
import com.sytevia.picmovie.bean.SearchItemBean;
import com.sytevia.picmovie.bean.SearchSourceBean;
import com.sytevia.picmovie.bean.TaskMovieBean;
import com.sytevia.picmovie.bean.TaskMovieBeanResult;
import com.sytevia.picmovie.bean.TopicDetailBean;
import com.sytevia.picmovie.bean.TopicDetailMovieListBean;
import com.sytevia.picmovie.bean.TopicListBean;
import com.sytevia.picmovie.bean.UploadMovieWatchTime;
import com.sytevia.picmovie.bean.UserInfo;
import com.sytevia.picmovie.bean.VideoBarrage;
import com.sytevia.picmovie.bean.VideoCell;
import com.sytevia.picmovie.bean.VideoComment;
import com.sytevia.picmovie.bean.VideoDownRequest;
import com.sytevia.picmovie.bean.VideoFavorite;
import com.sytevia.picmovie.bean.VideoFavoriteInfo;
import com.sytevia.picmovie.bean.VideoGetBarrages;
import com.sytevia.picmovie.bean.VideoGetComments;
import com.sytevia.picmovie.bean.VideoInit;
import com.sytevia.picmovie.bean.VideoPraise;
import com.sytevia.picmovie.bean.VideoSearchResult;
import com.sytevia.picmovie.bean.VideoType;
import com.sytevia.picmovie.bean.VideoTypeRecommend;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.http.exception.NetConnectionException;
import com.sytevia.picmovie.http.net.NetConnectFactory;
import com.sytevia.picmovie.util.Constants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no instance state and every member is static, so concurrent callers share only the
 * preference store and the HttpDoRequest instance obtained from the application context.
 */
public class HttpDataUtil {
	/**
	 * Class simple name used as a prefix inside each log message; the log tag passed to MLog is
	 * the separate fixed "SFZDY" literal.
	 */
	private static final String TAG = HttpDataUtil.class.getSimpleName();

	/**
	 * Fetches the main hot list. The stored login name decides the phoneNumber field: it is sent
	 * only when RegExUtil.isPhoneNumber accepts it, otherwise phoneNumber goes out empty and,
	 * unlike most methods here, no email key is added at all.
	 */
	public static MovieInfoBean getMainHotData(Context context) {
		SPDataUtil spdata = new SPDataUtil(context);
		String email = spdata.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		// Appending "" turns the version value into a String so it fits the HashMap<String,
		// String>; in Java a null value would become the four-letter text "null".
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");

		// Placeholder so the key exists before the branch; both branches overwrite it, so the
		// final value is either the phone-shaped login name or "". An email-style login therefore
		// ends up as phoneNumber "".
		paramsMap.put("phoneNumber", "");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("phoneNumber", "");
		}

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		// The boolean passed here is false while most list calls pass true; it and
		// Constants.HTTP_VALIDITE are passed straight through to doGetRequest, so keep them as
		// they are when copying this call to a new endpoint.
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_MAIN_HOT_DATA_V3, paramsMap, false,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getMainHotData() result:" + result);

		// The parsed bean is returned without any check, so whatever JSONUtils.fromJson yields for
		// an empty or unparseable body reaches the caller unchanged.
		MovieInfoBean bean = JSONUtils.fromJson(result, MovieInfoBean.class);
		return bean;
	}

	/**
	 * Fetches one page of search sources, 12 items per page; pageNo is sent as decimal text, so 3
	 * becomes "3". Exactly one identity key is added: a phone-shaped login goes as phoneNumber,
	 * and anything the check rejects goes as email, with no empty placeholder for the other key.
	 */
	public static SearchSourceBean getSearchSource(Context context, int pageNo) {
		SPDataUtil spdata = new SPDataUtil(context);
		String email = spdata.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("pageNo", pageNo + "");
		paramsMap.put("pageSize", "12");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_SEARCH_SOURCE_V2, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoTypeRecommend() result:" + result);
		SearchSourceBean bean = JSONUtils.fromJson(result,
				SearchSourceBean.class);
		return bean;
	}

	/**
	 * Sends an empty parameter map, so this request carries no client, version or user fields;
	 * only the endpoint, the flag and Constants.HTTP_VALIDITE reach doGetRequest.
	 */
	public static SearchItemBean getSearchItem(Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.SEARCH_ITEM_V2,
				paramsMap, true, Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getSearchItem() result:" + result);
		SearchItemBean bean = JSONUtils.fromJson(result, SearchItemBean.class);
		return bean;
	}

	/**
	 * Same parameter scheme as getSearchSource (one identity key, chosen by the phone-number
	 * check) but with 10 items per page and a different endpoint, parsed into HomeTopBean.
	 */
	public static HomeTopBean getMainTopSource(Context context, int pageNo) {
		SPDataUtil spdata = new SPDataUtil(context);
		String email = spdata.getStringValue("login_NAME");

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("pageNo", pageNo + "");
		paramsMap.put("pageSize", "10");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_MAIN_TOP_V2, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getMainTopSource() result:" + result);

		HomeTopBean bean = JSONUtils.fromJson(result, HomeTopBean.class);
		return bean;
	}

	/**
	 * Requests the topic list as a single page: pageNo is fixed at "1" and pageSize at "100", so
	 * topics past the first hundred are never fetched by this method. The version name is put
	 * without appending "", which compiles only because getAppSelfVersionName already returns a
	 * String.
	 */
	public static TopicListBean getTopicList(Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("pageNo", "1");
		paramsMap.put("pageSize", "100");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.TOPIC_LIST,
				paramsMap, false, Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getTopicList() result:" + result);

		TopicListBean bean = JSONUtils.fromJson(result, TopicListBean.class);
		return bean;
	}

	/**
	 * Loads one topic by numeric id, which is sent as text (for example 15 becomes "15"). Sends
	 * the session token plus phoneNumber, filled with the login name only when it is phone-shaped
	 * and otherwise "", and never an email key.
	 */
	public static TopicDetailBean getTopicDetail(Context context, int topicId) {
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String phoneNumber = spdata.getStringValue("login_NAME");

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("userToken", userToken);
		paramsMap.put("topicId", topicId + "");
		paramsMap.put("phoneNumber", "");

		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("phoneNumber", "");
		}

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.TOPIC_DETAIL,
				paramsMap, false, Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getTopicDetail() result:" + result);

		TopicDetailBean bean = JSONUtils.fromJson(result,
				TopicDetailBean.class);
		return bean;
	}

	/**
	 * Uses exactly the same parameters as getTopicDetail, including the token and the phone-only
	 * identity rule, but calls the topic movie-list endpoint and parses into
	 * TopicDetailMovieListBean.
	 */
	public static TopicDetailMovieListBean getTopicDetailMovieList(
			Context context, int topicId) {
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String phoneNumber = spdata.getStringValue("login_NAME");

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("userToken", userToken);
		paramsMap.put("topicId", topicId + "");
		paramsMap.put("phoneNumber", "");

		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("phoneNumber", "");
		}

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.TOPIC_DETAIL_MOVIE_LIST, paramsMap, false,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getTopicDetail() result:" + result);

		TopicDetailMovieListBean bean = JSONUtils.fromJson(result,
				TopicDetailMovieListBean.class);
		return bean;
	}

	/**
	 * Parses the hot-search reply into SearchHotBean and returns only its resultData list; the
	 * rest of the parsed bean is discarded, so the caller sees just the list.
	 */
	public static List<SearchHotBean.SearchHot> getSearchHotList(Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.SEARCH_HOT,
				paramsMap, true, Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getSearchHotList() result:" + result);
		SearchHotBean bean = JSONUtils.fromJson(result, SearchHotBean.class);
		return bean.resultData;
	}

	/**
	 * Same shape as getSearchHotList: version fields only, no user identity, and only the
	 * resultData list of the parsed MovieReleaseBean is returned.
	 */
	public static List<MovieReleaseBean.ReleaseBean> getMovieReleaseList(Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.MOVIE_RELEASE,
				paramsMap, true, Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getMovieReleaseList() result:" + result);
		MovieReleaseBean movieReleaseItem = JSONUtils.fromJson(result,
				MovieReleaseBean.class);
		return movieReleaseItem.resultData;
	}

	/** 电影点赞 **/
	public static void setPraise(Context context, int videoId) {
		// Posts a like for videoId. The map is HashMap<String, Object> because the body is built
		// with org.json JSONObject, so the int videoId is written as a JSON number rather than a
		// quoted string. Both identity keys are always present: a phone-shaped login gives
		// phoneNumber=login and email="", any other gives phoneNumber="" and email=login. The
		// reply is only logged and the method returns nothing, so callers cannot learn the
		// outcome; postVideoPraise targets the same endpoint and does return a parsed HttpResult.
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String email = spdata.getStringValue("login_NAME");

		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}
		paramsMap.put("videoId", videoId);
		// JSONObject copies every map entry into a JSON object and toString renders it as compact
		// text; since the source is a HashMap, key order in the body is not fixed.
		JSONObject jsonObj = new JSONObject(paramsMap);
		String body = jsonObj.toString();
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.MOVIE_POST_PRAISE, body);
		MLog.i("SFZDY", TAG + " |setPraise() result:" + result);
	}

	/**
	 * Queries the user's score. Sends the product code, the token and both identity keys (one
	 * filled, one empty, chosen by the phone-number check), and parses with
	 * HttpResult.paraseJsonScoreStr, a separate parser from the paraseJsonStr used by most POST
	 * calls.
	 */
	public static HttpResult getPersonScore(Context context) {
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String email = spdata.getStringValue("login_NAME");

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("userToken", userToken);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.QUERY_SCORE_PERSON, paramsMap, false,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getPersonScore() result:" + result);
		return HttpResult.paraseJsonScoreStr(context, result);
	}

	/**
	 * Fetches the task-center list using the same identity scheme as getPersonScore. The reply is
	 * parsed with fastjson into TaskMovieBeanResult and only its resultData list is handed back.
	 */
	public static List<TaskMovieBean> getTaskList(Context context) {
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String email = spdata.getStringValue("login_NAME");

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("userToken", userToken);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.GET_TASKCENTER_LIST, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getTaskList() result:" + result);
		TaskMovieBeanResult mResult = JSON.parseObject(result,
				TaskMovieBeanResult.class);
		return mResult.resultData;
	}

	// 请求完成任务
	public static HttpResult updateTaskStatus(Context context, String taskLabel) {
		// Body is built the same way as in setPraise: an Object-valued map turned into JSON text
		// by org.json. taskLabel is sent exactly as given, so the caller must pass the label the
		// server expects; the reply is parsed by HttpResult.paraseJsonStr.
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String email = spdata.getStringValue("login_NAME");
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("taskLabel", taskLabel);
		paramsMap.put("userToken", userToken);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}
		JSONObject jsonObj = new JSONObject(paramsMap);
		String body = jsonObj.toString();
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.MOVIE_DONE_TASK, body);
		MLog.i("SFZDY", TAG + " |updateDoneTask() result:" + result);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 获取看电影推荐App **/
	public static List<RecommendAppInfo> getRecommendApp(Context context) {
		// Sends no user identity or token; channelName and productCode both carry the same fixed
		// literal, and only the resultData list of the fastjson-parsed RecommendAppResult is
		// returned.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("channelName", "SFZDY");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_RECOMMEND_APP, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getRecommendApp() result:" + result);
		RecommendAppResult mResult = JSON.parseObject(result,
				RecommendAppResult.class);
		return mResult.resultData;
	}

	/*** 友盟消息推送服务，上报设备信息和deviceToken信息 **/

	public static HttpResult pushIdReport(Context context, String device_token) {
		// Reports this device and its push token without any user identity; bindPushID is the call
		// that attaches a token to the logged-in user. Because the map holds Objects, versionCode
		// keeps the type getAppSelfVersionCode returns in the JSON body, while the two GPS fields
		// are turned into text with + "". The coordinates are read from MyApplication's static
		// fields at call time, so whatever they hold at that moment is sent.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("uuid", PhoneParams.getUUID(context));
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("deviceType", PhoneParams.getDeviceModel());
		paramsMap.put("osVersion", PhoneParams.getPhoneFirmVersion());
		paramsMap.put("gpsLangitude", MyApplication.longitude + "");
		paramsMap.put("gpsLatitude", MyApplication.latitude + "");
		paramsMap.put("channelName", "SFZDY");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context));
		paramsMap.put("pushId", device_token);
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("pushChannel", "UMENG");
		// The body is logged before sending, so the full device report can be compared with the
		// server's reply in the log.
		JSONObject jsonObj = new JSONObject(paramsMap);
		String body = jsonObj.toString();
		MLog.i("SFZDY", TAG + " |pushIdReport() body:" + body);
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.APP_UMENG_UPLOAD_TOKEN, body);
		MLog.i("SFZDY", TAG + " |pushIdReport() result:" + result);
		HttpResult mResult = HttpResult.paraseJsonStr(context, result);
		return mResult;

	}

	/** 将推送ID绑定到当前用户，成功后记录绑定状态 **/

	public static void bindPushID(Context context) {
		// Reads the push token saved under "device_token" and posts it together with the user's
		// token and identity. Only when the parsed reply has resultStatus true is the binding flag
		// stored as true; a failed reply leaves the flag as it was, and nothing in this method
		// ever sets it to false.
		SPDataUtil spdata = new SPDataUtil(context);
		String userToken = spdata.getStringValue("user_token");
		String email = spdata.getStringValue("login_NAME");
		String pushId = spdata
				.getStringValue("device_token");

		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("channelName", "SFZDY");
		paramsMap.put("pushId", pushId);
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context));
		paramsMap.put("userToken", userToken);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(email)) {
			paramsMap.put("phoneNumber", email);
		} else {
			paramsMap.put("email", email);
		}
		JSONObject jsonObj = new JSONObject(paramsMap);
		String body = jsonObj.toString();
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.APP_MQTT_BIND_PUSH_ID, body);
		MLog.i("SFZDY", TAG + " |bindPushID() result:" + result);
		HttpResult result1 = HttpResult.paraseJsonStr(context, result);
		// Reads resultStatus straight from whatever HttpResult.paraseJsonStr returns, with no
		// check of the object in between.
		if (result1.resultStatus) {
			spdata.saveBooleanValue("umeng_isbind", true);
		}
	}

	/***
	 * App启动初始化数据
	 * */

	public static VideoInit getAppInitData(Context context) {
		// Fetches start-up data with only the version fields and clientType. Unlike most GET calls
		// the raw reply is not logged here; it goes straight to VideoInit.paraseJsonStr, which
		// also receives the context.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.APP_INIT_URL,
				paramsMap, true, Constants.HTTP_VALIDITE);
		return VideoInit.paraseJsonStr(context, result);

	}

	/** 重置密码 **/
	public static HttpResult resetPassward(Context context, String phoneNum,
			String email, String passward, String validateCode) {
		// Sends phone number, email, new password and validation code exactly as given; the caller
		// decides which of phone and email is filled. The map is handed to doPostMapInJson instead
		// of being turned into a JSON string here.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("phoneNumber", phoneNum);
		paramsMap.put("email", email);
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("password", passward);
		paramsMap.put("validateCode", validateCode);
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.URL_FORGET_PASSWARD, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 手机号或邮箱验证码获取接口 **/

	public static HttpResult getVertifyCode(Context context, String phoneNum,
			String email) {
		// Requests a verification code for either a phone number or an email, both passed as
		// given. The two-argument overload below differs: it sends IMEI and MAC, no version or
		// clientType, and calls another endpoint, so a call with two strings after the context
		// picks this one and a call with one picks the other.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("phoneNumber", phoneNum);
		paramsMap.put("email", email);
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("clientType", "ANDROID");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.APP_GET_VERIFY_CODE, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 获取手机号验证码 ***/
	public static HttpResult getVertifyCode(Context context, String phoneNum) {
		// Phone-only variant: adds the IMEI and MAC address read through PhoneParams and the
		// product code, and posts to the separate verification-code endpoint.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("phoneNumber", phoneNum);
		paramsMap.put("imei", PhoneParams.getIMEI(context));
		paramsMap.put("mac", PhoneParams.getMacAddress(context));
		paramsMap.put("productCode", "SFZDY");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.VERIFY_CODE_URL, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 绑定密码接口 **/

	public static HttpResult nextRegister(Context context, String phone,
			String email, String pwd) {
		// Posts phone, email and password as given, plus product code and version. Appending "" to
		// the version name matters only if it were null, in which case the text "null" would be
		// sent.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("phoneNumber", phone);
		paramsMap.put("email", email);
		paramsMap.put("password", pwd);
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.APP_NEXT_REGISTER, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 登陆接口 **/

	public static UserInfo login(Context context, String phoneNum, String email,
			String password) {
		// Posts the credentials, then passes the reply, the plain password and a login identifier
		// into the four-argument UserInfo.paraseJsonStr. The identifier is email when
		// NullUtil.isNull reports phoneNum, and phoneNum otherwise; for example phoneNum null and
		// email "a" gives "a". getUserInfo(Context) uses the two-argument parser instead.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("phoneNumber", phoneNum);
		paramsMap.put("email", email);
		paramsMap.put("password", password);
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				);
		paramsMap.put("clientType", "ANDROID");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(NetWorking.APP_LOGIN_URL,
				paramsMap);
		return UserInfo.paraseJsonStr(context, result, password,
				NullUtil.isNull(phoneNum) ? email : phoneNum);

	}

	/** 注册 ***/
	public static HttpResult register(Context context, String phoneNum,
			String email, String password, String validateCode) {
		// Posts phone, email, password and validation code as given, together with product code,
		// version name and clientType, and returns the HttpResult parsed from the reply.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("phoneNumber", phoneNum);
		paramsMap.put("email", email);
		paramsMap.put("password", password);
		paramsMap.put("validateCode", validateCode);
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.APP_REGISTER_URL, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}
	
	/** 用户存在检测接口 **/
	public static UserInfo getUserInfo(Context context,String user,String validateCode) {
		// Sends the user argument as phoneNumber whatever its form, adds IMEI, MAC and the
		// validation code, and parses through HttpResult.paraseJsonUserInfo rather than UserInfo's
		// own parser. Java picks this overload over getUserInfo(Context) by the argument count.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("phoneNumber", user);
		paramsMap.put("imei", PhoneParams.getIMEI(context));
		paramsMap.put("mac", PhoneParams.getMacAddress(context));
		paramsMap.put("validateCode", validateCode);
		paramsMap.put("productCode", "SFZDY");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(NetWorking.APP_USER_EXIST,
				paramsMap);
		MLog.i("SFZDY", TAG + " |getUserInfo() result" + result);
		return HttpResult.paraseJsonUserInfo(context, result);
	}

	/***
	 * 发送反馈
	 * */
	public static boolean feedback(Context context, String content) {
		// Sends feedback with a PUT; doPutRequest already returns a boolean, which is logged and
		// returned unchanged. The stored login name goes as phoneNumber whatever its form, with no
		// email split.
		SPDataUtil spData = new SPDataUtil(context);
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("phoneNumber",
				spData.getStringValue("login_NAME"));
		paramsMap.put("userToken",
				spData.getStringValue("user_token"));
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("feedbackContent", content);
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		boolean result = httpDoRequest.doPutRequest(NetWorking.UP_FEED_BACK,
				paramsMap);
		MLog.i("SFZDY", TAG + " |feedback() result" + result);
		return result;
	}

	/**
	 * Sends phoneNumber and userToken as empty strings even when a user is logged in, so this home
	 * data request never carries the user's identity. Parsing is done by
	 * HomePageDetailBean.paraseJsonStr.
	 */
	public static HomePageDetailBean getHomeData(Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", "");
		paramsMap.put("userToken", "");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_HOME_PAGE_DATA, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getHomeData() result:" + result);

		HomePageDetailBean bean = HomePageDetailBean.paraseJsonStr(result);
		return bean;
	}

	/**
	 * Calls the V1 home-page endpoint with only version fields and clientType, passes false as the
	 * flag, and parses with JSONUtils into HomePageData.
	 */
	public static HomePageData getHomePageData(Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_HOME_PAGE_DATA_V1, paramsMap, false,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getHomePageData() result:" + result);

		HomePageData bean = JSONUtils.fromJson(result, HomePageData.class);
		return bean;
	}

	/***
	 * 获取单个电影的所有信息
	 * */
	public static VideosDetail getMovieDetailData(Context context,
			String vedioId) {
		// Loads full details for one movie. Stored values are read with the two-argument
		// getStringValue, passing "" as the second argument; the login name goes as phoneNumber
		// whatever its form, and vedioId is sent as the caller's text.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token", "");
		String phoneNumber = spData.getStringValue("login_NAME", "");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", vedioId);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_DETAIL_INFO, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getMovieDetailData() result:" + result);
		return VideosDetail.paraseJsonStr(result);
	}

	/***
	 * 获取单个电影或电影的片段的返回信息
	 * */
	public static List<VideoCell> getVideoCellData(Context context,
			VideoDownRequest mVideoDownRequest) {
		// Copies the request fields from VideoDownRequest: videoId is turned into text with + "",
		// while videoNos and videoDefinition are put directly, which compiles only because they
		// are already Strings. VideoCell.paraseJsonGetVideoCell turns the reply into the returned
		// list.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token", "");
		String phoneNumber = spData.getStringValue("login_NAME", "");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", mVideoDownRequest.videoId + "");
		paramsMap.put("videoNos", mVideoDownRequest.videoNos);
		paramsMap.put("videoDefinition", mVideoDownRequest.videoDefinition);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_VIDEO_INFO, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoCellData() result:" + result);
		return VideoCell.paraseJsonGetVideoCell(result);
	}

	/** 发布评论 ***/
	public static HttpResult postComment(Context context, String videoId,
			String commentStr) {

		// Builds a VideoComment bean and serialises it with Gson, so the bean's field names become
		// the JSON keys. Integer.parseInt turns videoId into a number, so "42" is sent as 42, and
		// a non-numeric or empty id throws NumberFormatException before any request goes out.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token", "");
		String phoneNumber = spData.getStringValue("login_NAME", "");
		VideoComment video = new VideoComment();
		video.clientType = "ANDROID";
		video.versionName = PhoneParams.getAppSelfVersionName(context) + "";
		video.commentContent = commentStr;
		video.phoneNumber = phoneNumber;
		video.userToken = userToken;
		video.videoId = Integer.parseInt(videoId);
		Gson gson = new Gson();
		String jsonStr = gson.toJson(video);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.MOVIE_POST_COMMENT, jsonStr);
		return HttpResult.paraseJsonStr(context, result);
	}

	/***
	 * 获取评论信息
	 * */
	public static VideoGetComments getComments(Context context, String videoId,
			String pageNo) {
		// Loads one page of 20 comments; pageNo is sent as the given text. This uses the
		// two-argument doGetRequest, without the flag and Constants.HTTP_VALIDITE that most list
		// calls pass.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token", "");
		String phoneNumber = spData.getStringValue("login_NAME", "");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", videoId);
		paramsMap.put("pageNo", pageNo);
		paramsMap.put("pageSize", "20");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_COMMENT, paramsMap);
		MLog.i("SFZDY", TAG + " |getComments() result:" + result);
		return VideoGetComments.paraseJsonGetComments(result);

	}

	/**
	 * 发布弹幕
	 */
	public static HttpResult postVideoBarrage(Context context, String videoId,
			String videoNo, String barrageImageId, String barrageContent) {
		// Posts a bullet comment for one segment of a video. All three ids are parsed with
		// Integer.parseInt, so "7", "2" and "0" become 7, 2 and 0; any of them failing to parse
		// throws before the request is sent. The bean is serialised with Gson like postComment.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token", "");
		String phoneNumber = spData.getStringValue("login_NAME", "");
		VideoBarrage video = new VideoBarrage();
		video.clientType = "ANDROID";
		video.versionName = PhoneParams.getAppSelfVersionName(context) + "";
		video.phoneNumber = phoneNumber;
		video.userToken = userToken;
		video.videoId = Integer.parseInt(videoId);
		video.videoNo = Integer.parseInt(videoNo);
		video.barrageImageId = Integer.parseInt(barrageImageId);
		video.barrageContent = barrageContent;

		Gson gson = new Gson();
		String jsonStr = gson.toJson(video);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.MOVIE_POST_BARRAGE, jsonStr);
		return HttpResult.paraseJsonStr(context, result);
	}

	/***
	 * 获取作品下的弹幕信息
	 * */
	public static List<VideoGetBarrages> getBarrages(Context context,
			String videoId, String videoNo) {
		// Loads the bullet comments for one videoId and videoNo pair, both sent as given text,
		// with false as the flag; VideoGetBarrages parses the reply into the returned list.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", videoId);
		paramsMap.put("videoNo", videoNo);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_BARRAGE, paramsMap, false,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getBarrages() result:" + result);
		return VideoGetBarrages.paraseJsonGetBarrageContents(result);
	}

	/**
	 * 点赞
	 * 
	 * @param context
	 * @param videoId
	 */
	public static HttpResult postVideoPraise(Context context, String videoId) {
		// Posts a like to the same endpoint as setPraise, but as a Gson-serialised VideoPraise
		// bean, with the login name as phoneNumber and no email field. The String id is parsed
		// with Integer.parseInt, which throws on non-numeric input, and the parsed HttpResult is
		// returned.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		VideoPraise video = new VideoPraise();
		video.clientType = "ANDROID";
		video.versionName = PhoneParams.getAppSelfVersionName(context) + "";

		video.phoneNumber = phoneNumber;
		video.userToken = userToken;
		video.videoId = Integer.parseInt(videoId);

		Gson gson = new Gson();
		String jsonStr = gson.toJson(video);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostJsonRequest(
				NetWorking.MOVIE_POST_PRAISE, jsonStr);
		return HttpResult.paraseJsonStr(context, result);
	}

	/**
	 * 收藏
	 */
	public static HttpResult postVideoFavorite(Context context, String videoId) {
		// Adds a video to favourites. The login name goes as phoneNumber whatever its form, and
		// the map is posted through doPostMapInJson.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", videoId);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.MOVIE_POST_FAVORITE, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 删除我的收藏电影 **/
	public static void deleteCollection(Context context, String videoId) {
		// Removes a favourite with a DELETE that carries both identity keys (one filled, one
		// empty, by the phone-number check). The helper's return value is ignored and the method
		// is void, so callers learn nothing about success.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", videoId);

		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		httpDoRequest.doDeleteRequest(NetWorking.MOVIE_DELETE_FAVORITE,
				paramsMap);
	}

	/**
	 * Loads one page of favourites, 100 per page. The reply goes through
	 * VideoFavorite.paraseJsonGetFavorites, the same parser getVideoTypeList uses, so both
	 * endpoints must return the shape that parser reads.
	 */
	public static VideoFavorite getFavorites(Context context, String pageNo) {
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("pageSize", "100");
		paramsMap.put("pageNo", pageNo);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_FAVORITE, paramsMap);
		MLog.i("SFZDY", TAG + " |getFavorites() result:" + result);
		return VideoFavorite.paraseJsonGetFavorites(result);
	}

	/**
	 * 记录播放次数
	 */
	public static HttpResult postVideoPlayCount(Context context, String videoId) {
		// Records one play of videoId with the login name as phoneNumber whatever its form, and
		// returns the HttpResult parsed from the reply.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", videoId);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.MOVIE_POST_PLAY, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/***
	 * 获取视频类型
	 * */

	public static List<VideoType> getVideoType(Context context) {
		// Fetches the list of video types and parses it with HttpResult.paraseJsonGetVideoType,
		// which returns the list directly.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_TYPE, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoType() result:" + result);
		return HttpResult.paraseJsonGetVideoType(result);
	}

	/**
	 * Fetches recommendations for one video type id, passed as given text, and parses them with
	 * VideoTypeRecommend.parseJson.
	 */
	public static VideoTypeRecommend getVideoTypeRecommend(Context context,
			String videoTypeId) {
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoTypeId", videoTypeId);
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_TYPE_RECOMMEND, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoTypeRecommend() result:" + result);
		return VideoTypeRecommend.parseJson(result);
	}

	/**
	 * Fetches one page of a video type's list. No pageSize is sent, unlike getFavorites, and the
	 * reply is parsed as a VideoFavorite.
	 */
	public static VideoFavorite getVideoTypeList(Context context,
			String videoTypeId, String pageNo) {

		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("phoneNumber", phoneNumber);
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoTypeId", videoTypeId);
		paramsMap.put("pageNo", pageNo);
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.MOVIE_GET_TYPE_LIST, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoTypeList() result:" + result);
		return VideoFavorite.paraseJsonGetFavorites(result);
	}

	/**
	 * Uploads watch statistics for one segment. videoNo is turned into text, and count and time
	 * are passed as given. The reply is parsed with fastjson straight into UploadMovieWatchTime.
	 */
	public static UploadMovieWatchTime putWatchMovieLength(Context context,
			String videoId, int videoNo, String begin, String end,
			String count, String time) {
		SPDataUtil spData = new SPDataUtil(context);
		HashMap<String, String> paramsMap = new HashMap<String, String>();

		String phone = spData.getStringValue("login_NAME");

		// Both identity keys start empty and one is then filled: a phone-shaped login fills
		// phoneNumber, and any other value fills email.
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phone)) {
			paramsMap.put("phoneNumber", phone);
		} else {
			paramsMap.put("email", phone);
		}

		paramsMap.put("userToken",
				spData.getStringValue("user_token"));
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");

		paramsMap.put("videoId", videoId);
		paramsMap.put("videoNo", videoNo + "");
		// replaceAll takes a regular expression, but a single "-" is a literal there, so every
		// dash becomes a slash: a "yyyy-MM-dd HH:mm" value becomes "yyyy/MM/dd HH:mm". A null
		// begin or end throws NullPointerException at this point.
		paramsMap.put("beginTime", begin.replaceAll("-", "/"));
		paramsMap.put("endTime", end.replaceAll("-", "/"));
		paramsMap.put("viewCount", count);
		paramsMap.put("viewTime", time);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.APP_WATCH_TIME, paramsMap);
		MLog.i("SFZDY", TAG + " |putWatchMovieLength() result" + result);
		UploadMovieWatchTime mResult = JSON.parseObject(result,
				UploadMovieWatchTime.class);
		return mResult;

	}

	/** 获取用户信息 **/
	public static UserInfo getUserInfo(Context context) {
		// Fetches the profile of the stored user with the two-argument doGetRequest and parses it
		// with the two-argument UserInfo.paraseJsonStr, which also receives the context.
		SPDataUtil spData = new SPDataUtil(context);
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		String phone = spData.getStringValue("login_NAME");

		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phone)) {
			paramsMap.put("phoneNumber", phone);
		} else {
			paramsMap.put("email", phone);
		}
		paramsMap.put("userToken",
				spData.getStringValue("user_token"));
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.APP_GET_USER_INFO, paramsMap);
		MLog.i("SFZDY", TAG + " |getUserInfo() result" + result);
		return UserInfo.paraseJsonStr(context, result);
	}

	/** 上传用户信息 **/
	public static HttpResult postUserInfo(Context context, String nickName,
			String sex, String birthDay) {
		// Updates the profile: nickname, sex and birthday are sent exactly as given, with both
		// identity keys filled by the phone-number check.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);

		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}

		paramsMap.put("nickname", nickName);
		paramsMap.put("sex", sex);
		paramsMap.put("birthday", birthDay);

		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.APP_POST_USER_INFO, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/**
	 * Keyword search. Both identity keys are present (one empty) along with the token and version
	 * fields. fastjson parses the reply into VideoSearchResult and only its resultData list is
	 * returned.
	 */
	public static List<VideoFavoriteInfo> getVideoSearch(Context context,
			String searchKey) {
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);
		paramsMap.put("searchKey", searchKey);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(NetWorking.MOVIE_GET_SEARCH,
				paramsMap, true, Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoSearch() result:" + result);
		VideoSearchResult videoSearchResult = JSON.parseObject(result,
				VideoSearchResult.class);
		return videoSearchResult.resultData;
	}

	/**
	 * Filtered search by source tags, 30 items per page. Only one identity key is added, with no
	 * empty placeholder for the other, and the reply is parsed with JSONUtils into
	 * SearchSourceBean.
	 */
	public static SearchSourceBean getVideoSearch(Context context,
			HashMap<String, String> sourceTag, int pageNo) {
		SPDataUtil spData = new SPDataUtil(context);
		spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("pageSize", "30");
		paramsMap.put("pageNo", pageNo + "");
		// putAll runs after the base fields, so any tag using the same key replaces them: with
		// pageNo 2 and sourceTag {"pageNo":"9"}, the request sends "9". The identity key added
		// afterwards in turn overrides any phoneNumber or email entry inside sourceTag.
		paramsMap.putAll(sourceTag);
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.SEARCH_CONDITION_V2, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getVideoSearch() result:" + result);
		SearchSourceBean bean = JSONUtils
				.fromJson(result, SearchSourceBean.class);
		return bean;
	}

	/** 获取视频下载结果 ***/
	public static MovieDownloadResult getDownloadResult(Context context,
			String videoID, String videoNos, String videoDefinition) {
		// Asks for download data for the given video, episode list and definition, all sent as
		// given text, with no user identity. The whole fastjson-parsed MovieDownloadResult is
		// returned, not just a list.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("videoId", videoID);
		paramsMap.put("videoNos", videoNos);
		paramsMap.put("videoDefinition", videoDefinition);
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.APP_DOWNLOAD_MOVIE_URL, paramsMap);
		MLog.i("SFZDY", TAG + " |getDownloadResult() result:" + result);
		MovieDownloadResult movieDownloadResult = JSON.parseObject(result,
				MovieDownloadResult.class);
		return movieDownloadResult;
	}

	/** 电影播放进度上传接口 ***/
	public static HttpResult postReportInfo(Context context, String videoId,
			String videoNo, String curImageIndex, String totalImageCount) {
		// Uploads playback progress: the current image index and the total image count are sent as
		// the caller's text, along with the token and both identity keys.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}
		paramsMap.put("videoId", videoId);
		paramsMap.put("videoNo", videoNo);
		paramsMap.put("curImageIndex", curImageIndex);
		paramsMap.put("totalImageCount", totalImageCount);
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doPostMapInJson(
				NetWorking.APP_UPLOAD_REPORT, paramsMap);
		return HttpResult.paraseJsonStr(context, result);
	}

	/** 删除进度***/
	public static void deleteReport(Context context, String videoId) {
		// Deletes the stored progress for videoId with a DELETE that carries both identity keys;
		// the response is not read, and the method is void.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);
		paramsMap.put("videoId", videoId);
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		httpDoRequest.doDeleteRequest(NetWorking.APP_DELETE_REPORT, paramsMap);
	}

	/**
	 * 获取播放历史电影列表
	 * */
	public static List<MovieHistory> getMovieHistory(Context context) {
		// Loads the play history as one page: pageNo "1" with pageSize "1000", so at most that
		// many entries come back. Only the resultData list of the fastjson-parsed
		// MovieHistoryResult is returned.
		SPDataUtil spData = new SPDataUtil(context);
		String userToken = spData.getStringValue("user_token");
		String phoneNumber = spData.getStringValue("login_NAME");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context)
				+ "");
		paramsMap.put("clientType", "ANDROID");
		paramsMap.put("userToken", userToken);
		paramsMap.put("pageNo", "1");
		paramsMap.put("pageSize", "1000");
		paramsMap.put("phoneNumber", "");
		paramsMap.put("email", "");
		if (RegExUtil.isPhoneNumber(phoneNumber)) {
			paramsMap.put("phoneNumber", phoneNumber);
		} else {
			paramsMap.put("email", phoneNumber);
		}
		HttpDoRequest httpDoRequest = HttpDoRequest
				.getInstance(context.getApplicationContext());
		String result = httpDoRequest.doGetRequest(
				NetWorking.APP_GET_REPORT_LIST, paramsMap, true,
				Constants.HTTP_VALIDITE);
		MLog.i("SFZDY", TAG + " |getMovieHistory() result:" + result);
		MovieHistoryResult mResult = JSON.parseObject(result,
				MovieHistoryResult.class);
		return mResult.resultData;
	}

	/**
	 * 获取推送服务信息，网络异常时返回null
	 */

	public static PushResult getPushServiceInfo(Context context) {
		// Sends the same device fields as pushIdReport, but as a GET through
		// NetConnectFactory.getNetConnect().doGet instead of HttpDoRequest, and with versionCode
		// turned into text. Only NetConnectionException is caught: its stack trace is printed and
		// the initial null is returned. Any other runtime exception, including one thrown while
		// parsing, still reaches the caller.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("uuid", PhoneParams.getUUID(context));
		paramsMap.put("productCode", "SFZDY");
		paramsMap.put("deviceType", PhoneParams.getDeviceModel());
		paramsMap.put("osVersion", PhoneParams.getPhoneFirmVersion());
		paramsMap.put("gpsLangitude", MyApplication.longitude + "");
		paramsMap.put("gpsLatitude", MyApplication.latitude + "");
		paramsMap.put("channelName", "SFZDY");
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)
				+ "");
		PushResult mResult = null;
		try {
			String result = NetConnectFactory.getNetConnect().doGet(
					NetWorking.APP_MQTT_PUSH, paramsMap);
			MLog.d("SFZDY", TAG + " |getPushServiceInfo() result:" + result);
			// fastjson maps the reply onto PushResult; this assignment runs only when doGet
			// returned without throwing.
			mResult = JSON.parseObject(result, PushResult.class);
		} catch (NetConnectionException e) {
			e.printStackTrace();
		}
		return mResult;

	}

}
