/*
 * Holds one comment parsed by VideoGetComments: its text, author name and image, time, identity
 * code and comment id.
 */
package com.sytevia.picmovie.bean;

/**
 * 解析评论信息实体
 *
 */

public class VideoCommentContents {
    /**
     * commentContent : good
     * userName :
     * userHeadImage :
     * commentTime : 2015-10-28 17:20:38
     * userIdentity : 1
     * commentId : 1
     */

    public String commentContent;
    public String userName;
    public String userHeadImage;
    public String commentTime;
    public int userIdentity;
    public int commentId;
}
