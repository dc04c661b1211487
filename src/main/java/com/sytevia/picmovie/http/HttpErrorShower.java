/*
 * Shows one toast for a server error code, choosing among a null code, four fixed codes matched
 * ignoring case, and any other code.
 */
package com.sytevia.picmovie.http;

import android.content.Context;

import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;

public class HttpErrorShower {
	public static void showError(Context context, String errCode) {
		// This check runs before every equalsIgnoreCase call, so a null errCode never reaches
		// them.
		if (NullUtil.isNull(errCode)) {
			UIUtil.showToast(context, "\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38\uff01");
		} else if (errCode.equalsIgnoreCase("01020001")) {
			UIUtil.showToast(context, "\u7528\u6237\u4e0d\u5b58\u5728!");
		} else if (errCode.equalsIgnoreCase("01020002")) {
			UIUtil.showToast(context, "\u7528\u6237\u5bc6\u7801\u9519\u8bef!");
		} else if (errCode.equalsIgnoreCase("01020003")) {
			UIUtil.showToast(context, "\u7528\u6237\u5df2\u7ecf\u5b58\u5728\uff0c\u8bf7\u76f4\u63a5\u767b\u5f55\uff01");
		} else if (errCode.equalsIgnoreCase("01020004")) {
			UIUtil.showToast(context, "\u9a8c\u8bc1\u7801\u9519\u8bef!");
		} else {
			// An unmatched code has the raw errCode appended to the fixed text.
			UIUtil.showToast(context, "\u672a\u77e5\u9519\u8bef," + errCode);
		}
	}
}
