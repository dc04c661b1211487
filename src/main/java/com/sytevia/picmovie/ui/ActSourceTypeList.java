/*
 * Shows the videos of one video type, whose id and name arrive as intent extras. refresh fetches
 * the type's recommendations and page 1 of its video list on a worker thread, then fills the
 * gallery, the recommended grid and the normal grid on the UI thread. Stopping a scroll at the
 * bottom calls loadData, which appends later pages through loadMore and the shared currentPage
 * counter. A Handler loop advances the gallery every 3 seconds and moves the dot indicators that
 * showGalleryPosition builds. A click in any of the three views opens the video's intro screen
 * through StartActMng.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.AdapterNormal;
import com.sytevia.picmovie.adapter.GalleryAdapter;
import com.sytevia.picmovie.adapter.HomeMovieAdapter;
import com.sytevia.picmovie.bean.GalleryArea;
import com.sytevia.picmovie.bean.HomePageData;
import com.sytevia.picmovie.bean.VideoFavorite;
import com.sytevia.picmovie.bean.VideoFavoriteInfo;
import com.sytevia.picmovie.bean.VideoTypeRecommend;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.ui.widget.HomeMovieGridView;
import com.sytevia.picmovie.ui.widget.ScrollViewX;
import com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView;
import com.sytevia.picmovie.util.StartActMng;
import com.sytevia.picmovie.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ActSourceTypeList extends Activity implements AdapterView.OnItemClickListener, PullRefreshView.OnHeaderRefreshListener, PullRefreshView.OnFooterRefreshListener {
	private static final String TAG = ActSourceTypeList.class.getSimpleName();
	private PullRefreshView mPullToRefreshView;
	private HomeMovieAdapter mRecommendAdapter;
	private Gallery mGallery;
	private GalleryAdapter mGalleryAdapter;
	private HomeMovieGridView mRecommendGridview;
	private HomeMovieGridView mNormalGridview;
	private AdapterNormal mNormalAdapter;
	private RelativeLayout movie_detail_dialog;
	private TextView logo_tv;
	private String videoTypeId;
	private String videoTypeName;
	private VideoTypeRecommend mVideoTypeRecommend;
	private VideoFavorite mVideoFavorite;
	private LinearLayout mainGridViewFooterLinear;
	private ScrollViewX source_list;
	/**
	 * Backs mGalleryAdapter; refresh clears and refills it so the adapter keeps the same list
	 * instance.
	 */
	private List<GalleryArea> galleryCells = new ArrayList<GalleryArea>();
	/**
	 * Recommendation beans from the server; recommended-grid clicks read from here by position.
	 */
	private List<VideosDetail> mVideoRecommends = new ArrayList<VideosDetail>();
	/**
	 * Backs mRecommendAdapter, holding one converted copy of each entry in mVideoRecommends, in
	 * the same order.
	 */
	private List<HomePageData.Videos> mRecommendVideos = new ArrayList<HomePageData.Videos>();
	/**
	 * Backs mNormalAdapter; refresh replaces its contents with page 1, and loadMore appends later
	 * pages to it.
	 */
	private List<VideoFavoriteInfo> mVideoNormals = new ArrayList<VideoFavoriteInfo>();

	private LinearLayout viewGroup;
	private ImageView imageView;
	/**
	 * One dot per gallery cell, rebuilt by showGalleryPosition; setImage indexes into it.
	 */
	private ImageView[] imageViews;
	private LinearLayout content_head_layout;

	private static final int GALLERY_LOOPER_MSG = 1000;

	/**
	 * Index of the next gallery cell the looper shows; it wraps to 0 once it passes the last cell.
	 */
	private int gallerySelection = 0;
	/**
	 * Next list page to request; refresh resets it, and each loadData call moves it on by one.
	 */
	private int currentPage = 1;

	/**
	 * Each GALLERY_LOOPER_MSG shows gallerySelection, post-increments it and reposts itself 3000
	 * ms later, so the loop keeps running until the message is removed. With 3 cells the shown
	 * indexes are 0, 1, 2, then 3 > 2 wraps back to 0.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (GALLERY_LOOPER_MSG == msg.what) {
				if (gallerySelection > galleryCells.size() - 1) {
					gallerySelection = 0;
				}
				setImage(gallerySelection);
				mGallery.setSelection(gallerySelection++);

				mHandler.sendEmptyMessageDelayed(GALLERY_LOOPER_MSG, 3000);
			}
		}

		;
	};

	/**
	 * Gives the dot at position the focused drawable and every other dot the plain one; position
	 * must be below imageViews.length. It is called both by the looper and by the gallery's
	 * selection listener.
	 */
	private void setImage(int position) {
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[position].setBackgroundResource(R.drawable.page_indicator_focused);

			if (position != i) {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_source_type_list);

		// Runs before initView because initView puts videoTypeName into the title.
		getIntentDatas();
		initView();
		refresh();
		PushAgent.getInstance(this).onAppStart();
	}

	private void initView() {
		content_head_layout = (LinearLayout) findViewById(R.id.content_head_layout);
		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		mPullToRefreshView = (PullRefreshView) findViewById(R.id.pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mainGridViewFooterLinear = (LinearLayout) findViewById(R.id.mainGridViewFooterLinear);

		source_list = (ScrollViewX) findViewById(R.id.source_list);
		source_list.setOnScrollListener(new ScrollViewX.OnScrollListener() {
			@Override
			public void onScrolling() {
			}

			@Override
			public void onScrollStopped() {
				// 判断是否到了scrollView的底部
				if (source_list.isAtTop()) {
				} else if (source_list.isAtBottom()) {
					// The footer is shown before loading; loadMore hides it again when a page
					// comes back empty.
					mainGridViewFooterLinear.setVisibility(View.VISIBLE);
					loadData();
				}
			}

			@Override
			public void onScrollChanged(int x, int y, int oldX, int oldY) {

			}
		});

		mGallery = (Gallery) findViewById(R.id.one_gallery);
		// Stays hidden until refresh receives gallery data.
		mGallery.setVisibility(View.GONE);
		mGalleryAdapter = new GalleryAdapter(this, galleryCells);
		mGallery.setAdapter(mGalleryAdapter);
		mGallery.setOnItemClickListener(this);

		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				MLog.e(TAG, "initView position:" + position);
				setImage(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);

		mRecommendGridview = (HomeMovieGridView) findViewById(R.id.recommend_movie_gv);
		mRecommendAdapter = new HomeMovieAdapter(getApplicationContext(), mRecommendVideos);
		mRecommendGridview.setAdapter(mRecommendAdapter);
		mRecommendGridview.setOnItemClickListener(this);

		mNormalGridview = (HomeMovieGridView) findViewById(R.id.movie_source_gv);

		mNormalAdapter = new AdapterNormal(getApplicationContext(), mVideoNormals);
		// A transparent selector, so a pressed cell shows no highlight.
		mNormalGridview.setSelector(new ColorDrawable(0));
		mNormalGridview.setAdapter(mNormalAdapter);
		mNormalGridview.setOnItemClickListener(this);
		logo_tv = (TextView) findViewById(R.id.title_name);
		logo_tv.setText(videoTypeName);

		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The counter moves on when the request starts, not when it returns, so each call asks for a
	 * different page. After refresh currentPage is 2, so the first bottom scroll requests page 2
	 * and leaves 3.
	 */
	public void loadData() {
		loadMore(currentPage);
		currentPage++;
	}

	private void getIntentDatas() {
		videoTypeId = getIntent().getStringExtra("videoTypeId");
		videoTypeName = getIntent().getStringExtra("videoTypeName");
		MLog.e(TAG, "getIntentDatas() videoTypeId:" + videoTypeId + ",videoTypeName:" + videoTypeName);
	}

	private void refresh() {
		// Page 1 is fetched and currentPage moves on to 2 here, on the UI thread, so later
		// loadData calls continue from page 2.
		currentPage = 1;
		final int page = currentPage++;
		new Thread() {
			public void run() {
				// Both requests run one after the other on this worker thread; all view changes
				// are posted to the UI thread below.
				mVideoTypeRecommend = HttpDataUtil.getVideoTypeRecommend(getApplicationContext(), videoTypeId);
				// Kept in a local as well, since a load of more pages writes the same field.
				final VideoFavorite favorite = HttpDataUtil.getVideoTypeList(getApplicationContext(), videoTypeId, "" + page);
				mVideoFavorite = favorite;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!NullUtil.isNull(mVideoTypeRecommend.mGalleryArea)) {
							galleryCells.clear();
							content_head_layout.setVisibility(View.VISIBLE);
							mGallery.setVisibility(View.VISIBLE);
							galleryCells.addAll(mVideoTypeRecommend.mGalleryArea);
							mGalleryAdapter.notifyDataSetChanged();

							// Dots are rebuilt before the loop restarts, because the looper's
							// setImage indexes into imageViews.
							showGalleryPosition();
							// Drops any pending loop message so that a repeated refresh does not
							// leave two loops advancing the gallery.
							mHandler.removeMessages(GALLERY_LOOPER_MSG);
							mHandler.sendEmptyMessage(GALLERY_LOOPER_MSG);
						} else {
							content_head_layout.setVisibility(View.GONE);
							mGallery.setVisibility(View.GONE);
						}
						if (!NullUtil.isNull(mVideoTypeRecommend.mRecommend)) {
							mVideoRecommends.clear();
							mVideoRecommends.addAll(mVideoTypeRecommend.mRecommend);
							// HomeMovieAdapter shows home-page items, so each recommendation is
							// handed on as one; clicks still read mVideoRecommends.
							mRecommendVideos.clear();
							for (VideosDetail detail : mVideoRecommends) {
								// Videos is an inner class, so each instance needs an enclosing
								// HomePageData.
								HomePageData.Videos video = new HomePageData().new Videos();
								video.videoId = detail.videoId;
								video.videoName = detail.videoName;
								video.videoBriefIntroduction = detail.videoBriefIntroduction;
								video.videoCurrentNo = detail.videoCurrentNo;
								video.videoStatus = detail.videoStatus;
								video.videoCategoryLabel = detail.videoCategoryLabel;
								video.videoScore = (float) detail.videoScore;
								video.previewImage = detail.previewImage;
								mRecommendVideos.add(video);
							}
							mRecommendAdapter.notifyDataSetChanged();
						} else {
							mRecommendGridview.setVisibility(View.GONE);
						}
						if (!NullUtil.isNull(favorite.mVideoFavoriteInfo)) {
							// Clearing first makes a pull-to-refresh replace the grid with page 1
							// instead of appending it again.
							mVideoNormals.clear();
							mVideoNormals.addAll(favorite.mVideoFavoriteInfo);
							mNormalAdapter.notifyDataSetChanged();
						} else {
							mNormalGridview.setVisibility(View.GONE);
						}

						// Hides the loading overlay and ends the pull header once all three
						// sections are filled.
						movie_detail_dialog.setVisibility(View.GONE);
						UiHelper.loadRefreshHeadCommlete(mPullToRefreshView);
					}

				});
			};
		}.start();
	}

	/**
	 * Clears viewGroup, then adds one 20x20 dot per gallery item, with the first one focused to
	 * match the looper's start at index 0.
	 */
	private void showGalleryPosition() {
		viewGroup.removeAllViews();
		imageViews = new ImageView[mVideoTypeRecommend.mGalleryArea.size()];
		for (int i = 0; i < mVideoTypeRecommend.mGalleryArea.size(); i++) {
			imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			imageView.setPadding(20, 0, 20, 0);
			imageViews[i] = imageView;
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			viewGroup.addView(imageViews[i]);
		}
	}

	/**
	 * Fetches page mPage on a worker thread and appends it on the UI thread.
	 */
	private void loadMore(final int mPage) {
		new Thread() {
			public void run() {
				final VideoFavorite favorite = HttpDataUtil.getVideoTypeList(getApplicationContext(), videoTypeId, mPage + "");
				mVideoFavorite = favorite;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null or empty page leaves mVideoNormals unchanged and hides the
						// loading footer.
						if (!NullUtil.isNull(favorite.mVideoFavoriteInfo) && favorite.mVideoFavoriteInfo.size() > 0) {
							mVideoNormals.addAll(favorite.mVideoFavoriteInfo);
							mNormalAdapter.notifyDataSetChanged();
						} else {
							mainGridViewFooterLinear.setVisibility(View.GONE);
						}
					}
				});
			};
		}.start();
	}

	@Override
	public void onHeaderRefresh(PullRefreshView view) {
		refresh();
	}

	/**
	 * Finishes the footer pull at once; paging is driven by the scroll-stop listener instead.
	 */
	@Override
	public void onFooterRefresh(PullRefreshView view) {
		mPullToRefreshView.onFooterRefreshComplete();
	}

	/**
	 * All three views share this listener, and the branch is picked by the parent's view id. Each
	 * branch checks position against its list size before reading, and ids and episode numbers are
	 * passed on as strings.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int parentID = parent.getId();
		if (R.id.one_gallery == parentID) {
			if (position >= 0 && position <= (galleryCells.size() - 1)) {
				GalleryArea item = mVideoTypeRecommend.mGalleryArea.get(position);
				StartActMng.startActIntro(this, item.videoId + "", item.videoCurrentNo + "", item.videoName);
			}
		}
		if (R.id.recommend_movie_gv == parentID) {
			if (position >= 0 && position <= (mVideoRecommends.size() - 1)) {
				VideosDetail item = mVideoRecommends.get(position);
				MLog.e(TAG, "onItemClick() mVideosDetailList name:" + item.videoName + ",id:" + item.videoId);
				StartActMng.startActIntro(this, item.videoId + "", item.videoCurrentNo + "", item.videoName);
			}
		}
		if (R.id.movie_source_gv == parentID) {
			if (position >= 0 && position <= (mVideoNormals.size() - 1)) {
				VideoFavoriteInfo item = mVideoNormals.get(position);
				MLog.e(TAG, "onItemClick() videoFavoriteInfoList name:" + item.videoName + ",id:" + item.videoId);
				StartActMng.startActIntro(ActSourceTypeList.this, item.videoId + "", item.videoCurrentNo + "", item.videoName);
			}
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
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the gallery loop so the handler no longer reposts after the activity is gone.
		mHandler.removeMessages(GALLERY_LOOPER_MSG);
	}

}
