/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
