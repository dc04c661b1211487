/*
 * Topic video list reply: ResultData holds a totalCount beside the videoList, and each
 * TopicMovieList entry carries per-video display fields with a primitive float score. Both are
 * non-static inner classes, so construction needs an enclosing instance.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

public class TopicDetailMovieListBean {
	public boolean resultStatus;
	public String errorMessage;
	public ResultData resultData;

	public class ResultData {
		public int totalCount;
		public List<TopicMovieList> videoList;
	}
	
	public class TopicMovieList {		
		public String coverFigure;
		public int videoId;
		public String videoName;
		public String videoCategoryLabel;
		public String videoBriefIntroduction;
		public int videoCurrentNo;
		public int videoStatus;
		public int playCount;
		public boolean isFavorited;
		public float videoScore;
	}
	
}
