package com.sytevia.picmovie.bean;

/**
 * 视频图片Cell说明
 *
 */

public class VideoContents {
    /**
     * imageId : 40
     * imageUrl : /r/IMG_1078.png
     * imageDesc : text
     * videoNo : 1
     */

    public int imageId;
    public String imageUrl;
    public String imageDesc;
    /**
     * Not filled by VideoCell's parser; stays null unless set elsewhere.
     */
    public String videoNo;
    public String videoDefinition;
    public String movie_id;
}
