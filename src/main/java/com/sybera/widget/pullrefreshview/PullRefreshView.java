/*
 * Tracks vertical drags by raw Y. onInterceptTouchEvent takes over a gesture when the content is
 * at its top and the finger moves down, or at its bottom and the finger moves up. onTouchEvent
 * then moves the header through its top margin or relabels the footer. On release, a pull that
 * went far enough starts a refresh and calls the listener; otherwise the header or footer hides
 * again. The refreshing flags block new pulls in both directions until the matching complete
 * method runs.
 */
package com.sybera.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sybera.R;

/**
 * 下拉刷新、上拉加载更多的容器。内容是第一个加入的子 View（通常写在 XML 里）；头部和底部由 cs_refresh_header、
 * cs_refresh_footer 加入，平时藏在外面。拉出整个头部（底部）后松手即开始刷新，回调一次，
 * 直到调用 onHeaderRefreshComplete（onFooterRefreshComplete）前不再响应同方向的拉动。
 */
public class PullRefreshView extends LinearLayout {
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullRefreshView view);
	}

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final View mHeaderView;
	private final View mFooterView;
	private final TextView mHeaderText;
	private final TextView mHeaderUpdated;
	private final TextView mFooterText;
	private final ProgressBar mHeaderProgress;
	private final ProgressBar mFooterProgress;
	/**
	 * The header's negated height is the top margin that hides it.
	 */
	private int mHeaderHeight;
	private int mFooterHeight;
	/**
	 * Raw Y at the last ACTION_DOWN; each move measures its distance from here, not from the
	 * previous move.
	 */
	private float mLastY;
	private int mPull = PULL_NONE;
	private boolean mHeaderRefreshing;
	private boolean mFooterRefreshing;
	private boolean mFootViewVisible = true;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = inflater.inflate(R.layout.cs_refresh_header, this, false);
		mFooterView = inflater.inflate(R.layout.cs_refresh_footer, this, false);
		mHeaderText = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		mHeaderUpdated = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_updated_at);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_refresh_text);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pull_to_refresh_progress);
		// The header goes in as child 0 before any XML child, so the content lands at index 1.
		addView(mHeaderView, 0);
	}

	/** 第一个内容子 View 加入时，在它后面接上底部 */
	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		// Only the first content child passes this test, since the footer has no parent until it
		// is added here; adding the footer calls onViewAdded again, and the identity check filters
		// that call out.
		if (child != mHeaderView && child != mFooterView && mFooterView.getParent() == null) {
			addView(mFooterView);
			mHeaderHeight = measureHeight(mHeaderView);
			mFooterHeight = measureHeight(mFooterView);
			// Heights are measured unconstrained so they are known before layout; the header is
			// then pushed up out of view and the footer hidden.
			setHeaderMargin(-mHeaderHeight);
			showFooter(false);
		}
	}

	private static int measureHeight(View v) {
		v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return Math.max(v.getMeasuredHeight(), 1);
	}

	private void setHeaderMargin(int top) {
		LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
		lp.topMargin = top;
		mHeaderView.setLayoutParams(lp);
	}

	private int headerMargin() {
		return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
	}

	private void showFooter(boolean show) {
		mFooterView.setVisibility(show ? VISIBLE : GONE);
	}

	private View content() {
		// Content is child 1 only while header, content and footer are all present; with fewer
		// children there is none, and the edge checks treat that as being at both top and bottom.
		return getChildCount() > 2 ? getChildAt(1) : null;
	}

	private boolean contentAtTop() {
		View c = content();
		if (c instanceof AbsListView) {
			AbsListView list = (AbsListView) c;
			// An empty list counts as at the top; otherwise the first item must be visible with
			// its top not above the top padding.
			return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return c == null || c.getScrollY() <= 0;
	}

	private boolean contentAtBottom() {
		View c = content();
		if (c instanceof AbsListView) {
			AbsListView list = (AbsListView) c;
			int count = list.getChildCount();
			// Likewise, the last item must be visible with its bottom inside the list's height.
			return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(count - 1).getBottom() <= list.getHeight());
		}
		if (c instanceof ScrollView) {
			View child = ((ScrollView) c).getChildAt(0);
			// A ScrollView is at its bottom when its scroll offset plus its height reaches its
			// child's height; any other view always counts as at its bottom.
			return child == null || c.getScrollY() + c.getHeight() >= child.getHeight();
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = e.getRawY();
			mPull = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = e.getRawY() - mLastY;
			// Returning true takes the gesture from the content so later moves come to
			// onTouchEvent; a downward pull needs both refreshing flags to be clear.
			if (dy > 0 && !mHeaderRefreshing && !mFooterRefreshing && contentAtTop()) {
				mPull = PULL_DOWN;
				return true;
			}
			if (dy < 0 && mFootViewVisible && !mFooterRefreshing && !mHeaderRefreshing
					&& contentAtBottom()) {
				mPull = PULL_UP;
				showFooter(true);
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = e.getRawY() - mLastY;
			// When the content didn't claim the gesture, the direction is settled on a move by
			// running the intercept check here.
			if (mPull == PULL_NONE) {
				onInterceptTouchEvent(e);
			}
			if (mPull == PULL_DOWN) {
				// The header follows half the finger distance, capped one header height below its
				// resting place. With height 100: dy 120 gives top -40 and the pull label; dy 200
				// gives 0 and the release label; dy 400 gives 100, which is the cap.
				int top = (int) Math.min(dy / 2 - mHeaderHeight, mHeaderHeight);
				setHeaderMargin(Math.max(top, -mHeaderHeight));
				mHeaderText.setText(top >= 0 ? R.string.cs_pull_to_refresh_release_label
						: R.string.cs_pull_to_refresh_pull_label);
			} else if (mPull == PULL_UP) {
				// The footer doesn't move; only its label changes once half the upward distance
				// reaches the footer height, so a height of 80 needs dy of -160.
				mFooterText.setText(-dy / 2 >= mFooterHeight
						? R.string.cs_pull_to_refresh_footer_release_label
						: R.string.cs_pull_to_refresh_footer_pull_label);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float upDy = e.getRawY() - mLastY;
			if (mPull == PULL_DOWN) {
				// The header decides by its current margin; the footer decides by the release
				// distance, using the same half-distance rule.
				if (headerMargin() >= 0) {
					startHeaderRefresh();
				} else {
					setHeaderMargin(-mHeaderHeight);
				}
			} else if (mPull == PULL_UP) {
				if (-upDy / 2 >= mFooterHeight) {
					startFooterRefresh();
				} else {
					showFooter(false);
				}
			}
			mPull = PULL_NONE;
			return true;
		default:
			return super.onTouchEvent(e);
		}
	}

	private void startHeaderRefresh() {
		mHeaderRefreshing = true;
		setHeaderMargin(0);
		mHeaderText.setText(R.string.cs_pull_to_refresh_refreshing_label);
		mHeaderProgress.setVisibility(VISIBLE);
		onHeaderRefresh();
	}

	private void startFooterRefresh() {
		mFooterRefreshing = true;
		mFooterText.setText(R.string.cs_pull_to_refresh_footer_refreshing_label);
		mFooterProgress.setVisibility(VISIBLE);
		onFooterRefresh();
	}

	/** 下拉刷新开始时调用 */
	protected void onHeaderRefresh() {
		// With no listener set, the refresh still starts and stays on until the complete method is
		// called.
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	/** 上拉加载开始时调用 */
	protected void onFooterRefresh() {
		if (mOnFooterRefreshListener != null) {
			mOnFooterRefreshListener.onFooterRefresh(this);
		}
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	/** 刷新结束，收起头部，并显示最近更新的文字 */
	public void onHeaderRefreshComplete(CharSequence lastUpdated) {
		mHeaderUpdated.setText(lastUpdated);
		mHeaderUpdated.setVisibility(VISIBLE);
		onHeaderRefreshComplete();
	}

	public void onHeaderRefreshComplete() {
		mHeaderRefreshing = false;
		mHeaderProgress.setVisibility(GONE);
		mHeaderText.setText(R.string.cs_pull_to_refresh_pull_label);
		// Moving the header back to minus its height hides it and lets the next pull begin.
		setHeaderMargin(-mHeaderHeight);
	}

	public void onFooterRefreshComplete() {
		mFooterRefreshing = false;
		mFooterProgress.setVisibility(GONE);
		mFooterText.setText(R.string.cs_pull_to_refresh_footer_pull_label);
		showFooter(false);
	}

	/** 是否可以上拉加载更多 */
	public void setFootViewIsVisible(boolean visible) {
		mFootViewVisible = visible;
		// Turning this off also hides a footer that is showing now; turning it on shows nothing
		// until the next upward pull.
		if (!visible) {
			showFooter(false);
		}
	}
}
