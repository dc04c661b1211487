/*
 * Holds the fields of a request that posts a comment on one video, with the user's token, phone
 * number and client details.
 */
package com.sytevia.picmovie.bean;

/**
 * 视频评论实体说明
 *
 */

public class VideoComment {
    /**
     * clientType : 0001
     * versionName : 0.0.1
     * videoId : 1
     * commentContent : isGood
     */

    public String userToken;
    public String phoneNumber;
    public String clientType;
    public String versionName;
    public int videoId;
    public String commentContent;
}
