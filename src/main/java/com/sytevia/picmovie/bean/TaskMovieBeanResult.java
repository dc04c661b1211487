/*
 * Task reply: status, error text and a list of TaskMovieBean records.
 */
package com.sytevia.picmovie.bean;

import java.util.List;

/**
 * 任务情况返回结果
 *
 */
public class TaskMovieBeanResult {
	public boolean resultStatus;
	public String errorMessage;
	public List<TaskMovieBean> resultData;
}
