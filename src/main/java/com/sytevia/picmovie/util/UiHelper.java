/*
 * Finishes pull-to-refresh animations on two PullRefreshView types, stamping the header with the
 * current time, and tracks the user's task progress. updateOnlineTaskDone moves work onto the
 * application's thread pool and checks the stored login values. It then calls updateLocalTaskDone,
 * which reads how many times the action was done and its target count from SPDataUtil. If the
 * incremented count stays within the target, checkTask sends the update through HttpDataUtil and
 * stores the new count only when the result reports success.
 */
package com.sytevia.picmovie.util;

import android.content.Context;

import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.StringUtil;
import com.sybera.widget.pullrefreshview.PullRefreshView;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.http.HttpDataUtil;

public class UiHelper {

	public static void loadRefreshCommlete(PullRefreshView mPullRefreshView) {
		mPullRefreshView.onFooterRefreshComplete();
		mPullRefreshView.onHeaderRefreshComplete("最近更新:"
				+ StringUtil.getFormatDate_HH_MM_SS(System.currentTimeMillis()));
	}

	/**
	 * Same steps as loadRefreshCommlete, but for the app's own PullRefreshView class, which is a
	 * separate type from the library one.
	 */
	public static void loadRefreshHeadCommlete(
			com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView mPullRefreshView) {
		mPullRefreshView.onFooterRefreshComplete();
		mPullRefreshView.onHeaderRefreshComplete("最近更新:"
				+ StringUtil.getFormatDate_HH_MM_SS(System.currentTimeMillis()));
	}

	public static void updateOnlineTaskDone(final Context mContext,final String action) {
		// The check and the task update run off the caller's thread.
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				SPDataUtil mSpDataUtil=new SPDataUtil(mContext);
				String user_token=mSpDataUtil.getStringValue("user_token");
				String login_NAME=mSpDataUtil.getStringValue("login_NAME");
				boolean login_states=mSpDataUtil.getBooleanValue("login_states",false);
				// All three must hold: a token and a login name are present and the login flag is
				// true; otherwise nothing is updated.
				if(!NullUtil.isNull(user_token)&&!NullUtil.isNull(login_NAME)&&login_states){
				updateLocalTaskDone(mContext, action);
				}
			}
		});
	}

	/**
	 * 检查用户任务
	 */
	public static void checkTask(Context mContext, String action, int count) {
		SPDataUtil mSpDataUtil = new SPDataUtil(mContext);
		HttpResult result = HttpDataUtil.updateTaskStatus(mContext, action);
		// A failed update leaves the stored count unchanged, so the same step is attempted again
		// on the next call.
		if (result.resultStatus) {
			mSpDataUtil.saveIntValue(action, count);
		}
	}

	/**
	 * 更新本地用户任务完成数
	 */
	public static void updateLocalTaskDone(Context mContext,String action){
		SPDataUtil mSpDataUtil = new SPDataUtil(mContext);
		int have_done;
		int total_done;
		// Each branch reads the done count under the action key and the target under the key with
		// "_COUNT" appended, both defaulting to 0. For example, SHARE=2 and SHARE_COUNT=3 give
		// have_done 3, and 3<=3 calls checkTask. The next call gives 4>3 and stops. A target of 0
		// never reports, and unknown actions do nothing.
		if("SIGN_IN".equals(action)){
			have_done = mSpDataUtil.getIntValue("SIGN_IN", 0);
			total_done = mSpDataUtil.getIntValue("SIGN_IN_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}else if("SHARE".equals(action)){
			have_done = mSpDataUtil.getIntValue("SHARE", 0);
			total_done = mSpDataUtil.getIntValue("SHARE_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}else if("VIEW_VIDEO".equals(action)){
			have_done = mSpDataUtil.getIntValue("VIEW_VIDEO", 0);
			total_done = mSpDataUtil.getIntValue("VIEW_VIDEO_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}else if("COMMENT".equals(action)){
			have_done = mSpDataUtil.getIntValue("COMMENT", 0);
			total_done = mSpDataUtil.getIntValue("COMMENT_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}else if("PRAISE".equals(action)){
			have_done = mSpDataUtil.getIntValue("PRAISE", 0);
			total_done = mSpDataUtil.getIntValue("PRAISE_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}else if("BARRAGE".equals(action)){
			have_done = mSpDataUtil.getIntValue("BARRAGE", 0);
			total_done = mSpDataUtil.getIntValue("BARRAGE_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}else if("FEEDBACK".equals(action)){
			have_done = mSpDataUtil.getIntValue("FEEDBACK", 0);
			total_done = mSpDataUtil.getIntValue("FEEDBACK_COUNT", 0);
			if ((++have_done) <= total_done) {
				checkTask(mContext, action, have_done);
			}
		}

	}

}
