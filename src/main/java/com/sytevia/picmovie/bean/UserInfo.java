/*
 * Turns a server JSON reply into a UserInfo through one of two overloads. The login overload
 * always returns an object and also stores the phone and password passed in by the caller. The
 * profile overload returns null unless the reply reports success. Both read the status from the
 * top level and the user fields from the nested resultData object, and they keep the field
 * defaults when resultData is absent.
 */
package com.sytevia.picmovie.bean;

import android.content.Context;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.NullUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户个人信息
 *
 */
public class UserInfo {
    public boolean resultStatus;
    public String errorMessage;
    public String userIcon;
    public String userToken;


    public int score;
    public String pwd;
    public String phoneNumber;
    public boolean isSignIn;
    public String nickname = "";
    public String sex = "男";
    public String birthDay = "1984-01-11";

    /**
     * 登录
     */
    public static UserInfo paraseJsonStr(Context context, String jsonStr, String pwd, String phone) {
        // Created before parsing, so text that is not valid JSON still yields an object with
        // resultStatus false and every other field at its default, including null phoneNumber and
        // pwd.
        UserInfo httpResult = new UserInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            httpResult.resultStatus = jsonObject.optBoolean("resultStatus");
            httpResult.errorMessage = jsonObject.optString("errorMessage");
            JSONObject jsonObject1 = jsonObject.optJSONObject("resultData");
            if (jsonObject1 != null) {
                httpResult.userToken = jsonObject1.optString("userToken");
                httpResult.userIcon = jsonObject1.optString("headImageUrl");
                httpResult.score = jsonObject1.optInt("score");
                httpResult.isSignIn = jsonObject1.optBoolean("isSignIn");
            }
            // Taken from the caller's arguments, not the reply, so they are set whether or not
            // resultData was present.
            httpResult.phoneNumber = phone;
            httpResult.pwd = pwd;

        } catch (JSONException e) {
            MLog.w("HttpResult", "", e);
        } catch (Exception e) {
            MLog.w("HttpResult", "", e);
        }

        return httpResult;
    }
    /**
     * 我的管理
     */
    public static UserInfo paraseJsonStr(Context context, String jsonStr) {
        // Stays null for input that NullUtil.isNull accepts, for unparsable text, and for a reply
        // whose resultStatus is false or missing.
        UserInfo httpResult = null;
        if (!NullUtil.isNull(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                boolean resultStatus = jsonObject.optBoolean("resultStatus");
                if (resultStatus) {
                    httpResult = new UserInfo();
                    httpResult.resultStatus = jsonObject.optBoolean("resultStatus");
                    JSONObject jsonObject1 = jsonObject.optJSONObject("resultData");
                    if (jsonObject1 != null) {
                        // optString yields an empty string for a missing key, so once resultData
                        // exists these three replace the defaults even when the keys are absent.
                        httpResult.nickname = jsonObject1.optString("nickname");
                        httpResult.sex = jsonObject1.optString("sex");
                        httpResult.birthDay = jsonObject1.optString("birthday");
                    }
                }
            } catch (JSONException e) {
                MLog.w("HttpResult", "", e);
            } catch (Exception e) {
                MLog.w("HttpResult", "", e);
            }
        }
        return httpResult;
    }
}
