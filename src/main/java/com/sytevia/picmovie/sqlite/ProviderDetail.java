/*
 * Wraps a ContentResolver to store and read MovieDetail rows in the provider's detail table, which
 * is addressed by a content URI built from the app's package name. Every write goes through
 * MovieDetail2ContentValues, so the columns are named by DBDefiner constants, and both query
 * methods map the same columns back onto MovieDetail fields. A row is keyed by its movie id and
 * detail id: updates, single lookups and single deletes match both, while the list query and
 * deleteOneMovieDetails match the movie id alone. Errors in the batch and delete paths are logged
 * through MLog and not thrown, and a missing row comes back as null from the queries and 0 from
 * the deletes.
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
import com.sytevia.picmovie.bean.MovieDetail;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProviderDetail{

	private static final String TAG = "ProviderDetail";
	
	/**
	 * Built as the package name plus ".provider", so a package "x.y" gives "x.y.provider". It must
	 * match the authority the provider is registered under for resolver calls to reach it, and
	 * applyBatch takes it directly.
	 */
	public String AUTHORITY;
	public Uri CONTENT_URI ;

	private ContentResolver mContentResolver;
	private Context mContext;
	
	public ProviderDetail(Context context) {
		this.mContext = context;
		mContentResolver = mContext.getContentResolver();
		AUTHORITY = mContext.getPackageName() + ".provider";
		CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/detail/");
	}

	/**
	 * 将MovieDetail转换为ContentValues，后者是更新数据库的对象
	 * 
	 * @param detail
	 * @return
	 */
	private ContentValues MovieDetail2ContentValues(MovieDetail detail) {
		ContentValues initialValues = new ContentValues();

		// The same columns are read back in queryDetailList and queryMovieDetail, so a column
		// added here also needs a cursor lookup there.
		initialValues.put(DBDefiner.KEY_MOVIE_ID, detail.movieID);
		initialValues.put(DBDefiner.KEY_DETAIL_ID, detail.id);
		
		initialValues.put(DBDefiner.KEY_DETAIL_IMG_INTRO, detail.intro);
		initialValues.put(DBDefiner.KEY_DETAIL_IMG_URL, detail.img_url);
		
		// Appending to an empty string turns the int into text, so 3 is stored as "3". The queries
		// read it back with getInt.
		initialValues.put(DBDefiner.KEY_DETAIL_PINDEX, detail.pindex+"");
		initialValues.put(DBDefiner.KEY_DETAIL_SCRIPT, detail.script);
		
		initialValues.put(DBDefiner.KEY_DETAIL_BAK_INT, detail.bak_int);
		initialValues.put(DBDefiner.KEY_DETAIL_BAK_STR, detail.bak_str);

		return initialValues;
	}

	/**
	 * 将bitmap对象压缩为PNG写入内存输出流，结果未保存到ContentValues中
	 * 
	 * @param initialValues
	 * @param bmp
	 */
	private void bmp2ContentValus(ContentValues initialValues, Bitmap bmp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedOutputStream bos = new BufferedOutputStream(baos);
		try {
			if (bmp != null) {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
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
	 * 更新数据库中的一条电影详情
	 * 
	 * @param detail
	 */
	public void updateMovieDetailToDB(MovieDetail detail) {
		MLog.i(TAG, ":updateMovieDetailToDB()");

		ContentValues initialValues = MovieDetail2ContentValues(detail);

		// update returns the number of rows that matched both ids. A result of 0 means no row
		// matched; it is not logged and is not returned to the caller.
		int i = mContentResolver.update(CONTENT_URI,
				initialValues, DBDefiner.KEY_MOVIE_ID + " = ? and " + DBDefiner.KEY_DETAIL_ID + " = ?",
				new String[] { detail.movieID , detail.id});

		if (i != 0) {
			MLog.i(TAG, "updateMovieDetailToDB() success " + i);
		}
	}

	/**
	 * 将一条电影详情插入到数据库
	 * 
	 * @param detail
	 * @return
	 */
	public boolean insertMovieDetailToDB(MovieDetail detail) {
		MLog.i(TAG, ":insertMovieDetailToDB()");

		ContentValues initialValues = MovieDetail2ContentValues(detail);

		Uri uri = mContentResolver.insert(CONTENT_URI,
				initialValues);

		boolean isSuccess = false;
		// insert returns the new row's URI, or null when the provider rejects the row, and that
		// outcome becomes the boolean result.
		if (uri != null) {
			MLog.i(TAG, "insertMovieDetailToDB() success " + uri.toString());
			isSuccess = true;
		}

		return isSuccess;
	}

	/**
	 * 在新线程中将电影详情列表批量插入到数据库
	 * 
	 * @param MovieDetailList
	 */
	public void insertMovieDetailListToDB(final List<MovieDetail> MovieDetailList) {
		MLog.i(TAG, ":insertMovieDetailListToDB()");

		// Starts a new thread on each call and returns at once with no completion signal. The
		// caller must leave the list unchanged while the thread iterates it.
		new Thread() {

			@Override
			public void run() {
				batchInsertMovieDetailToDB(MovieDetailList);
			}
		}.start();
	}

	/**
	 * 批量插入
	 * 
	 * @param MovieDetails
	 */
	public synchronized void batchInsertMovieDetailToDB(
			List<MovieDetail> MovieDetails) {
		// Being synchronized on the instance, overlapping calls from several background threads
		// apply their batches one after another.
		MLog.i(TAG, ":insertBatchMovieDetailToDB()");

		// A null list does nothing. An empty list still sends an empty batch.
		if (MovieDetails != null) {
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			for (MovieDetail detail : MovieDetails) {
				ContentValues initialValues = MovieDetail2ContentValues(detail);

				ops.add(ContentProviderOperation.newInsert(CONTENT_URI)
						.withValues(initialValues).build());
			}
			try {
				// All inserts reach the provider in a single applyBatch call. Any exception,
				// including a failed operation, is logged and swallowed, so the caller cannot tell
				// whether the rows were stored.
				mContentResolver.applyBatch(AUTHORITY,
						ops);
			} catch (RemoteException e) {
				MLog.e(TAG, "insertBatchAppToDB RemoteException:", e);
			} catch (Exception e) {
				MLog.e(TAG, "insertAppToDBBatch Exception:", e);
			}
		}
	}

	/**
	 * 通过电影id查询该电影的所有详情
	 * 
	 * @param movieID
	 * @return 没有记录时返回null
	 */
	public ArrayList<MovieDetail> queryDetailList(String movieID) {
		// Stays null when the cursor is null or empty, so callers must check for null, not for an
		// empty list.
		ArrayList<MovieDetail> detailAppInfos = null;
		MovieDetail detailApp = null;
		Cursor cursor = mContentResolver.query(
				CONTENT_URI, null, DBDefiner.KEY_MOVIE_ID
						+ " = ? ", new String[] { movieID },
				null);

		if (cursor != null && cursor.moveToFirst()) {
			detailAppInfos = new ArrayList<MovieDetail>();
			// Column indexes are looked up once before the loop because they are the same for
			// every row of the cursor.
			int movie_idCln = cursor.getColumnIndex(DBDefiner.KEY_MOVIE_ID);
			int detail_idCln = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_ID);
			int CLN_IMG_INTRO = cursor
					.getColumnIndex(DBDefiner.KEY_DETAIL_IMG_INTRO);
			int CLN_PINDEX = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_PINDEX);
			int CLN_IMG_URL = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_IMG_URL);
			int CLN_SCRIPT = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_SCRIPT);
			int CLN_BAK_INT = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_BAK_INT);
			int CLN_BAK_STR = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_BAK_STR);
			
			do {
				detailApp = new MovieDetail();
				
				detailApp.movieID = cursor.getString(movie_idCln);
				detailApp.intro = cursor.getString(CLN_IMG_INTRO);
				detailApp.id = cursor.getString(detail_idCln);
				detailApp.pindex = cursor.getInt(CLN_PINDEX);
				detailApp.img_url = cursor.getString(CLN_IMG_URL);
				detailApp.script = cursor.getString(CLN_SCRIPT);
				detailApp.bak_int = cursor.getInt(CLN_BAK_INT);
				detailApp.bak_str = cursor.getString(CLN_BAK_STR);
				
				detailAppInfos.add(detailApp);
			} while (cursor.moveToNext());
		}
		// The cursor is closed whether or not any row was read.
		if (cursor != null) {
			cursor.close();
		}
		return detailAppInfos;
	}

	/**
	 * 通过电影id和详情id查询一条详情
	 * 
	 * @param movieId
	 * @param detailID
	 * @return 没有记录时返回null
	 */
	public MovieDetail queryMovieDetail(final String movieId,String detailID) {
		MovieDetail detailApp = null;

		// If several rows share both ids, only the first row the cursor returns is mapped.
		Cursor cursor = mContentResolver.query(
				CONTENT_URI, null, DBDefiner.KEY_MOVIE_ID
						+ " = ? and " + DBDefiner.KEY_DETAIL_ID + " = ?",new String[] { movieId , detailID }, null);
		if (cursor != null && cursor.moveToFirst()) {
			detailApp = new MovieDetail();
			int movie_idCln = cursor.getColumnIndex(DBDefiner.KEY_MOVIE_ID);
			int detail_idCln = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_ID);
			int CLN_IMG_INTRO = cursor
					.getColumnIndex(DBDefiner.KEY_DETAIL_IMG_INTRO);
			int CLN_PINDEX = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_PINDEX);
			int CLN_IMG_URL = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_IMG_URL);
			int CLN_SCRIPT = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_SCRIPT);
			int CLN_BAK_INT = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_BAK_INT);
			int CLN_BAK_STR = cursor.getColumnIndex(DBDefiner.KEY_DETAIL_BAK_STR);

			detailApp.movieID = cursor.getString(movie_idCln);
			detailApp.intro = cursor.getString(CLN_IMG_INTRO);
			detailApp.id = cursor.getString(detail_idCln);
			detailApp.pindex = cursor.getInt(CLN_PINDEX);
			detailApp.img_url = cursor.getString(CLN_IMG_URL);
			detailApp.script = cursor.getString(CLN_SCRIPT);
			detailApp.bak_int = cursor.getInt(CLN_BAK_INT);
			detailApp.bak_str = cursor.getString(CLN_BAK_STR);
		}
		if (cursor != null) {
			cursor.close();
		}
		return detailApp;
	}

	/**
	 * 删除一条记录
	 * 
	 * @param movieID
	 *            电影id
	 * @param detailID
	 *            详情id
	 * @return 删除的记录数目
	 */
	public int deleteMovieDetail(String movieID,String detailID) {
		MLog.i(TAG, "deleteMovieDetail() id=" + movieID);

		int deleteNum = 0;
		try {
			// Matches both ids, so at most the rows for that one detail are removed. A provider
			// exception is logged and leaves the count at 0.
			deleteNum = mContentResolver.delete(CONTENT_URI,
					DBDefiner.KEY_MOVIE_ID
							+ " = ? and " + DBDefiner.KEY_DETAIL_ID + " = ?",
							new String[] { movieID , detailID });
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return deleteNum;
	}

	/**
	 * 删除一部电影的所有详情
	 * 
	 * @param movieID
	 *            电影id
	 * @return 删除的记录数目
	 */
	public int deleteOneMovieDetails(String movieID) {
		MLog.i(TAG, "deleteMovieDetail() id=" + movieID);

		int deleteNum = 0;
		try {
			// Matching on the movie id alone removes every detail row of that movie.
			deleteNum = mContentResolver.delete(CONTENT_URI,
					DBDefiner.KEY_MOVIE_ID
					+ " = ? ",
							new String[] { movieID });
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return deleteNum;
	}

	/**
	 * 删除详情表所有数据
	 * 
	 * @return 删除的记录数目
	 */
	public int deleteAll() {

		int deleteNum = 0;
		try {
			// A null selection with null arguments matches every row, which empties the detail
			// table.
			deleteNum = mContentResolver.delete(CONTENT_URI, null,
					null);
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return deleteNum;
	}
}
