/*
 * Release-time reply: status, error text and ReleaseBean entries, whose show time is kept as raw
 * text.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

/**
 * 开播时间接口返回体
 *
 */
public class MovieReleaseBean {
	
	public boolean resultStatus;
	public String errorMessage;
	public List<ReleaseBean> resultData;
	
	public class ReleaseBean{
		public String videoName;
		public String videoCover;
		public String videoBriefIntro;
		public String videoShowTime;
	}
}
