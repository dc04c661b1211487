/*
 * Parses home page JSON by hand into a flat result: the status and error text, a list of
 * GalleryArea records, and a list of package-level NormalArea records that each hold VideosDetail
 * items. paraseJsonStr is the only entry point. It never throws: any failure is logged, and the
 * method returns the object with whatever was filled before the error.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageDetailBean {
	/**
	 * Stays false, and errorMessage stays null, when the input is not valid JSON.
	 */
	public boolean resultStatus;
	
	public String errorMessage;
	
	/**
	 * 画廊区域对象
	 */
	public List<GalleryArea> galleryArea;
	
	/**
	 * 普通区域对象
	 */
	public List<NormalArea> normalArea;
	
	/**
	 * Example: {"resultStatus":true,"resultData":{"galleryArea":[{"videoId":7}]}} yields one
	 * GalleryArea with videoId 7, videoCurrentNo 0 and "" for each string, because optString
	 * defaults to "", plus an empty normalArea list.
	 */
	public  static HomePageDetailBean paraseJsonStr(String jsonStr) {
		HomePageDetailBean homePageDetailBean = new HomePageDetailBean();
		List<GalleryArea> mGalleryArea = new ArrayList<GalleryArea>(); 
		List<NormalArea> mNormalArea = new ArrayList<NormalArea>(); 
		
		
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			
			homePageDetailBean.resultStatus = jsonObj.optBoolean("resultStatus");
			homePageDetailBean.errorMessage = jsonObj.optString("errorMessage");
			
			// optJSONObject gives null when resultData is missing or not an object; the next line
			// then throws NullPointerException, which the generic catch logs, leaving both lists
			// null.
			JSONObject resultObj = jsonObj.optJSONObject("resultData");
			
			JSONArray galleryAreaArray = resultObj.optJSONArray("galleryArea");
			if (galleryAreaArray != null) {
				for (int i=0; i<galleryAreaArray.length(); i++) {
					// getJSONObject throws JSONException when an element is not an object, which
					// ends the whole parse at that point.
					JSONObject oj =  galleryAreaArray.getJSONObject(i);
					GalleryArea galleryArea = new GalleryArea();
					
					galleryArea.videoId = oj.optInt("videoId");
					galleryArea.videoBriefIntroduction = oj.optString("videoBriefIntroduction");
					galleryArea.previewImage = oj.optString("previewImage");
					galleryArea.videoName = oj.optString("videoName");
					galleryArea.videoCurrentNo = oj.optInt("videoCurrentNo");
					
					mGalleryArea.add(galleryArea);
				}				
			}
			
			// Assigned only after the loop finishes, so an exception inside the loop leaves
			// galleryArea null rather than partly filled.
			homePageDetailBean.galleryArea = mGalleryArea;
			
			
			JSONArray normalAreaArray = resultObj.optJSONArray("normalArea");
			if (normalAreaArray != null) {
				for (int i=0; i<normalAreaArray.length(); i++) {
					// A fresh list for each area keeps each area's videos apart; an area with no
					// videos array gets an empty list, not null.
					List<VideosDetail> mVideosDetail = new ArrayList<VideosDetail>();
					JSONObject oj =  normalAreaArray.getJSONObject(i);
					NormalArea normalArea = new NormalArea();
					normalArea.areaTitle = oj.optString("areaTitle");
					
					JSONArray videos = oj.optJSONArray("videos");
					if (videos != null) {
						for (int j = 0; j < videos.length(); j++) {
							
							JSONObject jsonOj = videos.getJSONObject(j);
							VideosDetail videosDetail = new VideosDetail();
							videosDetail.videoId = jsonOj.optInt("videoId");
							
							videosDetail.videoName = jsonOj.optString("videoName");
							videosDetail.videoBriefIntroduction = jsonOj.optString("videoBriefIntroduction");
							videosDetail.videoCurrentNo = jsonOj.optInt("videoCurrentNo");
							videosDetail.videoStatus = jsonOj.optInt("videoStatus");
							videosDetail.videoCategoryLabel = jsonOj.optString("videoCategoryLabel");
							
							// optDouble returns NaN when videoScore is missing or not numeric, so
							// consumers should check for NaN before display or math.
							videosDetail.videoScore = jsonOj.optDouble("videoScore");
							videosDetail.previewImage = jsonOj.optString("previewImage");	
							
							mVideosDetail.add(videosDetail);							
						}
						
					}
					normalArea.videos = mVideosDetail;
					mNormalArea.add(normalArea);		
				}				
			}
			
			// As with galleryArea, this is set only when every area parsed, so an error in any
			// area leaves normalArea null while galleryArea is kept.
			homePageDetailBean.normalArea = mNormalArea;
			
			

		} catch (JSONException e) {
			MLog.w("ReturnBean", "", e);
		} catch (Exception e) {
			MLog.w("ReturnBean", "", e);
		}
		// Returned on every path, including failures, so callers must null-check galleryArea and
		// normalArea.
		return homePageDetailBean;
	}
	
}
