/*
 * Parses a favorites reply into a total count plus a list of VideoFavoriteInfo entries read from
 * the videoList array inside resultData. When the reply is marked unsuccessful or is not JSON, the
 * result has totalCount 0 and an empty list.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频收藏内容
 *
 */

public class VideoFavorite {

    /**
     * Read separately from the list, so it need not equal the number of entries in one reply.
     */
    public int totalCount;
    public List<VideoFavoriteInfo> mVideoFavoriteInfo = new ArrayList<VideoFavoriteInfo>();

    public static VideoFavorite paraseJsonGetFavorites(String json) {
        VideoFavorite mVideoFavorite = new VideoFavorite();
        List<VideoFavoriteInfo> videoFavoriteInfo = new ArrayList<VideoFavoriteInfo>();
        // Input that NullUtil.isNull accepts skips parsing entirely and gets the empty object.
        if (!NullUtil.isNull(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                boolean resultStatus = jsonObject.optBoolean("resultStatus");
                if (resultStatus) {
                    JSONObject obj = jsonObject.optJSONObject("resultData");
                    mVideoFavorite.totalCount = obj.optInt("totalCount");
                    JSONArray jsonArray = obj.optJSONArray("videoList");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VideoFavoriteInfo mVideoFavoriteInfo = new VideoFavoriteInfo();
                            JSONObject mObj = jsonArray.getJSONObject(i);
                            mVideoFavoriteInfo.videoId = mObj.optInt("videoId");
                            mVideoFavoriteInfo.videoName = mObj.optString("videoName");
                            mVideoFavoriteInfo.videoCategoryLabel = mObj.optString("videoCategoryLabel");
                            // optDouble gives NaN for a missing score.
                            mVideoFavoriteInfo.videoScore = mObj.optDouble("videoScore");
                            mVideoFavoriteInfo.videoCurrentNo = mObj.optInt("videoCurrentNo");
                            mVideoFavoriteInfo.videoStatus = mObj.optInt("videoStatus");
                            mVideoFavoriteInfo.coverFigure = mObj.optString("coverFigure");
                            mVideoFavoriteInfo.playCount = mObj.optInt("playCount");
                            mVideoFavoriteInfo.isFavorited = mObj.optBoolean("isFavorited");
                            videoFavoriteInfo.add(mVideoFavoriteInfo);
                        }
                        // The built list is attached only after every element has been read. So a
                        // non-object element that throws inside the loop leaves the result's list
                        // empty, though totalCount is already set.
                        mVideoFavorite.mVideoFavoriteInfo = videoFavoriteInfo;
                        return mVideoFavorite;
                    }
                }
            } catch (JSONException e) {
                // Only JSONException is caught here; other exception types propagate to the
                // caller.
                e.printStackTrace();
            }
        }
        return mVideoFavorite;
    }
}
