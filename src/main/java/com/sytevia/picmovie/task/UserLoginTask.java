/*
 * Logs in or registers on a background thread, chosen by the isLogin flag, and shows a loading
 * dialog only when started from ActLoginRegister. A successful login or registration saves the
 * login state and user info, and a successful login also syncs movies before closing that screen.
 * After every run, bindPushid goes to the shared thread pool, where it binds the push id if it is
 * not yet bound and then caches the daily count for each task label in shared preferences.
 */
package com.sytevia.picmovie.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.TaskMovieBean;
import com.sytevia.picmovie.bean.UserInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.http.HttpErrorShower;
import com.sytevia.picmovie.ui.ActLoginRegister;
import com.sytevia.picmovie.util.LoginInfoUtil;

import java.util.List;

/**************
 * 登录操作的task
 * 
 *
 */
public class UserLoginTask extends AsyncTask<Void, Long, Integer> {

	private static final String TAG = UserLoginTask.class.getSimpleName();
	private Context mContext = null;
	private String mPhone = null;
	private String mPass = null;
	private String mEmail = null;
	private String mValidateCode = null;
	private UserInfo mLoginInfo = null;
	private HttpResult mResult = null;

	/**
	 * Decides which field doInBackground fills: mLoginInfo when logging in, mResult when
	 * registering; only one is set in a run.
	 */
	private boolean mIsLogin = true;
	private Dialog mDialogLoading;

	/**************
	 * 登录操作
	 * 
	 * @param mContext
	 * @param phone
	 *            ：电话号码
	 * @param pass
	 *            密码
	 * @param email
	 *            邮箱
	 * @param validateCode
	 *            验证码
	 * @param isLogin
	 *            :是登录还是注册 true:登录 ,false:注册
	 */

	public UserLoginTask(Context mContext, String phone, String pass,
			String email, String validateCode, boolean isLogin) {
		super();
		this.mContext = mContext;
		mPhone = phone;
		mPass = pass;
		mEmail = email;
		mIsLogin = isLogin;
		mValidateCode = validateCode;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			if (mIsLogin) {
				mLoginInfo = HttpDataUtil.login(mContext, mPhone, mEmail, mPass);
			} else {
				mResult = HttpDataUtil.register(mContext, mPhone, mEmail, mPass,
						mValidateCode);
			}
		} catch (Exception e) {
			// Any exception is logged and both result fields stay null, so onPostExecute shows no
			// message but still calls bindPushid.
			MLog.e(TAG, "", e);
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is only created for ActLoginRegister; from any other context the task runs
		// with no dialog and mDialogLoading stays null.
		if (mContext instanceof ActLoginRegister) {
			mDialogLoading = new Dialog(mContext, R.style.MyTheme_CustomDialog);
			mDialogLoading.setContentView(R.layout.dx_loading_dialog);
			mDialogLoading.setCanceledOnTouchOutside(false);
			TextView tv = (TextView) mDialogLoading
					.findViewById(R.id.ios_progress_msg);
			tv.setText("请稍候...");
			mDialogLoading.show();
		}
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(final Integer result) {
		// 将进度框移除
		if (mDialogLoading != null) {
			mDialogLoading.dismiss();
			mDialogLoading = null;
		}
		// The login result is checked first; mResult is only looked at when no login result
		// exists.
		if (null != mLoginInfo) {
			if (mLoginInfo.resultStatus) {
				LoginInfoUtil.saveLoginStates(mContext, true);
				LoginInfoUtil.saveUserInfo(mContext, mLoginInfo, mPass);
				// synMovie runs before finish, while the activity is still live.
				if (mContext instanceof ActLoginRegister) {
					((ActLoginRegister) mContext).synMovie();
					((ActLoginRegister) mContext).finish();
					UIUtil.showToast(mContext, "登录成功");
				}
			} else {
				HttpErrorShower.showError(mContext, mLoginInfo.errorMessage);
			}
		} else if (null != mResult) {
			if (mResult.resultStatus) {
				// Registration returns only a token, so a UserInfo is built by hand; when the
				// phone is empty the email is stored as phoneNumber (phone "" and email "a@b"
				// stores "a@b").
				mLoginInfo = new UserInfo();
				mLoginInfo.userToken = mResult.userToken;
				mLoginInfo.phoneNumber = NullUtil.isNull(mPhone) ? mEmail
						: mPhone;
				LoginInfoUtil.saveLoginStates(mContext, true);
				LoginInfoUtil.saveUserInfo(mContext, mLoginInfo, mPass);
				if (mContext instanceof ActLoginRegister) {
					((ActLoginRegister) mContext).finish();
					UIUtil.showToast(mContext, "注册成功");
				}
			} else {
				HttpErrorShower.showError(mContext, mResult.errorMessage);
			}
		}
		// Runs after every outcome, including failed or thrown requests.
		bindPushid();
	}

	private void bindPushid() {
		MLog.i("SFZDY", TAG + " |bindPushid()");
		// The binding and task-list requests use the network, so they run on the shared pool and
		// not on the UI thread.
		MyApplication.myThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				// 绑定pushid
				SPDataUtil spDataUtil = new SPDataUtil(mContext);
				boolean isBind = spDataUtil.getBooleanValue("umeng_isbind",
						false);
				String pushid = spDataUtil.getStringValue("device_token");
				// Binds only when the "umeng_isbind" flag is false and a device token is stored;
				// getTaskCount runs either way.
				if (!isBind && !NullUtil.isNull(pushid)) {
					HttpDataUtil.bindPushID(mContext);
				}
				getTaskCount();

			}
		});
	}

	/**
	 * Each known label is saved under its own key ending in "_COUNT" (SHARE becomes SHARE_COUNT);
	 * unknown labels are skipped, and when a label appears twice the later count overwrites the
	 * earlier one.
	 */
	private void getTaskCount() {
		SPDataUtil spDataUtil = new SPDataUtil(mContext);
		List<TaskMovieBean> mTaskMovieBeanList = HttpDataUtil
				.getTaskList(mContext);
		// A null or empty list leaves the counts saved earlier unchanged.
		if (!NullUtil.isNull(mTaskMovieBeanList)) {
			for (TaskMovieBean taskMovieBean : mTaskMovieBeanList) {
				if ("SIGN_IN".equals(taskMovieBean.taskLabel))// 签到任务
				{
					spDataUtil.saveIntValue("SIGN_IN_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}
				if ("SHARE".equals(taskMovieBean.taskLabel))// 分享任务
				{
					spDataUtil.saveIntValue("SHARE_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}
				if ("VIEW_VIDEO".equals(taskMovieBean.taskLabel))// 观看任务
				{
					spDataUtil.saveIntValue("VIEW_VIDEO_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}
				if ("COMMENT".equals(taskMovieBean.taskLabel))// 评论任务
				{
					spDataUtil.saveIntValue("COMMENT_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}
				if ("PRAISE".equals(taskMovieBean.taskLabel))// 点赞任务
				{
					spDataUtil.saveIntValue("PRAISE_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}
				if ("BARRAGE".equals(taskMovieBean.taskLabel))// 弹幕任务
				{
					spDataUtil.saveIntValue("BARRAGE_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}
				if ("FEEDBACK".equals(taskMovieBean.taskLabel))// 意见反馈任务
				{
					spDataUtil.saveIntValue("FEEDBACK_COUNT",
							taskMovieBean.taskDailyCount);
					continue;
				}

			}
		}
	}

}
