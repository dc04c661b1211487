/*
 * Download reply: status, error text and a list of MovieDownloadInfo entries.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

/**
 * 下载返回数据
 *
 */
public class MovieDownloadResult {
	public boolean resultStatus;
	public String errorMessage;
	
	public List<MovieDownloadInfo> resultData;
}
