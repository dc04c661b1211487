/*
 * Shows short toasts and builds update dialogs whose confirm button opens the download url in a
 * browser. The optional and forced variants differ only in their negative button and whether the
 * dialog can be cancelled.
 */
package com.obnerel.commonsurport.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 提示与升级对话框
 */
public class UIUtil {

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** 有新版本，可稍后再说 */
	public static void showUpdateDialog(Activity activity, int iconId,
			String downloadUrl, String updateContent) {
		builder(activity, iconId, downloadUrl, updateContent)
				.setNegativeButton("以后再说", null).show();
	}

	/** 必须升级，不升级则退出 */
	public static void showForceUpdateDialog(final Activity activity, int iconId,
			String downloadUrl, String updateContent) {
		// Because the dialog can't be cancelled, back presses and outside taps don't close it;
		// only its two buttons do.
		builder(activity, iconId, downloadUrl, updateContent)
				.setCancelable(false)
				.setNegativeButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}

	private static AlertDialog.Builder builder(final Activity activity,
			int iconId, final String downloadUrl, String updateContent) {
		return new AlertDialog.Builder(activity).setIcon(iconId)
				.setTitle("发现新版本").setMessage(updateContent)
				.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SystemUitl.gotoBrowser(activity, downloadUrl);
					}
				});
	}
}
