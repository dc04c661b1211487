/*
 * Checks the pull-to-refresh container by sending touch gestures to it under Robolectric. A
 * downward pull fires the header callback and an upward pull fires the footer callback, and each
 * listener bumps a counter. A second pull before the matching complete call does not fire again. A
 * pull that is too short fires nothing, and a hidden footer ignores upward pulls.
 */
package com.sybera.widget.pullrefreshview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh container: one callback a pull, none while refreshing, again after complete. */
@RunWith(RobolectricTestRunner.class)
public class PullRefreshViewTest {
	private com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView view;
	/**
	 * One-element arrays let the anonymous listeners change the counts, since the listeners cannot
	 * assign to a local variable.
	 */
	private final int[] headers = new int[1];
	private final int[] footers = new int[1];

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView(activity, null);
		// A child to pull on; the drags move it down or up.
		view.addView(new View(activity));
		view.setOnHeaderRefreshListener(
				new com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView.OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(
							com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView v) {
						headers[0]++;
					}
				});
		view.setOnFooterRefreshListener(new PullRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullRefreshView v) {
				footers[0]++;
			}
		});
		// The view goes into the activity's window before any drag is sent to it.
		activity.setContentView(view);
	}

	/**
	 * One gesture at x = 10: down, a move to the midpoint, a move to the end and up, 10 ms apart;
	 * drag(100, 600) pulls 500 px down, and drag(600, 100) pulls 500 px up.
	 */
	private void drag(float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void headerFiresOncePerPullAndAgainAfterComplete() {
		drag(100, 120);
		assertEquals("a short pull does not refresh", 0, headers[0]);
		// The first long pull fires and starts the refresh; the second comes while it is still
		// refreshing and fires nothing, so the count is 1.
		drag(100, 600);
		drag(100, 600);
		assertEquals(1, headers[0]);
		// Completing ends the refresh, so the next pull fires again, making 2.
		view.onHeaderRefreshComplete("最近更新:");
		drag(100, 600);
		assertEquals(2, headers[0]);
		assertEquals(0, footers[0]);
	}

	@Test
	public void footerFiresOncePerPullUnlessHidden() {
		drag(600, 100);
		drag(600, 100);
		assertEquals(1, footers[0]);
		view.onFooterRefreshComplete();
		// With the footer hidden, the upward pull after the complete call fires nothing, so the
		// count stays 1.
		view.setFootViewIsVisible(false);
		drag(600, 100);
		assertEquals(1, footers[0]);
		assertEquals(0, headers[0]);
	}
}
