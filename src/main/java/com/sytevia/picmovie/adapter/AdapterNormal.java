/*
 * Binds a list of VideoFavoriteInfo items to list rows showing a cover, name, play count and a
 * series or score label. The constructor sets up one ImgCacheManager that shows the default cover
 * while loading and on failure. getView reuses recycled rows through a ViewHolder stored as the
 * view tag, then passes each row to itemShow. itemShow sets every view on each call, so a recycled
 * row keeps no stale text or image.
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

/**
 * 普通的视频列表
 * 
 */
public class AdapterNormal extends BaseAdapter {

	private Context mContext;
	private List<VideoFavoriteInfo> mNormals;
	private LayoutInflater mInflater;
	private ImgCacheManager mImgCacheManager;

	public AdapterNormal(Context context, List<VideoFavoriteInfo> sources) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mNormals = sources;
		mImgCacheManager = ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configLoadfailImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		return mNormals.size();
	}

	@Override
	public Object getItem(int position) {
		return mNormals.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoFavoriteInfo item = mNormals.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the layout's root layout parameters are not applied.
			convertView = mInflater.inflate(R.layout.item_normal_video, null);
			holder = new ViewHolder();
			holder.image_home = (ImageView) convertView
					.findViewById(R.id.image_home);
			holder.series_tv = (TextView) convertView
					.findViewById(R.id.series_tv);
			holder.home_movie_name = (TextView) convertView
					.findViewById(R.id.home_movie_name);
			holder.movie_play_count = (TextView) convertView
					.findViewById(R.id.movie_play_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		itemShow(holder, item);
		return convertView;
	}

	private void itemShow(ViewHolder holder, VideoFavoriteInfo item) {
		holder.home_movie_name.setText(item.videoName);
		holder.movie_play_count.setText("播放：" + item.playCount);
		// When NullUtil reports no cover, the cache manager is skipped and the default drawable is
		// set directly.
		if (NullUtil.isNull(item.coverFigure)) {
			holder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
		} else {
			mImgCacheManager.display(holder.image_home, item.coverFigure);
		}
		// TV and MOVIE are matched exactly and case-sensitively; other or missing labels leave
		// series_tv empty.
		holder.series_tv.setText("");
		if ("TV".equals(item.videoCategoryLabel)) {// 视频分类标签
			// Status 0 shows the latest episode, 1 the full count; any other status leaves
			// series_tv empty.
			switch (item.videoStatus) {
			case 0:// 连载
				holder.series_tv.setText("更新至" + item.videoCurrentNo + "集");
				break;
			case 1:// 完结
				holder.series_tv.setText(item.videoCurrentNo + "集全");
				break;
			default:
				break;
			}
		}
		// For MOVIE, status 0 shows the episode count the same way as TV, while status 1 shows the
		// score, so a score of 8.5 reads 8.5分.
		if ("MOVIE".equals(item.videoCategoryLabel)) {// 视频分类标签
			switch (item.videoStatus) {
			case 0:
				holder.series_tv.setText("更新至" + item.videoCurrentNo + "集");
				break;
			case 1:
				holder.series_tv.setText(item.videoScore + "分");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Holds the four row views looked up once at inflation, so reuse avoids repeated findViewById
	 * calls.
	 */
	class ViewHolder {
		ImageView image_home;
		TextView series_tv;
		TextView home_movie_name;
		TextView movie_play_count;
	}
}
