/*
 * Parses a category page reply into two lists. Gallery entries (GalleryArea) come from the
 * galleryArea array inside resultData, and recommended videos (VideosDetail) come from its
 * recommendArea array. The static parser fills both lists on success. It keeps them empty when
 * resultStatus is false or missing, or when the text is not JSON.
 */
package com.sytevia.picmovie.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频类型界面
 *
 */
public class VideoTypeRecommend {

    /**
     * Starts empty and is replaced by a newly built list once resultStatus is true, even if
     * galleryArea is absent.
     */
    public List<GalleryArea> mGalleryArea = new ArrayList<GalleryArea>();
    public List<VideosDetail> mRecommend = new ArrayList<VideosDetail>();

    public static VideoTypeRecommend parseJson(String json) {
        VideoTypeRecommend mVideoTypeRecommend = new VideoTypeRecommend();
        List<GalleryArea> mGalleryAreaList = new ArrayList<GalleryArea>();
        // Despite its name, collects the recommendArea entries, which end up in mRecommend.
        List<VideosDetail> mNormalAreaList = new ArrayList<VideosDetail>();

        try {
            JSONObject mJSONObject = new JSONObject(json);
            boolean status = mJSONObject.optBoolean("resultStatus");
            if (status) {
                JSONObject jsonObject = mJSONObject.optJSONObject("resultData");
                JSONArray galleryArea = jsonObject.optJSONArray("galleryArea");
                if(galleryArea!=null){
                    for (int i=0;i<galleryArea.length();i++){
                        GalleryArea mGalleryArea = new GalleryArea();
                        JSONObject oj = galleryArea.optJSONObject(i);
                        // Only three fields of each gallery item are read; any other keys in the
                        // element are ignored.
                        mGalleryArea.videoId = oj.optInt("videoId");
                        mGalleryArea.videoBriefIntroduction = oj.optString("videoBriefIntroduction");
                        mGalleryArea.previewImage = oj.optString("previewImage");
                        mGalleryAreaList.add(mGalleryArea);
                    }
                }
                // With resultStatus true and no galleryArea array, this still attaches an empty
                // list.
                mVideoTypeRecommend.mGalleryArea = mGalleryAreaList;
                JSONArray recommendArea = jsonObject.optJSONArray("recommendArea");
                if(recommendArea!=null){
                    for(int i=0;i<recommendArea.length();i++){
                        JSONObject jsonObject1 = recommendArea.optJSONObject(i);
                        VideosDetail mVideosDetail = new VideosDetail();
                        mVideosDetail.videoId = jsonObject1.optInt("videoId");
                        mVideosDetail.videoName = jsonObject1.optString("videoName");
                        mVideosDetail.videoBriefIntroduction = jsonObject1.optString("videoBriefIntroduction");
                        mVideosDetail.videoCurrentNo = jsonObject1.optInt("videoCurrentNo");
                        mVideosDetail.videoStatus = jsonObject1.optInt("videoStatus");
                        mVideosDetail.videoCategoryLabel = jsonObject1.optString("videoCategoryLabel");
                        // optDouble gives NaN for a missing score, so a video without one shows
                        // NaN, not 0.
                        mVideosDetail.videoScore = jsonObject1.optDouble("videoScore");
                        mVideosDetail.previewImage = jsonObject1.optString("previewImage");
                        mNormalAreaList.add(mVideosDetail);
                    }
                }
                mVideoTypeRecommend.mRecommend = mNormalAreaList;
            }
        } catch (JSONException e) {
            // Reached when the text is not JSON; the result then has both lists empty.
            e.printStackTrace();
        }
        return mVideoTypeRecommend;
    }

}
