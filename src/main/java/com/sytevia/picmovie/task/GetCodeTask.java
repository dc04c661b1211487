/*
 * Requests a verification code for a phone number or email on a background thread, then shows a
 * toast on the UI thread saying whether the request worked, with the server's error text or a
 * network hint when it did not.
 */
package com.sytevia.picmovie.task;

import android.content.Context;
import android.os.AsyncTask;

import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.http.HttpDataUtil;

/*******************************
 * 获取验证码的task
 * 
 */
public class GetCodeTask extends AsyncTask<Void, Long, Integer> {

	private Context mContext = null;
	private String mEmail = null;
	private String mPhone = null;
	private HttpResult mHttpResult = null;

	public GetCodeTask(Context mContext, String phoneNum, String email) {
		this.mContext = mContext;
		mPhone = phoneNum;
		mEmail = email;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// The HTTP result is kept in a field and read in onPostExecute; the returned 0 is not
		// used.
		mHttpResult = HttpDataUtil.getVertifyCode(mContext, mPhone, mEmail);
		return 0;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(final Integer result) {
		if (mHttpResult.resultStatus) {
			UIUtil.showToast(mContext, "获取验证码成功,请注意查收！");
		} else {
			// An empty server message is replaced with the network hint, so the failure toast
			// always ends with some reason.
			if (NullUtil.isNull(mHttpResult.errorMessage)) {
				mHttpResult.errorMessage = "请检查网络！";
			}
			UIUtil.showToast(mContext, "获取验证码失败 ," + mHttpResult.errorMessage);
		}
	}
}
