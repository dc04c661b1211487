/*
 * Reply with a status, error text and MainHotBean list; MainHotBean is a non-static inner class,
 * so constructing one needs an enclosing instance.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

public class MovieInfoBean {
	public boolean resultStatus;
	public String errorMessage;
	public List<MainHotBean> resultData;
	public class MainHotBean{
		public String playType;
		public int videoId;
		public String videoName;
		public int playCount;
		public String briefIntro;
		public String previewImage;
		public String category;
		public boolean isFav;
	}
}
