package com.sytevia.picmovie.bean;

/**
 * 发送的弹幕内容解析
 *
 */

public class VideoBarrageContents {
    /**
     * userId : 12
     * userName : qqq
     * userHeadImage : /r/test
     * barrageId : 14
     * barrageContent : test
     * barrageTime : 2015-10-28 19:28:17
     */

    public int userId;
    /**
     * Parsed from each barrageContents entry in VideoGetBarrages.
     */
    public String userName;
    public String userHeadImage;
    public int barrageId;
    public String barrageContent;
    public String barrageTime;
}
