/*
 * Extends the library's pull-to-refresh container so it can offer listeners typed with this class.
 * Each refresh hook runs the parent's handling first, then calls the matching listener if one has
 * been set.
 */
package com.sytevia.picmovie.ui.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同一个下拉刷新容器，带以本类为参数的监听接口。
 */
public class PullRefreshView extends com.sybera.widget.pullrefreshview.PullRefreshView {
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullRefreshView view);
	}

	/**
	 * Either listener may stay null; the hooks then do only the parent's work.
	 */
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Setting a listener replaces the previous one, and passing null turns the callback off.
	 */
	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	@Override
	protected void onHeaderRefresh() {
		super.onHeaderRefresh();
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	@Override
	protected void onFooterRefresh() {
		super.onFooterRefresh();
		if (mOnFooterRefreshListener != null) {
			mOnFooterRefreshListener.onFooterRefresh(this);
		}
	}
}
