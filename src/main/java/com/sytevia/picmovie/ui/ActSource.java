/*
 * Shows a list of video categories fetched on a background thread, topped by a fixed "专题" header
 * row, and opens the topic list, a category list or the search screen when tapped. onCreate builds
 * the views in the loading state, then initListData fetches data and posts the result back to the
 * UI thread, which swaps the progress panel for the list. The header is added only once, so every
 * list position after it is one ahead of its index in mSources. Exiting on back needs a second
 * press within two seconds, and destroying the activity stops all downloads.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.SourceAdapter;
import com.sytevia.picmovie.bean.VideoType;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.HeadUiHelper;
import com.sytevia.picmovie.util.StartActMng;

import java.util.ArrayList;
import java.util.List;

public class ActSource extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private TextView logo_tv, click_refresh;
	private RelativeLayout mDelLayout;
	private RelativeLayout movie_detail_dialog;
	private ListView mSourceListview;
	private SourceAdapter mSourceAdapter;
	/**
	 * Backing list handed to the adapter; it is cleared and refilled only inside the UI-thread
	 * callback, and index i shows at list position i + 1 because of the header.
	 */
	private List<VideoType> mSources = new ArrayList<VideoType>();
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_movie_source);
		initViews();
		initListData();

		PushAgent.getInstance(this).onAppStart();
	}

	private void initViews() {
		HeadUiHelper.initHeadBtn(this);
		findViewById(R.id.search_button).setOnClickListener(this);
		findViewById(R.id.searchBtn_layout).setOnClickListener(this);
		findViewById(R.id.search_edit).setOnClickListener(this);
		findViewById(R.id.searchText).setOnClickListener(this);
		mDelLayout = (RelativeLayout) findViewById(R.id.searchDelete_layout);
		mDelLayout.setVisibility(View.GONE);

		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		click_refresh = (TextView) findViewById(R.id.click_refresh);
		click_refresh.setOnClickListener(this);

		mSourceListview = (ListView) findViewById(R.id.source_list);
		mSourceListview.setOnItemClickListener(this);

		logo_tv = (TextView) findViewById(R.id.logo_tv);
		logo_tv.setText("片库");

		// The screen stays in the loading state until the first fetch result arrives.
		showProgressBar();
	}

	private void showSourceListView() {
		mSourceListview.setVisibility(View.VISIBLE);
		movie_detail_dialog.setVisibility(View.GONE);
	}

	private void showProgressBar() {
		mSourceListview.setVisibility(View.GONE);
		movie_detail_dialog.setVisibility(View.VISIBLE);
	}

	private void initListData() {
		// Being offline only warns and shows the refresh button; the fetch below still starts.
		if(!ConnectChecker.getInstance().isConnected(getApplicationContext())){
			UIUtil.showToast(getApplicationContext(), "网络未连接，请检查网络！");
			click_refresh.setVisibility(View.VISIBLE);
		}
		// The network call runs off the main thread, and its result is applied only through
		// runOnUiThread so views and mSources change on the UI thread alone.
		Thread thread = new Thread() {
			@Override
			public void run() {
				final List<VideoType> webDatas = HttpDataUtil
						.getVideoType(getApplicationContext());
				ActSource.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (webDatas != null && webDatas.size() > 0) {
							mSources.clear();
							// The header view is added by the first successful load only.
							if (mSourceListview.getHeaderViewsCount() == 0) {
								initHeadView();
							}
							mSources.addAll(webDatas);
							// Each successful load builds a new adapter over the same mSources
							// list.
							mSourceAdapter = new SourceAdapter(
									ActSource.this, mSources);
							mSourceListview.setAdapter(mSourceAdapter);
							click_refresh.setVisibility(View.GONE);
						}else{
							UIUtil.showToast(getApplicationContext(), "没查询到数据，请稍后重试！");
							click_refresh.setVisibility(View.VISIBLE);
						}
						// On an empty or failed result, any earlier adapter and data are kept, and
						// the list is shown either way.
						if (mSourceAdapter != null) {
							mSourceAdapter.notifyDataSetChanged();
						}
						showSourceListView();
					}
				});
			}
		};
		thread.start();
	}

	private void initHeadView() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater.inflate(R.layout.item_source, null);
		TextView name = (TextView) view.findViewById(R.id.tag_name);
		TextView description = (TextView) view.findViewById(R.id.tag_intro);
		name.setText("专题");
		description.setText("各类电影集合,找到你最爱的");
		// On the first successful load this runs before setAdapter, so the header is in place when
		// the adapter is attached.
		mSourceListview.addHeaderView(view);
	}

	@Override
	public void onBackPressed() {
		if (mSourceListview.getVisibility() == View.VISIBLE) {
			// Example: with mExitTime 0, a press at 10000 ms gives a gap over 2000, so the toast
			// shows and mExitTime becomes 10000; a press at 11500 ms gives 1500 and finishes.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				Toast.makeText(ActSource.this, R.string.app_exit_tips,
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
		} else {
			// While the loading panel is visible, back returns to the list instead of counting
			// toward exit.
			showSourceListView();
		}
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		if (R.id.search_button == viewID) {
			StartActMng.startActSearch(this);
		} else if (R.id.searchDelete_layout == viewID) {
			showSourceListView();
		} else if (R.id.click_refresh == viewID) {
			// A retry starts a new fetch thread on each tap, without switching back to the loading
			// panel.
			initListData();
		}else if(R.id.searchBtn_layout == viewID || R.id.search_edit == viewID 
				|| R.id.searchText == viewID){
			StartActMng.startActSearch(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//停止所有下载
		DownContainer mDownContainer = new DownContainer();
		mDownContainer.stopAllDownload();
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
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// 第一栏是专题
		if (position == 0) {
			Intent intent = new Intent();
			intent.setClass(this, ActTopicList.class);
			startActivity(intent);
		} else if (position >= 1) {
			// Subtract one to skip the header; for example, position 3 maps to mSources.get(2).
			VideoType bean = mSources.get(position - 1);
			Intent i = new Intent(this, ActSourceTypeList.class);
			// The numeric id is passed as a String by concatenating it with an empty string.
			i.putExtra("videoTypeId", bean.videoTypeId+"");
			i.putExtra("videoTypeName", bean.videoTypeName);
			startActivity(i);
		}
	}
}
