/*
 * Lists recommended apps with a name, description and icon, and hands the app's download address
 * to SystemUitl.gotoBrowser when a row is tapped. Rows are recycled through a ViewHolder kept in
 * the tag. getView attaches a fresh click listener on every call so the listener refers to the
 * item now in that row. It then calls itemShow, which fills the text and asks the ImgCacheManager
 * to load the icon.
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
import com.obnerel.commonsurport.util.SystemUitl;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.RecommendAppInfo;

import java.util.List;

public class RecommendAppAdapter extends BaseAdapter {

	private static final String TAG = RecommendAppAdapter.class.getSimpleName();
	private LayoutInflater mInflater;
	private Context mContext;
	private List<RecommendAppInfo> mRecommendAppInfo;
	private ImgCacheManager mImgCacheManager;

	public RecommendAppAdapter(Context context, List<RecommendAppInfo> recommendAppInfo) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mRecommendAppInfo = recommendAppInfo;
		mImgCacheManager = ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public int getCount() {
		return mRecommendAppInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mRecommendAppInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final so the anonymous click listener below can capture it.
		final RecommendAppInfo item = mRecommendAppInfo.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_recommend_app_layout, null);
			// Ids come from the com.sybera resources, so the row layout must use those ids.
			holder.name_tv = (TextView) convertView.findViewById(com.sybera.R.id.name_tv);
			holder.desc_tv = (TextView) convertView.findViewById(com.sybera.R.id.desc_tv);
			holder.downlaod_img = (ImageView) convertView.findViewById(com.sybera.R.id.downlaod_img);
			holder.app_icon = (ImageView) convertView.findViewById(com.sybera.R.id.app_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The listener is replaced on every call, not only when the row is inflated, because a
		// recycled row must act on the item at its new position.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickItem(item);
			}
		});
		itemShow(holder, item);
		return convertView;
	}

	private void clickItem(RecommendAppInfo item) {
		// The tap passes this adapter's context and the item's appDownloadUrl to
		// SystemUitl.gotoBrowser.
		SystemUitl.gotoBrowser(mContext, item.appDownloadUrl);
	}

	private void itemShow(ViewHolder holder, RecommendAppInfo item) {
		holder.name_tv.setText(item.appName);
		holder.desc_tv.setText(item.appDesc);
		// The loading and failure placeholders for the icon come from the spic settings made in
		// the constructor.
		mImgCacheManager.display(holder.app_icon, item.appIcon);
	}

	class ViewHolder {
		TextView name_tv;
		TextView desc_tv;
		ImageView downlaod_img;
		ImageView app_icon;
	}
}
