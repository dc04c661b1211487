/*
 * Plain holder for one watched video, tracking the current image index against the total image
 * count.
 */
package com.sytevia.picmovie.bean;

public class MovieHistory{
	public int videoId;
	public String videoName;
	public int videoNo;
	public int curImageIndex;
	public int totalImageCount;
	public String videoCategoryLabel;
	public String coverFigure;
}
