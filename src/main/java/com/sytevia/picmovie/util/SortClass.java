/*
 * Comparator that orders HistoryBean objects by start_time, descending; other element types throw
 * ClassCastException.
 */
package com.sytevia.picmovie.util;

import com.sytevia.picmovie.bean.HistoryBean;

import java.util.Comparator;

public class SortClass implements Comparator {

	// newest start_time first
	@Override
	public int compare(Object arg0, Object arg1) {
		HistoryBean history0 = (HistoryBean) arg0;
		HistoryBean history1 = (HistoryBean) arg1;
		return history1.start_time.compareTo(history0.start_time);
	}
}
