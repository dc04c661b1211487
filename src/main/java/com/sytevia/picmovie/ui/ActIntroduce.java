/*
 * Shows four guide pages in a ViewPager; leaving through the start button on the last page or the
 * back key saves use_introduce as true and replaces this screen with ActHome.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页，离开时记下已看过并进入主页。
 */
public class ActIntroduce extends Activity {
	/**
	 * Inflated once and reused; the adapter adds and removes these same views as pages are created
	 * and destroyed.
	 */
	private final List<View> mPages = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_introduce);
		for (int layout : new int[] { R.layout.item_guide_one, R.layout.item_guide_two,
				R.layout.item_guide_three, R.layout.item_guide_four }) {
			// Inflated with a null parent, so layout_ attributes on each guide layout's root are
			// ignored and the pager's own layout params apply.
			mPages.add(getLayoutInflater().inflate(layout, null));
		}
		// Only the last page's start_tv is wired; it must exist in that layout or findViewById
		// returns null.
		mPages.get(mPages.size() - 1).findViewById(R.id.start_tv)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goHome();
					}
				});
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mPages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The page views are their own keys, which is why instantiateItem returns the view
				// it added.
				return view == object;
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(mPages.get(position));
				return mPages.get(position);
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView((View) object);
			}
		});
	}

	@Override
	public void onBackPressed() {
		goHome();
	}

	private void goHome() {
		// Saved before leaving so a later launch can skip this guide; finish keeps back from
		// returning here.
		new SPDataUtil(this).saveBooleanValue("use_introduce", true);
		startActivity(new Intent(this, ActHome.class));
		finish();
	}
}
