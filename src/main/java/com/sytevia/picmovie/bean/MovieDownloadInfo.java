/*
 * Plain holder for one downloadable episode file: ids as ints, and size, resolution, link and MD5
 * checksum as strings.
 */
package com.sytevia.picmovie.bean;

public class MovieDownloadInfo{
	 	/**
	     * 影片ID
	     */
		public int videoId;
	 	/**
	     * 影片期号
	     */
		public int videoNo;
	 	/**
	     * 文件大小
	     */
	    public String fileSize;
	    /**
	     * 影片分辨率
	     */
	    public String videoDefinition;
	    /**
	     * 下载地址
	     */
	    public String downloadUrl;
	    
	    /**
	     * 文件MD5
	     */
	    public String fileMD5;
}
