/*
 * Hosts the tab pages. onCreate sets the layout and registers the switch receiver; a subclass then
 * supplies titles and icons and calls initTabItems. That method reads the page class names from
 * this activity's meta-data and adds one tab per title. Titles, icons and class names are matched
 * by index, so there must be at least as many icons and class names as titles. Every tab change
 * recolors the indicators' titles.
 */
package com.sybera.actvity.tabhost;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sybera.R;

/**
 * 底部标签页的外壳。各标签的页面由清单里本 Activity 的 meta-data "tab_activities"
 * 给出（逗号分隔的类名），标题和图标由子类经 setTabTitles、setTabIcons 给出。
 * 广播 tab_broadcast_action（int 附加值 tab_broadcast_tabkey）切换到该标签。
 */
public class ActTabhost extends TabActivity {
	public static final String TAB_BROADCAST_ACTION = "tab_broadcast_action";
	public static final String TAB_BROADCAST_TABKEY = "tab_broadcast_tabkey";

	private String[] mTabTitles;
	private int[] mTabIcons;
	private TabHost mTabHost;
	private View[] mIndicators;

	private final BroadcastReceiver mTabReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the extra switches to the first tab.
			mTabHost.setCurrentTab(intent.getIntExtra(TAB_BROADCAST_TABKEY, 0));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabhost_main);
		mTabHost = getTabHost();
		// RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
		registerReceiver(mTabReceiver, new IntentFilter(TAB_BROADCAST_ACTION),
				Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mTabReceiver);
		super.onDestroy();
	}

	public void setTabTitles(String[] titles) {
		mTabTitles = titles;
	}

	public void setTabIcons(int[] icons) {
		mTabIcons = icons;
	}

	/** 按标题、图标和清单给出的页面建立标签 */
	public void initTabItems() {
		String[] classes;
		try {
			// Meta-data is read for the runtime class, so each subclass needs its own
			// tab_activities entry in its manifest declaration.
			ActivityInfo info = getPackageManager().getActivityInfo(
					new ComponentName(this, getClass()), PackageManager.GET_META_DATA);
			// Names are split on commas and trimmed when used, so "a.Home, a.Me" yields two pages.
			classes = info.metaData.getString("tab_activities").split(",");
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		mIndicators = new View[mTabTitles.length];
		for (int i = 0; i < mTabTitles.length; i++) {
			mIndicators[i] = getLayoutInflater().inflate(R.layout.tab_item, null);
			((ImageView) mIndicators[i].findViewById(R.id.tab_title_imgView))
					.setImageResource(mTabIcons[i]);
			((TextView) mIndicators[i].findViewById(R.id.tab_title_tv)).setText(mTabTitles[i]);
			Intent content = new Intent().setClassName(this, classes[i].trim());
			mTabHost.addTab(mTabHost.newTabSpec(mTabTitles[i]).setIndicator(mIndicators[i])
					.setContent(content));
		}
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				updateTabColors();
			}
		});
		// The first coloring is done directly, because the listener fires only on later changes.
		updateTabColors();
	}

	/** 当前标签的标题用选中色，其余用未选中色 */
	private void updateTabColors() {
		int current = mTabHost.getCurrentTab();
		for (int i = 0; i < mTabTitles.length; i++) {
			((TextView) mIndicators[i].findViewById(R.id.tab_title_tv)).setTextColor(
					getResources().getColor(i == current ? R.color.tab_selected_color
							: R.color.tab_unselect_color));
		}
	}
}
