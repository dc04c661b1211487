/*
 * Fills home-page rows from HomePageData.Videos, each with a preview image, a series label, a name
 * and a short description. getView reuses or builds a ViewHolder. It shows the default drawable
 * when there is no preview URL, and hides the image behind that drawable when the device is
 * offline. The series label depends on both the category label and videoStatus.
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

public class HomeMovieAdapter extends BaseAdapter {

	private LayoutInflater mInflater; // 布局装载器对象
	private ImgCacheManager mImgCacheManager;
	private Context mContext;
	private List<HomePageData.Videos> mSourceBeas;

	public HomeMovieAdapter(Context context, List<HomePageData.Videos> sourceBeas) {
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
		HomePageData.Videos item = mSourceBeas.get(pos);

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

		// A null or empty preview URL skips loading and shows the default drawable.
		if (NullUtil.isNull(item.previewImage)) {
			holder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
		} else {
			mImgCacheManager.display(holder.image_home, item.previewImage);
			// The cache request goes out first. When there is no connection, the image is then
			// cleared and the default drawable is shown as the background.
			if (!ConnectChecker.getInstance().isConnected(mContext)) {
				holder.image_home.setImageBitmap(null);
				holder.image_home.setBackgroundResource(R.drawable.appwidget_tujie_img_default);
			}
		}

		// Other labels, a missing label or other statuses leave series_tv empty.
		holder.series_tv.setText("");
		if ("TV".equals(item.videoCategoryLabel)) {
			// For "TV", status 0 shows the latest episode, e.g. videoCurrentNo 12 gives "更新至12集",
			// and status 1 gives "12集全".
			switch (item.videoStatus) {
			case 0: // 正在播放
				String s = item.videoCurrentNo + "集";
				holder.series_tv.setText("更新至" + s);
				break;
			case 1: //播放完
				holder.series_tv.setText(item.videoCurrentNo + "集全");
				break;
			}
		}
		
		// For "MOVIE", status 0 shows the latest episode the same way as for TV, and status 1
		// shows videoScore followed by "分".
		if ("MOVIE".equals(item.videoCategoryLabel)) {
			switch (item.videoStatus) {
			case 0: // 正在播放
				String s = item.videoCurrentNo + "集";
				holder.series_tv.setText("更新至" + s);
				break;
			case 1:
				holder.series_tv.setText(item.videoScore + "分");
				break;
			}
		}

		// Name and description are set on every bind, which replaces the text a recycled view
		// still holds.
		holder.home_movie_name.setText(item.videoName);

		holder.home_movie_description.setText(item.videoBriefIntroduction);

		return convertView;
	}

	class ViewHolder {
		public ImageView image_home;
		public TextView series_tv;
		public TextView home_movie_name;
		public TextView home_movie_description;
	}
}
