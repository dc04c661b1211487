/*
 * Holds the fields of a video download request: user token and phone, client details, chosen
 * definition, a videoNos string and the video id.
 */
package com.sytevia.picmovie.bean;

/**
 * 视频下载实体说明
 *
 */

public class VideoDownRequest {
    /**
     * clientType : 0001
     * versionName : 0.0.1
     * videoDefinition : standard
     * videoNos : null
     * videoId : 1
     */

    public String userToken;
    public String phoneNumber;
    public String clientType;
    public String versionName;
    public String videoDefinition;
    public String videoNos;
    public int videoId;
}
