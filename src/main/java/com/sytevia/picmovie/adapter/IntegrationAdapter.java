/*
 * Shows a list of point-earning tasks, each row with a name, a score, a description and a progress
 * counter, and lets one row at a time expand its description. getView stores the row's bean in the
 * shared taskMovieBean field, which getTaskDailyCount then reads, so that field must be set before
 * the counter text is built. Progress and sign-in state come from SPDataUtil keys. Either sign-in
 * button sends message 1 to the caller's Handler after 300 ms and disables both buttons.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.TaskMovieBean;

import java.util.List;

public class IntegrationAdapter extends BaseAdapter {

	/**
	 * Position of the expanded row, or -1 when no row is expanded.
	 */
	private int iconSelectedIndex = -1;
	private LayoutInflater mInflater;
	private List<TaskMovieBean> mTaskMovieBeanList;
	private Context mContext;
	private ImgCacheManager mImgCacheManager;
	/**
	 * Bean of the row getView is binding; getTaskDailyCount reads its daily limit from here.
	 */
	private TaskMovieBean taskMovieBean;
	private SPDataUtil spDataUtil;
	private int count;
	private Handler mHandle;

	public IntegrationAdapter(Context context, List<TaskMovieBean> mTaskMovieList, Handler handler) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mTaskMovieBeanList = mTaskMovieList;
		// The image cache shows spic both while loading and when loading fails.
		mImgCacheManager = ImgCacheManager.create(mContext);
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false); // 不刻度图片，按图片原尺寸显示
		spDataUtil = new SPDataUtil(mContext);
		mHandle = handler;
	}

	@Override
	public int getCount() {
		return mTaskMovieBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return mTaskMovieBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Set first because getTaskDailyCount, reached below, reads the limit from this field.
		taskMovieBean = mTaskMovieBeanList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_integration_list, null);
			holder = new ViewHolder();
			holder.integration_name = (TextView) convertView.findViewById(R.id.integration_name);
			holder.perosn_integration = (TextView) convertView.findViewById(R.id.perosn_integration);
			holder.movie_icon = (ImageView) convertView.findViewById(R.id.movie_icon);
			holder.description_layout = (LinearLayout) convertView.findViewById(R.id.description_layout);
			holder.task_description = (TextView) convertView.findViewById(R.id.task_description);
			holder.integration_layout = (RelativeLayout) convertView.findViewById(R.id.integration_layout);
			holder.arrow_up = (ImageView) convertView.findViewById(R.id.arrow_up);
			holder.person_daily_count = (TextView) convertView.findViewById(R.id.person_daily_count);
			holder.sign_in_iv = (Button) convertView.findViewById(R.id.sign_in_iv);
			holder.sign_in_bt = (Button) convertView.findViewById(R.id.sign_in_bt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.integration_name.setText(taskMovieBean.taskName);
		holder.perosn_integration.setText("+" + taskMovieBean.taskScore);
		holder.task_description.setText(taskMovieBean.taskDesc);

		// Sign-in tasks swap the arrow and counter for the two sign-in buttons; any other label,
		// including a null one, shows the arrow and counter.
		if (!NullUtil.isNull(taskMovieBean.taskLabel) && taskMovieBean.taskLabel.equals("SIGN_IN")) {
			holder.arrow_up.setVisibility(View.GONE);
			holder.person_daily_count.setVisibility(View.GONE);
			holder.sign_in_iv.setVisibility(View.VISIBLE);
			holder.sign_in_bt.setVisibility(View.VISIBLE);
		} else {
			holder.arrow_up.setVisibility(View.VISIBLE);
			holder.person_daily_count.setVisibility(View.VISIBLE);
			holder.sign_in_iv.setVisibility(View.GONE);
			holder.sign_in_bt.setVisibility(View.GONE);
		}

		// A negative limit means no cap, so the unlimited label replaces the fraction.
		if (taskMovieBean.taskDailyCount < 0) {
			holder.person_daily_count.setText("不限次数");
		} else {
			holder.person_daily_count.setText(getTaskDailyCount(taskMovieBean.taskLabel, taskMovieBean.doneCount));
		}
		
		// This runs after the label block and overrides it for row 0 whatever its label. Expanded,
		// row 0 hides the sign-in image button and shows the arrow and counter; collapsed, it does
		// the reverse. sign_in_bt keeps what the label block set.
		if (iconSelectedIndex == position) {
			holder.description_layout.setVisibility(View.VISIBLE);
			holder.arrow_up.setBackgroundResource(R.drawable.arrow_up);
			if (position == 0) {
				holder.sign_in_iv.setVisibility(View.GONE);
				holder.arrow_up.setVisibility(View.VISIBLE);
				holder.person_daily_count.setVisibility(View.VISIBLE);
			}
		} else {
			holder.description_layout.setVisibility(View.GONE);
			holder.arrow_up.setBackgroundResource(com.sybera.R.drawable.arrow_down);
			if (position == 0) {
				holder.sign_in_iv.setVisibility(View.VISIBLE);
				holder.arrow_up.setVisibility(View.GONE);
				holder.person_daily_count.setVisibility(View.GONE);
			}
		}

		setListener(holder);
		checkSignIn(holder);
		return convertView;
	}

	/**
	 * With no token, no phone number or no login flag, both buttons are enabled. When logged in,
	 * they are disabled once the stored SIGN_IN count equals SIGN_IN_COUNT (for example 1 and 1);
	 * otherwise their enabled state is left as it was.
	 */
	private void checkSignIn(ViewHolder holder) {
		String userToken = spDataUtil.getStringValue("user_token");
		String phoneNumber = spDataUtil.getStringValue("login_NAME");
		boolean isLogin = spDataUtil.getBooleanValue("login_states", false);
		int count = spDataUtil.getIntValue("SIGN_IN", 0);
		int alreadyCount = spDataUtil.getIntValue("SIGN_IN_COUNT", 0);
		if (NullUtil.isNull(userToken) || NullUtil.isNull(phoneNumber) || !isLogin) {
			holder.sign_in_iv.setEnabled(true);
			holder.sign_in_bt.setEnabled(true);
		} else {
			if (count == alreadyCount) {
				holder.sign_in_iv.setEnabled(false);
				holder.sign_in_bt.setEnabled(false);
			}
		}

	}

	/**
	 * Tapping the expanded row collapses it back to -1. Tapping another row expands that row and
	 * collapses the old one, since only one index is kept.
	 */
	public void iconClicked(int position) {
		if (iconSelectedIndex == position) {
			iconSelectedIndex = -1;
		} else {
			iconSelectedIndex = position;
		}
		notifyDataSetChanged();
	}

	private void setListener(final ViewHolder holder) {
		// Both buttons act the same. Message 1 goes to the supplied Handler 300 ms later, and both
		// buttons are disabled at once, so further taps send nothing until something enables them
		// again.
		holder.sign_in_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 1;
				mHandle.sendMessageDelayed(msg, 300);
				holder.sign_in_iv.setEnabled(false);
				holder.sign_in_bt.setEnabled(false);
			}
		});
		holder.sign_in_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 1;
				mHandle.sendMessageDelayed(msg, 300);
				holder.sign_in_iv.setEnabled(false);
				holder.sign_in_bt.setEnabled(false);
			}
		});
	}

	/**
	 * Known labels read their stored integer, defaulting to 0; any other label uses the bean's
	 * doneCount. For example, label SHARE with a stored 3 and taskDailyCount 10 gives "(3/10)".
	 */
	private String getTaskDailyCount(String taskLabel, int doneCount) {
		
		
		if ("SIGN_IN".equals(taskLabel)) {
			count = spDataUtil.getIntValue("SIGN_IN", 0);
		} else if ("SHARE".equals(taskLabel)) {
			count = spDataUtil.getIntValue("SHARE", 0);
		} else if ("VIEW_VIDEO".equals(taskLabel)) {
			count = spDataUtil.getIntValue("VIEW_VIDEO", 0);
		} else if ("COMMENT".equals(taskLabel)) {
			count = spDataUtil.getIntValue("COMMENT", 0);
		} else if ("PRAISE".equals(taskLabel)) {
			count = spDataUtil.getIntValue("PRAISE", 0);
		} else if("BARRAGE".equals(taskLabel)){
			count = spDataUtil.getIntValue("BARRAGE", 0);
		} else if("FEEDBACK".equals(taskLabel)){
			count = spDataUtil.getIntValue("FEEDBACK", 0);
		} else {
			count = doneCount;
		}
		return "(" + count + "/" + taskMovieBean.taskDailyCount + ")";
	}

	class ViewHolder {
		TextView integration_name;
		TextView perosn_integration;
		TextView task_description;
		ImageView movie_icon;
		LinearLayout description_layout;
		RelativeLayout integration_layout;
		ImageView arrow_up;
		TextView person_daily_count;
		Button sign_in_iv;
		Button sign_in_bt;
	}
}
