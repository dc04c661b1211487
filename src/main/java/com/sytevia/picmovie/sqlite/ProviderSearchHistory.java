/*
 * Saves and lists search history through the app's content provider at the "search_history" path,
 * using the same ContentResolver pattern as the image store. insertToDB writes one row holding a
 * name and a time, queryAllHistory reads every row from the last back to the first, and deleteAll
 * clears the table.
 */
package com.sytevia.picmovie.sqlite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.obnerel.commonsurport.MLog;
import com.sytevia.picmovie.bean.SearchHistoryBean;

import java.util.ArrayList;

/*****************
 * 搜索历史存储到数据库中
 * 
 */
public class ProviderSearchHistory {

	private static final String TAG = "ProviderDetail";
	private Context mContext;
	private ContentResolver mContentResolver;
	public String AUTHORITY;
	public Uri CONTENT_URI;

	public ProviderSearchHistory(Context mContext) {
		this.mContext = mContext;
		this.mContentResolver = mContext.getContentResolver();
		AUTHORITY = mContext.getPackageName() + ".provider";
		CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/search_history/");
	}

	/**
	 * Only the name and time are written; rows are not checked for duplicates, so repeating a
	 * search adds a second row.
	 */
	private ContentValues MovieDetail2ContentValues(
			SearchHistoryBean detailInfo) {
		ContentValues values = new ContentValues();
		values.put("search_name", detailInfo.searchName);
		values.put("search_time", detailInfo.searchTime);
		return values;
	}

	/******************
	 * 插入到数据库中
	 * 
	 * @param history
	 */
	public boolean insertToDB(SearchHistoryBean history) {
		MLog.i(TAG, ":insertToDB()");
		ContentValues values = MovieDetail2ContentValues(history);
		boolean isSuccess = false;
		Uri insertUri = mContentResolver.insert(CONTENT_URI, values);
		if (insertUri != null) {
			isSuccess = true;
			MLog.i(TAG, "insertToDB() success " + insertUri.toString());
		}
		return isSuccess;
	}

	/*************
	 * 从数据库中遍历所有数据，最新的在前
	 * 
	 * @return
	 */
	public ArrayList<SearchHistoryBean> queryAllHistory() {
		// Stays null when there are no rows, so callers must check for null and not for an empty
		// list.
		ArrayList<SearchHistoryBean> historySearch = null;
		// No sort order is passed, so the list is simply the provider's order reversed.
		Cursor cursor = mContentResolver.query(CONTENT_URI, null, null, null,
				null);
		int movieName, movieTime;
		// Walking from moveToLast with moveToPrevious puts the provider's last row first in the
		// list.
		if (cursor != null && cursor.moveToLast()) {
			historySearch = new ArrayList<SearchHistoryBean>();
			movieName = cursor.getColumnIndex("search_name");
			movieTime = cursor.getColumnIndex("search_time");

			do {
				SearchHistoryBean historyApp = new SearchHistoryBean();
				historyApp.searchName = cursor.getString(movieName);
				historyApp.searchTime = cursor.getString(movieTime);
				historySearch.add(historyApp);
			} while (cursor.moveToPrevious());
		}
		if (cursor != null) {
			cursor.close();
		}
		return historySearch;
	}

	/*****************
	 * 删除所有的数据
	 * 
	 * @return
	 */
	public int deleteAll() {
		int cout = 0;
		try {
			// Errors are logged and reported as 0 deleted rows.
			cout = mContentResolver.delete(CONTENT_URI, null, null);
		} catch (Exception e) {
			MLog.w(TAG, "", e);
		}
		return cout;
	}

}
