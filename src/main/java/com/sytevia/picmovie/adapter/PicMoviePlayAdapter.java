/*
 * Shows a list of picture frames, each with a description and an image loaded through Universal
 * Image Loader. Each row's image view first gets the spic background, then displayImage loads
 * imageUrl with the shared options. When loading completes, setImgHeight resizes the view to the
 * image's aspect ratio and sets the bitmap as the view's background. setData replaces the whole
 * list and redraws it.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.market.picmovie.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sytevia.picmovie.bean.VideoContents;

import java.util.List;

public class PicMoviePlayAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<VideoContents> videoContents;

	public PicMoviePlayAdapter(Context context, List<VideoContents> sources) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bitmapUtils = new BitmapUtils(context);
		mContext = context;
		videoContents = sources;
	}

	/**
	 * Swaps the list reference rather than copying it, then notifyDataSetChanged makes the list
	 * call getView again for the visible rows.
	 */
	public void setData(List<VideoContents> sources) {
		videoContents = sources;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return videoContents.size();
	}

	private BitmapUtils bitmapUtils = null;

	@Override
	public Object getItem(int position) {
		return videoContents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_movie_play_pic_list, null);
			holder = new ViewHolder();
			holder.movie_description = (TextView) convertView.findViewById(R.id.movie_description);
			holder.movie_bg = (ImageView) convertView.findViewById(R.id.movie_bg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoContents sourceBean = videoContents.get(position);
		holder.movie_description.setText(sourceBean.imageDesc);
		// The placeholder background is set before each load so a recycled row does not show the
		// previous frame while the new one loads.
		holder.movie_bg.setBackgroundResource(R.drawable.spic);
		ImageLoader.getInstance().displayImage(sourceBean.imageUrl, holder.movie_bg, options, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				// The bitmap is wrapped as a drawable so setImgHeight can read its size and use it
				// as the view's background.
				setImgHeight(view, new BitmapDrawable(loadedImage));
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
		return convertView;
	}

	// Scales the view height so the image keeps its aspect ratio at the current width
	private static void setImgHeight(View view, Drawable drawable) {

		// Width is 0 if the view has not been laid out yet; the row then takes the screen's width,
		// which the list fills.
		int iCurrentWidth = view.getWidth();
		if (iCurrentWidth == 0) {
			iCurrentWidth = view.getResources().getDisplayMetrics().widthPixels;
		}

		// Height is the width scaled by the image's height-to-width ratio, e.g. a 1080-pixel-wide
		// view and an 800x600 image give 1080 / 800 * 600 = 810.
		int iCurrentHeight = (int) (((float) iCurrentWidth / (float) drawable
				.getMinimumWidth()) * (float) drawable.getMinimumHeight());

		// These are RelativeLayout params, so the image's parent in item_movie_play_pic_list must
		// be a RelativeLayout for them to apply. The width matches the parent and the computed
		// height is fixed.
		view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iCurrentHeight));
		view.setBackground(drawable);
	}

	/**
	 * Converts density-independent pixels to pixels, adding 0.5 before truncating to round to the
	 * nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
	 */
	public static int dp2px(Context context, int dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	class ViewHolder {
		TextView movie_description;
		ImageView movie_bg;
	}

	/**
	 * Field initializers run before the constructor body, so these options are ready for every row
	 * even though they are declared last. They use spic for an empty address, while loading and on
	 * failure, cache in memory and on disk, and decode to RGB_565, which uses two bytes per pixel
	 * and has no alpha.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.spic)
			.showImageOnLoading(R.drawable.spic).showImageOnFail(R.drawable.spic).showImageForEmptyUri(R.drawable.spic).cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();
}
