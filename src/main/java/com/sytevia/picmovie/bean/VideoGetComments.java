/*
 * Parses a comment page reply into a total count and a list of VideoCommentContents read from the
 * commentContents array inside resultData. The result has count 0 and an empty list when
 * resultStatus is false or missing, or when the text is not JSON.
 */
package com.sytevia.picmovie.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取评论内容 解析json
 *
 */

public class VideoGetComments {
    /**
     * totalCount : 15
     * commentContents : [{"commentContent":"good","userName":"","userHeadImage":"","commentTime":"2015-10-28 17:20:38","userIdentity":1,"commentId":1}]
     */

    public int totalCount;
    public List<VideoCommentContents> commentContents = new ArrayList<VideoCommentContents>();

    public static VideoGetComments paraseJsonGetComments(String jsonStr) {
        VideoGetComments comments = new VideoGetComments();
        List<VideoCommentContents> mList = new ArrayList<VideoCommentContents>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            boolean resultStatus = jsonObject.optBoolean("resultStatus");
            if(resultStatus){
                JSONObject obj = jsonObject.optJSONObject("resultData");
                JSONArray obj1 = obj.optJSONArray("commentContents");
                // Read independently of the array, so it can differ from the number of comments
                // returned in this reply.
                comments.totalCount = obj.optInt("totalCount");
                if(obj1!=null){
                    for(int i=0;i<obj1.length();i++){
                        VideoCommentContents mVideoCommentContents = new VideoCommentContents();
                        JSONObject oj = obj1.getJSONObject(i);
                        mVideoCommentContents.commentContent = oj.optString("commentContent");
                        mVideoCommentContents.userName = oj.optString("userName");
                        mVideoCommentContents.userHeadImage = oj.optString("userHeadImage");
                        mVideoCommentContents.commentTime = oj.optString("commentTime");
                        // optInt gives 0 for a missing userIdentity or commentId.
                        mVideoCommentContents.userIdentity = oj.optInt("userIdentity");
                        mVideoCommentContents.commentId = oj.optInt("commentId");
                        mList.add(mVideoCommentContents);
                    }
                }
                // Set only after the loop finishes, so a JSONException from a non-object element
                // leaves the initial empty list while totalCount keeps its parsed value.
                comments.commentContents = mList;
            }
        } catch (JSONException e) {
            // Only JSONException is handled; other exceptions reach the caller.
            e.printStackTrace();
        }
        return comments;
    }
}
