/*
 * Lists HistoryBean items as rows showing a name, a viewer count and a cover image. getView
 * inflates item_history_new only when there is no row to recycle, keeps its views in a ViewHolder
 * stored in the tag, and hands the row to itemShow. itemShow either sets the default picture or
 * asks the shared ImgCacheManager to load indexImgUrl.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.HistoryBean;

import java.util.ArrayList;

public class NewHistoryAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private ArrayList<HistoryBean> mHistories;
	private ImgCacheManager mImgCacheManager;

	public NewHistoryAdapter(Context context, ArrayList<HistoryBean> mHistories) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		this.mHistories = mHistories;
		// The same default drawable serves for loading and failure and matches the one itemShow
		// sets for items without an image address, so every row shows that picture until a cover
		// arrives.
		mImgCacheManager = ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configLoadfailImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		return mHistories.size();
	}

	@Override
	public Object getItem(int position) {
		return mHistories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is read before the view is prepared, so a position past the end of the list
		// throws IndexOutOfBoundsException before any inflation.
		HistoryBean item = mHistories.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_history_new, null);
			holder = new ViewHolder();
			holder.image_home = (ImageView) convertView.findViewById(R.id.item_history_image_home);
			holder.series_tv = (TextView) convertView.findViewById(R.id.item_history_series_tv);
			holder.home_movie_name = (TextView) convertView.findViewById(R.id.item_history__name);
			holder.movie_play_count = (TextView) convertView.findViewById(R.id.item_history_account);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		itemShow(holder, item);
		return convertView;
	}

	private void itemShow(ViewHolder holder, HistoryBean item) {
		holder.home_movie_name.setText(item.movie_name);
		// pic_count gets the 人观看 suffix, e.g. 120 becomes "120人观看".
		holder.movie_play_count.setText("" + item.pic_count + "人观看");
		// Setting the default image in this branch matters because a recycled row would otherwise
		// keep the previous item's cover.
		if (NullUtil.isNull(item.indexImgUrl)) {
			holder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
		} else {
			mImgCacheManager.display(holder.image_home, item.indexImgUrl);
		}
	}

	class ViewHolder {
		ImageView image_home;
		TextView series_tv;
		TextView home_movie_name;
		TextView movie_play_count;
	}
}
