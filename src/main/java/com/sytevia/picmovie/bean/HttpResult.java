/*
 * Static parsers that turn server JSON replies into result objects. Each one reads resultStatus,
 * logs and swallows any exception, and returns a default or partly filled object, so no exception
 * reaches the caller. paraseJsonStr and paraseJsonScoreStr both return HttpResult but put
 * resultData into userToken or resultData respectively. paraseJsonUserInfo builds a UserInfo and
 * also saves its token through SPDataUtil. paraseJsonGetVideoType builds a filtered VideoType
 * list.
 */
package com.sytevia.picmovie.bean;

import android.content.Context;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
	public boolean resultStatus = false;
	public String errorMessage;
	public String userToken;
	public int resultData; 

	/**
	 * Reads resultData as a string token: {"resultStatus":true,"resultData":"abc"} gives
	 * resultStatus true, userToken "abc", errorMessage "" and resultData left at 0.
	 */
	public  static HttpResult paraseJsonStr(Context context, String jsonStr){
		HttpResult httpResult = new HttpResult();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			httpResult.resultStatus = jsonObject.optBoolean("resultStatus");
			httpResult.errorMessage = jsonObject.optString("errorMessage");
			httpResult.userToken = jsonObject.optString("resultData");
		} catch (JSONException e) {
			MLog.w("HttpResult", "", e);
		} catch (Exception e) {
			MLog.w("HttpResult", "", e);
		}
		return httpResult;
	}
	
	/**
	 * Reads resultData as an int and leaves userToken null; a missing resultData gives 0, because
	 * optInt defaults to 0.
	 */
	public  static HttpResult paraseJsonScoreStr(Context context, String jsonStr){
		HttpResult httpResult = new HttpResult();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			httpResult.resultStatus = jsonObject.optBoolean("resultStatus");
			httpResult.errorMessage = jsonObject.optString("errorMessage");
			httpResult.resultData = jsonObject.optInt("resultData");
		} catch (JSONException e) {
			MLog.w("HttpResult", "", e);
		} catch (Exception e) {
			MLog.w("HttpResult", "", e);
		}
		return httpResult;
	}
	
	/**
	 * Never returns null; it returns an empty UserInfo when the reply is malformed or resultStatus
	 * is false, and fills nickname, token and phone only on success.
	 */
	public  static UserInfo paraseJsonUserInfo(Context context, String jsonStr){
		UserInfo mUserInfo = new UserInfo();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			boolean resultStatus = jsonObject.optBoolean("resultStatus");
			jsonObject.optString("errorMessage");
			if(resultStatus) {
				// When resultData is absent, obj is null and the reads below throw; the catch then
				// returns the still-empty UserInfo, and nothing is saved.
				JSONObject obj = jsonObject.optJSONObject("resultData");
				mUserInfo = new UserInfo();
				mUserInfo.nickname = obj.optString("nickname");
				mUserInfo.userToken = obj.optString("userToken");
				mUserInfo.phoneNumber = obj.optString("phoneNumber");	
				
				// The token is stored under "user_token" only after all three fields were read, so
				// a failed parse leaves any previously stored token as it was.
				SPDataUtil spDataUtil = new SPDataUtil(context);
				spDataUtil.saveStringValue("user_token", mUserInfo.userToken);
			}
		} catch (JSONException e) {
			MLog.w("HttpResult", "", e);
		} catch (Exception e) {
			MLog.w("HttpResult", "", e);
		}
		return mUserInfo;
	}
	
	public  static List<VideoType> paraseJsonGetVideoType(String jsonStr){
		// Stays null for invalid JSON or a false status, but becomes an empty list when the status
		// is true and no item passes the filter, so callers must handle both cases.
		List<VideoType> mList = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			boolean resultStatus = jsonObject.optBoolean("resultStatus");
			if(resultStatus) {
				mList = new ArrayList<VideoType>();
				JSONArray obj = jsonObject.optJSONArray("resultData");
				if(obj != null){
					for(int i=0;i<obj.length();i++){
						// A non-object element throws here, and the method then returns the list
						// holding only the items accepted before it.
						JSONObject mObj = obj.getJSONObject(i);
						
						VideoType mVideoType = new VideoType();
						mVideoType.videoTypeId = mObj.optInt("videoTypeId");
						mVideoType.videoTypeName = mObj.optString("videoTypeName");
						mVideoType.videoTypeImage = mObj.optString("videoTypeImage");
						mVideoType.lastUpdateVideo = mObj.optString("lastUpdateVideo");
						// Skips types whose lastUpdateVideo is empty by NullUtil or is the literal
						// text "null"; for example, items with "ep3" and "null" yield a
						// one-element list.
						if(!NullUtil.isNull(mVideoType.lastUpdateVideo) && !"null".equals(mVideoType.lastUpdateVideo)){
							mList.add(mVideoType);
						}
					}
				}
			}
		} catch (JSONException e) {
			MLog.w("HttpResult", "", e);
		} catch (Exception e) {
			MLog.w("HttpResult", "", e);
		}
		return mList;
	}
}
