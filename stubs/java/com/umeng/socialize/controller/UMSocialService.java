/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * openShare shows the content it was given in a plain dialog and shares nothing.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
	private final List<BaseShareContent> contents = new ArrayList<BaseShareContent>();

	public void setShareMedia(BaseShareContent content) {
		contents.add(content);
	}

	public void openShare(Activity activity, boolean forceLogin) {
		String message = contents.isEmpty() ? "" : contents.get(0).describe();
		new AlertDialog.Builder(activity).setTitle("分享").setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
