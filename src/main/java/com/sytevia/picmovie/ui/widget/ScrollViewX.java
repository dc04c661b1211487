/*
 * A ScrollView that passes every scroll change to a listener and detects when scrolling has
 * stopped after the finger lifts. On lift it samples the scroll position, then re-checks it every
 * 100 ms, and calls onScrollStopped once two samples in a row match. isAtTop and isAtBottom
 * compare the scroll offset with the edges of the single child.
 */
package com.sytevia.picmovie.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 带滚动回调的 ScrollView：滚动中、停止、位置变化；可问是否在顶部或底部。
 */
public class ScrollViewX extends ScrollView {

	public interface OnScrollListener {
		void onScrollChanged(int x, int y, int oldX, int oldY);

		void onScrollStopped();

		void onScrolling();
	}

	private OnScrollListener mListener;
	private int mLastY;
	/**
	 * Re-posts itself while the position keeps changing. For example, 300 at lift, 450 after 100
	 * ms and 450 again after 200 ms fires onScrollStopped at the third sample.
	 */
	private final Runnable mStopChecker = new Runnable() {
		@Override
		public void run() {
			if (getScrollY() == mLastY) {
				if (mListener != null) {
					mListener.onScrollStopped();
				}
			} else {
				mLastY = getScrollY();
				postDelayed(this, 100);
			}
		}
	};

	public ScrollViewX(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mListener = listener;
	}

	public boolean isAtTop() {
		return getScrollY() <= 0;
	}

	public boolean isAtBottom() {
		View child = getChildAt(0);
		// With no child there is nothing to scroll, so the view counts as at the bottom; otherwise
		// it is at the bottom once the lower edge of the visible window reaches the child's
		// height.
		return child == null || getScrollY() + getHeight() >= child.getHeight();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mListener != null) {
			mListener.onScrollChanged(l, t, oldl, oldt);
			mListener.onScrolling();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			mLastY = getScrollY();
			// Removing any pending check first keeps a single polling chain per lift.
			removeCallbacks(mStopChecker);
			postDelayed(mStopChecker, 100);
		}
		return super.onTouchEvent(ev);
	}
}
