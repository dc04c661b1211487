/*
 * Area holder whose videos list starts empty, not null, so items can be appended right away.
 */
package com.sytevia.picmovie.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalArea {
	
	/**
	 * 区域标题
	 */
	public String areaTitle;
	
	/**
	 * 影片列表
	 */
	public List<VideosDetail> videos = new ArrayList<VideosDetail>();
}
