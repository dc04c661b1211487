/*
 * Search result reply listing SearchMovieInfo entries; playType is kept as text and videoScore is
 * a primitive float that defaults to 0, not null.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

public class SearchSourceBean {
	public boolean resultStatus;
	public String errorMessage;
	public List<SearchMovieInfo> resultData;
	public class SearchMovieInfo{
		public int videoId;
		public String videoName;
		public String videoCategoryLabel;
		public String playType; 
		public float videoScore;
		public int playCount;
		public int videoStatus;
		public int videoCurrentNo;
		public boolean isFavorited;
		public String coverFigure;
	}
}
