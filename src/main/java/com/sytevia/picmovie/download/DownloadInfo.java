/*
 * Mutable record of one download task; DownloadManager fills its package-private fields from the
 * downloads table and from download callbacks, and code outside the package reads them through the
 * getters. State starts as WAITING, and handler stays null until a download is started in this
 * process.
 */
package com.sytevia.picmovie.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * 一个下载任务，对应 downloads 表的一行。
 */
public class DownloadInfo {
	long id;
	String downloadUrl;
	String fileSavePath;
	long fileLength;
	long progress;
	HttpHandler.State state = HttpHandler.State.WAITING;
	String movieId;
	String movieCurrentNum;
	String movieName;
	String indexUrl;
	HttpHandler<File> handler;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	/** 文件名，取自保存路径 */
	public String getFileName() {
		// Returns only the last path segment, e.g. a path ending in download/12_3_Standard.zip
		// gives 12_3_Standard.zip.
		return new File(fileSavePath).getName();
	}

	public String getFileSavePath() {
		return fileSavePath;
	}

	public long getFileLength() {
		return fileLength;
	}

	public long getProgress() {
		return progress;
	}

	public HttpHandler.State getState() {
		return state;
	}

	public HttpHandler<File> getHandler() {
		return handler;
	}

	public String getMovieId() {
		return movieId;
	}

	public String getMovieCurrentNum() {
		return movieCurrentNum;
	}

	public String getMovieName() {
		return movieName;
	}

	public String getIndexUrl() {
		return indexUrl;
	}
}
