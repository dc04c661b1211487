/*
 * Fetches update metadata and decides whether to prompt the user. getUpdateInfo builds the query
 * parameters (app id, package name, installed version code, update type 1), sends them with a GET
 * through HttpDoRequest and parses the reply into an UpdateBean. Each checkUpdate overload runs
 * that request on a new thread and stores any quiet-download setting in shared preferences. It
 * then posts an update dialog to the main looper when the server reports an applicable, differing
 * version. The three-argument form can also post a "no new version" toast, and every dialog and
 * toast goes through a main-looper Handler because the checks run off it.
 */
package com.obnerel.commonsurport.componet.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.resource.ResUtil;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.UIUtil;

import java.util.HashMap;

/**
 * for update
 *  实现了应用升级的功能
 */
public class UpdateInfoGetter {

    /**
     * 请求升级信息并解析返回的 json
     */
    public static UpdateBean getUpdateInfo(String url,String appOID,Context context){
        HashMap<String,String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appoid", appOID);
        paramsMap.put("packagename", context.getPackageName());
        // The int version code becomes a decimal string through concatenation with "".
        paramsMap.put("versioncode", PhoneParams.getAppSelfVersionCode(context)+"");
        paramsMap.put("updatetype", "1");
        UpdateBean updateBean = UpdateBean.paraseJsonStr(context, HttpDoRequest.getInstance(context).doGetRequest(url,paramsMap));
        return updateBean;
    }

    /**
     * Silent form: it shows the dialog when an update applies and otherwise gives no feedback at
     * all.
     */
    public static void checkUpdate(final Activity activity, final String appOID) {
		new Thread() {
			@Override
			public void run() {
                UpdateBean updateBean = UpdateInfoGetter.getUpdateInfo("http://203.0.113.10/wifi/update.php",appOID,activity.getApplicationContext());

                //存储静默下载策略
                saveQuietStr(activity.getApplication(),updateBean);

                // Three conditions must all hold: isUpdate is "Y" in any case, the URL is
                // non-empty, and the server versioncode differs from the installed one. The test
                // is inequality, not greater-than, so an installed 12 against a server 11 still
                // shows the dialog.
                if(updateBean.isUpdate.equalsIgnoreCase("Y")
						&& !NullUtil.isNull(updateBean.updateurl)
						&& PhoneParams.getAppSelfVersionCode(activity.getApplicationContext()) != updateBean.versioncode){
					// isAllUpdate applies the update to any app. Otherwise the bean's packagename
					// must match this app's package, ignoring case.
					if(updateBean.isAllUpdate){
						//全局型
						showHanderDlg(activity, updateBean);
					}else {
						if(activity.getPackageName().equalsIgnoreCase(updateBean.packagename)){
							//唯一型,唯一对应的应用
							showHanderDlg(activity, updateBean);
						}
					} }
			}
		}.start();
	}

	/**
	 * Same flow as the two-argument form. With bFailedWarning true, the user gets a toast whenever
	 * no dialog is shown, including when the package does not match.
	 */
	public static void checkUpdate(final Activity activity, final String appOID, final boolean bFailedWarning) {
		new Thread() {
			@Override
			public void run() {
                final UpdateBean updateBean = UpdateInfoGetter.getUpdateInfo("http://203.0.113.10/wifi/update.php",appOID,activity.getApplicationContext());

                //存储静默下载策略
                saveQuietStr(activity.getApplication(),updateBean);

                if(updateBean.isUpdate.equalsIgnoreCase("Y")
						&& !NullUtil.isNull(updateBean.updateurl)  //以下几个判断表明，是有必要更新的
						&& PhoneParams.getAppSelfVersionCode(activity.getApplicationContext()) != updateBean.versioncode) {
					if(updateBean.isAllUpdate){
						//全局型
						showHanderDlg(activity, updateBean);
					}else {
						if(activity.getPackageName().equalsIgnoreCase(updateBean.packagename)){
							//唯一型,唯一对应的应用
							showHanderDlg(activity, updateBean);
						}else{ //不唯一型或者不唯一应用
							if(bFailedWarning){
                                showNoUpdateToast(activity);
                            }
                        }
					} }else {
                    if(bFailedWarning){
                        showNoUpdateToast(activity);
                    }
                }
			}
		}.start();
	}
	
	
	/**
	 * Writes only for a non-null bean with a non-empty quietDownStr, so an empty reply never
	 * overwrites a value stored earlier under PRE_KEY_QUIET_DOWN.
	 */
	private static void saveQuietStr(Context context,UpdateBean updateBean){
        if(null!=updateBean && !NullUtil.isNull(updateBean.quietDownStr)){
            SPDataUtil spDataUtil = new SPDataUtil(context);
            spDataUtil.saveStringValue("PRE_KEY_QUIET_DOWN", updateBean.quietDownStr);
        }
    }

    /**
     * 在主线程显示升级对话框
     */
    private static void showHanderDlg(final Activity activity ,final UpdateBean updateBean){
        // A Handler bound to the main looper lets this be called from the worker threads above.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(!NullUtil.isNull(updateBean.appupinfo)){ //更新信息
                    // The literal text "null" is blanked so the dialog does not display it; this
                    // changes the bean in place.
                    if("null".equals(updateBean.appupinfo)){
                        updateBean.appupinfo = "";
                    }
                }
                UIUtil.showUpdateDialog(activity, ResUtil.getDrawableId(activity.getApplicationContext(), "ic_launcher"),
                        updateBean.updateurl, updateBean.appupinfo);
            }
        });
    }
    /**
     * 在主线程提示没有发现新版本
     */
    private static void showNoUpdateToast(final Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                UIUtil.showToast(activity.getApplicationContext(), "没发现新版本！");
            }
        });
    }
}
