/*
 * Parses a list reply into VideoCell objects. Each one carries a video's playback details and a
 * list of VideoContents preview images taken from its nested videoContents array. The single
 * static parser walks resultData element by element and always returns a list, which is empty when
 * the reply reports failure or is not JSON.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频预览图
 */
public class VideoCell {
    /**
     * videoId : 4
     * videoCurrentNo : 599
     * videoDefinition : Standard
     * imageCount : 599
     * videoSize : 1055707
     * playType : 2
     * videoUrl : /r
     * videoContents : [{"imageId":40,"imageUrl":"/r/IMG_1078.png","imageDesc":"text","videoNo":1},{"imageId":44,"imageUrl":"/r/IMG_1082.png","imageDesc":"dddddddtext","videoNo":5}]
     */

    public int videoId;
    public String videoCurrentNo;
    public String videoDefinition;
    private int imageCount;
    public double videoSize;
    public String playType;
    public String videoUrl;
    /**
     * Starts as an empty list; the parser replaces it with a fresh list for each cell.
     */
    public List<VideoContents> videoContents = new ArrayList<VideoContents>();
    public static List<VideoCell> paraseJsonGetVideoCell(String jsonStr) {
        List<VideoCell> httpResult = new ArrayList<VideoCell>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            boolean resultStatus = jsonObject.optBoolean("resultStatus");
            if(resultStatus){
                JSONArray obj = jsonObject.optJSONArray("resultData");
                if(obj!=null){
                    for(int i = 0; i<obj.length();i++){
                        VideoCell mVideoCell = new VideoCell();
                        // Each cell gets its own list of images.
                        List<VideoContents> mVideoContents = new ArrayList<VideoContents>();
                        JSONObject oj = obj.getJSONObject(i);
                        mVideoCell.videoId = oj.optInt("videoId");
                        // Stored as text: optInt gives 0 for a missing or non-numeric key, so that
                        // case becomes "0", while 599 becomes "599".
                        mVideoCell.videoCurrentNo = oj.optInt("videoCurrentNo")+"";
                        mVideoCell.videoDefinition = oj.optString("videoDefinition");
                        mVideoCell.imageCount = oj.optInt("imageCount");
                        // optDouble gives NaN when the key is missing, so a missing size reads as
                        // NaN rather than 0.
                        mVideoCell.videoSize = oj.optDouble("videoSize");
                        mVideoCell.playType = oj.optString("playType");
                        mVideoCell.videoUrl = oj.optString("videoUrl");
                        JSONArray json = oj.optJSONArray("videoContents");
                        if(json!=null){
                            for(int j=0; j<json.length();j++){
                                VideoContents videoContents = new VideoContents();
                                // getJSONObject throws JSONException for an element that is not an
                                // object. That ends parsing, and the method returns the cells
                                // already added, without the current one.
                                JSONObject oj1 = json.getJSONObject(j);
                                videoContents.imageId = oj1.optInt("imageId");
                                videoContents.imageUrl = oj1.optString("imageUrl");
                                videoContents.imageDesc = oj1.optString("imageDesc");
                                // Only imageId, imageUrl and imageDesc are copied; the other
                                // VideoContents fields stay null.
                                mVideoContents.add(videoContents);
                            }
                        }
                        mVideoCell.videoContents = mVideoContents;
                        httpResult.add(mVideoCell);
                    }
                    return httpResult;
                }
            }
        } catch (JSONException e) {
            MLog.w("HttpResult", "", e);
        } catch (Exception e) {
            MLog.w("HttpResult", "", e);
        }
        return httpResult;
    }
}
