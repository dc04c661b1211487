/*
 * Plain data holder for one picture comment: poster id, name, post time and text.
 */
package com.sytevia.picmovie.bean;

/**
 * 图片上的一条评论
 */
public class PicCommentItem {
	public String posterid;
	public String poster;
	public long posttime;
	public String posttext;
}
