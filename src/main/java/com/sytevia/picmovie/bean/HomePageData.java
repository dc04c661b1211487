/*
 * Models the home page reply as a status flag, error text and a ResultData tree: gallery Videos,
 * labelled normal areas that each hold a Videos list, and recommended topic groups that each hold
 * VideoTopics. Every nested type is a non-static inner class, so creating one directly needs an
 * existing HomePageData, for example data.new Videos(). Videos.videoScore is a boxed Float, so it
 * stays null when never set, while the int and boolean fields default to 0 and false.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

/**
 * 主页数据
 *
 */
public class HomePageData {
	
	/**
	 * 请求结果状态
	 */
	public boolean resultStatus;
	
	/**
	 * 错误信息
	 */
	public String errorMessage;
	
	/**
	 * 结果信息
	 */
	public ResultData resultData;
	
	/**
	 * Groups the three home page lists; NormalArea here means the inner class, not the
	 * package-level NormalArea that HomePageDetailBean uses.
	 */
	public class ResultData {
		/**
		 * 画廊区域-大图影片
		 */
		public List<Videos> galleryArea;
		
		/**
		 * 通栏区域-普通影片
		 */
		public List<NormalArea> normalArea;
		
		/**
		 * 推荐专题列表
		 */
		public List<RecommendTopics> recommendTopics;
	}
	
	/**
	 * 影片信息
	 */
	public class Videos {
		
		/**
		 * 影片ID
		 */
		public int videoId;
		
		/**
		 * 影片名称
		 */
		public String videoName;
		
		/**
		 * 影片简介
		 */
		public String videoBriefIntroduction;
		
		/**
		 * 影片当前期号
		 */
		public int videoCurrentNo;
		
		/**
		 * 预览图
		 */
		public String previewImage;
		
		/**
		 * 影片类别标签
		 */
		public String videoCategoryLabel;
		
		/**
		 * 影片状态，0：上架，1：删除
		 */
		public int videoStatus;
		
		/**
		 * 影片平均得分，初始为0，分值为0-5.0
		 */
		public Float videoScore;
		
		/**
		 * 当前用户是否收藏了该影片
		 */
		public boolean isFavorited;
	}
	
	/**
	 * 通栏区域的普通视频
	 */
	public class NormalArea {
		
		/**
		 * 区域标签
		 */
		public String areaLabel;
		
		/**
		 * 区域标题
		 */
		public String areaTitle;
		
		/**
		 * 影片列表
		 */
		public List<Videos> videos;
	}
	
	/**
	 * 推荐专题列表
	 */
	public class RecommendTopics {
		
		/**
		 * 区域标签
		 */
		public String areaLabel;
		
		/**
		 * 区域标题
		 */
		public String areaTitle;
		
		/**
		 * 视频专题列表
		 */
		public List<VideoTopics> videoTopics;
	}
	
	/**
	 * 专题
	 */
	public class VideoTopics {
		
		/**
		 * 专题ID
		 */
		public int topicId;
		
		/**
		 * 专题名
		 */
		public String topicName;
		
		/**
		 * 预览图
		 */
		public String previewImage;
		
		/**
		 * 简要介绍
		 */
		public String shutIntroduction;
		
		/**
		 * 详细介绍
		 */
		public String detailIntroduction;
		
	}
	
}
