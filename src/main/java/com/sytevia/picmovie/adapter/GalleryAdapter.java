/*
 * Fills gallery rows from a list of GalleryArea entries, showing a preview image loaded through
 * ImgCacheManager and a short introduction text. getView inflates item_gallery once per row view
 * and keeps its two views in a ViewHolder stored as the view's tag, so recycled views skip the
 * lookups.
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
import com.sytevia.picmovie.bean.GalleryArea;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {

	private LayoutInflater mInflater; // 布局装载器对象
	private ImgCacheManager mImgCacheManager;
	private Context mContext;
	private List<GalleryArea> mMovieCells;

	public GalleryAdapter(Context context, List<GalleryArea> list) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mMovieCells = list;

		mImgCacheManager = ImgCacheManager.create(mContext);
		// The same drawable serves as the placeholder while loading and as the image shown on
		// failure.
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		return mMovieCells.size();
	}

	@Override
	public Object getItem(int pos) {
		return mMovieCells.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_gallery, null);
			holder = new ViewHolder();
			holder.galleryImg = (ImageView) convertView.findViewById(R.id.galley_item_img);
			holder.galleryTipsTV = (TextView) convertView.findViewById(R.id.galley_tips_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A position outside the list leaves a recycled view with the image and text of the row it
		// showed before, and a new view with the layout's defaults.
		if (pos >= 0 && pos < mMovieCells.size()) {
			GalleryArea item = mMovieCells.get(pos);

			// The image is requested on every bind, so a recycled view gets the new entry's
			// preview and not the previous one.
			mImgCacheManager.display(holder.galleryImg, item.previewImage);
			holder.galleryTipsTV.setText(item.videoBriefIntroduction);

		}

		return convertView;
	}

	private void setListener(final ViewHolder holder, final GalleryArea item) {
		holder.galleryImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	class ViewHolder {
		public ImageView galleryImg;
		public TextView galleryTipsTV;
	}
}
