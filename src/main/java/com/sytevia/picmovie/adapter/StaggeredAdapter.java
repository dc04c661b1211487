/*
 * Binds a caller-owned list of topic records to rows, and each row shows a preview image, a name,
 * a short introduction and a watch count. The adapter keeps a reference to the list rather than a
 * copy, so changes to it show up on the next getView after the list view is notified. Images go
 * through one ImgCacheManager that the constructor configures. Rows are reused through a
 * ViewHolder stored as the view's tag.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.TopicListBean;
import com.sytevia.picmovie.ui.widget.ScaleImageView;

import java.util.List;

public class StaggeredAdapter extends BaseAdapter {

	private List<TopicListBean.TopicListInfo> topics = null;
	private Context mContext;
	private ImgCacheManager mImgCacheManager;

	public StaggeredAdapter(Context context,List<TopicListBean.TopicListInfo> mTopics) {
		topics = mTopics;
		mContext = context;
		// One cache manager serves the whole adapter. The same placeholder shows while an image
		// loads and after a load fails, and scaling is turned off before any display call.
		mImgCacheManager=ImgCacheManager.create(context);
		mImgCacheManager.configLoadingImage(R.drawable.appwidget_tujie_img_default) ;
		mImgCacheManager.configLoadfailImage(R.drawable.appwidget_tujie_img_default) ;
		mImgCacheManager.configIsScale(false) ;
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicListBean.TopicListInfo item = topics.get(position);
		// Child views are looked up only when a row is first inflated; a recycled row takes its
		// holder from the tag below.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(	R.layout.row_staggered_demo, null);
			ViewHolder holder = new ViewHolder();
			holder.imageView = (ScaleImageView) convertView.findViewById(R.id.imageView1);
			holder.topic_name = (TextView)convertView.findViewById(R.id.topic_name);
			holder.topic_description = (TextView)convertView.findViewById(R.id.topic_description);
			holder.topic_watch = (TextView)convertView.findViewById(R.id.topic_watch);
			holder.view_layout = (LinearLayout)convertView.findViewById(R.id.view_layout);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.topic_name.setText(item.topicName);
		holder.topic_description.setText(item.shutIntroduction);
		// watchCount becomes a string and is substituted into the topic_list_watch format
		// resource.
		holder.topic_watch.setText(String.format(mContext.getResources().getString(R.string.topic_list_watch), item.watchCount+""));
		mImgCacheManager.display(holder.imageView, item.previewImage) ;
		return convertView;
	}

	static class ViewHolder {
		ScaleImageView imageView;
		TextView topic_name;
		TextView topic_description;
		TextView topic_watch;
		LinearLayout view_layout;
	}
}
