/*
 * Shows a list of strings, one per cell, and marks one selected position with a different
 * background colour. setSeclection only stores the index in clickTemp, and each getView compares
 * its position with it. Because the adapter does not notify itself, the highlight moves only after
 * the caller triggers a redraw, for example with notifyDataSetChanged.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.market.picmovie.R;

import java.util.List;

public class MovieChoiceNumAdapter extends BaseAdapter {

	private static final String TAG = MovieChoiceNumAdapter.class.getSimpleName();
	private LayoutInflater mInflater;
	private Context mContext;
	private List<String> mSourceBeas;
	/**
	 * Index of the highlighted cell. As an int field it starts at 0, so the first cell is
	 * highlighted until setSeclection is called, and an index outside the list highlights none.
	 */
	private int clickTemp;

	public MovieChoiceNumAdapter(Context context, List<String> sources) {
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mSourceBeas = sources;
	}

	public void setSeclection(int position){

		clickTemp = position;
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
			convertView = mInflater.inflate(R.layout.item_movie_choice_num, null);
			holder = new ViewHolder();
			holder.item_movie_num = (TextView) convertView.findViewById(R.id.item_movie_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.item_movie_num.setText(mSourceBeas.get(position));
		MLog.e(TAG, "MovieChoiceNumAdapter mSourceBeas.size:" + mSourceBeas.size() + ",clickTemp:" + clickTemp);
		// Both branches set a colour because a recycled cell may still carry the highlight from
		// another position.
		if (clickTemp == position) {
			holder.item_movie_num.setBackgroundColor(mContext.getResources().getColor(R.color.movie_detail_series_num_choice));
		} else {
			holder.item_movie_num.setBackgroundColor(mContext.getResources().getColor(R.color.movie_detail_series_num));
		}
		return convertView;
	}

	class ViewHolder {
		TextView item_movie_num;
	}
}
