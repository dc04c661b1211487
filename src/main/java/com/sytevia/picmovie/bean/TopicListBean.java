/*
 * Topic list reply whose resultData wraps a topics list, each TopicListInfo carrying an id, name,
 * preview image, short introduction and watch count.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

/**
 * 专题列表返回体
 *
 */
public class TopicListBean 
{
	public boolean resultStatus;
	public String errorMessage;
	public ResultData resultData;
	
	public class ResultData {
		public List<TopicListInfo> topics;
	}
	
	public class TopicListInfo {
		
		/**
		 * 专题ID
		 */
		public int topicId;
		
		/**
		 * 专题名称
		 */
		public String topicName;
		
		/**
		 * 预览图：网址
		 */
		public String previewImage;
		
		/**
		 * 简要介绍
		 */
		public String shutIntroduction;
		
		public int watchCount;
		
	}
}
