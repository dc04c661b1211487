/*
 * Shows one episode of a picture movie as a vertical list of images and keeps the list in step
 * with the download of those images. onCreate reads the movie, episode and display data from the
 * Intent, lists whatever pictures are already stored, then starts a background fetch of the movie
 * detail, which hands the episode to DownContainer with this activity as its listener. Each
 * download callback and each change under the picture provider's URI re-runs showPictures. While
 * scrolling, mIndex tracks the top picture and mLastSeen the furthest one seen; these drive the
 * per-picture barrage comments, the picture a new comment is attached to, and the history row
 * saved when the activity finishes.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.StringUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.PicMoviePlayAdapter;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.VideoContents;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.downpic.IDownListener;
import com.sytevia.picmovie.handler.ChangeOrientationHandler;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.sqlite.ProviderMoviePic;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图解电影的阅读：一集的图片逐张排下，图片经 DownContainer/Downer 取到本地；
 * 看到哪张就显示哪张的弹幕，可发弹幕；离开时记观看记录并上报进度与时长。
 */
public class ActPicMoviePlay extends Activity implements IDownListener {
	private String mMovieID;
	/**
	 * Episode number, never below 1 (see onCreate).
	 */
	private int mCurrentNo;
	private String mMovieName;
	private String mCoverUrl;
	private String mDes;
	/**
	 * Wall-clock time at onCreate; its difference from the time taken in saveHistory is the
	 * viewing length that is reported and added to the stored total.
	 */
	private long mStartTime;
	/**
	 * Position of the first visible list row, used as the current picture for comment requests,
	 * for sending comments and for the saved progress.
	 */
	private int mIndex;
	/** 看到过的最后一张，到末张即算看完 */
	private int mLastSeen;
	/**
	 * showPictures replaces this list as a whole rather than changing it, so the new list is
	 * handed to the adapter through setData.
	 */
	private List<VideoContents> mPictures = new ArrayList<VideoContents>();
	private PicMoviePlayAdapter mAdapter;
	private TextView mProgressTV;
	private PopCommentAdder mCommentAdder;
	private OrientationEventListener mOrientationListener;
	/** 图片行由 ProviderMoviePic 在自己的线程里插入，可能晚于下载回调，落库时再列一次 */
	private ContentObserver mPicObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			showPictures();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pic_movie_play);
		mMovieID = getIntent().getStringExtra("movieID");
		// A missing extra gives the default 1, and Math.max lifts 0 or a negative value to 1.
		mCurrentNo = Math.max(getIntent().getIntExtra("videoCurrentNo", 1), 1);
		mMovieName = getIntent().getStringExtra("mMovieName");
		mCoverUrl = getIntent().getStringExtra("url");
		mDes = getIntent().getStringExtra("des");
		mStartTime = System.currentTimeMillis();

		((TextView) findViewById(R.id.logo_tv)).setText(mMovieName);
		findViewById(R.id.head2_mback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mProgressTV = (TextView) findViewById(R.id.movie_progress_TV);
		mAdapter = new PicMoviePlayAdapter(this, mPictures);
		ListView list = (ListView) findViewById(R.id.movie_play_lv);
		list.setAdapter(mAdapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// The last visible row is first + visible - 1; for example, rows 3 to 7 visible
				// gives 3 + 5 - 1 = 7. Math.max keeps the highest row ever reached, so scrolling
				// back up does not lower it.
				mLastSeen = Math.max(mLastSeen, first + visible - 1);
				// Comments are fetched only when the top row changes, not on every scroll frame;
				// the total check skips an empty list.
				if (total > 0 && first != mIndex) {
					mIndex = first;
					mCommentAdder.requestOnePicComments(mPictures.get(first).imageId);
				}
			}
		});
		mCommentAdder = new PopCommentAdder(this,
				(LinearLayout) findViewById(R.id.pop_comments_layout),
				(LinearLayout) findViewById(R.id.danmu_viewgroup));
		mCommentAdder.setScreenData(getResources().getDisplayMetrics().widthPixels,
				getResources().getDisplayMetrics().heightPixels);
		// Loads the episode's comments, keyed by the movie ID and the episode number as a string.
		mCommentAdder.requestCommentsSave(mMovieID, mCurrentNo + "");
		findViewById(R.id.pop_comment_TV).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendBarrage();
			}
		});
		new DetailTipsShow().showFirstComing(this);

		final ChangeOrientationHandler orientationHandler = new ChangeOrientationHandler(this);
		// Forwards every raw orientation angle to ChangeOrientationHandler as message 888; the
		// listener is enabled only between onResume and onPause.
		mOrientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int orientation) {
				orientationHandler.obtainMessage(888, orientation, 0).sendToTarget();
			}
		};
		// Registered with descendants set to true, so a row inserted under any sub-URI of the
		// picture provider also triggers a re-list; it is unregistered in onDestroy.
		getContentResolver().registerContentObserver(
				new ProviderMoviePic(this).CONTENT_URI, true, mPicObserver);
		// Lists what is already stored before the network work starts, so an episode that was
		// downloaded earlier shows at once.
		showPictures();
		startPictures();
	}

	@Override
	protected void onDestroy() {
		getContentResolver().unregisterContentObserver(mPicObserver);
		super.onDestroy();
	}

	/** 取影片详情后交给 DownContainer 下载这一集的图片，进度回到本页 */
	private void startPictures() {
		// The play-count report and the detail fetch are network calls, so they run on the shared
		// pool; only the result handling is posted back to the UI thread.
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				HttpDataUtil.postVideoPlayCount(getApplicationContext(), mMovieID);
				final VideosDetail detail = HttpDataUtil.getMovieDetailData(getApplicationContext(),
						mMovieID);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null detail or a videoId of 0 counts as a failed fetch: a toast is
						// shown and no download starts.
						if (detail == null || detail.videoId == 0) {
							UIUtil.showToast(ActPicMoviePlay.this, "获取影片内容失败");
							return;
						}
						DownContainer container = new DownContainer();
						container.addDownload(getApplicationContext(), detail, mCurrentNo);
						// Registers this activity for the progress of this video and episode; its
						// onBegin, onProgress and onEnd each call showPictures.
						container.setListener(detail.videoId, mCurrentNo, ActPicMoviePlay.this);
					}
				});
			}
		});
	}

	/** 列出已存下的这一集图片 */
	private void showPictures() {
		// The first source is the provider's rows for this movie and episode; if there are none,
		// the unpacked files on disk are used instead.
		ArrayList<VideoContents> saved = new ProviderMoviePic(getApplicationContext())
				.queryDetailList(mMovieID, mCurrentNo + "");
		if (NullUtil.isNull(saved)) {
			saved = unpackedPictures();
		}
		// The list is swapped only when its size differs from the current one, so repeated
		// callbacks with no new rows do nothing and do not repeat the first-picture comment
		// request.
		if (!NullUtil.isNull(saved) && saved.size() != mPictures.size()) {
			// Downer 存下的图片文件在时直接读文件，不再走网络
			String dir = MyFilesManager.getCacheImgDir(getApplicationContext());
			for (VideoContents picture : saved) {
				// A picture whose URL maps to an existing cache file is pointed at that file with
				// a file URI; otherwise the remote URL is kept.
				File file = new File(dir + StringUtil.urlToFileName(picture.imageUrl));
				if (file.exists()) {
					picture.imageUrl = Uri.fromFile(file).toString();
				}
			}
			mPictures = saved;
			mAdapter.setData(mPictures);
			// A new list starts comments from its first picture; the non-empty check above
			// guarantees that index 0 exists.
			mCommentAdder.requestOnePicComments(mPictures.get(0).imageId);
		}
	}

	/**
	 * 下载后解压出的这一集图片：ActDownload.unZipMovie 解到 图片目录/影片号/集号/清晰度/，
	 * 按文件名排序，图片号取文件名里的数字
	 */
	private ArrayList<VideoContents> unpackedPictures() {
		ArrayList<VideoContents> pictures = new ArrayList<VideoContents>();
		// The path is image cache dir + movie ID + separator + episode, and the first entry that
		// listFiles returns is taken as the definition folder.
		File[] definitions = new File(MyFilesManager.getCacheImgDir(getApplicationContext())
				+ mMovieID + File.separator + mCurrentNo).listFiles();
		// A missing directory, or one with no children, yields an empty list rather than null.
		File[] files = definitions == null || definitions.length == 0 ? null
				: definitions[0].listFiles();
		if (files != null) {
			// Files are sorted by path, so the order is lexicographic; for example, 10.jpg comes
			// before 2.jpg.
			Arrays.sort(files);
			for (File file : files) {
				// Every non-digit is stripped from the name to form the image ID; for example,
				// pic_012.jpg gives 12, and a name with no digits gets ID 0.
				String digits = file.getName().replaceAll("\\D", "");
				VideoContents picture = new VideoContents();
				picture.imageId = digits.isEmpty() ? 0 : Integer.parseInt(digits);
				picture.imageUrl = Uri.fromFile(file).toString();
				pictures.add(picture);
			}
		}
		return pictures;
	}

	private void sendBarrage() {
		// There is nothing to comment on until some picture is listed.
		if (mPictures.isEmpty()) {
			return;
		}
		// mIndex is clamped to the last valid index; for example, mIndex 9 with 5 pictures uses
		// index 4.
		final int picID = mPictures.get(Math.min(mIndex, mPictures.size() - 1)).imageId;
		new CommentDlg(this, mMovieID, picID + "", mCurrentNo + "")
				.showCommentDlg(new ICommentListener() {
					@Override
					public void success() {
						UIUtil.showToast(ActPicMoviePlay.this, "弹幕已发送");
						// After a successful send, the comments of that same picture are requested
						// again.
						mCommentAdder.postMsgOnePicComments(picID, mMovieID, mCurrentNo + "");
					}

					@Override
					public void failed() {
						UIUtil.showToast(ActPicMoviePlay.this, "弹幕发送失败");
					}
				});
	}

	@Override
	public void onBegin() {
		showPictures();
	}

	@Override
	public void onProgress(int pic_index, int pic_count) {
		mProgressTV.setText("已加载 " + pic_index + "/" + pic_count);
		showPictures();
	}

	@Override
	public void onEnd(int pic_count) {
		mProgressTV.setText("已全部加载");
		showPictures();
	}

	@Override
	public void onExit() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
		// The listener is enabled only when the device can report orientation; onPause disables
		// it.
		if (mOrientationListener.canDetectOrientation()) {
			mOrientationListener.enable();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
		mOrientationListener.disable();
		// History is written only when the activity is finishing, not on every pause such as
		// moving to the background.
		if (isFinishing()) {
			saveHistory();
		}
	}

	/** 记下观看记录（首页续看、播放记录、时间统计读它），并上报进度与观看时长 */
	private void saveHistory() {
		// end is taken once, so the stored duration and the reported duration agree.
		final long end = System.currentTimeMillis();
		final int total = mPictures.size();
		final HistoryBean history = new HistoryBean();
		history.movieID = mMovieID;
		history.movie_name = mMovieName;
		history.intro = mDes;
		history.indexImgUrl = mCoverUrl;
		history.movieCurrentNo = mCurrentNo;
		history.pic_index = mIndex;
		history.pic_count = total;
		history.percent = mIndex;
		// This is the last picture index; for example, 20 pictures gives 19, and an empty list
		// gives 0 rather than -1.
		history.max = String.valueOf(Math.max(total - 1, 0));
		history.start_time = StringUtil.getFormatDate_HH_MM_SS(mStartTime);
		history.end_time = String.valueOf(end);
		history.time_length = String.valueOf(end - mStartTime);
		history.time_phone = String.valueOf(end);
		history.is_show = "1";
		// The episode counts as finished when the furthest row seen reached the last picture; for
		// example, 20 pictures needs mLastSeen to be 19. An empty list is never finished.
		history.is_finish = total > 0 && mLastSeen >= total - 1 ? "1" : "0";
		// Database and network work run on the pool; the bean fields are filled in beforehand on
		// the UI thread.
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				ProviderMovie provider = new ProviderMovie(getApplicationContext());
				HistoryBean old = provider.queryHistoryBean(mMovieID, mCurrentNo + "");
				// With no stored row for this movie and episode, a new row is inserted. Otherwise
				// the row is updated with the stored time_length plus this session's length (for
				// example, 60000 + 30000 = 90000 ms) and player_count is raised by one.
				if (old == null) {
					provider.insertHistoryBeanToDB(history);
				} else {
					history.time_length = String.valueOf(Long.parseLong(old.time_length)
							+ end - mStartTime);
					history.player_count = String.valueOf(Integer.parseInt(old.player_count) + 1);
					provider.updateHistoryBeanToDB(history);
				}
				// Reports the top picture index and the picture count as the progress.
				HttpDataUtil.postReportInfo(getApplicationContext(), mMovieID, mCurrentNo + "",
						mIndex + "", total + "");
				// Sends start and end as formatted times, the play count and this session's length
				// in milliseconds.
				HttpDataUtil.putWatchMovieLength(getApplicationContext(), mMovieID, mCurrentNo,
						StringUtil.getFormatDate_HH_MM_SS(mStartTime),
						StringUtil.getFormatDate_HH_MM_SS(end), history.player_count,
						(end - mStartTime) + "");
			}
		});
	}
}
