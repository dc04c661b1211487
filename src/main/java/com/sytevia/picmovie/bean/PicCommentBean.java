/*
 * Parses picture comments into a static map, keyed by picture id, that is shared by the whole
 * process. paraseJsonStr rebuilds the map from a multi-picture reply, clearing it first, while
 * paraseOnePicCommentsAndSave adds or replaces one picture's list; both call paraseItem for each
 * comment. The map is a plain HashMap with no locking, so calls from several threads need outside
 * synchronisation.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicCommentBean {
	public static Map<String, ArrayList<PicCommentItem>> picIdCommentsMap = new HashMap<String, ArrayList<PicCommentItem>>();
	
	public static void paraseJsonStr(String jsonStr){
		// Cleared before parsing, so a failed parse leaves the map empty or holding only the
		// pictures processed before the error.
		picIdCommentsMap.clear();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			String datasStr = jsonObj.optString("data");
			JSONArray dataArr = new JSONArray(datasStr);
			int size = dataArr.length();
			for (int index = 0; index < size; index++) {
				JSONObject jsonObjPic = dataArr.getJSONObject(index);
				String picID = jsonObjPic.optString("picid");
				ArrayList<PicCommentItem> commentList = new ArrayList<PicCommentItem>();
				String commentsStr = jsonObjPic.optString("commentlist");
				// commentlist is read as text and re-parsed; a picture without it makes new
				// JSONArray("") throw, which ends the whole loop and skips every later picture.
				JSONArray commentArr = new JSONArray(commentsStr);
				int len = commentArr.length();
				for(int j=0; j<len; j++){
					JSONObject comment = commentArr.getJSONObject(j);
					commentList.add(paraseItem(comment));
				}
				// Pictures with no comments get no key, so an absent key means zero comments; a
				// repeated picid replaces the earlier list.
				if(commentList.size()>0){
					picIdCommentsMap.put(picID, commentList);
				}
				
			}

		} catch (JSONException e) {
			MLog.w("PicCommentBean", "", e);
		} catch (Exception e) {
			MLog.w("PicCommentBean", "", e);

		}
	}
	
	public static PicCommentItem paraseItem(JSONObject commentJsonObject){
		PicCommentItem item = new PicCommentItem();
		item.posterid = commentJsonObject.optString("posterid");
		item.poster = commentJsonObject.optString("poster");
		// Read as a long, giving 0 when absent.
		item.posttime = commentJsonObject.optLong("posttime");
		item.posttext = commentJsonObject.optString("posttext");
		return item;
	}

	/**
	 * Returns the parsed list even when empty, but stores it under picID only when it holds at
	 * least one comment, so an empty reply keeps any older entry for that picture.
	 */
	public static ArrayList<PicCommentItem> paraseOnePicCommentsAndSave(String jsonStr, String picID){
		ArrayList<PicCommentItem> commentList = new ArrayList<PicCommentItem>();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			String datasStr = jsonObj.optString("data");
			JSONArray dataArr = new JSONArray(datasStr);
			int size = dataArr.length();
			for (int index = 0; index < size; index++) {
				JSONObject comment = dataArr.getJSONObject(index);
				commentList.add(paraseItem(comment));
			}
			if(commentList.size()>0){
				picIdCommentsMap.put(picID, commentList);
			}
			return commentList;
		} catch (JSONException e) {
			MLog.w("PicCommentBean", "paraseOnePicCommentsAndSave", e);
		} catch (Exception e) {
			MLog.w("PicCommentBean", "paraseOnePicCommentsAndSave", e);

		}
		return commentList;
	}
}
