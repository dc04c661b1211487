/*
 * Parses an update-server JSON reply into package-private fields, with a default for each missing
 * key.
 */
package com.obnerel.commonsurport.componet.update;

import android.content.Context;

import com.obnerel.commonsurport.MLog;

import org.json.JSONObject;

/**
 * 升级服务器的应答。解析不了时 isUpdate 为 "N"，即没有新版。
 */
class UpdateBean {
	String isUpdate = "N";
	String updateurl;
	String appupinfo;
	int versioncode;
	boolean isAllUpdate;
	String packagename;
	String quietDownStr;

	static UpdateBean paraseJsonStr(Context context, String json) {
		UpdateBean bean = new UpdateBean();
		try {
			JSONObject obj = new JSONObject(json);
			bean.isUpdate = obj.optString("isupdate", "N");
			bean.updateurl = obj.optString("updateurl", null);
			bean.appupinfo = obj.optString("appupinfo", null);
			bean.versioncode = obj.optInt("versioncode");
			bean.isAllUpdate = obj.optBoolean("isallupdate");
			bean.packagename = obj.optString("packagename", null);
			bean.quietDownStr = obj.optString("quietdown", null);
		} catch (Exception e) {
			// If the text is not a JSON object, the failure is logged and a bean holding only
			// defaults comes back, with isUpdate "N"; missing keys give null strings, 0 and false
			// rather than throwing.
			MLog.w("UpdateBean", "paraseJsonStr " + json, e);
		}
		return bean;
	}
}
