/*
 * Plain holder for one task record; score and counts are ints, and doEnable is a primitive boolean
 * that defaults to false.
 */
package com.sytevia.picmovie.bean;

public class TaskMovieBean {
	/**
    taskName：任务名称
    taskLabel：任务标签
    taskDesc：任务描述
    taskScore：任务得分
    taskDailyCount：任务每日次数
    taskId：任务ID
    doneCount：账号已完成此任务的次数
    doEnable：此任务是否可做，true-可做，false-不可做
	 */
	
	
	public String taskName;
	public String taskLabel;
	public String taskDesc;
	public int taskScore;
	public int taskDailyCount;
	public int taskId;
	public int doneCount;
	public boolean doEnable;
}
