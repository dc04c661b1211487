/*
 * Stores and reads per-episode image records through the app's own content provider at the
 * "movie_pic" path, whose authority is the package name plus ".provider". Every write turns a
 * VideoContents into ContentValues with one shared mapper, and queryDetailList rebuilds
 * VideoContents from the same column names. Updates match rows by movie_id and image_id, while the
 * query and the per-episode delete match by movie_id and videoNo. Batch inserts can run on the
 * caller's thread or on a new thread, and batch calls on one instance are serialized.
 */
package com.sytevia.picmovie.sqlite;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.obnerel.commonsurport.MLog;
import com.sytevia.picmovie.bean.VideoContents;

import java.util.ArrayList;
import java.util.List;

/*****************
 * 影片图片信息存储到数据库中
 * 
 */
public class ProviderMoviePic {

	private static final String TAG = "ProviderMoviePic";
	private Context mContext;
	private ContentResolver mContentResolver;
	public String AUTHORITY;
	public Uri CONTENT_URI;

	public ProviderMoviePic(Context mContext) {
		this.mContext = mContext;
		this.mContentResolver = mContext.getContentResolver();
		// applyBatch receives this authority while the single-row calls use CONTENT_URI, so both
		// must name the same provider; the URI is built from this value to keep them in step.
		AUTHORITY = mContext.getPackageName() + ".provider";
		CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/movie_pic/");
	}

	/**
	 * These keys are the same column names queryDetailList reads back, so renaming a key here
	 * means renaming it there as well.
	 */
	private ContentValues MovieDetail2ContentValues(VideoContents detailInfo) {
		ContentValues values = new ContentValues();
		values.put("movie_id", detailInfo.movie_id);
		values.put("videoNo", detailInfo.videoNo);
		values.put("videoDefinition", detailInfo.videoDefinition);
		values.put("image_id", detailInfo.imageId);
		values.put("image_url", detailInfo.imageUrl);
		values.put("image_desc", detailInfo.imageDesc);
		return values;
	}

	/******************
	 * 更新到数据库中
	 * 
	 * @param detailInfo
	 */
	public void updateMovieDetailToDB(VideoContents detailInfo) {
		MLog.i(TAG, ":updateMovieDetailToDB()");
		ContentValues values = MovieDetail2ContentValues(detailInfo);
		// Selection arguments must be strings, so the int imageId is concatenated with "" (imageId
		// 7 becomes "7"); when no row matches, num is 0 and nothing is inserted, so a caller that
		// needs the row to exist must call insertMovieDetailToDB itself.
		int num = mContentResolver.update(CONTENT_URI, values, "movie_id = ? and "
				+ "image_id = ?", new String[] { detailInfo.movie_id,
				detailInfo.imageId + "" });
		if (num != 0) {
			MLog.i(TAG, "updateMovieDetailToDB() success " + num);
		}
	}

	/******************
	 * 插入到数据库中
	 * 
	 * @param app
	 */
	public boolean insertMovieDetailToDB(VideoContents app) {
		MLog.i(TAG, ":insertMovieDetailToDB()");
		ContentValues values = MovieDetail2ContentValues(app);
		boolean isSuccess = false;
		// A null URI from insert is treated as failure, and the method then returns false.
		Uri insertUri = mContentResolver.insert(CONTENT_URI, values);
		if (insertUri != null) {
			isSuccess = true;
			MLog.i(TAG, "insertMovieDetailToDB() success " + insertUri.toString());
		}
		return isSuccess;
	}

	/******************
	 * 在新线程中批量插入到数据库中
	 * 
	 * @param MovieDetailList
	 */
	public void insertMovieDetailListToDB(final List<VideoContents> MovieDetailList) {
		MLog.i(TAG, ":insertMovieDetailListToDB()");
		// Returns to the caller at once, which gets no result or error back; the list is read
		// later on the new thread, so it should not be changed after this call.
		new Thread() {
			public void run() {
				batchInsertMovieDetailToDB(MovieDetailList);
			}
		}.start();
	}

