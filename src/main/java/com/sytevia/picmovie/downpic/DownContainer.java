/*
 * Queues picture downloads for video episodes and caps how many run at once. addDownload keeps one
 * Downer per episode in the shared static map, starts it when no other task is running, and
 * otherwise marks it waiting. It also arms a timer that every three seconds starts the first
 * non-paused task the map yields whenever a slot is free, and that cancels itself once the map is
 * empty. For each new task the video detail is fetched on the application thread pool and written
 * to the database as a download-history row and a detail row; Downer calls removeDownLoad to drop
 * its own entry when its last image is done.
 */
package com.sytevia.picmovie.downpic;

import android.content.Context;

import com.obnerel.commonsurport.MLog;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.sqlite.ProviderMovieDetail;
import com.sytevia.picmovie.util.Constants;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every download in one static map keyed by video id, "_" and episode number. Only
 * DOWNLOADING_SIZE tasks may run at once.
 */
public class DownContainer {

	private static final int DOWNLOADING_SIZE = 1;
	private Downer downer;
	// The timer thread walks the map while other threads add and remove tasks.
	public static Map<String, Downer> containerMap = new ConcurrentHashMap<String, Downer>();
	private static Timer timer;
	private int currentPlayNum = 1;
	private VideosDetail mVideosDetail;
	private HistoryBean mDownNameInfo;
	private Context mContext;
	private int mMovieID;
	private static final String TAG = DownContainer.class.getSimpleName();
	/**
	 * Recomputed from zero on each isDownLoadTask call, so it holds the running count from the
	 * latest check only.
	 */
	public static int runDownloadCount = 0;

	private ProviderMovie mProviderDown;
	private ProviderMovieDetail mProviderDetail;

	/**
	 * Every call, new key or not, overwrites this container's movie, episode and providers through
	 * downLoadInit, so one DownContainer only remembers its latest call.
	 */
	public void addDownload(Context context, VideosDetail item,
			int mCurrentPlayNum) {
		MLog.e(TAG, "addDownload() mCurrentPlayNum:" + mCurrentPlayNum
				+ ",item.videoId:" + item.videoId);
		downLoadInit(context, item, mCurrentPlayNum);
		// Video 1 episode 23 gives "1_23", video 12 episode 3 "12_3". The same string must be used
		// by setListener and Downer's removeDownLoad call.
		String key = item.videoId + "_" + mCurrentPlayNum;
		downer = containerMap.get(key);
		// A key already present reuses its Downer: a running task re-added while no other runs is
		// paused here, then counted as not running, and started again; if another task is running
		// it ends up waiting instead.
		if (null != downer) {
			downer.stopDownload();
		} else {// 新任务
			downer = new Downer(context, item.videoId, mCurrentPlayNum);
			containerMap.put(key, downer);
			// Only new tasks fetch and store the detail; the fetch runs on the pool with the movie
			// and episode set by downLoadInit above.
			saveDownloadData();
		}
		if (isDownLoadTask()) {
			downer.startDownload();
		} else {
			// waiting
			downer.download_status = Constants.DOWNLOAD_WAITING;
		}
		checkDownloadTask();
	}

