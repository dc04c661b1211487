/*
 * Holds one picture step of a movie and parses a list of them from a reply whose data field
 * carries a JSON array.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.MLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieDetail {
	
	/**
	 * Never returns null: a missing data field yields an empty list, because new JSONArray("")
	 * throws, and a mid-array failure yields the items collected so far.
	 */
	public static ArrayList<MovieDetail> paraseJsonStr(String jsonStr){
		ArrayList<MovieDetail> movieDetails= new ArrayList<MovieDetail>(); 
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			jsonObj.optInt("usetime");
			jsonObj.optInt("returncode");
			
			// Read as text and re-parsed, so data can be either a nested array or a string that
			// contains array JSON.
			String groupStr = jsonObj.optString("data");
			
			JSONArray stories = new JSONArray(groupStr);
			int size = stories.length();
			for (int j = 0; j < size; j++) {
				JSONObject jsonObj1 = stories.getJSONObject(j);
				MovieDetail item = new MovieDetail();	

				item.id = jsonObj1.optString("id");
				item.img_url = jsonObj1.optString("image");
				item.intro = jsonObj1.optString("intro");
				item.script = jsonObj1.optString("script");
				item.pindex =jsonObj1.optInt("pindex");
				
				movieDetails.add(item);
			}
		} catch (JSONException e) {
			MLog.w("MovieDetail", "", e);
		} catch (Exception e) {
			MLog.w("MovieDetail", "", e);
		}
		return movieDetails;
	}

	public String img_url;
	public String id;
	public String intro;
	public String script;
	public int pindex; 
	/**
	 * movieID, bak_int and bak_str are not touched by the parser and keep their defaults until a
	 * caller sets them.
	 */
	public String movieID;
	public int bak_int;
	public String bak_str;
}
