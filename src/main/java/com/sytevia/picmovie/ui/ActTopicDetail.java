/*
 * Shows one topic: a header with its name, watch count, description and preview image, and a grid
 * of the topic's videos. onCreate reads the topic id and name from the launching intent, builds
 * the image loader and views, and starts with only the loading panel visible. Each onResume starts
 * two independent background fetches, one for the header and one for the video list. Each result
 * is handed back to the UI thread, which swaps the loading panel for the scroll view and fills in
 * whatever data arrived. Tapping a video opens the play screen for it.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.lidroid.xutils.BitmapUtils;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.SubjectDetailAdapter;
import com.sytevia.picmovie.bean.TopicDetailBean;
import com.sytevia.picmovie.bean.TopicDetailMovieListBean;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.StartActMng;

public class ActTopicDetail extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private TextView title_name_tv;
	private LinearLayout head2_mback_layout;
	private static final String TAG = ActTopicDetail.class.getSimpleName();

	private ImageView topic_preview;
	private TextView topic_name;
	private TextView watch_count_show;
	private TextView description_tv;
	private GridView topic_movie_gv;
	private ScrollView topic_details_scrollview;

	/**
	 * Written by a fetch thread and read only inside the runnables that thread posts to the UI
	 * thread; each resume overwrites it with a fresh result, which may be null.
	 */
	private TopicDetailBean mTopicDetailBean;
	private TopicDetailMovieListBean mTopicDetailMovieListBean;
	private RelativeLayout movie_detail_dialog;
	private String topicName = "";
	/**
	 * Set once in onCreate from the intent; it is 0 when the extra is absent, and that 0 is still
	 * sent to both fetches.
	 */
	private int topicId;
	private BitmapUtils bitmapUtils = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView looks up its views, and getIntentData must run
		// before initView because the title text comes from topicName.
		setContentView(R.layout.act_topic_detail);

		getIntentData();
		initImgCacheManager();
		initView();

		PushAgent.getInstance(this).onAppStart();
	}

	private void initImgCacheManager() {
		bitmapUtils = new BitmapUtils(this);
		bitmapUtils.configDefaultLoadingImage(R.drawable.topwnd_default);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.topwnd_default);
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		if (R.id.head2_mback == viewID || R.id.head2_mback_layout == viewID) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both fetches run on every resume, so coming back from the play screen reloads the header
		// and the grid.
		getTopicDetail();
		getTopicMovieList();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void getIntentData() {
		// getStringExtra yields null when the caller omits the extra, and that null goes straight
		// to the title view.
		topicName = getIntent().getStringExtra("topicName");
		topicId = getIntent().getIntExtra("topicId", 0);

	}

	private void initView() {
		title_name_tv = (TextView) findViewById(R.id.logo_tv);
		title_name_tv.setText(topicName);
		Button backBtn = (Button) findViewById(R.id.head2_mback);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);

		head2_mback_layout = (LinearLayout) findViewById(R.id.head2_mback_layout);
		head2_mback_layout.setVisibility(View.VISIBLE);
		head2_mback_layout.setOnClickListener(this);

		topic_preview = (ImageView) findViewById(R.id.topic_preview);
		topic_name = (TextView) findViewById(R.id.topic_name);
		watch_count_show = (TextView) findViewById(R.id.watch_count_show);
		description_tv = (TextView) findViewById(R.id.description_tv);
		topic_movie_gv = (GridView) findViewById(R.id.topic_movie_gv);
		topic_details_scrollview = (ScrollView) findViewById(R.id.topic_details_scrollview);
		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		// Until a fetch finishes, only the loading panel is visible.
		showProgressBar();
	}

	private void showSubjectListView() {
		topic_details_scrollview.setVisibility(View.VISIBLE);
		movie_detail_dialog.setVisibility(View.GONE);
	}

	private void showProgressBar() {
		topic_details_scrollview.setVisibility(View.GONE);
		movie_detail_dialog.setVisibility(View.VISIBLE);
	}

	// / 获取专题详情信息
	private void getTopicDetail() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This is a blocking network call, so it runs off the UI thread, and all view work
				// waits for the posted runnable.
				mTopicDetailBean = HttpDataUtil.getTopicDetail(getApplicationContext(), topicId);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Whichever fetch finishes first reveals the content, whether or not it
						// got data, so an empty result leaves blank views rather than the loading
						// panel.
						showSubjectListView();
						// This code is already on the UI thread, so the inner runOnUiThread runs
						// its runnable at once.
						ActTopicDetail.this.runOnUiThread(new Runnable() {
							public void run() {
								// The header is filled only when a topic name is present;
								// otherwise the views keep their layout defaults.
								if (mTopicDetailBean != null && mTopicDetailBean.resultData != null
										&& !NullUtil.isNull(mTopicDetailBean.resultData.topicName)) {
									topic_name.setText(mTopicDetailBean.resultData.topicName);
									// Joining with an empty string turns the count into text,
									// because an int passed to setText would be taken as a
									// resource id.
									watch_count_show.setText(mTopicDetailBean.resultData.watchCount + "");
									// The leading spaces indent the first line of the description.
									description_tv.setText("    " + mTopicDetailBean.resultData.detailIntroduction);
									// While the image loads, or if it fails, the placeholder set
									// in initImgCacheManager is shown.
									bitmapUtils.display(topic_preview,mTopicDetailBean.resultData.previewImage);
								}
							}
						});
					}
				});

			}
		}).start();
	}

	// / 获取专题详情列表信息
	private void getTopicMovieList() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				mTopicDetailMovieListBean = HttpDataUtil.getTopicDetailMovieList(getApplicationContext(), topicId);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showSubjectListView();
						ActTopicDetail.this.runOnUiThread(new Runnable() {
							public void run() {
								if (mTopicDetailMovieListBean != null
										&& mTopicDetailMovieListBean.resultData != null
										&& !NullUtil.isNull(mTopicDetailMovieListBean.resultData.videoList)) {
									// A new adapter is built on each resume and replaces the
									// grid's previous one.
									SubjectDetailAdapter adapter = new SubjectDetailAdapter(getApplicationContext(),
											mTopicDetailMovieListBean.resultData.videoList);
									topic_movie_gv.setAdapter(adapter);

									// Colour 0 is fully transparent, which hides the grid's press
									// highlight.
									topic_movie_gv.setSelector(new ColorDrawable(0));
									topic_movie_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(AdapterView<?> parent, View view, int position,
												long id) {
											// The position indexes the list of the grid's own
											// adapter, the one that is shown.
											TopicDetailMovieListBean.TopicMovieList mTopicMovieList = (TopicDetailMovieListBean.TopicMovieList) parent
													.getItemAtPosition(position);
											// The video id and episode number are passed as
											// strings, so each number is joined with an empty
											// string.
											StartActMng.startActPicMoviePlay(ActTopicDetail.this, mTopicMovieList.videoId + "",
													mTopicMovieList.videoCurrentNo + "", mTopicMovieList.videoName,
													mTopicMovieList.coverFigure,
													mTopicMovieList.videoBriefIntroduction);

										}
									});
								}
							}
						});

					}
				});

			}
		}).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
