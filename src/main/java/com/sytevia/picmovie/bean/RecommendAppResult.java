/*
 * Reply wrapper: status, error text and a list of RecommendAppInfo entries.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

public class RecommendAppResult {
	public boolean resultStatus;
	public String errorMessage;
	public List<RecommendAppInfo> resultData;
}
