/*
 * Turns a JSON response string into one video's details. The response's "resultStatus" flag
 * decides whether a VideosDetail is built at all. The fields of "resultData" are then copied one
 * by one with org.json's opt getters, so a missing key leaves those getters' default (0, false,
 * NaN or an empty string) rather than failing. The nested "authorInfo" becomes an AuthorInfo,
 * "videoDefinitions" becomes a list of VideoDefinitions, and "videoTypes" is flattened into one
 * comma-separated string.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.MLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 影片详情
 */
public class VideosDetail {
	public int videoId;
	public String videoName;
	public int videoDuration;
	public String videoBriefIntroduction;
	public int videoCurrentNo;
	public int videoStatus;
	public String videoCategoryLabel;
	public double videoScore;
	public String previewImage;
	public String videoType;
	public String videoIntroduction;
	public AuthorInfo authorInfo;
	public String authorNote;
	public String coverFigure;
	public String videoUpdateType;
	public int videoTotalNo;
	public String videoCategoryName;
	public List<VideoDefinitions> videoDefinitions;
	public String videoArea;
	public String director;
	public String mainActors;
	public String showTime;
	public String fileSize;
	public int imageCount;
	public String playCount;
	public String commentCount;
	public String barrageCount;
	public String praiseCount;
	public String shareCount;
	public String favoritesCount;
	public boolean isFavorited;

	/**
	 * Non-static inner class, so an instance can only be made through an enclosing VideosDetail,
	 * as the parser does with mVideosDetail.new AuthorInfo().
	 */
	public class AuthorInfo {
		public int authorId;
		public String authorName;
		public String authorHeadImage;
	}

	/**
	 * Returns null when the string is not valid JSON or when "resultStatus" is false or absent.
	 * Once the object has been created, a later exception is caught and logged, and the partly
	 * filled object is still returned with unreached fields at their Java defaults. Such an
	 * exception comes from a missing "resultData" object or from a "videoDefinitions" element that
	 * is not an object.
	 */
	public static VideosDetail paraseJsonStr(String jsonStr) {
		VideosDetail mVideosDetail = null;
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			boolean resultStatus = jsonObj.optBoolean("resultStatus");
			if (resultStatus) {
				mVideosDetail = new VideosDetail();
				JSONObject resultObj = jsonObj.optJSONObject("resultData");
				mVideosDetail.videoId = resultObj.optInt("videoId");
				mVideosDetail.videoName = resultObj.optString("videoName");
				mVideosDetail.videoDuration = resultObj
						.optInt("videoDuration");
				mVideosDetail.videoBriefIntroduction = resultObj
						.optString("videoBriefIntroduction");
				mVideosDetail.videoCurrentNo = resultObj
						.optInt("videoCurrentNo");
				mVideosDetail.videoStatus = resultObj.optInt("videoStatus");
				mVideosDetail.videoCategoryLabel = resultObj
						.optString("videoCategoryLabel");
				// optDouble yields NaN, not 0, when "videoScore" is missing or not numeric.
				mVideosDetail.videoScore = resultObj.optDouble("videoScore");
				mVideosDetail.previewImage = resultObj
						.optString("previewImage");
				// Elements are joined with commas and no spaces: ["drama","war"] gives
				// "drama,war", a one-element array gives its single value, and a missing or empty
				// array gives "".
				JSONArray mJsonArray = resultObj.optJSONArray("videoTypes");
				StringBuilder sb = new StringBuilder();
				if (null != mJsonArray) {
					for (int i = 0; i < mJsonArray.length(); i++) {
						sb.append(mJsonArray.opt(i).toString());
						if (i < mJsonArray.length() - 1) {
							sb.append(",");
						}
					}
				}
				mVideosDetail.videoType = sb.toString();
				mVideosDetail.videoIntroduction = resultObj
						.optString("videoIntroduction");
				mVideosDetail.videoArea = resultObj.optString("videoArea");
				mVideosDetail.director = resultObj.optString("director");
				mVideosDetail.mainActors = resultObj.optString("mainActors");
				mVideosDetail.showTime = resultObj.optString("showTime");
				mVideosDetail.fileSize = resultObj.optString("fileSize");
				mVideosDetail.imageCount = resultObj.optInt("imageCount");
				mVideosDetail.playCount = resultObj.optString("playCount");
				mVideosDetail.commentCount = resultObj
						.optString("commentCount");
				mVideosDetail.barrageCount = resultObj
						.optString("barrageCount");
				mVideosDetail.praiseCount = resultObj.optString("praiseCount");
				mVideosDetail.shareCount = resultObj.optString("shareCount");
				mVideosDetail.favoritesCount = resultObj
						.optString("favoritesCount");
				mVideosDetail.isFavorited = resultObj.optBoolean("isFavorited");
				// An AuthorInfo is always attached, even when "authorInfo" is absent; its fields
				// then stay at 0 and null.
				AuthorInfo mAuthorInfo = Objects.requireNonNull(mVideosDetail).new AuthorInfo();
				JSONObject authorInfoObj = resultObj
						.optJSONObject("authorInfo");
				if (null != authorInfoObj) {
					mAuthorInfo.authorId = authorInfoObj.optInt("authorId");
					mAuthorInfo.authorName = authorInfoObj
							.optString("authorName");
					mAuthorInfo.authorHeadImage = authorInfoObj
							.optString("authorHeadImage");
				}
				mVideosDetail.authorInfo = mAuthorInfo;
				mVideosDetail.authorNote = resultObj.optString("authorNote");
				mVideosDetail.coverFigure = resultObj.optString("coverFigure");
				mVideosDetail.videoUpdateType = resultObj
						.optString("videoUpdateType");
				mVideosDetail.videoTotalNo = resultObj.optInt("videoTotalNo");
				mVideosDetail.videoCategoryName = resultObj
						.optString("videoCategoryName");
				JSONArray videoDefinitionsArray = resultObj
						.optJSONArray("videoDefinitions");
				// The list is built even when "videoDefinitions" is missing, so a parse that
				// reaches the end never leaves this field null.
				List<VideoDefinitions> mList = new ArrayList<VideoDefinitions>();
				if (null != videoDefinitionsArray) {
					for (int i = 0; i < videoDefinitionsArray.length(); i++) {
						// getJSONObject, unlike the opt getters, throws when an element is not an
						// object, which ends parsing here.
						JSONObject definitionObj = videoDefinitionsArray
								.getJSONObject(i);
						VideoDefinitions definitions = new VideoDefinitions();
						definitions.definitionName = definitionObj
								.optString("definitionName");
						definitions.definitionLabel = definitionObj
								.optString("definitionLabel");
						mList.add(definitions);
					}
				}
				mVideosDetail.videoDefinitions = mList;
			}
		} catch (JSONException e) {
			// Both handlers only log under the "ReturnBean" tag, so the method never passes an
			// exception on to its caller.
			MLog.w("ReturnBean", "", e);
		} catch (Exception e) {
			MLog.w("ReturnBean", "", e);
		}
		return mVideosDetail;
	}
}
