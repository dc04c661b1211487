/*
 * Plain holder describing one app version: an int versionCode, its name, publish time, notes and
 * download link as strings, and a forceUpdate flag that defaults to false.
 */
package com.sytevia.picmovie.bean;

public class AppVersion {
	
	/**
	 * 产品英文代号
	 */
	public String productCode;
	
	/**
	 * 版本号
	 */
	public int versionCode;
	
	/**
	 * 版本名称
	 */
	public String versionName;
	
	/**
	 * 发布时间
	 */
	public String publishTime;
	
	/**
	 * 升级说明
	 */
	public String updateContent;
	
	/**
	 * 下载地址
	 */
	public String downloadUrl;
	
	/**
	 * 是否强制更新
	 */
	public boolean forceUpdate;
}