	/**
	 * Each call schedules one more periodic task on the shared static timer, first after 1 s and
	 * then every 3 s; a new Timer is made only when none exists.
	 */
	private void checkDownloadTask() {
		if (null == timer) {
			timer = new Timer();
		}
		timer.schedule(new TimerTask() {
			public void run() {
				// The walk starts only the first entry that is not paused and then stops, so at
				// most one task starts per tick; waiting entries and ones still in the initial
				// state both qualify.
				if (isDownLoadTask()) {
					Iterator<Map.Entry<String, Downer>> iter = containerMap
							.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, Downer> entry = iter.next();
						Downer mDowner = entry.getValue();
						// skip stopped tasks
						if (mDowner.download_status == Constants.DOWNLOAD_PAUSE) {
							continue;
						} else {
							mDowner.startDownload();
							break;
						}

					}
				}
				// Cancelling discards every task scheduled on this timer, and nulling the field
				// makes the next checkDownloadTask build a fresh one.
				if (containerMap.size() <= 0) {
					timer.cancel();
					timer = null;
				}

			}
		}, 1000, 3000);

	}

	/**
	 * Does nothing when no task has this key, so a listener set before addDownload for the same
	 * episode is dropped.
	 */
	public void setListener(int videoId, int mCurrentPlayNum,
			IDownListener listener) {
		MLog.e(TAG, "setListener() mCurrentPlayNum:" + mCurrentPlayNum
				+ ",videoId:" + videoId);
		String key = videoId + "_" + mCurrentPlayNum;
		MLog.e(TAG, "setListener() key=" + key);
		Downer downer = containerMap.get(key);
		if (null != downer) {
			downer.setListener(listener);
		}
	}

	/**
	 * Only pauses: the entry stays in the map, so setListener still finds it, a later addDownload
	 * with the same key reuses it, and the timer skips it.
	 */
	public void stopDownload(String keyID) {
		Downer downer = containerMap.get(keyID);
		if (null != downer) {
			downer.stopDownload();
		}
	}

	/**
	 * Static so Downer can call it on completion; the key must be the same "videoId_episode"
	 * string addDownload built.
	 */
	public static void removeDownLoad(String keyID) {
		Downer downer = containerMap.get(keyID);
		if (null != downer) {
			downer.stopDownload();
			containerMap.remove(keyID);
		}
	}

	/**
	 * Every task is paused and none removed, so the map keeps its size and the timer keeps firing
	 * without starting any of them.
	 */
	public void stopAllDownload() {
		Set<String> keySet = containerMap.keySet();
		Iterator<String> it = keySet.iterator();
		while (it.hasNext()) {
			String key = it.next();
			stopDownload(key);
		}
	}

	/**
	 * True only when fewer than DOWNLOADING_SIZE tasks are DOWNLOAD_RUNNING; with the size at 1,
	 * one running and two waiting gives a count of 1 and false.
	 */
	public boolean isDownLoadTask() {

		boolean isTask = false;
		runDownloadCount = 0;
		Iterator<Map.Entry<String, Downer>> iter = containerMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Downer> entry = iter.next();
			Downer mDowner = entry.getValue();
			// count running tasks
			if (mDowner.download_status == Constants.DOWNLOAD_RUNNING) {
				runDownloadCount++;
			}
		}
		MLog.e(TAG, "isDownLoadTask() runDownloadCount:" + runDownloadCount
				+ ",containerMap size:" + containerMap.size());
		if (runDownloadCount < DOWNLOADING_SIZE) {
			isTask = true;
		}
		return isTask;
	}

	/**
	 * With imageCount 120, pic_count and max become 119, the last image index. If a row for this
	 * movie and episode exists, its pic_count and percent are kept, so saved progress survives a
	 * re-add while name, intro and preview image are refreshed. Synchronized because pool jobs
	 * from several addDownload calls may write at once.
	 */
	private synchronized void saveNameToDB(VideosDetail item, int currentPlayNum) {
		MLog.e(TAG, "saveNameToDB() id:" + item.videoId + ",Name:"
				+ item.videoName);
		mDownNameInfo = new HistoryBean();
		mDownNameInfo.movieID = "" + item.videoId;
		mDownNameInfo.movie_name = item.videoName;
		mDownNameInfo.pic_count = item.imageCount - 1;
		mDownNameInfo.pic_index = 0;
		mDownNameInfo.indexImgUrl = item.previewImage;
		mDownNameInfo.intro = item.videoIntroduction;
		mDownNameInfo.percent = 0;
		mDownNameInfo.max = "" + (item.imageCount - 1);
		mDownNameInfo.movieCurrentNo = currentPlayNum;
		HistoryBean tempDown = mProviderDown.queryHistoryBean(
				mDownNameInfo.movieID, "" + currentPlayNum);
		if (null == tempDown) {
			mProviderDown.insertHistoryBeanToDB(mDownNameInfo);
		} else {
			mDownNameInfo.pic_count = tempDown.pic_count;
			mDownNameInfo.indexImgUrl = item.previewImage;
			mDownNameInfo.percent = tempDown.percent;
			mProviderDown.updateHistoryBeanToDB(mDownNameInfo);
		}
	}

	/**
	 * Inserts the row keyed by videoId when none exists and otherwise overwrites it, so the most
	 * recently fetched detail wins.
	 */
	private synchronized void saveDetailsToDB(VideosDetail mVideosDetail) {
		VideosDetail detail = mProviderDetail
				.queryMovieDetail("" + mVideosDetail.videoId);
		MLog.e(TAG, "saveDetailsToDB() mVideosDetail.name:"
				+ mVideosDetail.videoName + ",mVideosDetail.mainActors"
				+ mVideosDetail.mainActors);
		if (null == detail) {
			mProviderDetail.insertMovieDetailToDB(mVideosDetail);
		} else {
			MLog.e(TAG, "saveDetailsToDB() null == detail:" + detail.videoName
					+ ",detail.mainActors" + detail.mainActors);
			mProviderDetail.updateMovieDetailToDB(mVideosDetail);
		}
	}

	/**
	 * Providers are built from the application context, not the caller's.
	 */
	private void downLoadInit(Context context, VideosDetail item,
			int mCurrentPlayNum) {
		mMovieID = item.videoId;
		mContext = context;
		currentPlayNum = mCurrentPlayNum;
		mProviderDown = new ProviderMovie(context.getApplicationContext());
		mProviderDown
				.setContentUri("downloadinfo");
		mProviderDetail = new ProviderMovieDetail(
				context.getApplicationContext());
	}

	private void saveDownloadData() {
		// The task keeps this call's movie and episode, which a later addDownload may overwrite.
		final int movieID = mMovieID;
		final int playNum = currentPlayNum;
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// The detail is fetched again rather than reusing the item given to addDownload,
				// and the history row is written before the detail row.
				VideosDetail detail = HttpDataUtil
						.getMovieDetailData(DownContainer.this.mContext,
								"" + movieID);
				DownContainer.this.mVideosDetail = detail;
				saveNameToDB(detail, playNum);
				saveDetailsToDB(detail);
			}
		});
	}
}
