/*
 * Plain holder for one play-history record with positions, counts and display data; several status
 * flags are kept as the strings "0" or "1" rather than booleans, so checks on them must compare
 * strings, not test truth values.
 */
package com.sytevia.picmovie.bean;

public class HistoryBean {
	public String start_time;
	public String end_time;
	public String movie_name;
	public String intro;
	public String movieID;
	public String max; 
	public int percent;
	public int movieCurrentNo;
	public int pic_index;
	public int pic_count;
	public String indexImgUrl;	 
	public boolean bDownloading = false;
	public boolean bDel = false;
	public String time_length = "0";//播放的时间长度，单位s
	public String is_finish = "0";	//是否点播完成与上传完成
	public String is_upload = "0";	//是否上传完成。0没上传，1上传成功
	public String is_show = "0";	//是否为展示条目，0否，1是
	public String time_phone = ""; 	//播放记录时的手机时间
	/**
	 * 电影的播放次数
	 */
	public String player_count = "0";
}
