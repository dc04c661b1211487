/*
 * Shows the download list, backed directly by the shared MyApplication.downloadManager, and lets
 * the user stop, resume or delete each download. Each row's DownloadItemViewHolder is bound to a
 * DownloadInfo. getView gives that download's ManagerCallBack a DownloadRequestCallBack and a weak
 * reference to the holder, so every progress event redraws the visible row. When a row is
 * refreshed in the SUCCESS state, the downloaded archive is unzipped into a cache image folder.
 * Deleting a row removes the download from the manager and then deletes both the archive and that
 * folder on the shared thread pool.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.download.DownloadInfo;
import com.sytevia.picmovie.download.DownloadManager;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.util.StartActMng;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ActDownload extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView mDownListview;
	/**
	 * Created in onCreate before initViews, because initViews passes it to setAdapter.
	 */
	private DownloadListAdapter downloadListAdapter;

	/**
	 * Filled only by initListData, on the UI thread, from the provider's history rows.
	 */
	private ArrayList<HistoryBean> mDowns = new ArrayList<HistoryBean>();

	/**
	 * Constructed with the activity, so it is bound to the main looper and posts from worker
	 * threads run on the UI thread.
	 */
	private Handler mHandler = new Handler();

	// 默认选中第一条
	private int mY = 0;
	private TextView title_name;

	// 图片加载
	private ImgCacheManager mImgCacheManager;

	/**
	 * Pointed at the "downloadinfo" content URI in onCreate; that must happen before any query.
	 */
	ProviderMovie mProviderDownName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_download);
		ViewUtils.inject(this);

		mProviderDownName = new ProviderMovie(getApplicationContext());
		mProviderDownName.setContentUri("downloadinfo");

		downloadListAdapter = new DownloadListAdapter(getApplicationContext());
		initViews();
		initCache();
		PushAgent.getInstance(this).onAppStart();

	}

	/**
	 * Runs in onCreate, before the list lays out rows and getView calls mImgCacheManager.display.
	 * Loading and failure show the same placeholder, and images are not scaled.
	 */
	private void initCache() {
		mImgCacheManager = ImgCacheManager.create(this);
		mImgCacheManager
				.configLoadingImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager
				.configLoadfailImage(R.drawable.appwidget_tujie_img_default);
		mImgCacheManager.configIsScale(false);
	}

	private void initViews() {
		Button mBackButton = (Button) findViewById(R.id.head2_mback);
		mBackButton.setOnClickListener(this);

		mDownListview = (ListView) findViewById(R.id.downListview);
		mDownListview
				.setOnItemClickListener((AdapterView.OnItemClickListener) this);
		mDownListview.setAdapter(downloadListAdapter);

		title_name = (TextView) findViewById(R.id.logo_tv);
		title_name.setText("我的下载");
	}

	/**
	 * Queries the provider on a new thread and posts the copy back through mHandler, so mDowns is
	 * only modified on the UI thread. Null or empty results, as judged by NullUtil, leave the
	 * previous contents and selection untouched.
	 */
	private void initListData() {
		new Thread() {
			public void run() {
				final ArrayList<HistoryBean> DBDatas = mProviderDownName
						.queryHistoryBeanList();
				if (!NullUtil.isNull(DBDatas)) {
					mHandler.post(new Runnable() {
						public void run() {
							mDowns.clear();
							mDowns.addAll(DBDatas);
							// Restores the last clicked row, which onItemClick stored in mY.
							mDownListview.setSelection(mY);
						}
					});
				}

			}
		}.start();
	}

	/**
	 * 下载列表点击：点击跳转到电影简介界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, // ListView
			View view, // 本次被点击的条目像
			int position, // 第宏观n个条目被点击了
			long id // 第物理n个条目被点击了
	) {

		// Remembered so a later reload can scroll back to this row.
		mY = position;
		// The list position is used directly as the manager index, as getItem does, so row order
		// is the manager's order.
		DownloadInfo downloadInfo = (DownloadInfo) MyApplication.downloadManager
				.getDownloadInfo(position);
		StartActMng.startActIntro(this, downloadInfo.getMovieId(),downloadInfo.getMovieCurrentNum(), downloadInfo.getMovieName());
	}

	/**
	 * 事件点击
	 */
	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		if (R.id.head2_mback == viewID) {// 返回
			finish();

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics start and end calls are paired across onResume and onPause.
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);

	}

	/**
	 * 删除下载预览图
	 * 
	 * @param downloadInfo
	 */
	private void deleteMovieFile(final DownloadInfo downloadInfo) {
		// Runs off the UI thread because it deletes files and may walk a whole directory tree.
		MyApplication.myThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				String temp = downloadInfo.getFileName();
				// Drops the last four characters, the extension. For example "a_b_c.zip" becomes
				// "a_b_c", which splits into the folder path a/b/c under the cache image
				// directory. At least three underscore-separated parts are required.
				temp = temp.substring(0, temp.length() - 4);
				String[] tempName = temp.split("_");
				String savePath = downloadInfo.getFileSavePath();

				String unZipPath = MyFilesManager
						.getCacheImgDir(getApplicationContext())
						+ tempName[0]
						+ "/"
						+ tempName[1]
						+ "/"
						+ tempName[2];
				File file = new File(savePath);
				// Only a regular file at the save path is deleted; a missing path is skipped.
				if (file.isFile() && file.exists()) {
					file.delete();
				}

				// 删除已unzip的文件
				RecursionDeleteFile(new File(unZipPath));
			}

		});

	}

	/**
	 * Deletes depth-first because File.delete cannot remove a non-empty directory. A path that is
	 * neither a file nor a directory, for example one that does not exist, is left alone. If
	 * listFiles returns null, the directory is deleted directly.
	 */
	public void RecursionDeleteFile(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFile = file.listFiles();
			if (childFile == null || childFile.length == 0) {
				file.delete();
				return;
			}
			for (File f : childFile) {
				RecursionDeleteFile(f);
			}
			file.delete();
		}
	}

	/**
	 * 解压下载后的文件
	 * 
	 * @param downloadInfo
	 */
	private void unZipMovie(final DownloadInfo downloadInfo) {
		// Called from refresh each time a SUCCESS row is redrawn. It derives the same a/b/c
		// destination as deleteMovieFile, so deletion removes exactly what was extracted.
		MyApplication.myThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				String temp = downloadInfo.getFileName();
				temp = temp.substring(0, temp.length() - 4);
				String[] tempName = temp.split("_");
				String savePath = downloadInfo.getFileSavePath();

				String unZipPath = MyFilesManager
						.getCacheImgDir(getApplicationContext())
						+ tempName[0]
						+ "/"
						+ tempName[1]
						+ "/"
						+ tempName[2];
				try {
					ZipFile zipFile = new ZipFile(savePath);
					File destDir = new File(unZipPath);
					List<?> fileHeaders = zipFile.getFileHeaders();
					if (fileHeaders != null) {
						for (Object header : fileHeaders) {
							FileHeader fileHeader = (FileHeader) header;
							// Entries whose resolved path would leave the destination folder are
							// skipped rather than extracted.
							if (isInsideDir(destDir, fileHeader.getFileName())) {
								zipFile.extractFile(fileHeader, unZipPath);
							}
						}
					}
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		});

	}

	/**
	 * Both paths are made canonical, so ".." segments are resolved first. With dir /cache/a/b/c
	 * and entry "../x", the target is /cache/a/b/x, which does not start with "/cache/a/b/c/", so
	 * the method returns false.
	 */
	private static boolean isInsideDir(File dir, String entryName)
			throws IOException {
		// The trailing separator stops a sibling such as /cache/a/b/c2 from matching the prefix
		// /cache/a/b/c.
		String base = dir.getCanonicalPath() + File.separator;
		String target = new File(dir, entryName).getCanonicalPath();
		return target.startsWith(base);
	}

	/**
	 * Keeps no copy of the data, so notifyDataSetChanged must follow any change to the manager's
	 * list.
	 */
	private class DownloadListAdapter extends BaseAdapter {

		private final Context mContext;
		private final LayoutInflater mInflater;

		private DownloadListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// With no manager, the list shows zero rows.
			return MyApplication.downloadManager == null ? 0 : MyApplication.downloadManager
					.getDownloadInfoListCount();
		}

		@Override
		public Object getItem(int i) {
			return MyApplication.downloadManager.getDownloadInfo(i);
		}

		@Override
		public long getItemId(int i) {
			// The row id is simply the position.
			return i;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			DownloadItemViewHolder itemHolder = null;
			DownloadInfo downloadInfo = (DownloadInfo) MyApplication.downloadManager
					.getDownloadInfo(i);
			// A new row gets a holder that is injected, tagged and drawn. A recycled row rebinds
			// its holder through update, which also redraws it.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_down, null);
				itemHolder = new DownloadItemViewHolder(downloadInfo);
				ViewUtils.inject(itemHolder, convertView);
				convertView.setTag(itemHolder);
				itemHolder.refresh();
			} else {
				itemHolder = (DownloadItemViewHolder) convertView.getTag();
				itemHolder.update(downloadInfo);
			}
			// last:图片加载
			mImgCacheManager.display(itemHolder.down_movie_icon,
					downloadInfo.getIndexUrl());

			// A download with no handler has no running request, so the row gets no live updates.
			HttpHandler<File> handler = downloadInfo.getHandler();
			if (handler != null) {
				RequestCallBack<File> callBack = handler.getRequestCallBack();
				if (callBack instanceof DownloadManager.ManagerCallBack) {
					DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) callBack;
					// A base callback is attached only when none exists, so an existing one is
					// kept.
					if (managerCallBack.getBaseCallBack() == null) {
						managerCallBack
								.setBaseCallBack(new DownloadRequestCallBack());
					}
				}
				// Re-tagged on every getView, so the callback always targets the holder bound most
				// recently. The weak reference lets a discarded holder be collected.
				callBack.setUserTag(new WeakReference<DownloadItemViewHolder>(
						itemHolder));
			}

			return convertView;
		}

	}

	public class DownloadItemViewHolder {
		private DownloadInfo downloadInfo;

		@ViewInject(R.id.movie_name)
		TextView movieName;

		@ViewInject(R.id.down_progressBar)
		ProgressBar down_progressBar;

		@ViewInject(R.id.down_movie_icon)
		ImageView down_movie_icon;

		@ViewInject(R.id.btn_operator)
		ImageView operaterImg;

		@ViewInject(R.id.btn_deldown)
		ImageView delImg;

		@ViewInject(R.id.down_percent_TV)
		TextView percentTV;

		@ViewInject(R.id.waiting_progressBar)
		ProgressBar waiting_progressBar;

		public DownloadItemViewHolder(DownloadInfo downloadInfo) {
			this.downloadInfo = downloadInfo;
		}

		/**
		 * Running states (WAITING, STARTED, LOADING) are stopped. FAILURE and CANCELLED are
		 * resumed with a fresh callback. SUCCESS and any other state fall through to default and
		 * do nothing.
		 */
		@OnClick(R.id.btn_operator)
		public void stop(View view) {
			HttpHandler.State state = downloadInfo.getState();
			switch (state) {
			case WAITING:
			case STARTED:
			case LOADING:
				try {
					MyApplication.downloadManager.stopDownload(downloadInfo);
				} catch (DbException e) {
					LogUtils.e(e.getMessage(), e);
				}
				break;
			case FAILURE:
			case CANCELLED:
				try {
					MLog.e("SFZDY", "DownAdapter|stop() url:"
							+ downloadInfo.getDownloadUrl());
					MyApplication.downloadManager.resumeDownload(downloadInfo,
							new DownloadRequestCallBack());
				} catch (DbException e) {
					LogUtils.e(e.getMessage(), e);
				}
				// Redrawing the list runs getView again, which tags the resumed download's
				// callback with this row's holder.
				downloadListAdapter.notifyDataSetChanged();

				break;
			default:
				break;
			}
			// switch end;
		}

		@OnClick(R.id.btn_deldown)
		public void remove(View view) {
			try {
				// The download is removed from the manager and the list redrawn before files are
				// deleted. The same DownloadInfo is passed on, so its name and path remain
				// available to the background task.
				MyApplication.downloadManager.removeDownload(downloadInfo);
				downloadListAdapter.notifyDataSetChanged();
				// 删除已下载的文件
				deleteMovieFile(downloadInfo);
			} catch (DbException e) {
				LogUtils.e(e.getMessage(), e);
			}
		}

		public void update(DownloadInfo downloadInfo) {
			this.downloadInfo = downloadInfo;
			refresh();
		}

		/**
		 * Redraws every view in the row from downloadInfo. It is called from getView and from
		 * callback events.
		 */
		public void refresh() {

			MLog.e("SFZDY",
					"DownAdapter|refresh() FileName:"
							+ downloadInfo.getFileName() + "|state:"
							+ downloadInfo.getState().toString());
			// A file length of 0 or less is guarded to avoid division by zero. Multiplying in long
			// keeps large sizes from overflowing: a progress of 512 with a length of 2048 gives
			// 51200 / 2048 = 25 percent.
			if (downloadInfo.getFileLength() > 0L) {
				down_progressBar.setProgress((int) (downloadInfo.getProgress()
						* 100L / downloadInfo.getFileLength()));
			} else {
				down_progressBar.setProgress(0);
			}
			MLog.e("SFZDY", "DownAdapter|refresh() downloadInfo.getProgress():"
					+ downloadInfo.getProgress() + "|FileLength:"
					+ downloadInfo.getFileLength());
			movieName.setText(downloadInfo.getMovieName());

			percentTV.setText(StringUtil.formatAppSize(downloadInfo
					.getProgress())
					+ "/"
					+ StringUtil.formatAppSize(downloadInfo.getFileLength()));
			// Visibility and icon are reset first because rows are recycled. A row that was
			// previously SUCCESS would otherwise keep operaterImg hidden.
			waiting_progressBar.setVisibility(View.VISIBLE);
			operaterImg.setVisibility(View.VISIBLE);
			operaterImg.setImageResource(R.drawable.download_to_stop);
			HttpHandler.State state = downloadInfo.getState();
			switch (state) {
			case WAITING:
			case STARTED:
			case LOADING:
				operaterImg.setImageResource(R.drawable.download_to_stop);
				waiting_progressBar.setVisibility(View.VISIBLE);
				break;
			case FAILURE:
				operaterImg.setImageResource(R.drawable.download_to_start);
				waiting_progressBar.setVisibility(View.INVISIBLE);
				break;
			case CANCELLED:
				operaterImg.setImageResource(R.drawable.download_to_start);
				waiting_progressBar.setVisibility(View.INVISIBLE);
				break;
			case SUCCESS:
				// "已下载" replaces the size text only when the length is non-zero and progress
				// equals it exactly.
				if (downloadInfo.getFileLength() != 0L
						&& downloadInfo.getProgress() == downloadInfo
								.getFileLength()) {
					percentTV.setText("已下载");
				}
				// 下载完成，解压,处理成图片
				unZipMovie(downloadInfo);

				waiting_progressBar.setVisibility(View.INVISIBLE);
				operaterImg.setVisibility(View.GONE);
				delImg.setVisibility(View.VISIBLE);
				break;
			default:
				break;

			}
		}
	}

	/**
	 * Every request event does the same thing: redraw the row held in userTag.
	 */
	private class DownloadRequestCallBack extends RequestCallBack<File> {

		@SuppressWarnings("unchecked")
		private void refreshListItem() {
			// userTag stays null until getView sets it, so early events are ignored.
			if (userTag == null) {
				return;
			}
			WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
			// Returns null once the holder has been collected, and then nothing is redrawn.
			DownloadItemViewHolder itemHolder = tag.get();
			if (itemHolder != null) {
				itemHolder.refresh();
			}

		}

		@Override
		public void onStart() {
			refreshListItem();
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			refreshListItem();
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			refreshListItem();
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			refreshListItem();
		}

		@Override
		public void onCancelled() {
			refreshListItem();
		}
	}

}
