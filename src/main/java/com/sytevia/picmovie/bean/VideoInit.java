/*
 * Parses the start-up reply into a status, an error message, splash and web advert addresses, and
 * the newest app version details. The static parser always returns an object whose adInfo and
 * appVersion are non-null. When parsing stops early, it falls back to the empty ones created by
 * the constructor.
 */
package com.sytevia.picmovie.bean;

import android.content.Context;

import com.obnerel.commonsurport.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页监听
 *
 */

public class VideoInit {

    public boolean resultStatus = false;
    public String errorMessage;
    public AppVersion appVersion;
    public AdInfo adInfo;

    /**
     * Fills both nested objects so that callers reading appVersion or adInfo get an object even
     * after a failed parse.
     */
    public VideoInit() {
        appVersion = new AppVersion();
        adInfo = new AdInfo();
    }
    public static VideoInit paraseJsonStr(Context context, String jsonStr) {
        // Logs the full raw reply before parsing.
        MLog.e("VideoInit", "paraseJsonStr jsonStr:"+jsonStr);
        VideoInit httpResult = new VideoInit();
        try {
            JSONObject jsonObject;
            jsonObject = new JSONObject(jsonStr);
            httpResult.resultStatus = jsonObject.optBoolean("resultStatus");
            httpResult.errorMessage = jsonObject.optString("errorMessage");

            JSONObject JObj = jsonObject.optJSONObject("resultData");
            // If resultData is missing, JObj is null and this call throws. The catch below then
            // keeps the constructor's empty adInfo and appVersion, while resultStatus and
            // errorMessage have already been read.
            JSONObject adInfoObj = JObj.optJSONObject("adInfo");
            AdInfo adInfo = new AdInfo();
            if(adInfoObj!=null)
            {
                adInfo.splashAdUrl = adInfoObj.optString("splashAdUrl");
                adInfo.webAdUrl = adInfoObj.optString("webAdUrl");
            }

            AppVersion appVersion = new AppVersion();
            JSONObject appVersionObj = JObj.optJSONObject("newestVersion");
            if(appVersionObj!= null)
            {
                appVersion.versionCode = appVersionObj.optInt("versionCode");
                appVersion.versionName = appVersionObj.optString("versionName");
                appVersion.updateContent = appVersionObj.optString("updateContent");
                appVersion.downloadUrl = appVersionObj.optString("downloadUrl");
                appVersion.publishTime = appVersionObj.optString("publishTime");
                // Defaults to false, so an update counts as forced only when the reply says so
                // explicitly.
                appVersion.forceUpdate = appVersionObj.optBoolean("forceUpdate", false);
                appVersion.productCode = appVersionObj.optString("productCode");
            }

            // Assigned last, so both nested objects come from the same completed pass over
            // resultData.
            httpResult.adInfo = adInfo;
            httpResult.appVersion = appVersion;
        } catch (JSONException e) {
            MLog.w("HttpResult", "", e);
        } catch (Exception e) {
            MLog.w("HttpResult", "", e);
        }

        return httpResult;
    }
}
