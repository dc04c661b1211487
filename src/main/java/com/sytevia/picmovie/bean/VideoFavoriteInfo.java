package com.sytevia.picmovie.bean;

/**
 * 用于视频收藏信息
 *
 */

public class VideoFavoriteInfo {
    /**
     * videoId : 1
     * videoName : 按哈含含
     * videoCategoryLabel : 111
     * videoScore : 1.0
     * videoCurrentNo : 888
     * videoStatus : 1
     * coverFigure : 哈哈哈
     * playCount : 2
     * isFavorited : true
     * playType : musical
     */

    public int videoId;
    public String videoName;
    public String videoCategoryLabel;
    public double videoScore;
    public int videoCurrentNo;
    public int videoStatus;
    public String coverFigure;
    public int playCount;
    public boolean isFavorited;
    /**
     * Not set by VideoFavorite's parser.
     */
    public String playType;
}
