/*
 * Feeds a list view with one row per VideoFavoriteInfo, showing its cover picture, name and score.
 * The constructor sets up one ImgCacheManager with a placeholder for loading and failed images.
 * getView reuses inflated rows through a ViewHolder kept in the row's tag and passes each row to
 * itemShow, which resets the picture before asking the cache to load the cover.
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
import com.sytevia.picmovie.bean.VideoFavoriteInfo;

import java.util.List;

public class MovieCellAdapter extends BaseAdapter {

	private Context mContext;
	private List<VideoFavoriteInfo> mMovieList;
	private ImgCacheManager mImgCacheManager;

	public MovieCellAdapter(Context mContext, List<VideoFavoriteInfo> mMovieList) {
		this.mContext = mContext;
		this.mMovieList = mMovieList;
		// One image cache is created per adapter and configured before any row is drawn, so every
		// display call uses spic while loading or on failure, with scaling turned off.
		mImgCacheManager = ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		// The list is held by reference, so changes the caller makes to it show up once the list
		// view asks for rows again.
		return mMovieList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMovieList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		VideoFavoriteInfo movieCell = mMovieList.get(position);
		ViewHolder holder;
		// A null convertView means the list has no recycled row to offer, so the layout is
		// inflated and its views are looked up once and kept in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cell_movie, null);
			holder.movie_name = (TextView) convertView.findViewById(R.id.movie_name);
			holder.movie_playcount_search = (TextView) convertView.findViewById(R.id.movie_playcount_search);
			holder.search_movie_img = (ImageView) convertView.findViewById(R.id.search_movie_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		itemShow(holder, movieCell);
		setClickListener(holder, movieCell);
		return convertView;
	}

	private void setClickListener(ViewHolder holder, final VideoFavoriteInfo item) {
	}

	private void itemShow(ViewHolder holder, VideoFavoriteInfo item) {
		// A null item leaves a recycled row showing whatever it held before.
		if (item != null) {
			// A reused row still shows the previous item's cover, so the drawable is cleared and
			// the placeholder background set before any new load starts.
			holder.search_movie_img.setImageDrawable(null);
			holder.search_movie_img.setBackgroundResource(R.drawable.spic);
			// With no cover address the row keeps only the placeholder background.
			if (!NullUtil.isNull(item.coverFigure)) {
				mImgCacheManager.display(holder.search_movie_img, item.coverFigure);
			}
			holder.movie_name.setText(item.videoName);
			// The score gets the 分 suffix, e.g. a score of 8 is shown as "8分".
			holder.movie_playcount_search.setText("" + item.videoScore + "分");
		}
	}

	class ViewHolder {
		ImageView search_movie_img;
		TextView movie_name;
		TextView movie_playcount_search;
	}
}
