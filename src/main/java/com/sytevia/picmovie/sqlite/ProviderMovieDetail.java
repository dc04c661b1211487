/*
 * Stores one details row per movie in the moviedetail table of the app's content provider, keyed
 * by movie_id. A VideosDetail is turned into ContentValues by one mapper for both insert and
 * update, and queryMovieDetail copies the first matching row back into a new VideosDetail. Update
 * and insert are separate calls, so the caller decides which one applies, and none of the methods
 * are synchronized.
 */
package com.sytevia.picmovie.sqlite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.obnerel.commonsurport.MLog;
import com.sytevia.picmovie.bean.VideosDetail;

public class ProviderMovieDetail {
	private static final String TAG = "ProviderDetail";

	private Context mContext;

	private ContentResolver mContentResolver;
	public String AUTHORITY;
	public Uri CONTENT_URI;

	public ProviderMovieDetail(Context context) {
		mContext = context;
		mContentResolver = mContext.getContentResolver();
		AUTHORITY = mContext.getPackageName() + ".provider";
		CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/moviedetail/");
	}

	/**
	 * The same column names must be read back in queryMovieDetail. imageCount is stored as text
	 * through string concatenation and read back with getInt, and isFavorited is put as a boolean.
	 */
	private ContentValues MovieDetail2ContentValues(VideosDetail detail) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("movie_id", detail.videoId);
		contentValues
				.put("movie_name", detail.videoName);
		contentValues.put("movie_score",
				detail.videoScore);
		contentValues.put("movie_introduction",
				detail.videoIntroduction);
		contentValues.put("movie_briefIntroduction",
				detail.videoBriefIntroduction);
		contentValues
				.put("movie_director", detail.director);
		contentValues.put("movie_actors",
				detail.mainActors);
		contentValues
				.put("movie_showtime", detail.showTime);
		contentValues.put("imagecount",
				detail.imageCount + "");
		contentValues.put("playcount",
				detail.playCount);
		contentValues.put("favorited",
				detail.isFavorited);
		contentValues.put("videoStatus",
				detail.videoStatus);
		contentValues.put("videoTypes",
				detail.videoType);
		contentValues.put("videoCategoryName",
				detail.videoCategoryName);
		contentValues.put("videoCurrentNo",
				detail.videoCurrentNo);
		contentValues.put("videoDuration",
				detail.videoDuration);
		return contentValues;
	}


	/**
	 * 往DB中更新影片详情信息
	 * 
	 * @param detail
	 */
	public void updateMovieDetailToDB(VideosDetail detail) {
		MLog.i(TAG, ":updateMovieDetailToDB()");
		ContentValues contentValues = MovieDetail2ContentValues(detail);
		// Matches on movie_id alone; a result of 0 means no row existed and nothing is inserted,
		// so a first save must go through insertMovieDetailToDB.
		int result = mContentResolver.update(CONTENT_URI, contentValues,
				"movie_id = ?", new String[]{detail.videoId + ""});
		if (result != 0) {
			MLog.i(TAG, "updateMovieDetailToDB() success " + result);
		}
	}

	public boolean insertMovieDetailToDB(VideosDetail detail) {
		MLog.i(TAG, ":insertMovieDetailToDB()");
		boolean insertSuccess = false;
		ContentValues contentValues = MovieDetail2ContentValues(detail);
		// The provider returns null when it inserted nothing, which gives false.
		Uri result2 = mContentResolver.insert(CONTENT_URI, contentValues);
		if (result2 != null) {
			MLog.i(TAG, "insertMovieDetailToDB() success " + result2.toString());
			insertSuccess = true;
		}
		return insertSuccess;
	}

	/**
	 * 获取影片详情的对象
	 * 
	 * @param movieId
	 * @return
	 */
	public VideosDetail queryMovieDetail(String movieId) {
		VideosDetail detailApp = null;
		Cursor cursor = mContentResolver.query(CONTENT_URI, null,
				"movie_id = ? ", new String[]{movieId}, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				detailApp = new VideosDetail();
				int movieIDTh = cursor.getColumnIndex("movie_id");
				int movieName = cursor.getColumnIndex("movie_name");
				int movieScore = cursor.getColumnIndex("movie_score");
				int movieIntroduction = cursor.getColumnIndex("movie_introduction");
				int movieBrief = cursor.getColumnIndex("movie_briefIntroduction");
				int movieDirector = cursor.getColumnIndex("movie_director");
				int movieActors = cursor.getColumnIndex("movie_actors");
				int movieShowTime = cursor.getColumnIndex("movie_showtime");
				int mImageCount = cursor.getColumnIndex("imagecount");
				int mPlayCount = cursor.getColumnIndex("playcount");
				int mFavorite = cursor.getColumnIndex("favorited");
				
				int mVideoTypes = cursor.getColumnIndex("videoTypes");
				int mStatus = cursor.getColumnIndex("videoStatus");
				int mCategoryName = cursor.getColumnIndex("videoCategoryName");
				int mCurrentNo = cursor.getColumnIndex("videoCurrentNo");
				int mDuration = cursor.getColumnIndex("videoDuration");
				
				// The id is read back with getInt, while this query and deleteMovieDetail take it
				// as a String bind argument.
				detailApp.videoId = cursor.getInt(movieIDTh);
				detailApp.videoName = cursor.getString(movieName);
				detailApp.videoScore = cursor.getDouble(movieScore);
				detailApp.videoIntroduction = cursor.getString(movieIntroduction);
				detailApp.videoBriefIntroduction = cursor.getString(movieBrief);
				detailApp.director = cursor.getString(movieDirector);
				detailApp.mainActors = cursor.getString(movieActors);
				detailApp.showTime = cursor.getString(movieShowTime);
				detailApp.imageCount = cursor.getInt(mImageCount);
				detailApp.playCount = cursor.getString(mPlayCount);
				// a stored boolean reads back as 1 or 0
				detailApp.isFavorited = cursor.getInt(mFavorite) > 0 ? true : false;
				MLog.e(TAG, "queryMovieDetail() isFavorited:" + detailApp.isFavorited);
				detailApp.videoType = cursor.getString(mVideoTypes);
				detailApp.videoCategoryName = cursor.getString(mCategoryName);
				detailApp.videoStatus = cursor.getInt(mStatus);
				detailApp.videoCurrentNo = cursor.getInt(mCurrentNo);
				detailApp.videoDuration = cursor.getInt(mDuration);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return detailApp;
	}

	public int deleteMovieDetail(String movieID) {
		MLog.i(TAG, "deleteMovieDetail() id=" + movieID);
		int result = 0;
		// Removes every row with this movie_id; any exception is logged and 0 is returned, the
		// same value as when nothing matched.
		try {
			result = mContentResolver.delete(CONTENT_URI,
					"movie_id = ?", new String[]{movieID});

		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return result;
	}
	
	public int deleteAll() {
		int result = 0;
		try {
			// No selection clears the whole moviedetail table.
			result = mContentResolver.delete(CONTENT_URI, null, null);
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return result;
	}

}
