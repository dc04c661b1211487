/*
 * Holds the fields of a like request for one video, with the user's token, phone number and client
 * details.
 */
package com.sytevia.picmovie.bean;

/**
 * 视频点赞
 *
 */
public class VideoPraise {
    /**
     * clientType : 0001
     * versionName : 0.0.1
     * videoId : 1
     */

    public String userToken;
    public String phoneNumber;
    public String clientType;
    public String versionName;
    public int videoId;
}
