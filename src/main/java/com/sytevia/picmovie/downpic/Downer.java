/*
 * Downloads every image of one video episode and reports progress. startDownload marks the task
 * running and starts a thread that fetches the detail and the episode's 480P content list. That
 * thread stores the images in the picture table if they are absent, then submits one job per image
 * to this Downer's pool, starting at the index saved in the episode's history row. Each job saves
 * its image to the cache directory unless the file is already there, counts it, and posts a
 * callback to the main thread. The job that counts the last image writes the progress row and
 * removes the task from DownContainer's map.
 */
package com.sytevia.picmovie.downpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.StringUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.VideoCell;
import com.sytevia.picmovie.bean.VideoContents;
import com.sytevia.picmovie.bean.VideoDownRequest;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.sqlite.ProviderMoviePic;
import com.sytevia.picmovie.util.Constants;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class Downer {

	private Context mContext;
	private ProviderMovie mProviderDown;
	private ProviderMoviePic mProviderMoviePic;
	private VideosDetail mVideosDetail;
	private List<VideoContents> videoContents = new ArrayList<VideoContents>();
	private String mMovieID = "";
	private IDownListener mListener;
	/**
	 * Set by stopDownload and cleared by startDownload; read through isExit by the submit loop,
	 * each job and each posted callback.
	 */
	private boolean bExitDownload = false;
	/**
	 * Images completed in the current round, starting from the saved progress; it decides which
	 * listener callback fires and when progress is written.
	 */
	private int downloadCount = 0;
	private int currentPlayNum = 1;
	/**
	 * Bound to the main looper, so listener callbacks and toasts run on the UI thread.
	 */
	private Handler mHandler;
	private static final String TAG = Downer.class.getSimpleName();
	private ExecutorService mExecutorService;
	// 0: new, 1: running, 2: stopped, 4: waiting
	public int download_status = 0;

	HistoryBean mDownNameInfo;

	public Downer(Context context, int videoId, int mCurrentPlayNum) {
		mContext = context;
		mMovieID = "" + videoId;
		currentPlayNum = mCurrentPlayNum;
		mProviderDown = new ProviderMovie(mContext.getApplicationContext());
		mProviderDown
				.setContentUri("downloadinfo");
		mProviderMoviePic = new ProviderMoviePic(
				mContext.getApplicationContext());
		mHandler = new Handler(Looper.getMainLooper());
		// Each Downer owns its own pool; its threads end when they have been idle for a minute.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 60L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		pool.allowCoreThreadTimeOut(true);
		mExecutorService = pool;
	}

	public void setListener(IDownListener listener) {
		mListener = listener;
	}

	public synchronized void stopDownload() {
		bExitDownload = true;
		download_status = Constants.DOWNLOAD_PAUSE;

	}

	/**
	 * Synchronized like stopDownload, so a pool thread sees the flag once stopDownload has
	 * returned.
	 */
	public synchronized boolean isExit() {
		return bExitDownload;
	}

	/**
	 * Each call starts a new request thread and, on success, a new round of jobs from the saved
	 * progress. The status turns running before any reply, so DownContainer counts the task as
	 * running at once.
	 */
	public void startDownload() {
		bExitDownload = false;
		download_status = Constants.DOWNLOAD_RUNNING;
		requestDetailData();
	}

	private void requestDetailData() {

		// Keeps network and database work off the caller, which may be the main thread or
		// DownContainer's timer.
		new Thread() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(mMovieID)) {
					Downer.this.mVideosDetail = HttpDataUtil.getMovieDetailData(
							Downer.this.mContext, "" + mMovieID);
					// One episode is requested: episode 3 is sent as videoNos "[3]", always at
					// "480P".
					VideoDownRequest mVideoDownRequest = new VideoDownRequest();
					mVideoDownRequest.clientType = "ANDROID";
					mVideoDownRequest.versionName = PhoneParams
							.getAppSelfVersionName(Downer.this.mContext) + "";
					// mMovieID was built from an int in the constructor, so parsing it back cannot
					// fail.
					mVideoDownRequest.videoId = Integer.parseInt(mMovieID);
					mVideoDownRequest.videoNos = "[" + currentPlayNum + "]";
					mVideoDownRequest.videoDefinition = "480P";
					List<VideoCell> mVideoCell = HttpDataUtil.getVideoCellData(
							Downer.this.mContext, mVideoDownRequest);
					// When NullUtil reports no cells, nothing is stored or downloaded and
					// download_status stays DOWNLOAD_RUNNING.
					if (NullUtil.isNull(mVideoCell)) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// mVideosDetail is null if the detail request failed.
								UIUtil.showToast(Downer.this.mContext,
										(Downer.this.mVideosDetail == null ? "" : Downer.this.mVideosDetail.videoName)
												+ " 未获取到影片内容，请稍后重试下载！");
							}
						});
					} else {
						// Only the first cell is used, matching the single episode requested.
						Downer.this.videoContents = mVideoCell.get(0).videoContents;
						getDownInfoToDB();
						saveMoviePicToDB(Downer.this.videoContents, mMovieID);// 存储小图
						downloadDetailPics();
					}
				}
			}
		}.start();

	}

	/**
	 * The result is null when no row for this movie and episode exists yet; downloadDetailPics
	 * reads the row again before use.
	 */
	private void getDownInfoToDB() {
		mDownNameInfo = mProviderDown.queryHistoryBean(mMovieID, ""
				+ currentPlayNum);
	}

	/**
	 * Rows are inserted only when none exist for this movie and episode, each tagged with them and
	 * "480P"; existing rows are left as they are, so a restart adds no duplicates.
	 */
	private synchronized void saveMoviePicToDB(List<VideoContents> mList,
			String movieID) {
		ArrayList<VideoContents> dbDetails = mProviderMoviePic
				.queryDetailList(movieID, "" + currentPlayNum);
		if (NullUtil.isNull(dbDetails)) {
			for (VideoContents detail : mList) {
				detail.movie_id = movieID;
				detail.videoNo = "" + currentPlayNum;
				detail.videoDefinition = "480P";
			}
			mProviderMoviePic.insertMovieDetailListToDB(mList);
		}
	}

	/**
	 * Jobs begun in the current round, starting from the saved progress like downloadCount; a
	 * failed job uses it to tell whether it is among the last.
	 */
	int i = 0;

	/**
	 * 下載影片
	 */
	private void downloadDetailPics() {
		if (!NullUtil.isNull(videoContents)) {
			// max is the last index: 120 images give 119, matching pic_count in the history row.
			final int max = videoContents.size() - 1;
			i = 0;
			downloadCount = 0;
			final String fileDir = MyFilesManager
					.getCacheImgDir(Downer.this.mContext);
			mDownNameInfo = mProviderDown.queryHistoryBean(mMovieID, ""
					+ currentPlayNum);
			// percent is the resume index: with percent 50 and 120 images, jobs go in for indexes
			// 50 to 119 and downloadCount starts at 50. Without a history row the round starts at
			// 0.
			if (null != mDownNameInfo) {
				downloadCount = mDownNameInfo.percent;
				i = mDownNameInfo.percent;
			}
			for (int j = i; j < videoContents.size(); j++) {
				final VideoContents mVideoContents = videoContents.get(j);
				// Once stopped, no more jobs are submitted; jobs already queued still run and take
				// the failed branch below.
				if (isExit()) {
					break;
				}
				mExecutorService.submit(new Runnable() {
					@Override
					public void run() {
						// i and downloadCount are shared across pool threads, so they change under
						// the Downer's lock.
						synchronized (Downer.this) {
							i++;
						}
						if (!isExit()
								&& ConnectChecker.getInstance().isConnected(
										mContext)) {
							String filePath = fileDir
									+ StringUtil
											.urlToFileName(mVideoContents.imageUrl);
							File sdFile = new File(filePath);
							// A file already cached counts as done with no network request, so a
							// restart fetches only missing images.
							if (!sdFile.exists()) {
								Bitmap bmp = downloadBitmap(mVideoContents.imageUrl);
								MyFilesManager.saveBmpToSD(
										mVideoContents.imageUrl, bmp, mContext);
							}
							// the count this image reached, as the listener is told it
							final int done;
							synchronized (Downer.this) {
								downloadCount += 1;
								done = downloadCount;
								// Progress is written to the database only at completion here;
								// the per-image progress goes to the listener alone. All
								// max + 1 images count before completion.
								if (downloadCount > max) {
									updateDownDB(downloadCount, max);
								}
							}
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									if (!isExit()
											&& ConnectChecker.getInstance()
													.isConnected(mContext)) {
										MLog.d(TAG,
												"mListener="
														+ mListener);
										if (null != mListener) {
											// A fresh round of 120 images goes like this: done 1
											// calls onBegin, 2 to 119 call onProgress(done, 119),
											// and 120 calls onEnd(119). A round resumed from a
											// saved percent of 1 or more skips onBegin, since its
											// first done is at least 2.
											if (done <= 1) {
												mListener.onBegin();
											} else if (done > max) {
												mListener.onEnd(max);
												// The key matches the one DownContainer built;
												// removal also pauses the task.
												DownContainer
														.removeDownLoad(mMovieID
																+ "_" + currentPlayNum);
											} else {
												mListener.onProgress(
														done, max);
											}
										}
									} else {
										// If the task was stopped or the connection dropped after
										// the image was counted, the listener hears onExit instead
										// of progress.
										if (null != mListener) {
											mListener.onExit();
										}
										MLog.d(TAG, "return=");
									}

								}
							});

						} else {
							// Only jobs that begin once i has reached max write progress and call
							// onExit. For a round from 0 over 120 images, that means the jobs with
							// i at 119 and 120; earlier failed jobs do nothing.
							if (i > max - 1) {
								updateDownDB(downloadCount, max);
								// the listener runs on the main thread
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										if (null != mListener) {
											mListener.onExit();
										}
									}
								});
							}
						}
					}

					/**
					 * 修改下载进度
					 * 
					 * @param downCount
					 * @param max
					 */
					private void updateDownDB(final int downCount,
							final int max) {
						// This local i shadows the field i, leaving the job counter unchanged. The
						// stored value is capped at max: 120 with max 119 writes 119, and 57
						// writes 57.
						int i = 0;
						if (downCount > max) {
							i = max;
						} else {
							i = downCount;
						}
						// Writes into the row object read by downloadDetailPics, which every job
						// of the round shares.
						mDownNameInfo.percent = i;
						mProviderDown.updateHistoryBeanToDB(mDownNameInfo);
					}

				});
			}
		}
	}

	/**
	 * Returns the decoded image, or null on a non-200 status, a missing body, an undecodable body
	 * or any exception; an exception also aborts the request. A fresh client is made per call and
	 * always closed, and the stream is closed and the entity consumed before the bitmap is
	 * returned.
	 */
	public Bitmap downloadBitmap(String url) {
		final AndroidHttpClient client = AndroidHttpClient
				.newInstance("Android");
		final HttpGet getRequest = new HttpGet(url);

		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				MLog.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				return null;
			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					final Bitmap bitmap = BitmapFactory
							.decodeStream(inputStream);
					return bitmap;
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			getRequest.abort();
		} finally {
			if (client != null) {
				client.close();
			}
		}
		return null;
	}

}
