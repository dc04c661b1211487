/*
 * Mirrors a search reply: a status flag, an error message and the matching videos as
 * VideoFavoriteInfo entries. resultData is null until it is assigned.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

/**
 * 视频搜索结果
 *
 */

public class VideoSearchResult {
    /**
     * resultStatus : true
     * errorMessage : errorMessage
     * resultData : [{"videoId":1,"videoName":"66","videoCategoryLabel":"111","videoScore":1,"videoCurrentNo":888,"videoStatus":1,"coverFigure":"哈哈哈","playCount":3,"isFavorited":false,"playType":"musical"}]
     */

    public boolean resultStatus;
    public String errorMessage;
    public List<VideoFavoriteInfo> resultData;
}
