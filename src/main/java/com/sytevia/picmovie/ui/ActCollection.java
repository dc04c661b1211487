/*
 * Shows the user's favourite videos as a list and opens the player for a tapped one. initView
 * shows the loading view and binds an adapter to mVideoFavoriteInfoList, which stays the same list
 * object and is refilled in place. Each onResume calls requestData for page "1", which fetches on
 * a new thread and hands the answer to the UI thread. mRequestCount ties each answer to its
 * request so that older answers are dropped. The list replaces the loading view only when an
 * answer is accepted.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.CollectionAdapter;
import com.sytevia.picmovie.bean.VideoFavorite;
import com.sytevia.picmovie.bean.VideoFavoriteInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.util.ArrayList;
import java.util.List;

public class ActCollection extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	private static final String TAG = ActCollection.class.getSimpleName();
	private CollectionAdapter mCollectionAdapter;
	/**
	 * The adapter holds this same list, so it is cleared and refilled rather than replaced, and
	 * notifyDataSetChanged then redraws it.
	 */
	private List<VideoFavoriteInfo> mVideoFavoriteInfoList = new ArrayList<>();
	private ListView mListview;
	private RelativeLayout movie_detail_dialog;
	private VideoFavorite mVideoFavorite;
	// Counts the requests made, so that only the latest one's answer is shown.
	private int mRequestCount;
	
	//标题栏
	private TextView logo_tv;
	private Button head2_mback;
	private LinearLayout head2_mback_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_collection);
		initView();
		PushAgent.getInstance(this).onAppStart();
	}
	
	/**
	 * 展示列表
	 */
	private void showSubjectListView(){
		mListview.setVisibility(View.VISIBLE);
		movie_detail_dialog.setVisibility(View.GONE);
	}
		
	/**
	 * 展示正在加载
	 */
	private void showProgressBar(){
		mListview.setVisibility(View.GONE);
		movie_detail_dialog.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Both the back button and its surrounding layout close the screen.
		switch (v.getId()) {
		case R.id.head2_mback:
		case R.id.head2_mback_layout:
			finish();
			break;
		default:
			break;
		}
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen refetches page 1 each time.
		requestData("1");
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}
	
	
	private void initView(){
		mListview = (ListView) findViewById(R.id.myCollection);
		mListview.setOnItemClickListener(this);
		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		// The loading view shows first and stays until the first accepted answer arrives.
		showProgressBar();
		mCollectionAdapter = new CollectionAdapter(getApplicationContext(), mVideoFavoriteInfoList);
		mListview.setAdapter(mCollectionAdapter);
		
		//标题栏
		logo_tv = (TextView) findViewById(R.id.logo_tv);
		logo_tv.setText("我的收藏");
		
		head2_mback = (Button) findViewById(R.id.head2_mback);
		head2_mback.setVisibility(View.VISIBLE);
		head2_mback.setOnClickListener(this);
		
		head2_mback_layout = (LinearLayout) findViewById(R.id.head2_mback_layout);
		head2_mback_layout.setVisibility(View.VISIBLE);
		head2_mback_layout.setOnClickListener(this);
	}
	
	/**
	 * 请求数据
	 */
	private void requestData(final String pageNo){
		// The pre-increment gives this request its own number. For example, if two resumes make
		// requests 1 and 2 and answer 1 arrives after answer 2, then 1 != 2 and answer 1 is
		// dropped.
		final int request = ++mRequestCount;
		Runnable req = new Runnable() {
			public void run() {
				// Runs on a new thread per resume, and the result goes back to the UI thread
				// through runOnUiThread. Several requests can overlap; only the latest one's answer
				// is shown, whichever order they come back in.
				final VideoFavorite favorite = HttpDataUtil.getFavorites(ActCollection.this.getApplicationContext(),pageNo);
				runOnUiThread(new Runnable() {
					public void run() {
						if(request != mRequestCount){
							return;
						}
						mVideoFavorite = favorite;
						showSubjectListView();
						// The list is replaced by the items when both the item list and totalCount
						// are non-empty; an empty result empties it, which covers unfavoriting the
						// last item.
						mVideoFavoriteInfoList.clear();
						if(favorite.mVideoFavoriteInfo.size() > 0 && favorite.totalCount > 0){
							mVideoFavoriteInfoList.addAll(favorite.mVideoFavoriteInfo);
						}
						mCollectionAdapter.notifyDataSetChanged();
					}
				});
			}
			
		};
		new Thread(req).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores a position outside the current list, such as a click that arrives after the list
		// was emptied by a new answer.
		if(position < 0 || position >= mVideoFavoriteInfoList.size()){
			return;
		}
		VideoFavoriteInfo info = mVideoFavoriteInfoList.get(position);
		// videoId and videoCurrentNo are turned into strings, and videoName is passed both as the
		// fourth and as the last argument.
		StartActMng.startActPicMoviePlay(ActCollection.this,String.valueOf(info.videoId),String.valueOf(info.videoCurrentNo),info.videoName,info.coverFigure,info.videoName);
		
	}
	
	
}
