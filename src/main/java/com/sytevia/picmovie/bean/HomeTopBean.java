/*
 * Holds a top-of-home list reply: status, error text and MainTopInfo entries. MainTopInfo is a
 * non-static inner class, so direct construction needs an enclosing HomeTopBean instance.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

public class HomeTopBean {
	public boolean resultStatus;
	public List<MainTopInfo> resultData;
	public String errorMessage;
	public class MainTopInfo{
		public int videoId;
		public String videoName;
		public String videoBriefIntroduction;
		public boolean isFavorited;
		public int videoCurrentNo;
		public int playCount;
		
		
		/**
		 * 0:question,1:everyStory
		 */
		public String playType;
		public String coverFigure;
		public String videoCategoryLabel;
		public float videoScore;
		/**
		 * 影片状态，0：上架，1：删除
		 */
		public int videoStatus;
	}			
}
