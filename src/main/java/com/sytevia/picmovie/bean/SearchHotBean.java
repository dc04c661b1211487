/*
 * Hot search reply; each SearchHot score is a boxed Float, so it may be null rather than 0.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

public class SearchHotBean {
	public boolean resultStatus;
	public String errorMessage;
	public List<SearchHot> resultData;
	
	public class SearchHot{
		public int videoId;
		public String videoName;
		public String videoBriefIntroduction;
		public String coverFigure;
		public Float videoScore;
	}			
}
