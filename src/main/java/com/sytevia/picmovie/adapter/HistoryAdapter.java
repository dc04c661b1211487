/*
 * Lists viewing-history entries, each showing the title with its picture position, an optional
 * intro line, a thumbnail and a checkbox for marking the entry for deletion. A thumbnail already
 * stored on the SD card is used directly, and otherwise it is loaded through ImgCacheManager.
 * setShowCheck switches the checkboxes on or off, and the rows read the switch on their next bind.
 * Ticking a box writes bDel on its bean, which the caller can read later to decide which entries
 * to delete.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.HistoryBean;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
	private static final String TAG = "HistoryAdapter";
	private LayoutInflater mInflater; // 布局装载器对象
	private Context mContext;
	private ArrayList<HistoryBean> mHistorys;
	private ImgCacheManager mImgCacheManager;

	/**
	 * Read by itemShow on each bind, so a change shows only after the list redraws its rows.
	 */
	private boolean m_bShowCheck = false;

	public HistoryAdapter(Context context, ArrayList<HistoryBean> list) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mHistorys = list;

		mImgCacheManager = ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
	}

	public void setShowCheck(boolean bShowCheck) {
		this.m_bShowCheck = bShowCheck;
	}

	@Override
	public int getCount() {
		return mHistorys.size();
	}

	@Override
	public Object getItem(int pos) {
		return mHistorys.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		HistoryBean item = mHistorys.get(pos);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_history_new, null);
			holder = new ViewHolder();
			holder.movieName = (TextView) convertView.findViewById(R.id.movie_name);
			holder.addTimeTV = (TextView) convertView.findViewById(R.id.movie_addtime);
			holder.historyImg = (ImageView) convertView.findViewById(R.id.history_img);
			holder.deleteChx = (CheckBox) convertView.findViewById(R.id.delete_chx);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Attached before itemShow calls setChecked. setChecked fires the listener when the state
		// changes, and with the reverse order it would fire the previous bean's listener and
		// overwrite that bean's bDel.
		setListener(holder, item);

		itemShow(holder, item);

		return convertView;
	}

	private void itemShow(ViewHolder holder, HistoryBean item) {
		// Both counts are shown one higher, e.g. pic_index 2 and pic_count 9 display "(3/10)".
		holder.movieName.setText(item.movie_name + " (" + (item.pic_index + 1) + "/" + (item.pic_count + 1) + ")");

		// An intro that is null or empty, or the literal text "null", hides the line but keeps its
		// space in the layout.
		if (NullUtil.isNull(item.intro) || "null".equals(item.intro)) {
			holder.addTimeTV.setVisibility(View.INVISIBLE);
		} else {
			holder.addTimeTV.setText(item.intro);
			holder.addTimeTV.setVisibility(View.VISIBLE);
		}
		Bitmap bmp = MyFilesManager.getSDBmp(item.indexImgUrl, mContext);
		// A bitmap that has been recycled can't be drawn, so it is treated as missing.
		if (bmp != null && !bmp.isRecycled()) {
			holder.historyImg.setImageBitmap(bmp);
		} else {
			// The placeholder is set first so that a recycled row does not show the previous
			// entry's thumbnail while the cache loads.
			holder.historyImg.setImageResource(R.drawable.spic);
			mImgCacheManager.display(holder.historyImg, item.indexImgUrl);
		}

		if (m_bShowCheck) {
			holder.deleteChx.setVisibility(View.VISIBLE);
		} else {
			holder.deleteChx.setVisibility(View.GONE);
		}

		// Restores the bean's mark on every bind, because the CheckBox may be a recycled one that
		// still holds another entry's state.
		holder.deleteChx.setChecked(item.bDel);
	}

	private void setListener(final ViewHolder holder, final HistoryBean item) {
		holder.deleteChx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				item.bDel = isChecked;
				MLog.d(TAG, "onCheckedChanged() item.bDel=" + item.bDel + item.movie_name);
			}
		});
	}

	class ViewHolder {
		public TextView movieName;
		public TextView addTimeTV;
		public ImageView historyImg;
		public CheckBox deleteChx;
	}
}
