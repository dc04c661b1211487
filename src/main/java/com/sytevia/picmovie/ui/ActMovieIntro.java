/*
 * Shows a movie's detail, episode choices and paged comments, loading each on the shared thread
 * pool and applying results on the UI thread. The selected episode in mCurrentNo drives play and
 * download, and showDetail clamps it to the episode count. Comments reload from page 1 on every
 * resume and load further pages as the list scrolls to its end. Favorite, praise and download send
 * requests in the background and report with a toast.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.CommentsAdapter;
import com.sytevia.picmovie.adapter.MovieChoiceNumAdapter;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.MovieDownloadInfo;
import com.sytevia.picmovie.bean.MovieDownloadResult;
import com.sytevia.picmovie.bean.VideoCommentContents;
import com.sytevia.picmovie.bean.VideoGetComments;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.LoginInfoUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 影片简介：详情、选集、评论，收藏、点赞、下载，阅读进入图解播放。
 */
public class ActMovieIntro extends Activity implements View.OnClickListener {
	private String mMovieID;
	/**
	 * 1-based episode number, starting from the videoCurrentNo extra.
	 */
	private int mCurrentNo;
	private String mMovieName;
	/**
	 * Null until the detail request succeeds; play and download then pass null for the preview
	 * image and brief.
	 */
	private VideosDetail mDetail;
	private final List<String> mEpisodes = new ArrayList<String>();
	private MovieChoiceNumAdapter mEpisodeAdapter;
	private ListView mCommentsList;
	private TextView mCommentsTotal;
	private final List<VideoCommentContents> mComments = new ArrayList<VideoCommentContents>();
	private CommentsAdapter mCommentsAdapter;
	/**
	 * Last page received; the scroll listener asks for the page after it.
	 */
	private int mCommentsPage;
	/**
	 * Total comment count from the server; paging stops once mComments reaches it.
	 */
	private int mCommentsCount;
	/**
	 * Set before a request and cleared on its result, so scrolling does not request the same page
	 * twice.
	 */
	private boolean mCommentsLoading;
	private ImgCacheManager mImgCacheManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_movie_intro);
		mMovieID = getIntent().getStringExtra("movieID");
		// A missing extra defaults to 1, and any value below 1, such as 0, is raised to 1.
		mCurrentNo = Math.max(getIntent().getIntExtra("videoCurrentNo", 1), 1);
		mMovieName = getIntent().getStringExtra("mMovieName");
		mImgCacheManager = ImgCacheManager.create(this);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);

		((TextView) findViewById(R.id.logo_tv)).setText(mMovieName);
		for (int id : new int[] { R.id.head2_mback, R.id.play_button, R.id.movie_collection,
				R.id.movie_praise, R.id.movie_download, R.id.add_comments_tv }) {
			findViewById(id).setOnClickListener(this);
		}
		mEpisodeAdapter = new MovieChoiceNumAdapter(this, mEpisodes);
		GridView series = (GridView) findViewById(R.id.movie_series);
		series.setAdapter(mEpisodeAdapter);
		series.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions are 0-based and episodes 1-based: position 2 selects episode 3.
				mCurrentNo = position + 1;
				mEpisodeAdapter.setSeclection(position);
				mEpisodeAdapter.notifyDataSetChanged();
			}
		});
		mCommentsList = (ListView) findViewById(R.id.comments_list);
		mCommentsAdapter = new CommentsAdapter(this, mComments);
		mCommentsList.setAdapter(mCommentsAdapter);
		// 翻到最后一条且还有未取的评论时取下一页
		mCommentsList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// e.g. total 20, first 14, visible 6: 14 + 6 >= 20, so the next page loads if
				// fewer than mCommentsCount comments are listed.
				if (!mCommentsLoading && total > 0 && first + visible >= total
						&& mComments.size() < mCommentsCount) {
					loadComments(mCommentsPage + 1);
				}
			}
		});
		mCommentsTotal = (TextView) findViewById(R.id.comments_total);
		// Detail loads once per creation; comments load in onResume.
		loadDetail();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
		// Runs on every resume, so coming back from the add-comment screen reloads the list from
		// page 1.
		loadComments(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void loadDetail() {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// Network call off the main thread; showDetail receives the result on the UI
				// thread and handles null.
				final VideosDetail detail = HttpDataUtil.getMovieDetailData(getApplicationContext(),
						mMovieID);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The loading view is hidden whether or not the request succeeded.
						findViewById(R.id.movie_detail_dialog).setVisibility(View.GONE);
						showDetail(detail);
					}
				});
			}
		});
	}

	private void showDetail(VideosDetail detail) {
		// A null detail or empty name leaves the screen as it was and only shows a toast.
		if (detail == null || NullUtil.isNull(detail.videoName)) {
			UIUtil.showToast(this, "获取影片详情失败");
			return;
		}
		mDetail = detail;
		mMovieName = detail.videoName;
		((TextView) findViewById(R.id.logo_tv)).setText(detail.videoName);
		((TextView) findViewById(R.id.movie_name)).setText(detail.videoName);
		((TextView) findViewById(R.id.movie_score)).setText("评分：" + detail.videoScore);
		((TextView) findViewById(R.id.movie_type)).setText(detail.videoCategoryName + " " + detail.videoType);
		((TextView) findViewById(R.id.movie_author)).setText("导演：" + detail.director);
		((TextView) findViewById(R.id.movie_actor)).setText("主演：" + detail.mainActors);
		((TextView) findViewById(R.id.movie_showtime)).setText("上映：" + detail.showTime);
		((TextView) findViewById(R.id.movie_description)).setText(detail.videoIntroduction);
		mImgCacheManager.display((ImageView) findViewById(R.id.movie_icon), detail.previewImage);
		mEpisodes.clear();
		// One label per episode and at least one: videoTotalNo 0 still gives a single episode.
		for (int i = 1; i <= Math.max(detail.videoTotalNo, 1); i++) {
			mEpisodes.add("第" + i + "集");
		}
		// Clamps the requested episode to the list, e.g. extra 5 with 3 episodes selects episode 3
		// at index 2.
		mCurrentNo = Math.min(mCurrentNo, mEpisodes.size());
		mEpisodeAdapter.setSeclection(mCurrentNo - 1);
		mEpisodeAdapter.notifyDataSetChanged();
	}

	/** 取第 page 页评论；第 1 页重新列出，之后的页接在后面 */
	private void loadComments(final int page) {
		// Set on the UI thread before submit, so the scroll listener sees it at once.
		mCommentsLoading = true;
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				final VideoGetComments comments = HttpDataUtil.getComments(getApplicationContext(),
						mMovieID, page + "");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mCommentsLoading = false;
						// The page number is recorded only when its response arrives.
						mCommentsPage = page;
						mCommentsCount = comments.totalCount;
						mCommentsTotal.setText("评论（" + comments.totalCount + "）");
						// Page 1 replaces the list; later pages are appended after the current
						// items.
						if (page == 1) {
							mComments.clear();
						}
						mComments.addAll(comments.commentContents);
						mCommentsAdapter.notifyDataSetChanged();
					}
				});
			}
		});
	}

	/** 在后台发请求，结果以提示显示 */
	private void post(final String okText, final String action) {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// Only "praise" posts a praise; any other action string posts a favorite.
				final HttpResult result = "praise".equals(action)
						? HttpDataUtil.postVideoPraise(getApplicationContext(), mMovieID)
						: HttpDataUtil.postVideoFavorite(getApplicationContext(), mMovieID);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On failure the server's errorMessage is shown instead of okText.
						UIUtil.showToast(ActMovieIntro.this,
								result.resultStatus ? okText : result.errorMessage);
					}
				});
			}
		});
	}

	private void download() {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// Asks for the one selected episode at Standard definition, e.g. episode 3 is sent
				// as [3].
				MovieDownloadResult result = HttpDataUtil.getDownloadResult(
						getApplicationContext(), mMovieID, "[" + mCurrentNo + "]", "Standard");
				String msg;
				if (result == null || !result.resultStatus || NullUtil.isNull(result.resultData)) {
					msg = result == null ? "获取下载地址失败" : result.errorMessage;
				} else {
					// Only the first returned entry is queued.
					MovieDownloadInfo info = result.resultData.get(0);
					File dir = new File(getExternalFilesDir(null), "download");
					dir.mkdirs();
					// e.g. videoId 12, videoNo 3, definition Standard gives
					// download/12_3_Standard.zip under the app's external files dir; this path is
					// the duplicate key in addNewDownload, so tapping again returns the existing
					// task.
					String path = new File(dir, info.videoId + "_" + info.videoNo + "_"
							+ info.videoDefinition + ".zip").getPath();
					try {
						// No UI callback is passed, so progress reaches only the stored task; the
						// preview image is stored as the index URL.
						MyApplication.downloadManager.addNewDownload(info.downloadUrl, path,
								mMovieID, String.valueOf(info.videoNo), mMovieName,
								mDetail == null ? null : mDetail.previewImage, null);
						msg = "已加入下载";
					} catch (DbException e) {
						msg = "加入下载失败";
					}
				}
				final String text = msg;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UIUtil.showToast(ActMovieIntro.this, text);
					}
				});
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.head2_mback) {
			finish();
		} else if (id == R.id.play_button) {
			// Plays the selected episode, passed as a string; preview and brief are null if the
			// detail never loaded.
			StartActMng.startActPicMoviePlay(this, mMovieID, mCurrentNo + "", mMovieName,
					mDetail == null ? null : mDetail.previewImage,
					mDetail == null ? null : mDetail.videoBriefIntroduction);
		} else if (id == R.id.movie_collection) {
			// 未登录时同"我"页的收藏一样，先去登录
			if (LoginInfoUtil.isLogined(this)) {
				post("已收藏", "favorite");
			} else {
				StartActMng.startSctLogin(this, "");
			}
		} else if (id == R.id.movie_praise) {
			// Praise is sent without a login check.
			post("已点赞", "praise");
		} else if (id == R.id.movie_download) {
			download();
		} else if (id == R.id.add_comments_tv) {
			StartActMng.startActAddComment(this, mMovieID);
		}
	}
}
