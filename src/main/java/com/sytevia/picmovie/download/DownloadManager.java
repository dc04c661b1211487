/*
 * Manages movie download tasks by keeping an in-memory list mirrored in the downloads table behind
 * the app's content provider. The constructor loads every stored row in id order; addNewDownload
 * inserts a row and starts an HttpUtils download, and resume, stop and remove change the task and
 * write it back. Each started download reports through a ManagerCallBack, which records state and
 * progress on the DownloadInfo, saves it, and then passes the event on to the caller's callback.
 * Progress updates during loading stay in memory; the other state changes are written to the row.
 */
package com.sytevia.picmovie.download;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.sytevia.picmovie.sqlite.DBDefiner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 影片压缩包的下载：开始、暂停、继续、删除。任务存于 downloads 表，重启后仍在，
 * 重启前未完成的任务以暂停状态列出。
 */
public class DownloadManager implements DBDefiner {
	/**
	 * Tasks in row-id order as loaded, then in the order they were added; the indexes passed to
	 * getDownloadInfo refer to this list.
	 */
	private final List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();
	private final ContentResolver mResolver;
	private final Uri mUri;
	private final HttpUtils mHttpUtils = new HttpUtils();

	public DownloadManager(Context context) {
		mResolver = context.getContentResolver();
		mUri = Uri.parse("content://" + context.getPackageName() + ".provider/"
				+ TABLE_NAME_DOWNLOADS + "/");
		// Sorted by KEY_ID so the list keeps insertion order; a null cursor leaves the list empty.
		Cursor c = mResolver.query(mUri, null, null, null, KEY_ID);
		if (c == null) {
			return;
		}
		while (c.moveToNext()) {
			DownloadInfo info = new DownloadInfo();
			info.id = c.getLong(c.getColumnIndex(KEY_ID));
			info.downloadUrl = c.getString(c.getColumnIndex(KEY_DOWNLOADS_URL));
			info.fileSavePath = c.getString(c.getColumnIndex(KEY_DOWNLOADS_PATH));
			info.fileLength = c.getLong(c.getColumnIndex(KEY_DOWNLOADS_LENGTH));
			info.progress = c.getLong(c.getColumnIndex(KEY_DOWNLOADS_PERCENT));
			// valueOf throws IllegalArgumentException if the stored text is not a State name;
			// values() writes state.name(), so rows written by this class read back.
			info.state = HttpHandler.State.valueOf(c.getString(c.getColumnIndex(KEY_DOWNLOADS_STATE)));
			// A task that was waiting, started or loading when the process ended has no live
			// handler now, so it is listed as CANCELLED (paused) until resumeDownload starts it
			// again; finished and failed tasks keep their state.
			if (info.state != HttpHandler.State.SUCCESS && info.state != HttpHandler.State.FAILURE) {
				info.state = HttpHandler.State.CANCELLED;
			}
			info.movieId = c.getString(c.getColumnIndex(KEY_DOWNLOADS_ID));
			info.movieCurrentNum = c.getString(c.getColumnIndex(KEY_CURRENT_NO));
			info.movieName = c.getString(c.getColumnIndex(KEY_DOWNLOADS_NAME));
			info.indexUrl = c.getString(c.getColumnIndex(KEY_DOWNLOADS_INDEX_URL));
			downloadInfoList.add(info);
		}
		c.close();
	}

	public int getDownloadInfoListCount() {
		return downloadInfoList.size();
	}

	public DownloadInfo getDownloadInfo(int index) {
		return downloadInfoList.get(index);
	}

	/** 新建并开始一个下载；同一保存路径已有任务时不重复添加 */
	public DownloadInfo addNewDownload(String url, String fileSavePath, String movieId,
			String movieCurrentNum, String movieName, String indexUrl,
			RequestCallBack<File> callback) throws DbException {
		// Duplicates are found by save path only: a second request for an existing path returns
		// the old task without starting it and without using the new callback, while the same URL
		// saved to two paths makes two tasks.
		for (DownloadInfo info : downloadInfoList) {
			if (info.fileSavePath.equals(fileSavePath)) {
				return info;
			}
		}
		DownloadInfo info = new DownloadInfo();
		info.downloadUrl = url;
		info.fileSavePath = fileSavePath;
		info.movieId = movieId;
		info.movieCurrentNum = movieCurrentNum;
		info.movieName = movieName;
		info.indexUrl = indexUrl;
		try {
			// The row is written first so the task has an id before its handler starts; on any
			// insert failure, including a null URI that parseId cannot read, DbException is thrown
			// and nothing is listed or downloaded.
			Uri row = mResolver.insert(mUri, values(info));
			info.id = ContentUris.parseId(row);
		} catch (Exception e) {
			throw new DbException("addNewDownload " + url, e);
		}
		downloadInfoList.add(info);
		// The handler is kept on the task so stop and remove can cancel it later.
		info.handler = mHttpUtils.download(url, fileSavePath, true, new ManagerCallBack(info, callback));
		return info;
	}

