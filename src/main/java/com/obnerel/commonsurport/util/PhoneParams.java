/*
 * Static readers for the app version, device model, OS release, screen metrics and device
 * identifiers. Most return a default such as 0 or an empty string instead of throwing when a value
 * can't be read. getUUID stores a generated id through SPDataUtil, so it stays the same across
 * calls.
 */
package com.obnerel.commonsurport.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * 手机与应用自身的参数
 */
public class PhoneParams {

	/**
	 * Any lookup failure yields null, which the version getters turn into 0 or an empty string.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public static int getAppSelfVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getAppSelfVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getPhoneFirmVersion() {
		return Build.VERSION.RELEASE;
	}

	/** 设备标识，取 ANDROID_ID */
	public static String getIMEI(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getMacAddress(Context context) {
		try {
			// Any failure, including a missing Wi-Fi service, gives an empty string.
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	public static int getPhoneDensity(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/** 首次调用时生成并保存，之后一直不变 */
	public static String getUUID(Context context) {
		SPDataUtil sp = new SPDataUtil(context);
		String uuid = sp.getStringValue("device_uuid");
		// A stored id that is missing, empty or blank is replaced by a new random UUID, which is
		// committed before it is returned.
		if (NullUtil.isNull(uuid)) {
			uuid = UUID.randomUUID().toString();
			sp.saveStringValue("device_uuid", uuid);
		}
		return uuid;
	}
}
