/*
 * Adapts a list of VideoCommentContents to comment rows with user name, content, time and avatar.
 * The constructor builds the image loader through commentsInitCache. getView recycles rows through
 * a ViewHolder kept as the view tag and rebinds every view from the comment at that position. It
 * shows 游客 for a missing user name and falls back to a fixed background when there is no avatar.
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
import com.sytevia.picmovie.bean.VideoCommentContents;

import java.util.List;

/**
 * 评论列表
 * 
 */
public class CommentsAdapter extends BaseAdapter {

	private Context mContext;
	private List<VideoCommentContents> mSourceBeas;
	private LayoutInflater mInflater;
	private ImgCacheManager mImgCacheManager;

	public CommentsAdapter(Context context, List<VideoCommentContents> sources) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mSourceBeas = sources;
		commentsInitCache();
	}
	
	/**
	 * Disables scaling and sets no loading or failure image, unlike the other adapters; missing
	 * avatars are covered by the fallback in getView.
	 */
	private void commentsInitCache() {
		mImgCacheManager=ImgCacheManager.create(mContext);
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
		// Position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_comments_list, null);
			holder = new ViewHolder();
			holder.comment_user = (TextView) convertView
					.findViewById(R.id.comment_user);
			holder.comment_content = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.comment_time = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder.movie_icon = (ImageView) convertView
					.findViewById(R.id.movie_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 为ViewHolder中的每个元素绑定数据
		VideoCommentContents sourceBean = mSourceBeas.get(position);
		holder.comment_content.setText(sourceBean.commentContent);
		String username = sourceBean.userName;
		// Both a name NullUtil treats as missing and the literal text "null" become 游客, so
		// userName "null" never shows as is.
		if (NullUtil.isNull(username) || "null".equals(username)) {
			username = "游客";
		}
		// With no image the avatar shows the default background, and a recycled row's image
		// drawable is cleared.
		if (!NullUtil.isNull(sourceBean.userHeadImage)) {
			mImgCacheManager.display(holder.movie_icon,sourceBean.userHeadImage);
		}else{
			holder.movie_icon.setImageDrawable(null);
			holder.movie_icon.setBackgroundResource(R.drawable.comment_user_pic);
		}
		holder.comment_user.setText(username);
		// The time text is shown as stored, with no formatting.
		holder.comment_time.setText(sourceBean.commentTime);
		return convertView;
	}

	/**
	 * Holds the row's three text views and avatar view, found once when the row is inflated.
	 */
	class ViewHolder {
		TextView comment_user;
		TextView comment_content;
		TextView comment_time;
		ImageView movie_icon;
	}

}
