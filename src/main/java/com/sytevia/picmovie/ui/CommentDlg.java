/*
 * Shows a dialog where the user types a comment, then posts it as a barrage for the movie, video
 * and picture ids given to the constructor. The network call runs on a new thread. Its outcome
 * goes to the listener through a Handler made in the constructor, which is tied to the
 * constructing thread's looper; build this object on the UI thread to get callbacks there.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.ui.widget.CustomDialog;

public class CommentDlg {
	private Activity mAct;
	private String mMovieID;
	private String mPicID;
	private String videoNo;//视频编号值
	private Handler mHandler;
	/**
	 * Set by showCommentDlg and called by summitComment, so showCommentDlg must run before any
	 * submit.
	 */
	ICommentListener mCommentListener;
	public CommentDlg(Activity act,String movieID,String picID,String mVideoNo) {
		mAct = act;
		mMovieID = movieID;
		mPicID = picID;
		videoNo = mVideoNo;
		mHandler = new Handler();
	}
	public void showCommentDlg(ICommentListener commentListener){
		mCommentListener = commentListener;
		final CustomDialog uniformDialog = new CustomDialog(mAct);
		uniformDialog.show();
		uniformDialog.setIsShowEditText(true);
		uniformDialog.setTitle("发表评论");
		uniformDialog.setIsShowContentTV(false);
		uniformDialog.setBtnCancelTex("取消");
		uniformDialog
				.setClickListener(new CustomDialog.CustomDialogClickListener() {
					@Override
					public void oKClick(View v) {
						String commentContent = uniformDialog.getEditTextContent();
						// Empty input keeps the dialog open and only shows a toast.
						if(NullUtil.isNull(commentContent)){
							UIUtil.showToast(mAct.getApplicationContext(), "请输入评论内容!");
						}else{
							uniformDialog.dismiss();
							summitComment(commentContent);
						}
					}

					@Override
					public void cancelClick(View v) {
						uniformDialog.dismiss();
					}

				});
	}
	private void summitComment(final String commentContent) {
		new Thread() {
			public void run() {
				final HttpResult httpResult = HttpDataUtil.postVideoBarrage(mAct.getApplicationContext(),
						mMovieID, videoNo, mPicID, commentContent);
				// Success or failure is chosen only from resultStatus and delivered on the
				// Handler's thread.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if(httpResult.resultStatus){
							mCommentListener.success();
						}else{
							mCommentListener.failed();
						}
					}
				});
			}
		}.start();
	}
}
