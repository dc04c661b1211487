/*
 * Asks the update server, on this background thread, whether a newer build exists for appOID, then
 * hands all UI work to the supplied Handler with post. A reply with isUpdate "Y" and a non-empty
 * update URL leads to the update dialog. Any other reply leads to a "no new version" toast, but
 * only when bFailedWarning is set. Because run() does the request itself, callers must use start()
 * to keep it off the UI thread.
 */
package com.obnerel.commonsurport.componet.update;

import android.app.Activity;
import android.os.Handler;

import com.obnerel.commonsurport.resource.ResUtil;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;

class PlatformUpdateInfoThread extends Thread {
	private final String appOID;
	private final Activity activity;
	private final Handler handler;
	/**
	 * When true, a negative or incomplete reply still gives the user a toast; when false, that
	 * case stays silent.
	 */
	private final boolean bFailedWarning;

	PlatformUpdateInfoThread(String appOID, Activity activity, Handler handler, boolean bFailedWarning) {
		this.appOID = appOID;
		this.activity = activity;
		this.handler = handler;
		this.bFailedWarning = bFailedWarning;
	}

	@Override
	public void run() {
		final UpdateBean updateBean = UpdateInfoGetter.getUpdateInfo("http://update.vendor.example:9090/GameServer/appurl!appurl.action", appOID,
                activity.getApplicationContext());

		// equalsIgnoreCase also accepts "y". A "Y" with an empty updateurl falls to the else
		// branch and is treated as no update.
		if (updateBean.isUpdate.equalsIgnoreCase("Y") && !NullUtil.isNull(updateBean.updateurl)) { //发现有新版
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The URL is checked again inside the posted task, which reads the same final
                    // bean later on the handler's thread.
                    if (!NullUtil.isNull(updateBean.updateurl)) {
                        //通过警告框的方式告诉用户有新版本
                        UIUtil.showUpdateDialog(activity,
                                ResUtil.getDrawableId(activity.getApplicationContext(), "ic_launcher"),
                                updateBean.updateurl, updateBean.appupinfo);
                    }
                }
            });

        } else { //通过 toast 提醒用户没发现新版
            if (bFailedWarning) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        UIUtil.showToast(activity.getApplicationContext(), "没发现新版本！");
                    }
                });
            }
        }
    }

}
