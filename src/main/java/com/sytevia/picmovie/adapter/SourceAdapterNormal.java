/*
 * Lists search results as rows with a cover, name, play count, score, star rating and an episode
 * or score label, and opens a player for movie items when tapped. getView recycles rows through a
 * ViewHolder kept in the tag and delegates to itemShow, which fills the views and binds a click
 * listener. The listener uses playType to choose between StartActMng's picture player and its
 * video player, and acts only on items labelled MOVIE.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.SearchSourceBean;
import com.sytevia.picmovie.util.ImageUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.util.List;

/**
 * 列出所有资源
 */
public class SourceAdapterNormal extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<SearchSourceBean.SearchMovieInfo> mNormals;

	public SourceAdapterNormal(Context context, List<SearchSourceBean.SearchMovieInfo> sources) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mNormals = sources;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// When NullUtil.isNull(mNormals) is true, nothing is bound and convertView is returned
		// exactly as passed in.
		if (!NullUtil.isNull(mNormals)) {
			// Declared final so the item can be passed on to itemShow, whose click listener
			// captures it.
			final SearchSourceBean.SearchMovieInfo item = mNormals.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_source_all, null);
				holder = new ViewHolder();
				holder.image_home = (ImageView) convertView.findViewById(R.id.image_home);
				holder.series_tv = (TextView) convertView.findViewById(R.id.series_tv);
				holder.home_movie_name = (TextView) convertView.findViewById(R.id.home_movie_name);
				holder.movie_play_count = (TextView) convertView.findViewById(R.id.movie_play_count);
				holder.ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
				holder.movie_play_score = (TextView) convertView.findViewById(R.id.movie_play_score);
				holder.item_source = (LinearLayout) convertView.findViewById(R.id.item_source);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			itemShow(holder, item);
		}
		return convertView;
	}

	private void itemShow(ViewHolder holder, final SearchSourceBean.SearchMovieInfo item) {
		holder.home_movie_name.setText(item.videoName);
		holder.movie_play_count.setText("播放：" + item.playCount);
		holder.movie_play_score.setText("" + item.videoScore);
		// The default image is set explicitly so a recycled row does not keep the previous item's
		// cover.
		if (NullUtil.isNull(item.coverFigure)) {
			holder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
		} else {
			ImageUtil.displayImagePortain(holder.image_home, item.coverFigure);
		}
		// videoCategoryLabel must not be null, since equals is called on it. For TV, status 0
		// shows the episodes so far, e.g. 12 gives "更新至12集", and status 1 gives "12集全". Any other
		// status leaves series_tv unchanged, so a recycled row keeps its old label.
		if (item.videoCategoryLabel.equals("TV")) {
			switch (item.videoStatus) {
			case 0:
				holder.series_tv.setText("更新至" + item.videoCurrentNo + "集");
				break;
			case 1:
				holder.series_tv.setText("" + item.videoCurrentNo + "集全");
				break;
			}
		}
		// For MOVIE, status 1 shows the score with 分 instead of an episode count, e.g. 8 gives
		// "8分".
		if (item.videoCategoryLabel.equals("MOVIE")) {
			switch (item.videoStatus) {
			case 0:
				holder.series_tv.setText("更新至" + item.videoCurrentNo + "集");
				break;
			case 1:
				holder.series_tv.setText("" + item.videoScore + "分");
				break;
			}
		}
		// The score is halved for the five-star bar, e.g. a score of 7 gives 3.5 stars.
		holder.ratingbar.setRating(item.videoScore * 5.0f / 10.0f);
		// The listener is bound on every call so a recycled row opens the item it now shows.
		holder.item_source.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap on a TV item, or on a play type other than PIC or VIDEO, does nothing. The
				// picture player receives videoCurrentNo and passes videoName twice, while the
				// video player is always started with "1".
				if ("MOVIE".equals(item.videoCategoryLabel)) {
					if ("PIC".equals(item.playType)) {
						StartActMng.startActPicMoviePlay(mContext, "" + item.videoId, "" + item.videoCurrentNo, item.videoName, item.coverFigure, item.videoName);
					} else if ("VIDEO".equals(item.playType)) {
						StartActMng.startActVideoMoviePlay(mContext, "" + item.videoId, "1", item.videoName);
					}
				}
			}
		});
	}

	class ViewHolder {
		ImageView image_home;
		TextView series_tv;
		TextView home_movie_name;
		TextView movie_play_count;
		RatingBar ratingbar;
		TextView movie_play_score;
		LinearLayout item_source;
	}
}
