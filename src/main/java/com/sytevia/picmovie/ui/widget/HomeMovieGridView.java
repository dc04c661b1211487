/*
 * A GridView measured to the full height of all its rows, so it can sit inside a scrolling parent.
 */
package com.sytevia.picmovie.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：按全部行的高度测量，不自己滚动。
 */
public class HomeMovieGridView extends GridView {

	public HomeMovieGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size makes GridView report the height of all its rows; the
		// shift keeps the value within the spec's size bits.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
