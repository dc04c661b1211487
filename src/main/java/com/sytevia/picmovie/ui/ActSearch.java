/*
 * Runs a movie search screen: a keyword box with a search button, up to four recent searches read
 * from a local history provider, and two paged strips of hot titles and new releases loaded from
 * the network. onCreate builds the views, shows the stored history, then starts a background fetch
 * whose results become three-per-page ViewPagers with dot indicators. A search hides those
 * sections, shows a loading panel, and runs the query on the shared thread pool. The answer is
 * applied on the UI thread only if it still matches the latest keyWords. Emptying the box brings
 * the history, hot and release sections back.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.StringUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.MovieCellAdapter;
import com.sytevia.picmovie.bean.MovieReleaseBean;
import com.sytevia.picmovie.bean.SearchHistoryBean;
import com.sytevia.picmovie.bean.SearchHotBean;
import com.sytevia.picmovie.bean.VideoFavoriteInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderSearchHistory;
import com.sytevia.picmovie.util.StartActMng;

import java.util.ArrayList;
import java.util.List;

public class ActSearch extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private final static String TAG = ActSearch.class.getSimpleName();
	private AutoCompleteTextView mSearchKeyEdit;
	private RelativeLayout mDelLayout;
	private ListView mSearchResultListview;
	private RelativeLayout movie_detail_dialog;
	private MovieCellAdapter mSearchAdapter;

	/**
	 * Backing list of the result adapter; it is cleared and refilled only from UI-thread code in
	 * this class, then the adapter is notified.
	 */
	private List<VideoFavoriteInfo> mSearchResults = new ArrayList<VideoFavoriteInfo>();
	private ImgCacheManager mImgCacheManager;
	private RelativeLayout search_history_layout, search_hot_layout,
			search_release_layout;
	private ProviderSearchHistory mProviderSearchHistory;
	/**
	 * Latest history query result; setSearchHistoryData indexes into it, so it must be refreshed
	 * before those calls.
	 */
	private List<SearchHistoryBean> mSearchHistoryBean;
	private TextView history_one, history_two, history_three, history_four;
	private ImageView del_search_history_iv;
	private View line_one_view, line_two_view, line_two;
	private LinearLayout history_two_layout;

	/**
	 * Written on a pool thread in getData and read on the UI thread only after runOnUiThread posts
	 * the follow-up, which happens after both fetches finish.
	 */
	private List<SearchHotBean.SearchHot> mSearchHotList = null;
	private List<MovieReleaseBean.ReleaseBean> mReleaseList = null;
	private View view;
	private View releaseView;
	/**
	 * One inflated page per three hot items; GuidePageAdapter serves pages from this list by
	 * position.
	 */
	private ArrayList<View> pageViews;
	private ArrayList<View> releasePageViews;
	private LinearLayout searchHotVg;
	private ViewPager movie_hot_viewpager, movie_release_viewpager;
	/**
	 * One indicator dot per hot page, indexed by page number, so its length equals the hot pager's
	 * page count.
	 */
	private ImageView[] hotImage;
	private ImageView pageImage;
	/**
	 * Text of the last submitted search; doSearch compares against it to drop stale answers and
	 * insertDb stores it.
	 */
	private String keyWords = "";
	/**
	 * Slot counter (0 to 2) within the hot page currently being filled, reset for each page.
	 */
	private int img = 0;
	private LinearLayout searchReleaseVg;
	private ImageView[] releaseImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search);
		initView();
		initCache();
		// Created before checkLocalSearchData below, which queries it; initView only registers the
		// watcher that uses it later.
		mProviderSearchHistory = new ProviderSearchHistory(
				getApplicationContext());
		// 注册推送服务
		PushAgent.getInstance(this).onAppStart();
		// 查询本地搜索记录
		checkLocalSearchData();
		// 从网络获取数据，设置界面
		getData();
	}

	private void initCache() {
		mImgCacheManager = ImgCacheManager.create(this);
		// Loading and failure use the same placeholder, so a failed cover looks like one still
		// loading.
		mImgCacheManager.configLoadingImage(R.drawable.spic);
		mImgCacheManager.configLoadfailImage(R.drawable.spic);
		mImgCacheManager.configIsScale(false);
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		if (R.id.btn_mback == viewID) {
			finish();
		} else if (R.id.searchDelete_layout == viewID) {
			// 清空输入内容并显示搜索界面
			mSearchKeyEdit.setText("");
			// When the box held text, clearing it also fires the watcher, which makes these same
			// two calls.
			checkLocalSearchData();
			showSearchView();
		} else if (R.id.search_button == viewID) {
			// Only the search button passes true, so only typed searches are written to history;
			// taps on history entries are not stored again.
			search(true);
		} else if (R.id.history_one == viewID) {
			String key = history_one.getText().toString();
			// Blank slots are skipped, so tapping an empty history entry does nothing.
			if (!NullUtil.isNull(key)) {
				mSearchKeyEdit.setText(key);
				search(false);
			}
		} else if (R.id.history_two == viewID) {
			String key = history_two.getText().toString();
			if (!NullUtil.isNull(key)) {
				mSearchKeyEdit.setText(key);
				search(false);
			}
		} else if (R.id.history_three == viewID) {
			String key = history_three.getText().toString();
			if (!NullUtil.isNull(key)) {
				mSearchKeyEdit.setText(key);
				search(false);
			}
		} else if (R.id.history_four == viewID) {
			String key = history_four.getText().toString();
			if (!NullUtil.isNull(key)) {
				mSearchKeyEdit.setText(key);
				search(false);
			}
		} else if (R.id.del_search_history_iv == viewID) {
			// 清空搜索记录，隐藏搜索记录列表
			delAllDb();
			history_one.setText("");
			history_two.setText("");
			history_three.setText("");
			history_four.setText("");
			search_history_layout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 添加activity统计
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 添加activity统计
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void initView() {
		// 返回按钮
		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(this);
		// 搜索按钮
		findViewById(R.id.search_button).setOnClickListener(this);
		// 输入框
		mSearchKeyEdit = (AutoCompleteTextView) findViewById(R.id.searchText);
		// Fires when the box becomes empty, whether the user deleted the text or the delete button
		// cleared it, and restores the browse view with fresh history.
		mSearchKeyEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 0) {
					checkLocalSearchData();
					showSearchView();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// 加载提示框
		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		// 删除
		mDelLayout = (RelativeLayout) findViewById(R.id.searchDelete_layout);
		mDelLayout.setOnClickListener(this);
		// 搜索历史
		search_history_layout = (RelativeLayout) findViewById(R.id.search_history_layout);
		// 搜索结果
		mSearchResultListview = (ListView) findViewById(R.id.search_result_list);
		// The adapter holds mSearchResults itself, so later changes to that list show up after
		// notifyDataSetChanged.
		mSearchAdapter = new MovieCellAdapter(this, mSearchResults);
		mSearchResultListview.setAdapter(mSearchAdapter);
		mSearchResultListview.setOnItemClickListener(this);

		// 搜索初始化
		initSearchHistoryView();
		initHotAndReleaseView();

	}

	private void initHotAndReleaseView() {
		search_hot_layout = (RelativeLayout) findViewById(R.id.search_hot_layout);
		search_release_layout = (RelativeLayout) findViewById(R.id.search_release_layout);
		searchHotVg = (LinearLayout) findViewById(R.id.viewGroup1);
		searchReleaseVg = (LinearLayout) findViewById(R.id.viewGroup2);
	}

	private void initSearchHistoryView() {
		line_one_view = findViewById(R.id.line_one_view);
		line_two_view = findViewById(R.id.line_two_view);
		history_one = (TextView) findViewById(R.id.history_one);
		history_one.setOnClickListener(this);
		history_two = (TextView) findViewById(R.id.history_two);
		history_two.setOnClickListener(this);
		history_three = (TextView) findViewById(R.id.history_three);
		history_three.setOnClickListener(this);
		history_four = (TextView) findViewById(R.id.history_four);
		history_four.setOnClickListener(this);
		del_search_history_iv = (ImageView) findViewById(R.id.del_search_history_iv);
		del_search_history_iv.setOnClickListener(this);
		line_two = findViewById(R.id.line_two);
		history_two_layout = (LinearLayout) findViewById(R.id.history_two_layout);

	}

	private void search(boolean isTitleSearch) {
		// An empty or blank-checked key never reaches the network; NullUtil decides what counts as
		// empty and a toast is shown instead.
		keyWords = mSearchKeyEdit.getText().toString();
		if (!NullUtil.isNull(keyWords)) {
			// 隐藏搜索相关
			hideSearchNow();
			// 显示进度条
			showProgressBar();
			// 搜索
			mSearchResults.clear();
			// Runs after keyWords is set above, since doSearch snapshots that value for its
			// stale-result check.
			doSearch();
			// 存入数据库
			if (isTitleSearch) {
				// Called after doSearch was submitted but on the UI thread, so the write does not
				// wait for the network.
				insertDb();
			}
		} else {
			UIUtil.showToast(getApplicationContext(), "请输入搜索关键字!");
		}
	}

	/**
	 * 显示进度条,隐藏搜索结果列表
	 */
	private void showProgressBar() {
		mSearchResultListview.setVisibility(View.GONE);
		movie_detail_dialog.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示搜索结果列表,隐藏进度条
	 */
	private void showSearchResultListview() {
		mSearchResultListview.setVisibility(View.VISIBLE);
		movie_detail_dialog.setVisibility(View.GONE);
	}

	/**
	 * 隐藏搜索历史、搜索热点和新片上档
	 */
	private void hideSearchNow() {
		search_history_layout.setVisibility(View.GONE);
		search_hot_layout.setVisibility(View.GONE);
		search_release_layout.setVisibility(View.GONE);
	}

	/**
	 * 显示搜索历史、搜索热点和新片上档,隐藏搜索结果列表
	 */
	private void showSearchView() {
		search_history_layout.setVisibility(View.VISIBLE);
		search_hot_layout.setVisibility(View.VISIBLE);
		search_release_layout.setVisibility(View.VISIBLE);
		mSearchResultListview.setVisibility(View.GONE);
	}

	/**
	 * The network fetch runs on the shared pool, and the results are applied on the UI thread,
	 * because mSearchResults backs the adapter. The task keeps the keyWords it was submitted with.
	 */
	private void doSearch() {
		// Snapshot of the query; if the user searches again before this returns, keyWords changes
		// and this result is discarded.
		final String words = keyWords;
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// 1.开始搜索
				final List<VideoFavoriteInfo> searchResults = HttpDataUtil
						.getVideoSearch(getApplicationContext(), words);
				// 2.更新列表数据
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only the latest query's answer is shown, in place of what the list held.
						if (!words.equals(keyWords)) {
							return;
						}
						mSearchResults.clear();
						mSearchResults.addAll(searchResults);
						mSearchAdapter.notifyDataSetChanged();
						showSearchResultListview();
					}
				});
			}
		});
	}

	/**
	 * Stores the current keyWords with a formatted time of day; call it only after search has read
	 * the box into keyWords.
	 */
	private void insertDb() {
		SearchHistoryBean bean = new SearchHistoryBean();
		bean.searchName = keyWords;
		bean.searchTime = StringUtil.getFormatDate_HH_MM_SS(System
				.currentTimeMillis());
		mProviderSearchHistory.insertToDB(bean);
	}

	private void delAllDb() {
		mProviderSearchHistory.deleteAll();
	}

	private void checkLocalSearchData() {
		// Re-read on each call, so history changes from insertDb or delAllDb appear the next time
		// the browse view is restored.
		mSearchHistoryBean = mProviderSearchHistory.queryAllHistory();
		if (!NullUtil.isNull(mSearchHistoryBean)) {
			// 搜索历史中有条目
			if (mSearchHistoryBean.size() > 2) {
				search_history_layout.setVisibility(View.VISIBLE);
				line_two.setVisibility(View.VISIBLE);
				history_two_layout.setVisibility(View.VISIBLE);
			} else {
				line_two.setVisibility(View.GONE);
				history_two_layout.setVisibility(View.GONE);
			}
			// Each call rewrites earlier slots too, so the last call decides the result: with 3
			// entries the final call is case 2 and fills three slots.
			for (int i = 0; i < mSearchHistoryBean.size(); i++) {
				setSearchHistoryData(i);
			}
		} else {
			// 搜索历史没有条目
			search_history_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills slots 0 through size from the history list; any size above 3 falls to default, so with
	 * 5 entries the call for index 3 already filled all four.
	 */
	private void setSearchHistoryData(int size) {
		switch (size) {
		case 0:
			history_one.setText(mSearchHistoryBean.get(0).searchName);
			break;
		case 1:
			history_one.setText(mSearchHistoryBean.get(0).searchName);
			history_two.setText(mSearchHistoryBean.get(1).searchName);
			break;
		case 2:
			history_one.setText(mSearchHistoryBean.get(0).searchName);
			history_two.setText(mSearchHistoryBean.get(1).searchName);
			history_three.setText(mSearchHistoryBean.get(2).searchName);
			break;
		case 3:
			history_one.setText(mSearchHistoryBean.get(0).searchName);
			history_two.setText(mSearchHistoryBean.get(1).searchName);
			history_three.setText(mSearchHistoryBean.get(2).searchName);
			history_four.setText(mSearchHistoryBean.get(3).searchName);
			break;
		default:
			break;
		}
	}

	/**
	 * The two fetches run one after the other on one pool thread, and the UI update is posted only
	 * after both return.
	 */
	private void getData() {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// 1.获取搜索热点列表数据
				mSearchHotList = HttpDataUtil
						.getSearchHotList(getApplicationContext());
				// 2.获取新片上档列表数据
				mReleaseList = HttpDataUtil
						.getMovieReleaseList(getApplicationContext());
				// 3.设置画面
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Hides the loading panel shown in the layout while these lists load.
						movie_detail_dialog.setVisibility(View.GONE);
						// A section shows only when its list is present; otherwise it stays hidden
						// and its pager is never built.
						if (!NullUtil.isNull(mSearchHotList)) {
							search_hot_layout.setVisibility(View.VISIBLE);
							initSearchHot();
						} else {
							search_hot_layout.setVisibility(View.GONE);
						}
						if (!NullUtil.isNull(mReleaseList)) {
							search_release_layout.setVisibility(View.VISIBLE);
							initSearchRelease();
						} else {
							search_release_layout.setVisibility(View.GONE);
						}
					}
				});
			}
		});
	}

	private void initSearchHot() {
		MLog.e(TAG, "initSearchHot()");
		pageViews = new ArrayList<View>();
		// Pages hold three items each, rounded up: 7 items give y = 1 and page = 3.
		int length = mSearchHotList.size();
		int y = length % 3;
		int page = length / 3;
		page = (y == 0 ? page : page + 1);
		LayoutInflater lf = LayoutInflater.from(this);
		for (int i = 0; i < page; i++) {
			view = lf.inflate(R.layout.item_search, null);
			ImageView image1 = (ImageView) view.findViewById(R.id.image_home1);
			ImageView image2 = (ImageView) view.findViewById(R.id.image_home2);
			ImageView image3 = (ImageView) view.findViewById(R.id.image_home3);
			TextView series_tv1 = (TextView) view.findViewById(R.id.series_tv1);
			TextView series_tv2 = (TextView) view.findViewById(R.id.series_tv2);
			TextView series_tv3 = (TextView) view.findViewById(R.id.series_tv3);

			List<View> viewList = new ArrayList<View>();
			List<TextView> tvList = new ArrayList<TextView>();
			viewList.add(image1);
			viewList.add(image2);
			viewList.add(image3);
			tvList.add(series_tv1);
			tvList.add(series_tv2);
			tvList.add(series_tv3);

			// Item range for page i is [i*3, i*3+3); with fewer than 3 items the single page is
			// capped at length, and its spare slots are not hidden because i is 0.
			int min = i * 3;
			int max = i * 3 + 3;
			max = (length < 3 ? length : max);
			// On a later last page only y items remain: for 7 items, page 2 gets max = 6+1 = 7 and
			// its second and third slots are hidden; y = 0 keeps all three.
			if (i != 0 && i == page - 1) {
				max = i * 3 + y;
				switch (y) {
				case 0:
					max = i * 3 + 3;
					break;
				case 1:
					image2.setVisibility(View.GONE);
					image3.setVisibility(View.GONE);
					series_tv2.setVisibility(View.GONE);
					series_tv3.setVisibility(View.GONE);
					break;
				case 2:
					image3.setVisibility(View.GONE);
					series_tv3.setVisibility(View.GONE);
					break;
				}
			}
			img = 0;
			for (int j = min; j < max; j++) {
				final SearchHotBean.SearchHot item = mSearchHotList.get(j);
				// Slot index img is the position inside the page, while j is the position in the
				// whole list.
				mImgCacheManager.display(viewList.get(img), item.coverFigure);
				tvList.get(img).setText(item.videoName);
				// 无网络时将系统图标设为默认图标
				if(!ConnectChecker.getInstance().isConnected(this)){
					image1.setImageBitmap(null);
					image1.setBackgroundResource(R.drawable.appwidget_tujie_img_w_default);
				}
				// Each slot captures its own final item, so the listener opens that title's intro
				// with "1" as the second argument.
				viewList.get(img).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartActMng.startActIntro(ActSearch.this, item.videoId
								+ "", "1", item.videoName);
					}
				});
				img++;
			}
			pageViews.add(view);
		}
		movie_hot_viewpager = (ViewPager) findViewById(R.id.movie_hot_viewpager);
		movie_hot_viewpager.setAdapter(new GuidePageAdapter());
		// Keeps the dot row in step with the swiped page.
		movie_hot_viewpager
				.setOnPageChangeListener(new GuidePageChangeListener());
		// 实现ViewPager和listview冲突的解决方法
		movie_hot_viewpager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		// Dots must be built with the same page count as pageViews, since the page listener
		// indexes hotImage by page position.
		showHotPosition(page);
	}

	/**
	 * Same paging as initSearchHot over the release list, with one page per three items; release
	 * slots get no click listener.
	 */
	private void initSearchRelease() {
		MLog.e(TAG, "initSearchRelease()");
		releasePageViews = new ArrayList<View>();
		int length = mReleaseList.size();
		int y = length % 3;
		int page = length / 3;
		page = (y == 0 ? page : page + 1);
		LayoutInflater lf = LayoutInflater.from(this);
		for (int i = 0; i < page; i++) {
			releaseView = lf.inflate(R.layout.item_search, null);
			ImageView image1 = (ImageView) releaseView
					.findViewById(R.id.image_home1);
			ImageView image2 = (ImageView) releaseView
					.findViewById(R.id.image_home2);
			ImageView image3 = (ImageView) releaseView
					.findViewById(R.id.image_home3);
			TextView series_tv1 = (TextView) releaseView
					.findViewById(R.id.series_tv1);
			TextView series_tv2 = (TextView) releaseView
					.findViewById(R.id.series_tv2);
			TextView series_tv3 = (TextView) releaseView
					.findViewById(R.id.series_tv3);
			List<View> viewList = new ArrayList<View>();
			List<TextView> tvList = new ArrayList<TextView>();
			viewList.add(image1);
			viewList.add(image2);
			viewList.add(image3);
			tvList.add(series_tv1);
			tvList.add(series_tv2);
			tvList.add(series_tv3);

			int min = i * 3;
			int max = i * 3 + 3;
			max = (length < 3 ? length : max);
			if (i != 0 && i == page - 1) {
				max = i * 3 + y;
				switch (y) {
				case 0:
					max = i * 3 + 3;
					break;
				case 1:
					image2.setVisibility(View.GONE);
					image3.setVisibility(View.GONE);
					series_tv2.setVisibility(View.GONE);
					series_tv3.setVisibility(View.GONE);
					break;
				case 2:
					image3.setVisibility(View.GONE);
					series_tv3.setVisibility(View.GONE);
					break;
				}
			}
			// Local counter that hides the img field; it indexes slots within this page only.
			int img = 0;
			for (int j = min; j < max; j++) {
				MovieReleaseBean.ReleaseBean item = mReleaseList.get(j);
				mImgCacheManager.display(viewList.get(img), item.videoCover);
				tvList.get(img).setText(item.videoName);
				// Checked for each filled slot, and it always resets the page's first image to the
				// default icon.
				if(!ConnectChecker.getInstance().isConnected(this)){
					image1.setImageBitmap(null);
					image1.setBackgroundResource(R.drawable.appwidget_tujie_img_w_default);
				}
				img++;
			}
			releasePageViews.add(releaseView);
		}
		movie_release_viewpager = (ViewPager) findViewById(R.id.movie_release_viewpager);
		movie_release_viewpager.setAdapter(new SearchReleasePageAdapter());
		movie_release_viewpager
				.setOnPageChangeListener(new SearchReleasePageChangeListener());
		// 实现ViewPager和listview冲突的解决方法
		movie_release_viewpager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		// Builds one dot per release page so releaseImage lines up with the release pager
		// positions.
		showReleasePosition(page);
	}

	// 搜索Hot点数初始化
	private void showHotPosition(int page) {
		MLog.e(TAG, "showHotPosition()");
		// Clearing first keeps dots from piling up if the hot list is set up again.
		searchHotVg.removeAllViews();
		hotImage = new ImageView[page];
		for (int i = 0; i < page; i++) {
			pageImage = new ImageView(this);
			// Size and padding are raw pixel values, not density-scaled.
			pageImage.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			pageImage.setPadding(20, 0, 20, 0);
			hotImage[i] = pageImage;
			// Page 0 starts focused, matching the pager's initial position.
			if (i == 0) {
				hotImage[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				hotImage[i].setBackgroundResource(R.drawable.page_indicator);
			}
			searchHotVg.addView(hotImage[i]);
		}
	}

	// 搜索Release点数初始化
	private void showReleasePosition(int page) {
		MLog.e(TAG, "showReleasePosition()");
		searchReleaseVg.removeAllViews();
		releaseImage = new ImageView[page];
		for (int i = 0; i < page; i++) {
			pageImage = new ImageView(this);
			pageImage.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			pageImage.setPadding(20, 0, 20, 0);
			releaseImage[i] = pageImage;
			if (i == 0) {
				releaseImage[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				releaseImage[i].setBackgroundResource(R.drawable.page_indicator);
			}
			searchReleaseVg.addView(releaseImage[i]);
		}
	}

	/**
	 * Serves the prebuilt pageViews; the object returned for a position is the page view itself.
	 */
	class GuidePageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity check works because instantiateItem returns the page view as its key.
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			// Gives the page container a listener that does nothing, while the image slots keep
			// their own intro listeners.
			pageViews.get(arg1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			((ViewPager) arg0).addView(pageViews.get(arg1));
			return pageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so the position is not restored after recreation.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Keeps the parent from taking over a horizontal swipe while the pager is scrolling.
			movie_hot_viewpager.getParent().requestDisallowInterceptTouchEvent(
					true);
		}

		@Override
		public void onPageSelected(int arg0) {
			// Ends with the selected dot focused and every other dot plain; arg0 must be a valid
			// index into hotImage.
			for (int i = 0; i < hotImage.length; i++) {
				hotImage[arg0]
						.setBackgroundResource(R.drawable.page_indicator_focused);
				if (arg0 != i) {
					hotImage[i].setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}
	}

	/**
	 * Mirror of GuidePageAdapter over releasePageViews.
	 */
	class SearchReleasePageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return releasePageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity check works because instantiateItem returns the page view as its key.
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(releasePageViews.get(arg1));
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			releasePageViews.get(arg1).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
			((ViewPager) arg0).addView(releasePageViews.get(arg1));
			return releasePageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so the position is not restored after recreation.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	class SearchReleasePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Keeps the parent from taking over a horizontal swipe while the release pager is
			// scrolling.
			movie_release_viewpager.getParent()
					.requestDisallowInterceptTouchEvent(true);
		}

		@Override
		public void onPageSelected(int arg0) {
			// Ends with the selected dot focused and the others plain, indexed by release page
			// position.
			for (int i = 0; i < releaseImage.length; i++) {
				releaseImage[arg0]
						.setBackgroundResource(R.drawable.page_indicator_focused);
				if (arg0 != i) {
					releaseImage[i]
							.setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Range check against the current results; with an empty list size - 1 is -1, so no click
		// is handled.
		if (position >= 0 && position <= mSearchResults.size() - 1) {
			VideoFavoriteInfo item = mSearchResults.get(position);
			// Unlike the hot strip, this passes the video's current episode number as the second
			// argument.
			StartActMng.startActIntro(this, item.videoId + "",
					item.videoCurrentNo + "", item.videoName);
		}
	}

}
