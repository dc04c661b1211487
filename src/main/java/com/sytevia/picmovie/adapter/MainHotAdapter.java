/*
 * Binds hot-list entries into rows that show a type tag, a view count, the title with a short
 * intro and a cover image, plus a favourite toggle. A tap on the toggle reads the stored token and
 * phone number into fields, then chooses myCollection or cancleCollection by the bean's isFav.
 * That path changes the icon at once, sends the request on MyApplication's thread pool and posts
 * notifyDataSetChanged back through a main-looper Handler. Without a login, both paths show a
 * prompt and open the login screen.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.MovieInfoBean.MainHotBean;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.ImageUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.util.List;

public class MainHotAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<MainHotBean> mMainDataList;

	private Context mContext;
	private SPDataUtil spDataUtil;
	private String userToken;
	private String phoneNumber;
	/**
	 * Bound to the main looper so that work done on the pool can post list refreshes and icon
	 * changes back to the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public MainHotAdapter(Context context, List<MainHotBean> sources) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mMainDataList = sources;
	}

	/**
	 * Swaps in the given list itself and rebinds every row.
	 */
	public void setData(List<MainHotBean> sources) {
		mMainDataList = sources;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mMainDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMainDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_main_hot_list, null);
			holder = new ViewHolder();
			holder.movie_type = (TextView) convertView.findViewById(R.id.movie_type);
			holder.movie_description = (TextView) convertView.findViewById(R.id.movie_description);
			holder.play_count = (TextView) convertView.findViewById(R.id.play_count);
			holder.movie_bg = (ImageView) convertView.findViewById(R.id.movie_bg);
			holder.item_hot_collect_layout = (RelativeLayout) convertView.findViewById(R.id.item_hot_collect_layout);
			holder.item_hot_collect_icon = (ImageView) convertView.findViewById(R.id.item_hot_collect_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MainHotBean sourceBean = mMainDataList.get(position);
		// Only MOVIE with PIC or VIDEO, or TOPIC, sets a tag; any other pair leaves movie_type as
		// the recycled row had it.
		if ("MOVIE".equals(sourceBean.category)) {
			if ("PIC".equals(sourceBean.playType)) {
				holder.movie_type.setText("【图解】");
			} else if ("VIDEO".equals(sourceBean.playType)) {
				holder.movie_type.setText("【视频】");
			}
		} else if ("TOPIC".equals(sourceBean.category)) {
			holder.movie_type.setText("【专题】");
		}
		holder.play_count.setText(sourceBean.playCount + "人观看");
		holder.movie_description.setText("《" + sourceBean.videoName + "》" + ":" + sourceBean.briefIntro);
		ImageUtil.displayImage(holder.movie_bg, sourceBean.previewImage);

		// The icon follows isFav on each bind, so a refresh redraws every row from its bean's
		// current flag.
		if (sourceBean.isFav) {
			holder.item_hot_collect_icon.setImageResource(R.drawable.collect_ture_icon);
		} else {
			holder.item_hot_collect_icon.setImageResource(R.drawable.collect_false_icon);
		}

		setCollect(position, holder, sourceBean);

		return convertView;
	}

	private void setCollect(final int position, final ViewHolder holder, final MainHotBean sourceBean) {
		holder.item_hot_collect_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Login values are read again on each tap and kept in fields that both collection
				// methods check, so they must be set here first.
				spDataUtil = new SPDataUtil(mContext);
				userToken = spDataUtil.getStringValue("user_token");
				phoneNumber = spDataUtil.getStringValue("login_NAME");

				if (sourceBean.isFav) {
					cancleCollection(holder, sourceBean);
				} else {
					myCollection(holder, sourceBean);
				}
			}
		});
	}

	/**
	 * The icon and toast change before the request ends. The worker then posts the favourite, sets
	 * isFav true and schedules a main-thread refresh. Both the token and the phone number must be
	 * non-empty.
	 */
	private void myCollection(final ViewHolder holder, final MainHotBean sourceBean) {
		if (!NullUtil.isNull(userToken) && !NullUtil.isNull(phoneNumber)) {
			Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
			holder.item_hot_collect_icon.setImageResource(R.drawable.collect_ture_icon);

			MyApplication.myThreadPool.submit(new Runnable() {

				@Override
				public void run() {
					HttpDataUtil.postVideoFavorite(mContext, sourceBean.videoId + "");
					sourceBean.isFav = true;
					// 列表只在主线程刷新
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							notifyDataSetChanged();
						}
					});
				}
			});
		} else {
			// A missing value shows the login prompt and opens the login screen with the "login"
			// argument.
			UIUtil.showToast(mContext, "还未登陆,请登录！");
			StartActMng.startSctLogin(mContext, "login");
		}
	}

	private void cancleCollection(final ViewHolder holder, final MainHotBean sourceBean) {
		if (!NullUtil.isNull(userToken) && !NullUtil.isNull(phoneNumber)) {
			Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
			holder.item_hot_collect_icon.setImageResource(R.drawable.collect_false_icon);

			MyApplication.myThreadPool.submit(new Runnable() {

				@Override
				public void run() {
					// isFav is cleared only when deleteCollection returns without throwing; if it
					// throws, the error is logged and isFav stays true.
					try {
						HttpDataUtil.deleteCollection(mContext, sourceBean.videoId + "");
						sourceBean.isFav = false;
					} catch (Exception e) {
						MLog.w("MainHotAdapter", "", e);
					}
					// 取消失败时恢复收藏图标; 视图只在主线程改动
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (sourceBean.isFav) {
								holder.item_hot_collect_icon.setImageResource(R.drawable.collect_ture_icon);
							}
							notifyDataSetChanged();
						}
					});
				}
			});
		} else {
			UIUtil.showToast(mContext, "还未登陆,请登录！");
			StartActMng.startSctLogin(mContext, "login");
		}
	}

	class ViewHolder {
		TextView movie_type;
		TextView movie_description;
		TextView play_count;
		ImageView movie_bg;
		RelativeLayout item_hot_collect_layout;
		ImageView item_hot_collect_icon;

	}
}
