/*
 * Search filter reply in which each SearchDate names a filterType and lists FilterConditions, each
 * pairing a display name with a key; both are non-static inner classes.
 */
package com.sytevia.picmovie.bean;

import java.util.ArrayList;

public class SearchItemBean {
	public boolean resultStatus;
	public String errorMessage;
	public ArrayList<SearchDate> resultData;
	
	public class SearchDate{
		/**
		 * 根据来源，题材，年份，场景，地点来条件筛选数据，0x001来源，0x002题材，0x003年份,0x004地点，0x005场景
		 * 根据来源筛选时，此项值为来源
		 */
		public String filterType;
		
		public ArrayList<FilterConditions> filterConditions;
	}
	
	public class FilterConditions{
		/**
		 * 为显示的名字
		 */
		public String name;
		
		/**
		 *  标识
		 */
		public String key;
	}
}
