/*
 * Sets up the home screen as a four-tab ActTabhost. Parallel title and icon arrays are handed to
 * the base class before initTabItems builds the tabs.
 */
package com.sytevia.picmovie.ui;

import android.os.Bundle;

import com.sybera.R;
import com.sybera.actvity.tabhost.ActTabhost;

/**
 * 主页
 */
public class ActHome extends ActTabhost {
	private static final String TAG = ActHome.class.getSimpleName();
	
	public String[] tabTexts = { "首页", "片库", "专题", "我" };
	/**
	 * Matched to tabTexts by index; the first icon comes from com.sybera.R and the rest from the
	 * app's own R.
	 */
	public int[] tabIcons = { R.drawable.tab_first_selector,
			com.market.picmovie.R.drawable.tab_second_selector,
			com.market.picmovie.R.drawable.tab_three_selector,
			com.market.picmovie.R.drawable.tab_four_selector };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTabTitles(tabTexts);
		setTabIcons(tabIcons);
		initTabItems();
	}
}
