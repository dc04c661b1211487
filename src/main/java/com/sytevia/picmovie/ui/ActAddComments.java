/*
 * Lets the user write a comment on one movie and post it. onCreate builds the views and reads the
 * movie ID from the launching intent. Tapping submit cleans the text, shows a loading dialog and
 * posts the comment on the shared thread pool. The worker reports back through myHandler, which
 * closes the dialog and shows a toast; on success it also clears the field, records the COMMENT
 * online task and finishes. onDestroy clears pending handler messages so a late result is not
 * handled after the screen is gone.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.UiHelper;

public class ActAddComments extends Activity {

	private static final String TAG = ActAddComments.class.getSimpleName();
	private RelativeLayout feadbackLayout;
	private EditText fbEdit = null;
	private TextView remainTV = null;
	private TextView submitTv;
	private Dialog mDialogLoading;
	private String mMovieID = "";
	// 页头
	private TextView title_name;

	/**
	 * Runs on the main thread and turns worker results into UI changes: 45 is the failure path, 46
	 * the success path, and other codes are ignored.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 45:
				closeDialog();
				UIUtil.showToast(ActAddComments.this, "评论失败！");
				break;
			case 46:
				closeDialog();
				fbEdit.setText("");
				UIUtil.showToast(ActAddComments.this, "评论成功！");
				UiHelper.updateOnlineTaskDone(ActAddComments.this,
						"COMMENT");
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.act_add_comment);
		initWidget();
		getIntentDatas();
		PushAgent.getInstance(this).onAppStart();
	}

	private void getIntentDatas() {
		Intent intent = getIntent();
		// If the launcher passed no movieID extra, mMovieID becomes null, and that null is what
		// postComment later receives.
		mMovieID = intent.getStringExtra("movieID");
		MLog.e(TAG, "getIntentDatas() mMovieID:" + mMovieID);
	}

	/**
	 * 打开显示弹框
	 */
	private void showWaitingDialog() {
		// A new dialog is built on each call, and closeDialog dismisses and drops it, so each
		// submit pairs with one close from the handler.
		mDialogLoading = new Dialog(this, R.style.MyTheme_CustomDialog);
		mDialogLoading.setContentView(R.layout.dx_loading_dialog);
		mDialogLoading.setCanceledOnTouchOutside(false);
		TextView msgTextview = (TextView) mDialogLoading
				.findViewById(R.id.ios_progress_msg);
		msgTextview.setText("正在提交...");
		mDialogLoading.show();
	}

	/**
	 * 关闭弹框
	 */
	private void closeDialog() {
		// The null check makes a repeated close, or a close with no dialog open, do nothing.
		if (mDialogLoading != null) {
			mDialogLoading.dismiss();
			mDialogLoading = null;
		}
	}

	private void initWidget() {
		// 反馈相关
		remainTV = (TextView) findViewById(R.id.feed_back_et_remain_tv);
		fbEdit = (EditText) findViewById(R.id.fb_edit);
		submitTv = (TextView) findViewById(R.id.submitTV);
		submitTv.setOnClickListener(clickListener);
		fbEdit.addTextChangedListener(textWatcher);

		// titile
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("写评论");
		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(clickListener);
	}

	/**
	 * The back button and the submit text share this listener, which branches on the view ID.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewID = v.getId();
			if (R.id.backLayout == viewID) {
				finish();
			} else if (R.id.submitTV == viewID) {
				submitMethod();

			} else if (R.id.btn_mback == viewID) {
				finish();
			}
		}
	};

	protected void submitMethod() {
		// Spaces and newlines are removed everywhere, not just at the ends, so " a b\n" is sent as
		// "ab" and text made only of spaces counts as empty.
		final String comment = fbEdit.getText().toString().trim()
				.replaceAll(" ", "").replaceAll("\n", "");
		if (NullUtil.isNull(comment)) {
			UIUtil.showToast(this, "请填写您的意见或建议！");
		} else {
			showWaitingDialog();
			Runnable task = new Runnable() {
				@Override
				public void run() {
					// Runs off the main thread, so this network call blocks only the pool thread.
					HttpResult httpResult = HttpDataUtil.postComment(ActAddComments.this,
							mMovieID, comment);
					if (httpResult.resultStatus) {
						// On success the message is posted 2000 ms later, so the loading dialog
						// stays up about two seconds before the toast and finish.
						myHandler.sendEmptyMessageDelayed(
								46, 2000);
					} else {
						myHandler.sendEmptyMessage(45);
					}
				}
			};
			MyApplication.myThreadPool.submit(task);
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Shows the current length against 49; for example, typing "hello" shows "(5/49)". The
			// counter only reports the length and does not cut the input.
			remainTV.setText("(" + s.length() + "/49)");
			remainTV.setVisibility(View.VISIBLE);
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity directly and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued or delayed result, such as the two-second success message, so it is not
		// handled after destroy.
		myHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 当内存不足时，系统自动回收应用所需要内存，不一定会执行该方法
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

}
