/*
 * Plain holder for one gallery entry; HomePageDetailBean.paraseJsonStr fills all five fields from
 * each item of the galleryArea JSON array.
 */
package com.sytevia.picmovie.bean;

public class GalleryArea {
	
	/**
	 * 影片Id
	 */
	public int videoId;
	
	/**
	 * 影片简介
	 */
	public String videoBriefIntroduction;
	
	/**
	 * 预览图
	 */
	public String previewImage;
	
	/**
	 * 视频名称
	 */
	public String videoName;
	
	
	 /**
     * 视频当前期数
     */
    public int videoCurrentNo;

}