	/**********************
	 * 批量插入信息
	 * 
	 * @param appInfoList
	 */
	public synchronized void batchInsertMovieDetailToDB(
			List<VideoContents> appInfoList) {
		MLog.i(TAG, ":insertBatchMovieDetailToDB()");
		// The method is synchronized, so threads started by insertMovieDetailListToDB run one
		// batch at a time per instance; a null list does nothing, and an empty list still calls
		// applyBatch with zero operations.
		if (appInfoList != null) {
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			for (VideoContents app : appInfoList) {
				ContentValues values = MovieDetail2ContentValues(app);
				operations.add(ContentProviderOperation
						.newInsert(CONTENT_URI).withValues(values).build());
			}
			try {
				// All inserts go to the provider in one applyBatch call; any exception is logged
				// and dropped, so the caller cannot tell whether the rows were written.
				mContentResolver.applyBatch(AUTHORITY, operations);
			} catch (RemoteException e) {
				MLog.e(TAG, "insertBatchAppToDB RemoteException:", e);
			} catch (Exception e) {
				MLog.e(TAG, "insertAppToDBBatch Exception:", e);
			}
		}
	}

	/*************
	 * 查询某部影片某一集的图片数据
	 * 
	 * @return
	 */
	public ArrayList<VideoContents> queryDetailList(String mMovieId,
			String currentNo) {
		// Stays null when the cursor is null or has no rows, so callers receive null, not an empty
		// list.
		ArrayList<VideoContents> appInfoList = null;
		Cursor cursor = mContentResolver.query(CONTENT_URI, null,
				"movie_id = ? and videoNo =? ", new String[] { mMovieId,
						currentNo }, null);
		int movieIDTh, movieCurrentNo, movieDefinition, mPicID, mPicUrl, mPicDesc;
		if (cursor != null && cursor.moveToFirst()) {
			appInfoList = new ArrayList<VideoContents>();
			// Column indexes are looked up once, before the loop, and reused for every row.
			movieIDTh = cursor.getColumnIndex("movie_id");
			movieCurrentNo = cursor.getColumnIndex("videoNo");
			movieDefinition = cursor.getColumnIndex("videoDefinition");

			mPicID = cursor.getColumnIndex("image_id");
			mPicUrl = cursor.getColumnIndex("image_url");
			mPicDesc = cursor.getColumnIndex("image_desc");
			do {
				VideoContents appInfo = new VideoContents();
				appInfo.movie_id = cursor.getString(movieIDTh);
				appInfo.videoNo = cursor.getString(movieCurrentNo);
				appInfo.videoDefinition = cursor.getString(movieDefinition);

				// image_id is read back as an int, matching the int imageId written by the mapper;
				// the other columns are read as strings.
				appInfo.imageId = cursor.getInt(mPicID);
				appInfo.imageUrl = cursor.getString(mPicUrl);
				appInfo.imageDesc = cursor.getString(mPicDesc);
				appInfoList.add(appInfo);
			} while (cursor.moveToNext());
		}
		// The cursor is closed on every path, whether or not any rows were read.
		if (cursor != null) {
			cursor.close();
		}
		return appInfoList;
	}

	/***************
	 * 删除某一部影片的某一集
	 * 
	 * @param movieID
	 * @param movieNo
	 * @return
	 */
	public int deleteMovieDetail(String movieID, String movieNo) {
		MLog.i(TAG, "deleteMovieDetail() id=" + movieID);
		int cout = 0;
		try {
			// A failed delete is logged and returns 0, the same value as a delete that matched no
			// rows.
			cout = mContentResolver.delete(CONTENT_URI,
					"movie_id = ? and videoNo = ? ", new String[] { movieID,
							movieNo });
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return cout;
	}

	/***************
	 * 删除某一部影片的所有数据
	 * 
	 * @param movieID
	 * @return
	 */
	public int deleteOneMovieDetails(String movieID) {
		MLog.i(TAG, "deleteOneMovieDetails() id=" + movieID);
		int cout = 0;
		try {
			cout = mContentResolver.delete(CONTENT_URI, "movie_id = ? ",
					new String[] { movieID });
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return cout;
	}

	/*****************
	 * 删除所有的数据
	 * 
	 * @return
	 */
	public int deleteAll() {
		int cout = 0;
		try {
			// A null selection with null arguments deletes every row at this URI.
			cout = mContentResolver.delete(CONTENT_URI, null, null);
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return cout;
	}

}
