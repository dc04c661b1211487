/*
 * Holds one video category with its id, name, image and last updated video.
 */
package com.sytevia.picmovie.bean;

/**
 * 视频模式
 *
 */

public class VideoType {
    /**
     * videoTypeId : 1
     * videoTypeName : 1
     * videoTypeImage : 1
     * lastUpdateVideo : 1
     */

    public int videoTypeId;
    public String videoTypeName;
    public String videoTypeImage;
    public String lastUpdateVideo;
}
