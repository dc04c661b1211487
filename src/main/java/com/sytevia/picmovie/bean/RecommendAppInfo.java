/*
 * Plain holder for one recommended app's icon, name, description and download link.
 */
package com.sytevia.picmovie.bean;

public class RecommendAppInfo {
	/**
	 * 应用图标
	 */
	public String appIcon;
	
	/**
	 * 应用名称
	 */
	public String appName;
	
	/**
	 * 应用描述
	 */
	public String appDesc;
	
	/**
	 * 应用下载地址
	 */
	public String appDownloadUrl;
}
