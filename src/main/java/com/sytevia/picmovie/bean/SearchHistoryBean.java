/*
 * One saved search: a numeric id, the query text and a time kept as a string.
 */
package com.sytevia.picmovie.bean;

public class SearchHistoryBean {
	public int searchID;
	public String searchName;
	public String searchTime;
}
