/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * The registrar answers the device token that a run or a test sets, else an empty string.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	private static volatile String registrationId = "";

	public static String getRegistrationId(Context context) {
		return registrationId;
	}

	/** Set by a run or a test: the token the push service would have given this device. */
	public static void setRegistrationId(String token) {
		registrationId = token == null ? "" : token;
	}
}
