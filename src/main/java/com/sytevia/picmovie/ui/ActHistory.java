/*
 * Shows the watch history as a grid and reloads it on every onResume. The list is read from the
 * local ProviderMovie store on a worker thread, and the result is posted through mHandler to the
 * main thread. There it fills mHistories, refreshes the adapter and swaps the loading panel for
 * the grid. Tapping a cell opens playback for that entry. The stored token and login name are
 * re-read on each resume and gate the server-side delete call.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.HistoryAdapter;
import com.sytevia.picmovie.adapter.NewHistoryAdapter;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.util.StartActMng;

import java.util.ArrayList;

/**
 * 观看历史
 */
public class ActHistory extends Activity implements View.OnClickListener {
	private ListView mHistoryListview;
	private LinearLayout deleteLayout;
	private Button deleteOKBtn;
	private ImageView deleteImg;
	ProviderMovie mProviderMovie;
	/**
	 * Created on the main thread with the activity, so runnables posted from the loader thread run
	 * on the UI thread, where mHistories is changed.
	 */
	private Handler mHandler = new Handler();
	private int mY = 0;
	// 头部的返回布局
	private LinearLayout head2_mback_layout;
	private SPDataUtil spDataUtil;
	private String userToken;
	private String phoneNumber;

	/**加载的Dialog**/
	private RelativeLayout movie_detail_dialog;
	private TextView title_name;
	private Button btnBack;
	private HistoryAdapter mHistoryAdapter;
	private NewHistoryAdapter newHistoryAdapter;
	/**
	 * The adapter holds this same list object, so it is cleared and refilled in place and never
	 * replaced.
	 */
	private ArrayList<HistoryBean> mHistories = new ArrayList<HistoryBean>();
	private GridView historyGridView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_history);
		mProviderMovie = new ProviderMovie(getApplicationContext());
		spDataUtil = new SPDataUtil(getApplicationContext());
		initView();
		PushAgent.getInstance(this).onAppStart();
	}

	private void initView() {
		title_name = (TextView) findViewById(R.id.logo_tv);
		title_name.setText("我看过的电影");
		btnBack = (Button) findViewById(R.id.head2_mback);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);
		
		historyGridView =(GridView) findViewById(R.id.history_gridview);
		movie_detail_dialog =(RelativeLayout) findViewById(R.id.movie_history_dialog);
		
		// The loading panel stays up until the first load posts its result.
		showProgressBar();
		
		newHistoryAdapter = new NewHistoryAdapter(this,mHistories);
		historyGridView.setAdapter(newHistoryAdapter);
		historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes mHistories directly, because it is the list the adapter
				// shows.
				HistoryBean hb = mHistories.get(position);
				StartActMng.startActPicMoviePlay(ActHistory.this,
						hb.movieID,hb.movieCurrentNo+""
						, hb.movie_name,hb.indexImgUrl,hb.movie_name);
			}
		});
		
		head2_mback_layout = (LinearLayout) findViewById(R.id.head2_mback_layout);
		head2_mback_layout.setVisibility(View.VISIBLE);
		head2_mback_layout.setOnClickListener(this);
	}

	private void showSubjectListView(){
		historyGridView.setVisibility(View.VISIBLE);
		movie_detail_dialog.setVisibility(View.GONE);
	}
	
	private void showProgressBar(){
		historyGridView.setVisibility(View.GONE);
		movie_detail_dialog.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each resume so a login or logout done on another screen is picked up.
		userToken = spDataUtil.getStringValue("user_token");
		phoneNumber = spDataUtil.getStringValue("login_NAME");
		// Runs on every resume, so coming back from playback shows the updated history.
		initListData();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void initListData() {
		new Thread() {

			@Override
			public void run() {
				// The store query runs on this worker thread, off the main thread.
				final ArrayList<HistoryBean> webDatas = mProviderMovie
						.queryHistoryBeanList();
				// On an empty or null result the loader is hidden and rows from an earlier load
				// are cleared.
				if (NullUtil.isNull(webDatas)) {
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							mHistories.clear();
							newHistoryAdapter.notifyDataSetChanged();
							showSubjectListView();
						}
					});
					return;
				}
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						// The contents are replaced, not appended to, so repeated resumes don't
						// duplicate rows.
						mHistories.clear();
						mHistories.addAll(webDatas);
						newHistoryAdapter.notifyDataSetChanged();
						showSubjectListView();
					}
				});
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head2_mback:
		// Both the back button and its surrounding layout close the screen.
		case R.id.head2_mback_layout:
			finish();
			break;
		}
	}

	private void doDelete() {
		// The loop walks backwards so removing index i doesn't shift the entries still to be
		// checked.
		for (int i = mHistories.size() - 1; i >= 0; i--) {
			if (mHistories.get(i).bDel) {
				mProviderMovie.deleteHistoryBean(mHistories.get(i).movieID);
				deleteToServer(mHistories.get(i).movieID);
				mHistories.remove(i);
			}
		}
		mHistoryAdapter.setShowCheck(false);
		mHistoryAdapter.notifyDataSetChanged();
		mHistoryListview.setSelection(mY);
	}

	private void deleteToServer(final String movieID) {
		// Without both a token and a login name, no server call is made.
		if (NullUtil.isNull(userToken) || NullUtil.isNull(phoneNumber))
			return;
		// The network delete goes to the shared pool so it stays off the main thread.
		MyApplication.myThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				HttpDataUtil.deleteReport(ActHistory.this, movieID);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DownContainer dc = new DownContainer();
		dc.stopAllDownload();
	}
}
