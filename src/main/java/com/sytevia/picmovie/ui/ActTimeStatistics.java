/*
 * Shows the user's watch history from the local ProviderMovie store as a timeline, sorted with
 * SortClass. It also shows the total time watched and, when the movies' full lengths exceed it,
 * the time saved. The data is re-read in every onResume, so history recorded elsewhere appears on
 * return. Each movie's length comes from ProviderMovieDetail.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.TimelineAdapter;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.sqlite.ProviderMovieDetail;
import com.sytevia.picmovie.util.CommonUtils;
import com.sytevia.picmovie.util.SortClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActTimeStatistics extends Activity implements View.OnClickListener {

	private ListView listView;
	/**
	 * Backs timelineAdapter; checkMovieData refills it in place, so the adapter keeps the same
	 * list.
	 */
	private List<HistoryBean> tempHistory = new ArrayList<HistoryBean>();
	private ProviderMovie mProviderHistory;

	private TextView time_sum_tv;

	private ProviderMovieDetail movieDetail;

	private TextView title_name;

	private TextView show_no_data;
	
	private TimelineAdapter timelineAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_time_statistics);
		mProviderHistory = new ProviderMovie(getApplicationContext());
		movieDetail = new ProviderMovieDetail(getApplicationContext());
		initViews();
		PushAgent.getInstance(this).onAppStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
		checkMovieData();
	}

	/**
	 * With no history, only the empty-state text is shown; otherwise the sorted history replaces
	 * tempHistory and the totals are recomputed.
	 */
	private void checkMovieData() {
		List<HistoryBean> mHistory = mProviderHistory.queryHistoryEnd();
		if (mHistory != null && mHistory.size() > 0) {
			SortClass sort = new SortClass();
			Collections.sort(mHistory, sort);
			tempHistory.clear();
			tempHistory.addAll(mHistory);
			show_no_data.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			time_sum_tv.setVisibility(View.VISIBLE);
			timelineAdapter.notifyDataSetChanged();
			timeSum(mHistory);
		} else {
			show_no_data.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			time_sum_tv.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds up the watched times and the movie lengths looked up by movieID, then writes one line
	 * for total watched time and, when positive, one for the time saved.
	 */
	private void timeSum(final List<HistoryBean> mHistory) {
		long movieWatchTime = 0;// 观看时常
		long movieTimeCount = 0;// 电影总时常
		long leaveTime = 0;
		int duration = 0;
		boolean isCheck = false;
		for (int i = 0; i < mHistory.size(); i++) {
			HistoryBean mHistoryBean = mHistory.get(i);
			// time_length is a numeric string; a non-numeric value makes parseLong throw.
			movieWatchTime += Long.parseLong(mHistoryBean.time_length);
			duration += movieDetail.queryMovieDetail(mHistoryBean.movieID).videoDuration;
		}
		if (movieWatchTime > 0) {
			// Rounds down to whole thousands, for example 90500 becomes 90000.
			movieWatchTime = (movieWatchTime / 1000) * 1000;
		}
		// videoDuration is in minutes; the product is computed in long.
		movieTimeCount = duration * 60L * 1000;
		// Saved time appears only when the total movie length is larger. For example, a duration
		// of 2 gives 120000 against 90000 watched, so 30000 is shown.
		if (movieTimeCount > movieWatchTime) {
			leaveTime = movieTimeCount - movieWatchTime;
			isCheck = true;
		}

		StringBuilder sb = new StringBuilder();

		sb.append("观看总时长:");
		sb.append(CommonUtils.formatDuring(movieWatchTime));
		sb.append("\n");
		if (isCheck) {
			sb.append("总计省时:");
			sb.append(CommonUtils.formatDuring(leaveTime));
			sb.append("\n");
		}
		time_sum_tv.setText(sb.toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("省时管理");
		time_sum_tv = (TextView) findViewById(R.id.time_sum_tv);
		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(this);
		show_no_data = (TextView) findViewById(R.id.show_no_data);
		listView = (ListView) findViewById(R.id.listview);
		listView.setDividerHeight(0);
		timelineAdapter = new TimelineAdapter(this, tempHistory);
		listView.setAdapter(timelineAdapter);
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		if (R.id.btn_mback == viewID) {
			finish();
		}
	}

}
