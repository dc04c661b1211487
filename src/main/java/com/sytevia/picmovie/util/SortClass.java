package com.sytevia.picmovie.util;

import com.sytevia.picmovie.bean.HistoryBean;

import java.util.Comparator;

public class SortClass implements Comparator {

	// newest start_time first
	@Override
	public int compare(Object arg0, Object arg1) {
		HistoryBean user0 = (HistoryBean) arg0;
		HistoryBean user1 = (HistoryBean) arg1;
		int flag = user1.start_time.compareTo(user0.start_time);
		return flag;
	}
}
