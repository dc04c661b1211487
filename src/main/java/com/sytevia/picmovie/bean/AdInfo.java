/*
 * Plain holder for two ad link strings, both public and initially null.
 */
package com.sytevia.picmovie.bean;

public class AdInfo {
	
	/**
	 * 启动页广告链接
	 */
	public String splashAdUrl;
	
	/**
	 * 图片网址,点击跳到的网址
	 */
	public String webAdUrl;
}
