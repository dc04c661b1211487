/*
 * Fills home-page rows from HomePageData.VideoTopics, using the same item_movie_home layout and
 * ViewHolder fields as the video rows. It shows each topic's preview image, name and short
 * introduction, and keeps the series label hidden. getView reuses recycled views through the
 * tag-held ViewHolder and shows the default drawable when there is no preview URL or no
 * connection.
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
import com.sytevia.picmovie.bean.HomePageData;

import java.util.List;

public class HomeMovieTopicAdapter extends BaseAdapter {

	private LayoutInflater mInflater; // 布局装载器对象
	private ImgCacheManager mImgCacheManager;
	private Context mContext;
	private List<HomePageData.VideoTopics> mSourceBeas;

	public HomeMovieTopicAdapter(Context context, List<HomePageData.VideoTopics> sourceBeas) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mSourceBeas = sourceBeas;

		mImgCacheManager = ImgCacheManager.create(context);
		mImgCacheManager.configLoadingImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configLoadfailImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		return mSourceBeas.size();
	}

	@Override
	public Object getItem(int pos) {
		return mSourceBeas.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		HomePageData.VideoTopics item = mSourceBeas.get(pos);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_movie_home, null);
			holder = new ViewHolder();

			holder.image_home = (ImageView) convertView.findViewById(R.id.image_home);
			holder.series_tv = (TextView) convertView.findViewById(R.id.series_tv);
			holder.home_movie_name = (TextView) convertView.findViewById(R.id.home_movie_name);
			holder.home_movie_description = (TextView) convertView.findViewById(R.id.home_movie_description);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (NullUtil.isNull(item.previewImage)) {
			holder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
		} else {
			// The image is requested from the cache first. When offline it is then cleared and the
			// default drawable is shown as the background.
			mImgCacheManager.display(holder.image_home, item.previewImage);
			if (!ConnectChecker.getInstance().isConnected(mContext)) {
				holder.image_home.setImageBitmap(null);
				holder.image_home.setBackgroundResource(R.drawable.appwidget_tujie_img_default);
			}
		}

		// Topics have no episode or score label, so the shared layout's series text is hidden on
		// every bind, including on recycled views.
		holder.series_tv.setVisibility(View.GONE);

		holder.home_movie_name.setText(item.topicName);

		holder.home_movie_description.setText(item.shutIntroduction);

		return convertView;
	}

	class ViewHolder {
		public ImageView image_home;
		public TextView series_tv;
		public TextView home_movie_name;
		public TextView home_movie_description;
	}
}
