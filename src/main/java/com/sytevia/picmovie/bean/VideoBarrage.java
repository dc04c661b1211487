/*
 * Holds the fields of a request that sends a barrage comment for one picture of a video, with the
 * user, client, image and video identifiers.
 */
package com.sytevia.picmovie.bean;

/**
 * 视频图片发送的弹幕内容
 *
 */

public class VideoBarrage {
    /**
     * clientType : 0001
     * versionName : 0.0.1
     * barrageImageId : 10
     * barrageContent : test
     * videoId : 5
     * videoNo : 666
     */

    public String userToken;
    public String phoneNumber;
    public String clientType;
    public String versionName;
    public int barrageImageId;
    public String barrageContent;
    public int videoId;
    public int videoNo;
}
