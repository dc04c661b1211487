/*
 * Feeds a list of strings into a list view, one item_recommend row per entry. Count and item come
 * straight from the list given to the constructor, and a row's id is its position. getView
 * inflates a row only when no recycled view is offered, and stores a ViewHolder in the view's tag
 * so a recycled view hands it back later.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.market.picmovie.R;

import java.util.List;

public class HomeRecommentAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	private List<String> mSourceBeas;
	private Context mContext;

	public HomeRecommentAdapter(Context context,List<String> sources){
                mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A null convertView means the list has no recycled row to offer; otherwise the
                // holder saved in its tag is reused instead of inflating again.
                if(convertView == null){
                        convertView = mInflater.inflate(R.layout.item_recommend, null);
                        holder = new ViewHolder();
                        convertView.setTag(holder);
                }else{
                        holder = (ViewHolder) convertView.getTag();
                }
		return convertView;
	}
	
	class ViewHolder{
		TextView tagTV;
		TextView tagIntroTV;
		RelativeLayout sourceItemLayout;
	}
}
