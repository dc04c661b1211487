/*
 * Topic detail reply that wraps one TopicDetailInfo, a non-static inner class adding watch,
 * favorite and praise counts to the topic's id, name, image and two introductions.
 */
package com.sytevia.picmovie.bean;

/**
 * 专题信息返回体
 *
 */
public class TopicDetailBean {
	public boolean resultStatus;
	public String errorMessage;
	public TopicDetailInfo resultData;
	
	
	public class TopicDetailInfo {
		
		/**
		 * 专题id
		 */
		public int topicId;
		
		/**
		 * 专题名称
		 */
		public String topicName;
		
		/**
		 * 预览图:网址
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
		
		public int watchCount;
		
		public int favoriteCount;
		
		public int praiseCount;
	}
	
	
}
