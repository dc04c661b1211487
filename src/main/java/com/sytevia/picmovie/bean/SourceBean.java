/*
 * Holds one source tag's counters and parses a list of them from a reply's data array. SourceBean
 * extends the AdInfo in com.sybera.Ad.bean, so each item also carries that class's fields, but the
 * parser sets only the eight declared here. Parsing never throws: failures are logged, and the
 * items read before the error are returned.
 */
package com.sytevia.picmovie.bean;

import com.obnerel.commonsurport.MLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits its fields from the AdInfo in com.sybera, not the one in this package.
 */
public class SourceBean extends com.sybera.Ad.bean.AdInfo{

	/**
	 * A missing data field gives "", which new JSONArray rejects, so the result is an empty list;
	 * a data array of two objects yields two beans in array order.
	 */
	public static ArrayList<SourceBean> paraseJsonStr(String jsonStr){
		ArrayList<SourceBean> sourceBeans= new ArrayList<SourceBean>(); 
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			jsonObj.optInt("total");
			jsonObj.optString("returncode");
			
			String tagStr = jsonObj.optString("data");
			
			JSONArray dataArr = new JSONArray(tagStr);
			int size = dataArr.length();
			for (int j = 0; j < size; j++) {
				JSONObject jsonObj1 = dataArr.getJSONObject(j);
				SourceBean item = new SourceBean();
				item.tagid = jsonObj1.optInt("tagid");
				item.name = jsonObj1.optString("name");
				item.total_count = jsonObj1.optInt("total_count");
				item.new_count = jsonObj1.optInt("new_count");
				item.last_movie = jsonObj1.optString("last_movie");
				// Read as a string, while the other counters are parsed as ints that default to 0.
				item.total_played = jsonObj1.optString("total_played");
				item.total_ding = jsonObj1.optInt("total_ding");
				item.total_cai = jsonObj1.optInt("total_cai");
				
				sourceBeans.add(item);
			}
		} catch (JSONException e) {
			MLog.w("SourceBean", "", e);
		} catch (Exception e) {
			MLog.w("SourceBean", "", e);

		}
		return sourceBeans;
	}

	public int tagid;
	public String name;
	public int total_count;
	public int new_count;
	public String last_movie;
	public String total_played;
	public int total_ding;
	public int total_cai;
}
