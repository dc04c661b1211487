/*
 * Sends a password reset with the phone, email, new password and verification code on a background
 * thread, and shows a blocking "please wait" dialog while it runs. On success it clears the stored
 * password, shows a toast and closes the calling Activity. On failure it shows the once-a-day
 * message for one specific error code, or hands every other error to HttpErrorShower.
 */
package com.sytevia.picmovie.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.http.HttpErrorShower;
import com.sytevia.picmovie.util.LoginInfoUtil;

/*************
 * 重置密码用于重置用户密码
 *
 */
public class ResetPassTask extends AsyncTask<Void, Long, Integer> {

	private static final String TAG = ResetPassTask.class.getSimpleName();
	private Context mContext = null;
	private String mPhone = null;
	private String mPass = null;
	private String mEmail = null;
	private String mValidateCode = null;
	private HttpResult mResult = null;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so the dialog stays up for exactly
	 * the length of the request.
	 */
	Dialog mDialogLoading = null;

	/**********************
	 * 重置密码的task
	 * 
	 * @param mContext
	 * @param phone
	 *            手机号
	 * @param pass
	 *            密码
	 * @param email
	 *            邮箱
	 * @param validateCode
	 *            验证码
	 */
	public ResetPassTask(Context mContext, String phone, String pass,
			String email, String validateCode) {
		this.mContext = mContext;
		mPhone = phone;
		mPass = pass;
		mEmail = email;
		mValidateCode = validateCode;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// The arguments are passed as phone, email, password, code, which is not the constructor's
		// order (phone, password, email, code).
		mResult = HttpDataUtil.resetPassward(mContext, mPhone, mEmail, mPass,
				mValidateCode);
		// The return value is ignored; onPostExecute reads mResult instead.
		return null;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the request, so mContext must be able to show a dialog.
		mDialogLoading = new Dialog(mContext, R.style.MyTheme_CustomDialog);
		mDialogLoading.setContentView(R.layout.dx_loading_dialog);
		// Touches outside the dialog do not close it, so it stays up until the request ends.
		mDialogLoading.setCanceledOnTouchOutside(false);
		TextView tv = (TextView) mDialogLoading
				.findViewById(R.id.ios_progress_msg);
		tv.setText("请稍候...");
		mDialogLoading.show();
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(final Integer result) {
		// 将进度框移除
		if (mDialogLoading != null) {
			// The dialog is dismissed before the result is checked, so it closes even when mResult
			// is null and no message is shown.
			mDialogLoading.dismiss();
			mDialogLoading = null;
		}
		if (mResult != null) {
			if (mResult.resultStatus) {
				// The saved password is cleared so the old one is not reused, and the screen is
				// finished only when the context is an Activity.
				LoginInfoUtil.clearPassward(mContext);
				UIUtil.showToast(mContext, "重置密码成功，请用新密码登录!");
				if (mContext instanceof Activity) {
					((Activity) mContext).finish();
				}
			} else {
				// Only an error message exactly equal to this code gets the once-a-day toast; any
				// other message, including an empty one, goes to HttpErrorShower.
				if ((!NullUtil.isNull(mResult.errorMessage))
						&& "01020006".equals(mResult.errorMessage)) {
					UIUtil.showToast(mContext, "一天只能修改一次密码，请明天重新修改");
				} else {
					HttpErrorShower.showError(mContext, mResult.errorMessage);
				}
			}
		}
	}

}
