/*
 * Holds process-wide state in static fields: a shared background thread pool, location and
 * orientation values, and the one DownloadManager that every screen uses. The instance also keeps
 * a VideoInit config that callers read and replace through the getter and setter.
 */
package com.sytevia.picmovie;

import android.app.Application;
import android.os.Process;

import com.sytevia.picmovie.bean.VideoInit;
import com.sytevia.picmovie.download.DownloadManager;
import com.sytevia.picmovie.util.PriorityThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application {
	/** 全应用共用的后台线程池 */
	public static ExecutorService myThreadPool = Executors.newFixedThreadPool(4,
			new PriorityThreadFactory("picmovie", Process.THREAD_PRIORITY_BACKGROUND));

	public static double latitude;
	public static double longitude;
	/** 当前是否横屏 */
	public static boolean isLandscape = false;
	/** 用户点击切换的方向：-1 未切换，0 横屏，1 竖屏 */
	public static int changeLandscape = -1;

	/** 影片下载，应用启动时建一次 */
	public static DownloadManager downloadManager;

	private VideoInit mVideoInit = new VideoInit();

	@Override
	public void onCreate() {
		super.onCreate();
		// Built after super.onCreate so the Context is ready; until then this static field is
		// null, so screens must not use it before the application is created.
		downloadManager = new DownloadManager(this);
	}

	public VideoInit getVideoInitConfig() {
		return mVideoInit;
	}

	public void setVideoInitConfig(VideoInit videoInit) {
		mVideoInit = videoInit;
	}
}
