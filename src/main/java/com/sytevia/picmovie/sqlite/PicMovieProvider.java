/*
 * Serves one SQLite database through a ContentProvider: the first path segment of each URI picks
 * the table, and the rest of each call passes straight to SQLiteDatabase. DBHelper creates every
 * table when the database file is first made, and table() rejects URIs whose first segment is not
 * a listed name. Only insert sends a change notification; update and delete just return the
 * affected row count.
 */
package com.sytevia.picmovie.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * content://<package>.provider/<table>/ 的本地存储。表名和列名取自 DBDefiner，
 * 每张表对应一个 Provider* 类。
 */
public class PicMovieProvider extends ContentProvider implements DBDefiner {
	private static final String DB_NAME = "picmovie.db";
	/**
	 * onCreate runs only when the file does not exist yet; an existing database reaches onUpgrade
	 * only when this number grows.
	 */
	private static final int DB_VERSION = 1;

	/** 观看记录与下载记录同列（ProviderMovie 用同一套映射读写两表） */
	private static final String HISTORY_COLUMNS = KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ KEY_MOVIE_ID + " TEXT, " + KEY_MOVIE_NAME + " TEXT, " + KEY_MOVIE_SUBTITLE + " TEXT, "
			+ KEY_PIC_COUNT + " TEXT, " + KEY_PIC_INDEX + " INTEGER, " + KEY_PIC_URL + " TEXT, "
			+ KEY_BAK1 + " INTEGER, " + KEY_BAK2 + " INTEGER, " + KEY_CURRENT_NO + " TEXT, "
			+ KEY_START_TIME + " INTEGER, " + KEY_END_TIME + " INTEGER, " + KEY_TIME_LENGTH
			+ " INTEGER, " + KEY_FINISH + " TEXT, " + KEY_SHOW + " TEXT, " + KEY_UPLOAD + " TEXT, "
			+ KEY_PHONE + " TEXT, " + KEY_COUNT + " INTEGER";

	/**
	 * Run in order by DBHelper.onCreate; every table has an autoincrement KEY_ID, and the
	 * downloads columns must match the keys DownloadManager.values writes, or inserts there return
	 * -1.
	 */
	private static final String[] TABLES = {
			"CREATE TABLE " + TABLE_NAME_MOVIE + " (" + HISTORY_COLUMNS + ")",
			"CREATE TABLE " + TABLE_NAME_DOWN + " (" + HISTORY_COLUMNS + ")",
			"CREATE TABLE " + TABLE_NAME_MOVIE_DETAIL + " (" + KEY_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_INFO_ID + " TEXT, "
					+ KEY_INFO_NAME + " TEXT, " + KEY_INFO_SCORE + " TEXT, " + KEY_INFO_INTRODUCTION
					+ " TEXT, " + KEY_INFO_BRIEF + " TEXT, " + KEY_INFO_DIRECTOR + " TEXT, "
					+ KEY_INFO_ACTORS + " TEXT, " + KEY_INFO_SHOWTIME + " TEXT, "
					+ KEY_INFO_IMAGECOUNT + " TEXT, " + KEY_INFO_PLAYCOUNT + " INTEGER, "
					+ KEY_INFO_FAVORITE + " INTEGER, " + KEY_INFO_STATUS + " TEXT, "
					+ KEY_INFO_VIDEOTYPES + " TEXT, " + KEY_INFO_CATEGORY_NAME + " TEXT, "
					+ KEY_INFO_CURRENTNO + " INTEGER, " + KEY_INFO_DURATION + " TEXT)",
			"CREATE TABLE " + TABLE_NAME_DETAIL + " (" + KEY_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_MOVIE_ID + " TEXT, "
					+ KEY_DETAIL_ID + " TEXT, " + KEY_DETAIL_IMG_INTRO + " TEXT, "
					+ KEY_DETAIL_PINDEX + " TEXT, " + KEY_DETAIL_IMG_URL + " TEXT, "
					+ KEY_DETAIL_SCRIPT + " TEXT, " + KEY_DETAIL_BAK_INT + " INTEGER, "
					+ KEY_DETAIL_BAK_STR + " TEXT)",
			"CREATE TABLE " + TABLE_NAME_MOVIE_PIC + " (" + KEY_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_IMG_ID + " TEXT, " + KEY_IMG_NO
					+ " TEXT, " + KEY_IMG_DEFINITION + " TEXT, " + KEY_IMG_PIC_ID + " INTEGER, "
					+ KEY_IMG_PIC_URL + " TEXT, " + KEY_IMG_PIC_DESC + " TEXT)",
			"CREATE TABLE " + TABLE_NAME_SEARCH + " (" + KEY_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_SEARCH_NAME + " TEXT, "
					+ KEY_SEARCH_TIME + " TEXT)",
			"CREATE TABLE " + TABLE_NAME_DOWNLOADS + " (" + KEY_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_DOWNLOADS_NAME + " TEXT, "
					+ KEY_DOWNLOADS_ID + " TEXT, " + KEY_CURRENT_NO + " TEXT, " + KEY_DOWNLOADS_URL
					+ " TEXT, " + KEY_DOWNLOADS_PATH + " TEXT, " + KEY_DOWNLOADS_LENGTH
					+ " INTEGER, " + KEY_DOWNLOADS_PERCENT + " INTEGER, " + KEY_DOWNLOADS_STATE
					+ " TEXT, " + KEY_DOWNLOADS_INDEX_URL + " TEXT)" };

	/**
	 * Names table() accepts; a table added to TABLES must also be listed here to be reachable.
	 */
	private static final String[] TABLE_NAMES = { TABLE_NAME_MOVIE, TABLE_NAME_DOWN,
			TABLE_NAME_MOVIE_DETAIL, TABLE_NAME_DETAIL, TABLE_NAME_MOVIE_PIC, TABLE_NAME_SEARCH, TABLE_NAME_DOWNLOADS };

	/**
	 * Created in onCreate; the database itself opens on the first query or write.
	 */
	private SQLiteOpenHelper mHelper;

	/**
	 * Opens picmovie.db at DB_VERSION; the first getReadableDatabase or getWritableDatabase call
	 * creates the tables.
	 */
	private static class DBHelper extends SQLiteOpenHelper {
		DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			for (String sql : TABLES) {
				db.execSQL(sql);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		// Returns true so the provider counts as loaded; no disk work happens here.
		mHelper = new DBHelper(getContext());
		return true;
	}

	/** uri 的第一段是表名，不认识的表抛 IllegalArgumentException */
	private static String table(Uri uri) {
		String name = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
		for (String t : TABLE_NAMES) {
			if (t.equals(name)) {
				return t;
			}
		}
		throw new IllegalArgumentException("Unknown uri " + uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Selection, arguments and sort order pass through unchanged, with no grouping.
		return mHelper.getReadableDatabase().query(table(uri), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// A failed insert gives -1, which returns null below; the notification is sent either way.
		long id = mHelper.getWritableDatabase().insert(table(uri), null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Returns the number of rows changed; with a KEY_ID = ? selection that is 0 or 1.
		return mHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Every URI is reported as a directory type, e.g. vnd.android.cursor.dir/<table>.
		return "vnd.android.cursor.dir/" + table(uri);
	}
}
