/*
 * Lists video types by name, with the title of the most recently updated video beneath each one.
 * getView recycles rows through a ViewHolder kept in the tag and fills both text views from the
 * VideoType at that position, showing 无 when there is no title. setListener, given a row's holder,
 * makes a tap on its layout start ActSourceTypeList with the type's id and name.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.market.picmovie.R;
import com.sytevia.picmovie.bean.VideoType;
import com.sytevia.picmovie.ui.ActSourceTypeList;

import java.util.List;

/**
 * 列出所有资源
 */
public class SourceAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * The list is held by reference, so getCount and getView always read the caller's current
	 * contents.
	 */
	private List<VideoType> mSourceBeas;

	public SourceAdapter(Context context, List<VideoType> sources) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mSourceBeas = sources;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_source, null);
			holder = new ViewHolder();
			holder.tagTV = (TextView) convertView.findViewById(R.id.tag_name);
			holder.tagIntroTV = (TextView) convertView.findViewById(R.id.tag_intro);
			holder.sourceItemLayout = (RelativeLayout) convertView.findViewById(R.id.source_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoType sourceBean = mSourceBeas.get(position);
		holder.tagTV.setText(sourceBean.videoTypeName);
		// lastUpdateVideo must not be null, since equals is called on it directly.
		String lastUpdateVideo = sourceBean.lastUpdateVideo;
		// An empty string and the literal text "null" both count as no update, e.g. "null" is
		// shown as "最新更新：无".
		if (lastUpdateVideo.equals("") || lastUpdateVideo.equals("null") || !(lastUpdateVideo.length() > 0)) {
			lastUpdateVideo = "无";
		}
		holder.tagIntroTV.setText("最新更新：" +lastUpdateVideo);
		return convertView;
	}

	private void setListener(ViewHolder holder, final VideoType item) {
		holder.sourceItemLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ActSourceTypeList.class);
				// The id is concatenated into a String, so the receiving activity has to read
				// videoTypeId as a string extra, not a number.
				intent.putExtra("videoTypeId", "" + item.videoTypeId);
				intent.putExtra("videoTypeName", item.videoTypeName);
				mContext.startActivity(intent);
			}
		});
	}

	class ViewHolder {
		RelativeLayout sourceItemLayout;
		TextView tagTV;
		TextView tagIntroTV;
	}
}
