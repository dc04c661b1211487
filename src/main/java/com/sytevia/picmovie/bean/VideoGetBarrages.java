/*
 * Parses a barrage reply whose resultData is an array of images, each with its own barrageContents
 * array. The result holds one VideoGetBarrages per image, each containing its VideoBarrageContents
 * entries. The static parser keeps element order, and it returns an empty list on failure status,
 * missing resultData or unparsable text.
 */
package com.sytevia.picmovie.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求从前到后的弹幕信息 解析json
 *
 */

public class VideoGetBarrages {
    /**
     * imageId : 5
     * barrageContents : [{"userId":12,"userName":"qqq","userHeadImage":"/r/test","barrageId":14,"barrageContent":"test","barrageTime":"2015-10-28 19:28:17"},{"userId":12,"userName":"qqq","userHeadImage":"/r/test","barrageId":16,"barrageContent":"test","barrageTime":"2015-10-28 19:29:22"},{"userId":12,"userName":"qqq","userHeadImage":"/r/test","barrageId":17,"barrageContent":"test","barrageTime":"2015-10-28 19:29:22"}]
     */

    public int imageId;
    /**
     * Despite the name, holds this image's barrage entries; the parser replaces the initial empty
     * list with one built for each element.
     */
    public List<VideoBarrageContents> commentContents = new ArrayList<VideoBarrageContents>();
    public static List<VideoGetBarrages> paraseJsonGetBarrageContents(String jsonStr) {
        List<VideoGetBarrages> mVideoGetBarrages = new ArrayList<VideoGetBarrages>();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            boolean resultStatus = jsonObject.optBoolean("resultStatus");
            if(resultStatus){
                JSONArray obj = jsonObject.optJSONArray("resultData");
                if(obj!=null){
                    for(int i = 0; i<obj.length();i++){
                        VideoGetBarrages mVideoCommentContents = new VideoGetBarrages();
                        JSONObject oj = obj.getJSONObject(i);
                        // optInt yields 0 when imageId is missing.
                        mVideoCommentContents.imageId = oj.optInt("imageId");
                        JSONArray array = oj.optJSONArray("barrageContents");
                        // A new list per image, so entries from one image never end up in
                        // another's.
                        List<VideoBarrageContents> mList = new ArrayList<VideoBarrageContents>();
                        if(array!=null){
                            for(int j=0; j<array.length();j++){
                                VideoBarrageContents mVideoBarrageContents = new VideoBarrageContents();
                                // A non-object entry throws JSONException here. The loop stops,
                                // and the method returns the images already added, without the
                                // current one.
                                JSONObject oj1 = array.getJSONObject(j);
                                mVideoBarrageContents.userId = oj1.optInt("userId");
                                mVideoBarrageContents.userName = oj1.optString("userName");
                                mVideoBarrageContents.userHeadImage = oj1.optString("userHeadImage");
                                mVideoBarrageContents.barrageId = oj1.optInt("barrageId");
                                mVideoBarrageContents.barrageContent = oj1.optString("barrageContent");
                                mVideoBarrageContents.barrageTime = oj1.optString("barrageTime");
                                mList.add(mVideoBarrageContents);
                            }
                        }
                        mVideoCommentContents.commentContents = mList;
                        mVideoGetBarrages.add(mVideoCommentContents);
                    }
                    return mVideoGetBarrages;
                }
            }
        } catch (JSONException e) {
            // Both handlers only print the stack trace, so the caller receives an ordinary,
            // possibly shorter list rather than an error.
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }


        return mVideoGetBarrages;
    }
}
