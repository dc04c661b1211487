/*
 * Shows a home screen that loads its content on a worker thread and fills an auto-scrolling image
 * carousel, topic grids and recommendation grids on the main thread. On create it wires the views,
 * reads the "tagid" extra, starts the home page fetch, may show an update dialog from the app's
 * init config, and queries watch history on the app's thread pool. The fetched bean is stored in a
 * field and read back inside a Runnable posted to mHandler. That handler also drives the carousel:
 * a message that re-sends itself every 3 s shares galleryCells, gallerySelection and imageViews
 * with the page listener. Pulling the header reruns the fetch, while the footer only resets the
 * pull view.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.sybera.widget.pullrefreshview.PullRefreshView;
import com.sybera.widget.pullrefreshview.PullRefreshView.OnFooterRefreshListener;
import com.sybera.widget.pullrefreshview.PullRefreshView.OnHeaderRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.HomeMovieAdapter;
import com.sytevia.picmovie.adapter.HomeMovieTopicAdapter;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.HomePageData;
import com.sytevia.picmovie.bean.HomePageData.NormalArea;
import com.sytevia.picmovie.bean.HomePageData.RecommendTopics;
import com.sytevia.picmovie.bean.HomePageData.VideoTopics;
import com.sytevia.picmovie.bean.HomePageData.Videos;
import com.sytevia.picmovie.bean.VideoInit;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.ui.widget.HomeMovieGridView;
import com.sytevia.picmovie.util.StartActMng;
import com.sytevia.picmovie.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ActOne extends Activity implements OnHeaderRefreshListener,
		OnFooterRefreshListener {

	private static final String TAG = ActOne.class.getSimpleName();
	/**
	 * Message id for carousel steps; refresh and onDestroy remove pending ones by this id, so only
	 * one chain of steps runs at a time.
	 */
	private final static int GALLERY_LOOPER_MSG = 1000;
	private MyApplication mApp;
	PullRefreshView mPullToRefreshView;
	/**
	 * Carousel items; pageViews, imageViews and the description text are all indexed by position
	 * in this list, so all three must be rebuilt together after it changes.
	 */
	private List<Videos> galleryCells = new ArrayList<Videos>();
	private HomePageData mHomePageDetailBean;
	/**
	 * Index of the slide the next carousel step shows; the handler uses it and then increments it.
	 */
	private int gallerySelection = 0;// 判断从那个开始
	private ImgCacheManager mImgCacheManager;
	private TextView gallery_decription;
	private LinearLayout gallery_layout;
	private LinearLayout viewGroup;
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private ImageView[] imageViews;
	private ImageView imageView;
	private TextView logo_tv;
	private long mExitTime;
	private RelativeLayout movie_detail_dialog;
	private LinearLayout mRecomment_layout, mTopic_layout;

	/**
	 * Stays -1 when no "tagid" extra arrives; onBackPressed uses it to choose between double-press
	 * exit and normal back.
	 */
	private int mTagID = -1;

	/**
	 * Marks the dot at poisition as focused and all others plain; poisition must be below
	 * imageViews.length. Example: 3 dots, poisition 1 leaves dots 0 and 2 plain.
	 */
	private void setImage(int poisition) {
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[poisition].setBackgroundResource(R.drawable.page_indicator_focused);
			if (poisition != i)
				imageViews[i]
						.setBackgroundResource(R.drawable.page_indicator);
		}
	}

	/**
	 * Created during field setup on the main thread, so both carousel messages and the Runnables
	 * posted from refresh's worker thread run on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (GALLERY_LOOPER_MSG == msg.what) {
				// Wraps past the end. With 3 cells the index runs 0, 1, 2; then 3 > 2 resets it to
				// 0. It also covers a refresh that shrinks the list, since gallerySelection is not
				// reset there.
				if (gallerySelection > galleryCells.size() - 1) {
					gallerySelection = 0;
				}
				setImage(gallerySelection);
				gallery_decription.setText(galleryCells.get(gallerySelection).videoBriefIntroduction);
				// Shows the current index and then increments it, so the next step moves one slide
				// on.
				viewPager.setCurrentItem(gallerySelection++);
				// Re-arms itself every 3000 ms; the chain ends only when removeMessages is called.
				mHandler.sendEmptyMessageDelayed(GALLERY_LOOPER_MSG, 3000);
			}
		};
	};
	/**
	 * Newest history entry, set on a pool thread by getHistoryMovie and read on the UI thread by
	 * the tip's click handler; null until that query finds rows.
	 */
	private HistoryBean mHistoryBean;
	private ProviderMovie mProviderMovie;
	private TextView movie_tips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_new_one);
		// Cast requires the application object to be a MyApplication.
		mApp = (MyApplication) getApplicationContext();
		mProviderMovie = new ProviderMovie(getApplicationContext());
		// Views must exist before refresh, because its posted Runnable touches movie_detail_dialog
		// and the layouts.
		initView();
		getIntentDatas();
		refresh();
		UmengUpdateAgent.update(ActOne.this);
		checkUpdate();
		PushAgent.getInstance(ActOne.this).onAppStart();
		getHistoryMovie();
	}

	private void checkUpdate() {
		VideoInit initInfo = mApp.getVideoInitConfig();
		// Skips the update prompt when init config or version info is absent (no newestVersion
		// sent leaves versionCode 0). forceUpdate picks the dialog that cannot be dismissed.
		if (initInfo == null || initInfo.appVersion == null || initInfo.appVersion.versionCode == 0) {
			return;
		}
		if (!initInfo.appVersion.forceUpdate) {
			UIUtil.showUpdateDialog(ActOne.this, R.drawable.ic_launcher,
					initInfo.appVersion.downloadUrl,
					initInfo.appVersion.updateContent);
		} else {
			UIUtil.showForceUpdateDialog(ActOne.this, R.drawable.ic_launcher,
					initInfo.appVersion.downloadUrl,
					initInfo.appVersion.updateContent);
		}
	}

	private void initView() {
		// 把组件初始化成功变量
		mImgCacheManager = ImgCacheManager.create(this);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);

		mPullToRefreshView = (PullRefreshView) findViewById(R.id.pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// With the footer hidden, onFooterRefresh only resets the pull view.
		mPullToRefreshView.setFootViewIsVisible(false);// 隐藏底部加载更多

		gallery_layout = (LinearLayout) findViewById(R.id.gallery_layout);
		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
		mRecomment_layout = (LinearLayout) findViewById(R.id.recomment_layout);
		mTopic_layout = (LinearLayout) findViewById(R.id.topic_layout);
		logo_tv = (TextView) findViewById(R.id.logo_tv);
		logo_tv.setText("首页");

		movie_tips = (TextView) findViewById(R.id.movie_tips);
		// Clicks can only happen once getHistoryMovie has set mHistoryBean and made the tip
		// visible.
		movie_tips.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StartActMng.startActIntro(ActOne.this, mHistoryBean.movieID, mHistoryBean.movieCurrentNo+"", 
						mHistoryBean.movie_name);
			}
		});
	}

	/**
	 * Builds one page per galleryCells item: a LinearLayout holding a FIT_XY ImageView that the
	 * cache manager loads from previewImage. When offline the bitmap is cleared and the spic
	 * background shown. Each call binds a fresh adapter and listeners to the same pager.
	 */
	private void initGallery() {
		MLog.e(TAG, "initGallery()");
		pageViews = new ArrayList<View>();
		for (int i = 0; i < galleryCells.size(); i++) {
			LinearLayout mLayout = new LinearLayout(this);
			@SuppressWarnings("deprecation")
			android.view.ViewGroup.LayoutParams ltp = new android.view.ViewGroup.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ScaleType.FIT_XY);
			mImgCacheManager.display(imageView, galleryCells.get(i).previewImage);
			if (!ConnectChecker.getInstance().isConnected(ActOne.this)) {
				imageView.setImageBitmap(null);
				imageView.setBackgroundResource(R.drawable.spic);
			}
			mLayout.addView(imageView, ltp);
			pageViews.add(mLayout);
		}
		gallery_decription = (TextView) findViewById(R.id.gallery_decription);
		viewPager = (ViewPager) findViewById(R.id.guidePages);
		viewPager.setAdapter(new GuidePageAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// 当触摸ViewPager的时候，通知ViewPager的父ScrollView不要拦截触摸消息
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}

	/**
	 * Rebuilds the dot row, one 20x20 dot per cell with the first focused. Its length must match
	 * galleryCells, because setImage and onPageSelected index it by page.
	 */
	private void showGalleryPosition() {
		MLog.e(TAG, "showGalleryPosition()");
		viewGroup.removeAllViews();// 需要在显示前清空view
		imageViews = new ImageView[galleryCells.size()];
		for (int i = 0; i < galleryCells.size(); i++) {
			imageView = new ImageView(this);
			@SuppressWarnings("deprecation")
			android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
					20, 20);
			imageView.setLayoutParams(params);
			imageView.setPadding(20, 0, 20, 0);
			imageViews[i] = imageView;
			if (i == 0)
				imageViews[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			else
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			viewGroup.addView(imageViews[i]);
		}
	}

	/**
	 * Pages are prebuilt in pageViews; instantiateItem adds the stored view and returns it as its
	 * own key, which is why isViewFromObject compares by identity.
	 */
	class GuidePageAdapter extends PagerAdapter {
		// 获得当前界面数
		@Override
		public int getCount() {
			return pageViews.size();
		}

		// 判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return (arg0 == arg1);
		}

		// 返回对象所在的位置
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		// 销毁position位置的界面
		@Override
		public void destroyItem(View arg0, int position, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);
		}

		// 初始化position位置的界面
		@Override
		public Object instantiateItem(View arg0, final int position) {
			// The listener captures this page's position, so a click opens the galleryCells item
			// behind that slide.
			pageViews.get(position).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Looks the item up in galleryCells, the slides that are shown.
					Videos item = galleryCells.get(position);
					StartActMng.startActIntro(ActOne.this, item.videoId+"", item.videoCurrentNo+"", item.videoName);
				}
			});
			((ViewPager) arg0).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		/**
		 * No pager state is saved or restored; pages are rebuilt from galleryCells on each
		 * refresh.
		 */
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	// 指引页面更改事件监听器
	class GuidePageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Repeats the request during every scroll step so the parent cannot take over a swipe
			// midway.
			viewPager.getParent().requestDisallowInterceptTouchEvent(true);
		}

		@Override
		public void onPageSelected(int arg0) {
			// Runs for user swipes and for the handler's setCurrentItem. It updates the dots and
			// text but not gallerySelection, so auto-advance keeps its own count.
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[arg0].setBackgroundResource(R.drawable.page_indicator_focused);
				if (arg0 != i)
					imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			gallery_decription.setText(galleryCells.get(arg0).videoBriefIntroduction);
		}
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
		// Hides the history tip whenever the screen leaves the foreground.
		movie_tips.setVisibility(View.GONE);
	}

	private void getIntentDatas() {
		mTagID = getIntent().getIntExtra("tagid", -1);
	}

	private void refresh() {
		// When offline it shows a toast and resets the pull view, and then still starts the fetch
		// thread.
		if (!ConnectChecker.getInstance().isConnected(getApplicationContext())) {
			UIUtil.showToast(getApplicationContext(), "网络未连接，请检查网络！");
			UiHelper.loadRefreshCommlete(mPullToRefreshView);
		}
		new Thread() {
			public void run() {
				// Network call on the worker thread; the result field is read only inside the
				// Runnable posted to the main thread.
				mHomePageDetailBean = HttpDataUtil
						.getHomePageData(getApplicationContext());
				mHandler.post(new Runnable() {
					public void run() {
						// The loading overlay is hidden whatever the fetch returned.
						movie_detail_dialog.setVisibility(View.GONE);
						// Gallery, topics and recommendations all need a successful status and
						// non-null data; without them the pull view is only reset.
						if (mHomePageDetailBean != null && mHomePageDetailBean.resultStatus
								&& mHomePageDetailBean.resultData != null) {
							/*** 设置轮播图 ***/
							if (!NullUtil
									.isNull(mHomePageDetailBean.resultData.galleryArea)) {
								gallery_layout.setVisibility(View.VISIBLE);
								// Replaces the carousel data, rebuilds pages and dots, and
								// restarts the loop. removeMessages before the send keeps a second
								// chain from starting on repeated refreshes.
								galleryCells.clear();
								galleryCells
										.addAll(mHomePageDetailBean.resultData.galleryArea);
								initGallery();
								showGalleryPosition();
								mHandler.removeMessages(GALLERY_LOOPER_MSG);
								mHandler.sendEmptyMessage(GALLERY_LOOPER_MSG);
							}
							initTopicView();
							initRecommendView();
						}
						// Ends the pull animation on every completion, success or not.
						UiHelper.loadRefreshCommlete(mPullToRefreshView);
					}
				});
			};
		}.start();
	}

	/**
	 * Adds one inflated grid section per normalArea entry. Old sections are removed only when the
	 * new list is non-empty, so an empty or null list leaves the previous content on screen.
	 */
	private void initRecommendView() {
		final List<NormalArea> mNormalAreaList = mHomePageDetailBean.resultData.normalArea;
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		if (mNormalAreaList != null && mNormalAreaList.size() > 0) {
			mRecomment_layout.removeAllViews();
			for (int i = 0; i < mNormalAreaList.size(); i++) {

				final NormalArea mNormalArea = mNormalAreaList.get(i);
				View mView = inflater.inflate(
						R.layout.include_homepage_gridview, null);
				TextView nameTV = (TextView) mView
						.findViewById(R.id.recommend_name);
				nameTV.setText(mNormalArea.areaTitle);

				TextView moreTV = (TextView) mView.findViewById(R.id.more_tv);
				moreTV.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the topic list screen; see switchTab.
						switchTab(1);
					}
				});

				HomeMovieGridView movie_home_gv = (HomeMovieGridView) mView
						.findViewById(R.id.recommend_movie_gv);

				HomeMovieAdapter adapter = new HomeMovieAdapter(
						getApplicationContext(), mNormalArea.videos);

				movie_home_gv.setAdapter(adapter);
				// Transparent selector, so no highlight is drawn on pressed grid cells.
				movie_home_gv.setSelector(new ColorDrawable(0));
				movie_home_gv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes the same videos list given to the adapter, so it maps
						// to the tapped cell.
						Videos mVideos = mNormalArea.videos.get(position);
						StartActMng.startActIntro(ActOne.this,
								mVideos.videoId + "", mVideos.videoCurrentNo
										+ "", mVideos.videoName);
					}
				});

				mRecomment_layout.addView(mView, new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		}
	}

	/**
	 * Same pattern as initRecommendView, built from recommendTopics; a cell tap opens that topic's
	 * screen instead of a video intro.
	 */
	private void initTopicView() {
		final List<RecommendTopics> mRecommendTopics = mHomePageDetailBean.resultData.recommendTopics;
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		if(mRecommendTopics != null && mRecommendTopics.size() > 0){
			mTopic_layout.removeAllViews();
			for (int i = 0; i < mRecommendTopics.size(); i++) {

				final RecommendTopics mNormalArea = mRecommendTopics.get(i);
				View mView = inflater.inflate(
						R.layout.include_homepage_gridview, null);
				TextView nameTV = (TextView) mView
						.findViewById(R.id.recommend_name);
				nameTV.setText(mNormalArea.areaTitle);

				TextView moreTV = (TextView) mView.findViewById(R.id.more_tv);
				// Forces the "more" link visible for topic sections.
				moreTV.setVisibility(View.VISIBLE);
				moreTV.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						switchTab(1);
					}
				});

				HomeMovieGridView movie_home_gv = (HomeMovieGridView) mView
						.findViewById(R.id.recommend_movie_gv);

				HomeMovieTopicAdapter adapter = new HomeMovieTopicAdapter(
						getApplicationContext(), mNormalArea.videoTopics);

				movie_home_gv.setAdapter(adapter);
				movie_home_gv.setSelector(new ColorDrawable(0));
				movie_home_gv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						final VideoTopics item = mNormalArea.videoTopics.get(position);
						StartActMng.startActTopic(ActOne.this, item.topicId, item.topicName);
					}
				});

				mTopic_layout.addView(mView, new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			
		}
	}

	/**
	 * 界面切换
	 */
	private void switchTab(int tabID) {
        Intent intent = new Intent();
        // Starts ActTopicList whatever tabID is passed.
        intent.setClass(getApplicationContext(), ActTopicList.class);
		startActivity(intent);
	}
	

	@Override
	public void onBackPressed() {
		// Launched without a tagid, the first press shows a toast and records the time, and a
		// second press within 2000 ms finishes. Example: press at 10000 toasts; press at 11500
		// (gap 1500) finishes; a press at 12500 instead would toast again. mExitTime starts at 0,
		// so the first press always toasts.
		if (-1 == mTagID) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, R.string.app_exit_tips, Toast.LENGTH_SHORT)
						.show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the carousel chain so no step runs against this activity after it is destroyed.
		mHandler.removeMessages(GALLERY_LOOPER_MSG);
		// Builds a DownContainer and calls stopAllDownload on it as the screen closes.
		DownContainer mDownContainer = new DownContainer();
		mDownContainer.stopAllDownload();
	}

	@Override
	public void onFooterRefresh(PullRefreshView view) {
		UiHelper.loadRefreshCommlete(mPullToRefreshView);
	}

	@Override
	public void onHeaderRefresh(PullRefreshView view) {
		refresh();
	}

	/**
	 * Queries history on the shared pool and keeps the first row. If its movie_name is non-empty,
	 * it shows the resume tip on the UI thread and starts checkTimer.
	 */
	private void getHistoryMovie() {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				ArrayList<HistoryBean> webDatas = mProviderMovie
						.queryHistoryBeanList();
				if (!NullUtil.isNull(webDatas)) {
					mHistoryBean = webDatas.get(0);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!NullUtil.isNull(mHistoryBean.movie_name)) {
								StringBuilder mBuilder = new StringBuilder(mHistoryBean.movie_name);
								mBuilder.append("您还没有看完,点击继续观看!");
								movie_tips.setText(mBuilder.toString());
								movie_tips.setVisibility(View.VISIBLE);
								checkTimer();
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * Counts down 5000 ms in 1000 ms ticks; onTick does nothing and onFinish hides the tip. Each
	 * call starts a new timer.
	 */
	private void checkTimer() {
		/** 功能：开启提示生命 **/
		CountDownTimer countDownTimer = new CountDownTimer(
				5 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				movie_tips.setVisibility(View.GONE);
			}
		};
		countDownTimer.start();
	}
}
