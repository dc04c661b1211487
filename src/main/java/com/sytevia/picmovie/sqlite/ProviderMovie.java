/*
 * Reads and writes play-history rows through the app's own content provider, whose authority is
 * the package name plus ".provider". Every method targets CONTENT_URI_MOVIEINFO, a public mutable
 * field that starts at the moiveinfo path and that setContentUri can point at another table, so a
 * switch affects all later calls on the same instance. Writes turn a HistoryBean into
 * ContentValues through one shared mapper, and the three query methods copy each cursor row back
 * field by field. Rows are keyed by movie_id together with movie_current_no; update, insert, batch
 * insert and the two row deletes are synchronized on the instance, while the queries and deleteAll
 * are not.
 */
package com.sytevia.picmovie.sqlite;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;

import com.obnerel.commonsurport.MLog;
import com.sytevia.picmovie.bean.HistoryBean;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProviderMovie {
	private static final String TAG = "ProviderMovie";

	private Context mContext;

	private ContentResolver mContentResolver;
	/**
	 * Built once in the constructor; setContentUri reuses it, and applyBatch needs it as the batch
	 * target.
	 */
	public String AUTHORITY;
	/**
	 * Read at call time by every insert, update, query and delete, so reassigning it mid-use
	 * redirects all later calls.
	 */
	public Uri CONTENT_URI_MOVIEINFO;

	public ProviderMovie(Context context) {
		mContext = context;
		mContentResolver = mContext.getContentResolver();
		AUTHORITY = mContext.getPackageName() + ".provider";
		CONTENT_URI_MOVIEINFO = Uri.parse("content://" + AUTHORITY
				+ "/moiveinfo/");
	}

	public void setContentUri(String tabName) {
		CONTENT_URI_MOVIEINFO = Uri.parse("content://" + AUTHORITY + "/"
				+ tabName + "/");
	}

	/**
	 * Single column mapping shared by update, insert and batch insert, so a new column must be
	 * added here and also read back in the three query methods. intro and pic_count go through
	 * string concatenation, so they are stored as text and a null intro becomes the text "null";
	 * the other fields are put with their own types.
	 */
	private ContentValues HistoryBean2ContentValues(HistoryBean history) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("movie_id", history.movieID);
		contentValues.put("movie_name", history.movie_name);
		contentValues
				.put("movie_subtitle", history.intro + "");
		contentValues
				.put("pic_count", history.pic_count + "");// 相片的总数量
		contentValues
				.put("pic_index", history.pic_index);
		contentValues.put("pic_url",
				history.indexImgUrl);
		contentValues.put("bak1", history.percent);// 播放进度
		contentValues.put("bak2", history.max);// 总时间长度
		contentValues.put("movie_current_no",
				history.movieCurrentNo);
		contentValues.put("start_time", history.start_time);
		contentValues.put("end_time", history.end_time);
		contentValues
				.put("time_length", history.time_length);// 播放时长
		contentValues
				.put("is_finish", history.is_finish);
		contentValues
				.put("is_show", history.is_show);
		contentValues.put("is_upload",
				history.is_upload);
		contentValues.put("time_phone", history.time_phone);
		contentValues.put("player_count",
				history.player_count);
		return contentValues;

	}

	private void bmp2ContentValus(ContentValues initialValues, Bitmap bitmap) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		BufferedOutputStream bos = new BufferedOutputStream(os);
		try {
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			}
			bos.flush();
		} catch (IOException e) {
			MLog.w(TAG, e.toString());
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				MLog.w(TAG, "", e);
			}
		}

	}

	/**
	 * 往DB中更新影片记录
	 * 
	 * @param history
	 */
	public synchronized void updateHistoryBeanToDB(HistoryBean history) {
		MLog.i(TAG, ":updateHistoryBeanToDB()");
		ContentValues contentValues = HistoryBean2ContentValues(history);
		// Updates every row matching both movie_id and movie_current_no, with both ids bound as
		// text. When nothing matches, result is 0, nothing is logged and no row is inserted, so a
		// first save needs a separate insertHistoryBeanToDB call.
		int result = mContentResolver.update(CONTENT_URI_MOVIEINFO,
				contentValues, "movie_id = ? and movie_current_no = ? ",
				new String[] { "" + history.movieID, "" + history.movieCurrentNo });
		if (result != 0) {
			MLog.i(TAG, "updateHistoryBeanToDB() success " + result);
		}
	}

	public synchronized boolean insertHistoryBeanToDB(HistoryBean history) {
		MLog.i(TAG, ":insertHistoryBeanToDB()");
		boolean insertSuccess = false;
		ContentValues contentValues = HistoryBean2ContentValues(history);
		Uri result2 = mContentResolver.insert(CONTENT_URI_MOVIEINFO,
				contentValues);
		// The provider's insert returns the new row's Uri, or null when it inserted nothing; only
		// a non-null Uri yields true.
		if (result2 != null) {
			MLog.i(TAG, "insertHistoryBeanToDB() success " + result2.toString());
			insertSuccess = true;
		}
		return insertSuccess;
	}

	/**
	 * 在后台线程中批量向DB插入影片记录
	 * 
	 * @param HistoryBeanList
	 * @param HistoryBeanType
	 */
	public void insertHistoryBeanListToDB(
			final List<HistoryBean> HistoryBeanList,
			final int HistoryBeanType) {
		MLog.i(TAG, ":insertHistoryBeanListToDB()");
		// Returns at once; the batch runs on a new thread and the caller gets no result or
		// completion signal. Because batchInsertHistoryBeanToDB is synchronized, the thread waits
		// while another synchronized call on this instance is running.
		new Thread() {

			@Override
			public void run() {
				batchInsertHistoryBeanToDB(HistoryBeanList, HistoryBeanType);
			}

		}.start();
	}

	/**
	 * Builds one insert operation per bean and sends them all as a single applyBatch to AUTHORITY.
	 * A null list does nothing and an empty list sends an empty batch. Failures are only logged,
	 * so the caller cannot tell whether any row was written.
	 */
	public synchronized void batchInsertHistoryBeanToDB(
			List<HistoryBean> historyAppInfoList, int HistoryBeanType) {
		MLog.i(TAG, ":insertBatchHistoryBeanToDB()");
		if (historyAppInfoList != null) {
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			for (HistoryBean history : historyAppInfoList) {
				ContentValues contentValues = HistoryBean2ContentValues(history);
				operations.add(ContentProviderOperation
						.newInsert(CONTENT_URI_MOVIEINFO)
						.withValues(contentValues).build());
			}
			try {
				mContentResolver.applyBatch(AUTHORITY, operations);
			} catch (RemoteException e) {
				MLog.e(TAG, "insertBatchAppToDB RemoteException:", e);
			} catch (Exception e) {
				MLog.e(TAG, "insertAppToDBBatch Exception:", e);
			}
		}
	}

	/**
	 * 获取DB中的影片列表
	 * 
	 * @return
	 */
	public ArrayList<HistoryBean> queryHistoryBeanList() {
		// Stays null when the cursor is null or has no rows, so callers get null rather than an
		// empty list.
		ArrayList<HistoryBean> historyAppInfos = null;
		Cursor cursor = mContentResolver.query(CONTENT_URI_MOVIEINFO, null,
				null, null, null);
		// No sort order is given, and the loop walks from the last row back to the first, so the
		// list is the provider's default order reversed: rows A, B, C come back as C, B, A.
		if (cursor != null && cursor.moveToLast()) {
			historyAppInfos = new ArrayList<HistoryBean>();
			int idTh = cursor.getColumnIndex("movie_id"); // 影片的ID
			int introTh = cursor.getColumnIndex("movie_subtitle"); // 影片的副标题
			int nameTh = cursor.getColumnIndex("movie_name"); // 影片的名字
			int countTh = cursor.getColumnIndex("pic_count"); // 影片的相片数量
			int indexTh = cursor.getColumnIndex("pic_index");
			int urlTh = cursor.getColumnIndex("pic_url"); // 影片的首张图片
			int bak1Th = cursor.getColumnIndex("bak1"); // 播放进度
			int bak2Th = cursor.getColumnIndex("bak2");
			int currentNO = cursor.getColumnIndex("movie_current_no"); // 当前播放专辑的第几张
			int phone = cursor.getColumnIndex("time_phone");
			int playerCount = cursor
					.getColumnIndex("player_count"); // 播放次数
			int startTime = cursor.getColumnIndex("start_time"); // 开始播放的时间
			int endTime = cursor.getColumnIndex("end_time"); // 最后播放的时间
			int timeLength = cursor
					.getColumnIndex("time_length"); // 整个影片的播放时长
			int isFinish = cursor.getColumnIndex("is_finish"); // 是否播放完成
			int isUpload = cursor.getColumnIndex("is_upload"); // 是否已经上传
			int isShow = cursor.getColumnIndex("is_show"); // 是否显示
			do {
				HistoryBean historyApp = new HistoryBean();
				historyApp.movieID = cursor.getString(idTh);
				historyApp.movie_name = cursor.getString(nameTh);
				historyApp.intro = cursor.getString(introTh);
				historyApp.pic_index = cursor.getInt(indexTh);
				historyApp.pic_count = cursor.getInt(countTh);
				historyApp.indexImgUrl = cursor.getString(urlTh);
				historyApp.percent = cursor.getInt(bak1Th);
				historyApp.max = cursor.getString(bak2Th);
				historyApp.movieCurrentNo = cursor.getInt(currentNO);
				historyApp.start_time = cursor.getString(startTime);
				historyApp.end_time = cursor.getString(endTime);
				historyApp.time_length = cursor.getString(timeLength);
				historyApp.is_finish = cursor.getString(isFinish);
				historyApp.is_upload = cursor.getString(isUpload);
				historyApp.time_phone = cursor.getString(phone);
				historyApp.player_count = cursor.getString(playerCount);
				historyApp.is_show = cursor.getString(isShow);
				historyAppInfos.add(historyApp);
			} while (cursor.moveToPrevious());
		}

		if (cursor != null) {
			cursor.close();
		}
		return historyAppInfos;
	}

	/**
	 * 获取影片的对象
	 * 
	 * @param movieId
	 * @param currentPlayNum
	 * @return
	 */
	public HistoryBean queryHistoryBean(String movieId, String currentPlayNum) {
		HistoryBean historyApp = null;
		Cursor cursor = mContentResolver.query(CONTENT_URI_MOVIEINFO, null,
				"movie_id = ? and movie_current_no = ? ",
				new String[] { movieId + "", currentPlayNum }, null);
		if (cursor != null) {
			// Only the first matching row is read; any further rows for the same movie and episode
			// are ignored.
			if (cursor.moveToFirst()) {
				historyApp = new HistoryBean();
				int idTh = cursor.getColumnIndex("movie_id");
				int introTh = cursor
						.getColumnIndex("movie_subtitle");
				int nameTh = cursor
						.getColumnIndex("movie_name");
				int countTh = cursor
						.getColumnIndex("pic_count");
				int indexTh = cursor
						.getColumnIndex("pic_index");
				int urlTh = cursor
						.getColumnIndex("pic_url");
				int bak1Th = cursor.getColumnIndex("bak1");
				int bak2Th = cursor
						.getColumnIndex("bak2");
				int currentNo = cursor
						.getColumnIndex("movie_current_no");
				int startTime = cursor.getColumnIndex("start_time");
				int endTime = cursor.getColumnIndex("end_time");
				int timeLength = cursor
						.getColumnIndex("time_length");
				int isFinish = cursor
						.getColumnIndex("is_finish");
				int isUpload = cursor
						.getColumnIndex("is_upload");
				int phone = cursor.getColumnIndex("time_phone");
				int playerCount = cursor
						.getColumnIndex("player_count"); // 播放次数
				int isShow = cursor
						.getColumnIndex("is_show"); // 是否显示
				
				historyApp.movieID = cursor.getString(idTh);
				historyApp.movie_name = cursor.getString(nameTh);
				historyApp.intro = cursor.getString(introTh);
				historyApp.pic_index = cursor.getInt(indexTh);
				historyApp.pic_count = cursor.getInt(countTh);
				historyApp.indexImgUrl = cursor.getString(urlTh);
				historyApp.percent = cursor.getInt(bak1Th);
				historyApp.max = cursor.getString(bak2Th);
				// Unlike the list queries, which use getInt, this reads the column as text and
				// parses it, so a null or non-numeric value throws NumberFormatException.
				historyApp.movieCurrentNo = Integer.parseInt(cursor
						.getString(currentNo));
				historyApp.start_time = cursor.getString(startTime);
				historyApp.end_time = cursor.getString(endTime);
				historyApp.time_length = cursor.getString(timeLength);
				historyApp.is_finish = cursor.getString(isFinish);
				historyApp.is_upload = cursor.getString(isUpload);
				historyApp.time_phone = cursor.getString(phone);
				historyApp.player_count = cursor.getString(playerCount);
				historyApp.is_show = cursor.getString(isShow);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return historyApp;
	}

	/**
	 * Deletes every row of the movie, whatever its movie_current_no. Any exception is logged and 0
	 * is returned, the same value as when no row matched.
	 */
	public synchronized int deleteHistoryBean(String movieID) {
		MLog.i(TAG, "deleteHistoryBean() id=" + movieID);
		int result = 0;
		try {
			result = mContentResolver.delete(CONTENT_URI_MOVIEINFO,
					"movie_id = ?", new String[] { ""
							+ movieID });

		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return result;
	}

	/**
	 * Deletes the row of one episode of the movie.
	 */
	public synchronized int deleteHistoryBean(String movieID, int movieCurrentNo) {
		// Unlike the one-argument overload, exceptions from the provider are not caught here and
		// reach the caller.
		return mContentResolver.delete(CONTENT_URI_MOVIEINFO,
				"movie_id = ? and movie_current_no = ? ", new String[] { movieID, "" + movieCurrentNo });
	}

	public int deleteAll() {
		int result = 0;
		try {
			// Passing no selection removes every row at the current CONTENT_URI_MOVIEINFO, so
			// after setContentUri it clears that other table instead. Not synchronized, unlike the
			// other deletes.
			result = mContentResolver.delete(CONTENT_URI_MOVIEINFO, null, null);
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return result;
	}
	
	public ArrayList<HistoryBean> queryHistoryEnd() {
		ArrayList<HistoryBean> historyAppInfos = null;
		Cursor cursor = mContentResolver.query(CONTENT_URI_MOVIEINFO, null,
				"is_show = ? ", new String[]{"1"}, "start_time DESC");
		// Returns null, not an empty list, when no row has is_show "1".
		if (cursor != null && cursor.moveToLast()) {
			historyAppInfos = new ArrayList<HistoryBean>();
			int idTh = cursor.getColumnIndex("movie_id"); // 影片的ID
			int introTh = cursor.getColumnIndex("movie_subtitle"); // 影片的副标题
			int nameTh = cursor.getColumnIndex("movie_name"); // 影片的名字
			int countTh = cursor.getColumnIndex("pic_count"); // 影片的相片数量
			int indexTh = cursor.getColumnIndex("pic_index");
			int urlTh = cursor.getColumnIndex("pic_url"); // 影片的首张图片
			int bak1Th = cursor.getColumnIndex("bak1"); // 播放进度
			int bak2Th = cursor.getColumnIndex("bak2");
			int currentNO = cursor.getColumnIndex("movie_current_no"); // 当前播放专辑的第几张
			int phone = cursor.getColumnIndex("time_phone");
			int playerCount = cursor
					.getColumnIndex("player_count"); // 播放次数
			int startTime = cursor.getColumnIndex("start_time"); // 开始播放的时间
			int endTime = cursor.getColumnIndex("end_time"); // 最后播放的时间
			int timeLength = cursor
					.getColumnIndex("time_length"); // 整个影片的播放时长
			int isFinish = cursor.getColumnIndex("is_finish"); // 是否播放完成
			int isUpload = cursor.getColumnIndex("is_upload"); // 是否已经上传
			int isShow = cursor.getColumnIndex("is_show"); // 是否显示
			do {
				HistoryBean historyApp = new HistoryBean();
				historyApp.movieID = cursor.getString(idTh);
				historyApp.movie_name = cursor.getString(nameTh);
				historyApp.intro = cursor.getString(introTh);
				historyApp.pic_index = cursor.getInt(indexTh);
				historyApp.pic_count = cursor.getInt(countTh);
				historyApp.indexImgUrl = cursor.getString(urlTh);
				historyApp.percent = cursor.getInt(bak1Th);
				historyApp.max = cursor.getString(bak2Th);
				historyApp.movieCurrentNo = cursor.getInt(currentNO);
				historyApp.start_time = cursor.getString(startTime);
				historyApp.end_time = cursor.getString(endTime);
				historyApp.time_length = cursor.getString(timeLength);
				historyApp.is_finish = cursor.getString(isFinish);
				historyApp.is_upload = cursor.getString(isUpload);
				historyApp.time_phone = cursor.getString(phone);
				historyApp.player_count = cursor.getString(playerCount);
				historyApp.is_show = cursor.getString(isShow);
				
				historyAppInfos.add(historyApp);
			} while (cursor.moveToPrevious());
		}

		if (cursor != null) {
			cursor.close();
		}
		return historyAppInfos;
	}

}
