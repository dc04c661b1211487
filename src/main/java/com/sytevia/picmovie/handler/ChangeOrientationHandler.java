/*
 * Turns the value carried by a message with what 888 into a requested activity orientation by
 * sorting it into four ranges between 0 and 360. Static fields on MyApplication gate each switch:
 * landscape ranges act only when changeLandscape is -1 or 0 and isLandscape is false, and portrait
 * ranges act only when changeLandscape is -1 or 1.
 */
package com.sytevia.picmovie.handler;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import com.sytevia.picmovie.MyApplication;

/** 
 * 类功能描述:自动检测横竖屏切换
 */
public class ChangeOrientationHandler extends Handler {

	private Activity activity;
	public boolean isClick = true;

	public ChangeOrientationHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 888) {
			int x = msg.arg1;

			if (x > 45 && x < 135) {
				if (MyApplication.changeLandscape == -1 || MyApplication.changeLandscape == 0) {
					if (!MyApplication.isLandscape) {
						// 设置反向横屏
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
						// A landscape switch leaves changeLandscape at 0, which no portrait branch
						// accepts, so this handler alone cannot return to portrait afterwards.
						MyApplication.changeLandscape = 0;
						MyApplication.isLandscape = true;
					}
				}
			} else if (x > 135 && x < 225) {
				if (MyApplication.changeLandscape == -1 || MyApplication.changeLandscape == 1) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
					MyApplication.changeLandscape = -1;
				}
			} else if (x > 225 && x < 315) {
				if (MyApplication.changeLandscape == -1 || MyApplication.changeLandscape == 0) {
					if (!MyApplication.isLandscape) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						MyApplication.changeLandscape = 0;
						MyApplication.isLandscape = true;
					}
				}
			} else if ((x > 315 && x < 360) || (x > 0 && x < 45)) {
				if (MyApplication.changeLandscape == -1 || MyApplication.changeLandscape == 1) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					MyApplication.changeLandscape = -1;
				}
			}
		}
	}
}
