/*
 * Reads and writes the login state and the signed-in user's details in shared preferences through
 * SPDataUtil, using the keys from Constants. Saving user details does not touch the login flag, so
 * callers must also call saveLoginStates(true) for isLogined to report a signed-in user.
 */
package com.sytevia.picmovie.util;

import android.content.Context;

import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.bean.UserInfo;

public class LoginInfoUtil {
	private static final String TAG = LoginInfoUtil.class.getSimpleName();

	public static boolean isLogined(Context context) {
		return new SPDataUtil(context).getBooleanValue(Constants.PRE_KEY_login_states);
	}

	public static void saveUserInfo(Context context, UserInfo userInfo, String passward) {
		SPDataUtil userSPUtil = new SPDataUtil(context);
		userSPUtil.saveStringValue(Constants.PRE_KEY_PHONE_NUM, userInfo.phoneNumber);
		userSPUtil.saveStringValue(Constants.PRE_KEY_USER_TOKEN, userInfo.userToken);
		userSPUtil.saveStringValue(Constants.PRE_KEY_USER_ICON,userInfo.userIcon);
	}

	/**
	 * Signing out blanks the profile strings and sets the login flag to false; the score, vip and
	 * push keys are left as they are.
	 */
	public static void clearUserInfo(Context context) {
		SPDataUtil userSPUtil = new SPDataUtil(context);
		userSPUtil.saveStringValue(Constants.PRE_KEY_PHONE_NUM, "");
		userSPUtil.saveStringValue(Constants.PRE_KEY_USER_TOKEN, "");
		userSPUtil.saveStringValue(Constants.PRE_KEY_userPassward, "");
		userSPUtil.saveBooleanValue(Constants.PRE_KEY_login_states,false);
		userSPUtil.saveStringValue(Constants.KEY_USER_INFO_NICKNAME,"");
		userSPUtil.saveStringValue(Constants.KEY_USER_INFO_USER_SEX,"");
		userSPUtil.saveStringValue(Constants.KEY_USER_INFO_USER_BIRTHDAY,"");
		userSPUtil.saveStringValue(Constants.PRE_KEY_USER_ICON,"");
	}

	/**
	 * The login flag and profile keys are left unchanged.
	 */
	public static void clearPassward(Context context) {
		SPDataUtil userSPUtil = new SPDataUtil(context);
		userSPUtil.saveStringValue(Constants.PRE_KEY_userPassward, "");
	}

	public static void saveLoginStates(Context context, boolean states) {
		new SPDataUtil(context).saveBooleanValue(Constants.PRE_KEY_login_states, states);
	}
}