	public void resumeDownload(DownloadInfo info, RequestCallBack<File> callback)
			throws DbException {
		// Replaces any earlier handler with a fresh download of the same URL and path, then
		// records WAITING until ManagerCallBack.onStart moves it to STARTED.
		info.handler = mHttpUtils.download(info.downloadUrl, info.fileSavePath, true,
				new ManagerCallBack(info, callback));
		info.state = HttpHandler.State.WAITING;
		save(info);
	}

	public void stopDownload(DownloadInfo info) throws DbException {
		// Cancels only a live handler; a task loaded from the table has none, yet is still marked
		// CANCELLED and saved.
		if (info.handler != null && !info.handler.isCancelled()) {
			info.handler.cancel();
		}
		info.state = HttpHandler.State.CANCELLED;
		save(info);
	}

	public void removeDownload(DownloadInfo info) throws DbException {
		if (info.handler != null && !info.handler.isCancelled()) {
			info.handler.cancel();
		}
		try {
			// Deletes the row by id; the file at fileSavePath is not touched here.
			mResolver.delete(mUri, KEY_ID + " = ?", new String[] { String.valueOf(info.id) });
		} catch (Exception e) {
			throw new DbException("removeDownload " + info.downloadUrl, e);
		}
		// Dropped from the list only after the delete succeeds; on failure the task stays listed
		// and DbException is thrown.
		downloadInfoList.remove(info);
	}

	/**
	 * Maps every stored field to its column; the row id is not included, so insert lets SQLite
	 * assign it and update never changes it.
	 */
	private ContentValues values(DownloadInfo info) {
		ContentValues v = new ContentValues();
		v.put(KEY_DOWNLOADS_URL, info.downloadUrl);
		v.put(KEY_DOWNLOADS_PATH, info.fileSavePath);
		v.put(KEY_DOWNLOADS_LENGTH, info.fileLength);
		v.put(KEY_DOWNLOADS_PERCENT, info.progress);
		v.put(KEY_DOWNLOADS_STATE, info.state.name());
		v.put(KEY_DOWNLOADS_ID, info.movieId);
		v.put(KEY_CURRENT_NO, info.movieCurrentNum);
		v.put(KEY_DOWNLOADS_NAME, info.movieName);
		v.put(KEY_DOWNLOADS_INDEX_URL, info.indexUrl);
		return v;
	}

	/**
	 * Writes the whole task to its row, matched by id; any failure becomes DbException.
	 */
	private void save(DownloadInfo info) throws DbException {
		try {
			mResolver.update(mUri, values(info), KEY_ID + " = ?",
					new String[] { String.valueOf(info.id) });
		} catch (Exception e) {
			throw new DbException("save " + info.downloadUrl, e);
		}
	}

	/**
	 * 先更新任务的状态与进度并保存，再交给界面的回调 baseCallBack（带上本回调的 userTag）。
	 */
	public class ManagerCallBack extends RequestCallBack<File> {
		private final DownloadInfo downloadInfo;
		/**
		 * Replaceable through setBaseCallBack; when null, events only update and save the task.
		 */
		private RequestCallBack<File> baseCallBack;

		private ManagerCallBack(DownloadInfo downloadInfo, RequestCallBack<File> baseCallBack) {
			this.downloadInfo = downloadInfo;
			this.baseCallBack = baseCallBack;
		}

		public RequestCallBack<File> getBaseCallBack() {
			return baseCallBack;
		}

		public void setBaseCallBack(RequestCallBack<File> baseCallBack) {
			this.baseCallBack = baseCallBack;
		}

		/**
		 * Sets the state, optionally saves the row, and copies this callback's userTag onto the
		 * base callback so the UI sees the tag; a save failure is logged and swallowed so the UI
		 * callback still runs.
		 */
		private void update(HttpHandler.State state, boolean persist) {
			downloadInfo.state = state;
			if (persist) {
				try {
					save(downloadInfo);
				} catch (DbException e) {
					LogUtils.e(e.getMessage(), e);
				}
			}
			if (baseCallBack != null) {
				baseCallBack.setUserTag(userTag);
			}
		}

		@Override
		public void onStart() {
			update(HttpHandler.State.STARTED, true);
			if (baseCallBack != null) {
				baseCallBack.onStart();
			}
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			// Progress stays in memory (persist false), so there is no database write per progress
			// event; the next saved event, such as success or cancel, stores the latest values.
			downloadInfo.fileLength = total;
			downloadInfo.progress = current;
			update(HttpHandler.State.LOADING, false);
			if (baseCallBack != null) {
				baseCallBack.onLoading(total, current, isUploading);
			}
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			// On success both fields become the real file size, e.g. a 5242880-byte file stores
			// 5242880 of 5242880, so a finished task reads as complete.
			downloadInfo.progress = responseInfo.result.length();
			downloadInfo.fileLength = downloadInfo.progress;
			update(HttpHandler.State.SUCCESS, true);
			if (baseCallBack != null) {
				baseCallBack.onSuccess(responseInfo);
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			update(HttpHandler.State.FAILURE, true);
			if (baseCallBack != null) {
				baseCallBack.onFailure(error, msg);
			}
		}

		@Override
		public void onCancelled() {
			update(HttpHandler.State.CANCELLED, true);
			if (baseCallBack != null) {
				baseCallBack.onCancelled();
			}
		}
	}
}
