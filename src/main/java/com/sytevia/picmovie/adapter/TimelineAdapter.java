/*
 * Lists watch-history records, and each row shows the movie name, a total-duration label, the
 * start date, the formatted watch time and a poster icon. getView inflates a row once and keeps
 * its views in a ViewHolder tag, then passes the holder and the HistoryBean to setData. setData
 * writes every field on each bind, so recycled rows carry no stale values. Icons load through
 * ImgCacheManager, and the grey icon serves as the loading, failure, missing and offline image.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.sqlite.ProviderMovieDetail;
import com.sytevia.picmovie.util.CommonUtils;

import java.util.List;

/**
 * 时间表Adapter
 *
 */
public class TimelineAdapter extends BaseAdapter {

	private Context context;
	private List<HistoryBean> tempHistory;
	private ImgCacheManager mImgCacheManager;
	private ProviderMovieDetail mProviderDetail ;

	public TimelineAdapter(Context context, List<HistoryBean> history) {
		this.context = context;
		this.tempHistory = history;
		mImgCacheManager = ImgCacheManager.create(context);
		mImgCacheManager.configLoadingImage(R.drawable.greyicon);
		mImgCacheManager.configLoadfailImage(R.drawable.greyicon);
		mImgCacheManager.configIsScale(false);
		 // A ProviderMovieDetail is built here from the context; getView and setData do not use
		 // it.
		 mProviderDetail=new ProviderMovieDetail(context) ;
	}

	@Override
	public int getCount() {
		return tempHistory.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer rather than the HistoryBean, so callers must
		// read tempHistory to get the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * This is set from the parent's context whenever a row is inflated and kept until the next
	 * inflation.
	 */
	private LayoutInflater inflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryBean mHistoryBean=this.tempHistory.get(position) ;
		if (convertView == null) {
			inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.item_time_statistics, null);
			ViewHolder viewHolder = new ViewHolder();

			viewHolder.time_movie_long = (TextView) convertView.findViewById(R.id.time_movie_long);
			viewHolder.time_movie_name = (TextView) convertView.findViewById(R.id.time_movie_name);
			viewHolder.time_watch_long = (TextView) convertView.findViewById(R.id.time_watch_long);
			viewHolder.show_time = (TextView) convertView.findViewById(R.id.show_time);
			viewHolder.movie_icon = (ImageView) convertView.findViewById(R.id.movie_icon) ;
			convertView.setTag(viewHolder);
		} 
		ViewHolder viewHolder=(ViewHolder) convertView.getTag() ;

		setData(viewHolder,mHistoryBean) ;
		return convertView;
	}
	/**
	 * Every branch writes its view in both the present case and the empty case.
	 */
	private void setData(ViewHolder viewHolder,HistoryBean mHistoryBean){
		viewHolder.time_movie_name.setText(mHistoryBean.movie_name);
		// The total-duration text is a constant and does not depend on the record.
		viewHolder.time_movie_long.setText("总时长:" + "1小时30分钟");
		if (!NullUtil.isNull(mHistoryBean.start_time)) {
			// Only the part before the first space is shown, for example "2020-01-02 10:30:00"
			// gives "2020-01-02". When start_time is empty the row shows no date.
			viewHolder.show_time.setText(mHistoryBean.start_time.split(" ")[0]);
		} else {
			viewHolder.show_time.setText("");
		}
		if (!NullUtil.isNull(mHistoryBean.time_length)) {
			// time_length must parse as a long; a non-numeric value throws NumberFormatException.
			// When it is empty the row shows no watch time.
			viewHolder.time_watch_long.setText("观看时长:" +  CommonUtils.formatDuring(Long.parseLong(mHistoryBean.time_length)));
		} else {
			viewHolder.time_watch_long.setText("");
		}
		// A missing indexImgUrl sets the grey icon directly, without a cache request.
		if(NullUtil.isNull(mHistoryBean.indexImgUrl)){
			viewHolder.movie_icon.setImageResource(R.drawable.greyicon) ;
		}else{
			mImgCacheManager.display(viewHolder.movie_icon, mHistoryBean.indexImgUrl) ;
			// This check runs after the load request. When offline, the bitmap is cleared and the
			// grey icon is shown as the background instead.
			if (!ConnectChecker.getInstance().isConnected(context)){
				viewHolder.movie_icon.setImageBitmap(null);
				viewHolder.movie_icon.setBackgroundResource(R.drawable.greyicon); 
			}
		}
	}

	/**
	 * This holds one row's views. movie_icon is private, but the outer adapter can still reach it
	 * because both are in the same top-level class.
	 */
	static class ViewHolder {
		public TextView time_movie_long;
		public TextView time_movie_name;
		public TextView time_watch_long;
		public TextView show_time;
		private ImageView movie_icon;
	}
}
