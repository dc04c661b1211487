/*
 * Backs a list of downloaded or downloading episodes, where each row shows the title, a progress
 * count and bar, a start/stop button and a delete button. getView reuses or builds a ViewHolder,
 * records which HistoryBean it now shows, attaches click handlers, registers download callbacks
 * with DownContainer for the bean's id and episode, and then draws the row from the bean's fields
 * in itemShow. The callbacks write percent and bDownloading into the bean, so the bean is the
 * state that every redraw reads. The start/stop button flips bDownloading and then queues or stops
 * work in DownContainer. The delete button confirms in a dialog, then removes the entry from the
 * container, the provider and the list.
 */
package com.sytevia.picmovie.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.downpic.Downer;
import com.sytevia.picmovie.downpic.IDownListener;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.ui.widget.CustomDialog;
import com.sytevia.picmovie.util.Constants;

import java.util.ArrayList;

public class DownAdapter extends BaseAdapter {
	private LayoutInflater mInflater; // 布局装载器对象
	private Context mContext;
	private ProviderMovie mProviderDown;
	private ArrayList<HistoryBean> mHistorys;
	private ImgCacheManager mImgCacheManager;
	private DownContainer mDownContainer = new DownContainer();

	public DownAdapter(Context context, ArrayList<HistoryBean> list) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mHistorys = list;

		mProviderDown = new ProviderMovie(context.getApplicationContext());
		// Sets the provider's content path to "downloadinfo", which deleteHistoryBean in the
		// delete confirmation then uses.
		mProviderDown.setContentUri("downloadinfo");

