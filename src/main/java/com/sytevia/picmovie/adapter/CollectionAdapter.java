/*
 * Adapts a list of VideoFavoriteInfo favourites to rows showing name, score and cover image. The
 * constructor configures an ImgCacheManager to show the spic drawable while loading and on
 * failure. getView recycles rows through a ViewHolder kept as the view tag. On every call it
 * rebinds all three views from the item at that position.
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
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.VideoFavoriteInfo;

import java.util.List;

/**
 * 收藏列表
 * 
 */
public class CollectionAdapter extends BaseAdapter {

	private Context mContext;
	private List<VideoFavoriteInfo> mSourceBeas;
	private LayoutInflater mInflater;
	private ImgCacheManager mImgCacheManager;

	public CollectionAdapter(Context context,  List<VideoFavoriteInfo> sources) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		// The caller's list is held by reference and read on every getCount, getItem and getView
		// call.
		mSourceBeas =  sources;
		mImgCacheManager=ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		return mSourceBeas.size();
	}

	@Override
	public Object getItem(int position) {
		return mSourceBeas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_collection_list,null);
			holder = new ViewHolder();
			holder.movie_name = (TextView) convertView
					.findViewById(R.id.movie_name);
			holder.movie_score = (TextView) convertView
					.findViewById(R.id.movie_score);
			holder.movie_icon = (ImageView) convertView
					.findViewById(R.id.movie_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 为ViewHolder中的每个元素绑定数据
		VideoFavoriteInfo sourceBean = mSourceBeas.get(position);
		holder.movie_name.setText(sourceBean.videoName);
		// The score is joined with the 分 suffix, so a score of 7.9 reads 7.9分.
		holder.movie_score.setText(sourceBean.videoScore+"分");
		mImgCacheManager.display(holder.movie_icon,sourceBean.coverFigure);
		return convertView;
	}

	class ViewHolder {
		TextView movie_name;
		TextView movie_score;
		ImageView movie_icon;
	}
}
