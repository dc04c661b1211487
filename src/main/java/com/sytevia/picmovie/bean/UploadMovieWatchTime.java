package com.sytevia.picmovie.bean;

/**
 * 上传播放的记录实体
 *
 */
public class UploadMovieWatchTime {
    /**
     * resultStatus : true
     * errorMessage : error_message
     * resultData : 58
     */
    public boolean resultStatus = false;
    /**
     * Left null unless a caller fills it; no parser in this class reads errorMessage.
     */
    public String errorMessage;
    public int resultData = 0;
}
