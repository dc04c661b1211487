/*
 * Shows topics as rows with a name, a watch count and a preview image, and a blurred copy of that
 * image becomes the image view's background. Loading runs through xUtils BitmapUtils. When a
 * bitmap arrives, the load callback passes it to blur, which downsamples it into a small bitmap,
 * blurs it with FastBlur and sets it as the background. Rows are recycled through a ViewHolder
 * tag.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.TopicListBean;
import com.sytevia.picmovie.util.FastBlur;

import java.util.List;

/**
 * 专题列表的适配器
 *
 */
public class SubjectListAdapter extends BaseAdapter {

	private List<TopicListBean.TopicListInfo> topics = null;
	private BitmapUtils bitmapUtils = null;
	private Context mContext;

	public SubjectListAdapter(Context context,
			List<TopicListBean.TopicListInfo> mTopics) {
		topics = mTopics;
		mContext = context;
		// A single BitmapUtils built from the given context serves all rows.
		bitmapUtils = new BitmapUtils(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_subject_list, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_subject_image);
			holder.subject_name = (TextView) convertView
					.findViewById(R.id.item_subject_name);
			holder.subject_watch = (TextView) convertView
					.findViewById(R.id.item_subject_watch);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TopicListBean.TopicListInfo info = topics.get(position);

		holder.subject_name.setText(info.topicName);
		holder.subject_watch.setText(info.watchCount + "人观看");

		// A recycled row drops the previous topic's blurred background until this one loads.
		holder.imageView.setBackground(null);
		// On success the loaded bitmap and its container view go to blur. Failures are ignored, so
		// the row keeps the background that was cleared above.
		bitmapUtils.display(holder.imageView, info.previewImage,
				new BitmapLoadCallBack<View>() {
					@Override
					public void onLoadCompleted(View container, String uri,
							Bitmap bitmap, BitmapDisplayConfig config,
							BitmapLoadFrom from) {
						blur(bitmap, container);
					}

					@Override
					public void onLoadFailed(View container, String uri,
							Drawable drawable) {

					}
				});

		return convertView;
	}

	/**
	 * Draws bkg into a fixed 50 by 25 ARGB_8888 bitmap (400 / 8 and 200 / 8), blurs it with radius
	 * 2 and sets the result as the view's background. The canvas is shifted by the view's left and
	 * top divided by 8 and then scaled by 1/8. For a view at left 80, top 40, the bitmap's origin
	 * therefore lands at -10, -5 in the small bitmap. Bitmap filtering smooths the downscale, and
	 * the small blurred bitmap is stretched to the view's bounds as a BitmapDrawable.
	 */
	private void blur(Bitmap bkg, View view) {
		float scaleFactor = 8;

		Bitmap overlay = Bitmap.createBitmap((int) (400 / scaleFactor),
				(int) (200 / scaleFactor), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		canvas.translate(-view.getLeft() / scaleFactor, -view.getTop()
				/ scaleFactor);
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bkg, 0, 0, paint);

		float radius = 2;
		overlay = FastBlur.doBlur(overlay, (int) radius, true);

		view.setBackground(new BitmapDrawable(mContext.getResources(), overlay));

	}

	static class ViewHolder {
		ImageView imageView;
		TextView subject_name;
		TextView subject_watch;
	}
}