		mImgCacheManager = ImgCacheManager.create(mContext);
		// Uses one default drawable both while an icon loads and when it fails to load.
		mImgCacheManager.configLoadingImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configLoadfailImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configIsScale(false);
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
		final HistoryBean item = mHistorys.get(pos);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_down, null);
			holder = new ViewHolder();
			holder.movieName = (TextView) convertView.findViewById(R.id.movie_name);
			holder.percentTV = (TextView) convertView.findViewById(R.id.down_percent_TV);
			holder.delImg = (ImageView) convertView.findViewById(R.id.btn_deldown);
			holder.operaterImg = (ImageView) convertView.findViewById(R.id.btn_operator);
			holder.waiting_progressBar = (ProgressBar) convertView.findViewById(R.id.waiting_progressBar);
			holder.down_progressBar = (ProgressBar) convertView.findViewById(R.id.down_progressBar);
			holder.down_movie_icon = (ImageView) convertView.findViewById(R.id.down_movie_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Must come before setDownloadListener, because every callback compares holder.item with
		// its own bean to tell whether this recycled row still shows that bean.
		holder.item = item;
		mImgCacheManager.display(holder.down_movie_icon, item.indexImgUrl);

		setListener(holder, item, pos);

		setDownloadListener(holder, item);

		itemShow(holder, item);

		return convertView;
	}

	private void setDownloadListener(final ViewHolder holder, final HistoryBean item) {
		// Integer.parseInt throws NumberFormatException if movieID is not numeric. The listener is
		// registered again on every bind, so callbacks go to the holder that bound this bean most
		// recently.
		mDownContainer.setListener(Integer.parseInt(item.movieID), item.movieCurrentNo, new IDownListener() {
			@Override
			public void onProgress(int nowSize, int totalSize) {
				// Callbacks keep the item's percent and bDownloading, so a later itemShow redraws
				// the same state; the holder changes only while it still shows this item.
				item.percent = nowSize;
				item.bDownloading = true;
				if (holder.item != item) {
					return;
				}
				holder.percentTV.setText(nowSize + "/" + totalSize);
				setProgressDownload(holder, nowSize, totalSize);
				holder.waiting_progressBar.setVisibility(View.VISIBLE);
				holder.operaterImg.setImageResource(R.drawable.download_to_stop);
			}

			@Override
			public void onExit() {
				item.bDownloading = false;
				if (holder.item != item) {
					return;
				}
				holder.waiting_progressBar.setVisibility(View.INVISIBLE);
				holder.operaterImg.setImageResource(R.drawable.download_to_start);
			}

			@Override
			public void onEnd(int totalSize) {
				// The toast and the bean updates run before the identity check, so they happen
				// even after the row has been recycled for another bean.
				UIUtil.showToast(mContext, "下载完成  " + "\"" + item.movie_name + "\"");
				item.percent = totalSize;
				item.bDownloading = false;
				if (holder.item != item) {
					return;
				}
				holder.percentTV.setText("已完成");
				setProgressDownload(holder, totalSize, totalSize);
				holder.waiting_progressBar.setVisibility(View.GONE);
				// A finished episode has no start/stop button, only the delete button.
				holder.operaterImg.setVisibility(View.GONE);
				holder.delImg.setVisibility(View.VISIBLE);

				holder.operaterImg.setImageResource(R.drawable.download_to_start);
			}

			@Override
			public void onBegin() {
				UIUtil.showToast(mContext, "开始下载  " + "\"" + item.movie_name + "\"" );
				item.bDownloading = true;
				if (holder.item != item) {
					return;
				}
				holder.waiting_progressBar.setVisibility(View.VISIBLE);
				holder.operaterImg.setImageResource(R.drawable.download_to_stop);
			}
		});
	}

	private void itemShow(final ViewHolder holder, final HistoryBean item) {
		// Episode 1 shows the plain name, and other episodes append the number with no separator,
		// e.g. name "Show" and episode 3 give "Show3".
		if (item.movieCurrentNo == 1)
			holder.movieName.setText(item.movie_name);
		else
			holder.movieName.setText(item.movie_name + item.movieCurrentNo);
		// percent is an int and max is a String that must parse as an int for the progress bar,
		// e.g. percent 120 and max "500" give "120/500".
		holder.percentTV.setText(item.percent + "/" + item.max);
		setProgressDownload(holder, item.percent, Integer.parseInt(item.max));
		holder.operaterImg.setVisibility(View.VISIBLE);
		// Every branch sets visibility or the icon, so no state left over from the bean this
		// recycled row showed before can remain.
		if (item.bDownloading) {
			holder.operaterImg.setImageResource(R.drawable.download_to_stop);
			holder.waiting_progressBar.setVisibility(View.VISIBLE);
		} else {
			holder.operaterImg.setImageResource(R.drawable.download_to_start);
			holder.waiting_progressBar.setVisibility(View.INVISIBLE);
		}
		// Completion is found by comparing strings: max "500" matches percent 500. Completion
		// overrides the text and buttons set above.
		if (item.max.equals(item.percent + "")) {
			holder.percentTV.setText("已下载");
			holder.operaterImg.setVisibility(View.GONE);
			holder.delImg.setVisibility(View.VISIBLE);
		}
		// Key is id, "_" and episode, as DownContainer keeps it, e.g. "12_3".
		String key = item.movieID + "_" + item.movieCurrentNo;
		Downer down = DownContainer.containerMap.get(key);
		// A queued download takes priority over the idle or progress display and shows the waiting
		// text, the stop icon and the spinner.
		if (down != null && down.download_status == Constants.DOWNLOAD_WAITING) {
			holder.percentTV.setText("等待下载...");
			holder.operaterImg.setImageResource(R.drawable.download_to_stop);
			holder.waiting_progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void setProgressDownload(final ViewHolder holder, int percent,
			int max) {
		// The max is set before the progress because ProgressBar clamps progress to the current
		// max. If max were still 100 from an earlier row, setting progress 500 first would store
		// 100.
		holder.down_progressBar.setMax(max);
		holder.down_progressBar.setProgress(percent);
	}

	/**
	 * The handlers are attached again on every bind, so they capture this bean and this position
	 * and not those of the view's earlier row.
	 */
	private void setListener(final ViewHolder holder, final HistoryBean item, final int pos) {
		holder.delImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CustomDialog uniformDialog = new CustomDialog((Activity) mContext);
				uniformDialog.show();
				uniformDialog.setTitle("取消下载");
				uniformDialog.setContent("确定取消下载 " + item.movie_name + " 吗？");
				uniformDialog.setClickListener(new CustomDialog.CustomDialogClickListener() {
					@Override
					public void oKClick(View view) {
						uniformDialog.dismiss();
						String keyID = item.movieID + "_" + item.movieCurrentNo;
						// Removes the entry from DownContainer first, so no further work runs for
						// an entry that is about to leave the list.
						DownContainer.removeDownLoad(keyID);
						// Deletes this episode's entry alone.
						mProviderDown.deleteHistoryBean(item.movieID, item.movieCurrentNo);
						// pos is the position captured at bind time. notifyDataSetChanged rebinds
						// the rows, so the remaining handlers capture their shifted positions.
						mHistorys.remove(pos);
						notifyDataSetChanged();
					}

					@Override
					public void cancelClick(View view) {
						uniformDialog.dismiss();
					}
				});
			}
		});

		holder.operaterImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is flipped first, and its new value decides between start and stop.
				item.bDownloading = !item.bDownloading;
				if (item.bDownloading) {
					holder.operaterImg.setImageResource(R.drawable.download_to_stop);
					holder.waiting_progressBar.setVisibility(View.VISIBLE);
					if (ConnectChecker.getInstance().isConnected(mContext)) { // 开始下载
						VideosDetail movieCell = new VideosDetail();
						movieCell.videoId = Integer.parseInt(item.movieID);
						movieCell.videoName = item.movie_name;
						mDownContainer.addDownload(mContext, movieCell, item.movieCurrentNo);
						// Registers callbacks again right after queuing, so progress from the new
						// download updates this row.
						setDownloadListener(holder, item);

						// 显示等待视频状态
						String key = movieCell.videoId + "_" + item.movieCurrentNo;
						Downer down = DownContainer.containerMap.get(key);
						if (down.download_status == Constants.DOWNLOAD_WAITING)
							holder.percentTV.setText("等待下载...");

						UIUtil.showToast(mContext, "开始下载" + movieCell.videoName );
					} else { // 没有网络
						UIUtil.showToast(mContext, "网络未连接，请检查网络！");
					}
				} else { // 停止下载
					holder.operaterImg.setImageResource(R.drawable.download_to_start);
					holder.waiting_progressBar.setVisibility(View.INVISIBLE);
					String keyID = item.movieID + "_" + item.movieCurrentNo;
					// Stops work for the same "id_episode" key that the delete path and itemShow
					// use.
					mDownContainer.stopDownload(keyID);
				}
			}
		});
	}

	/**
	 * Holds one row's views plus the bean bound to it, and that bean is the identity the download
	 * callbacks check.
	 */
	class ViewHolder {
		public HistoryBean item;
		public TextView movieName;
		public TextView percentTV;
		public ImageView delImg;
		public ImageView operaterImg;
		public ProgressBar waiting_progressBar;
		public ProgressBar down_progressBar;
		public ImageView down_movie_icon;
	}
}
