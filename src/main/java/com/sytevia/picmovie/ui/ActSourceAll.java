/*
 * Shows a paged grid of the movie library, a second grid for keyword and filter results, and a
 * popup of filter checkboxes built from server-provided filter types. Each network call runs off
 * the UI thread, either on a new Thread or on the application thread pool, and hands its result
 * back through runOnUiThread, where the lists change and the adapters are notified. currentPage,
 * mSourceList, mSelectList, sourceTag and isAll are shared between these paths. isSelect(int)
 * decides which grid is visible. The popup reads mSearchItem and mSearchItemBean, which
 * getSearchItem fills on each onResume.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.SourceAdapterNormal;
import com.sytevia.picmovie.bean.SearchItemBean;
import com.sytevia.picmovie.bean.SearchItemBean.FilterConditions;
import com.sytevia.picmovie.bean.SearchItemBean.SearchDate;
import com.sytevia.picmovie.bean.SearchSourceBean;
import com.sytevia.picmovie.bean.SearchSourceBean.SearchMovieInfo;
import com.sytevia.picmovie.bean.VideoFavoriteInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.ui.widget.HomeMovieGridView;
import com.sytevia.picmovie.ui.widget.ScrollViewX;
import com.sytevia.picmovie.ui.widget.ScrollViewX.OnScrollListener;
import com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView;
import com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView.OnFooterRefreshListener;
import com.sytevia.picmovie.ui.widget.pullrefreshview.PullRefreshView.OnHeaderRefreshListener;
import com.sytevia.picmovie.util.StartActMng;
import com.sytevia.picmovie.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity registers itself for item taps on both grids, for header and footer pulls of the
 * refresh view, and for taps on the filter bar.
 */
public class ActSourceAll extends Activity implements OnItemClickListener,
		OnHeaderRefreshListener, OnFooterRefreshListener, OnClickListener {
	private static final String TAG = ActSourceAll.class.getSimpleName();
	/**
	 * Modes passed to isSelect; SEARCH and SELECT set the same visibility and differ only in the
	 * caller that uses them.
	 */
	private static final int PIANKU = 0;
	private static final int SEARCH = 1;
	private static final int SELECT = 2;

	/**
	 * Page sent with library and filter requests; starts at 1, is raised by loadData, and is reset
	 * to 1 by a header refresh and by opening the filter popup.
	 */
	private int currentPage = 1;
	/**
	 * Backs mNormalAdapter by reference, so pages are appended here and the adapter is then
	 * notified.
	 */
	private List<SearchSourceBean.SearchMovieInfo> mSourceList = new ArrayList<SearchSourceBean.SearchMovieInfo>();
	private SourceAdapterNormal mNormalAdapter; // 普通适配器
	private LinearLayout mainGridViewFooterLinear;// 更多数据
	private HomeMovieGridView movie_source_all_gv;
	private GridView movie_source_search;
	
	/**
	 * Written by both the library thread and the filter thread, so it holds whichever response
	 * arrived last.
	 */
	private SearchSourceBean mSearchSourceBean;// 片库对象
	private SearchItemBean mSearchItemBean;
	private ArrayList<SearchDate> mSearchDates = new ArrayList<SearchItemBean.SearchDate>();
	private ArrayList<FilterConditions> mFilterConditions = new ArrayList<SearchItemBean.FilterConditions>();
	/**
	 * Maps each filterType to its conditions; put replaces an existing key, so fetching again on
	 * every resume does not duplicate rows.
	 */
	private HashMap<String, ArrayList<FilterConditions>> mSearchItem = new HashMap<String, ArrayList<FilterConditions>>();
	private LinearLayout layout_search_select_layout;
	private Context context = null;
	private PullRefreshView mPullToRefreshView;
	private TextView logo_tv;
	private RelativeLayout movie_detail_dialog;
	/**
	 * Filter type to chosen key, sent with getVideoSearch; a row set back to "全部" stores an empty
	 * string for its type.
	 */
	private HashMap<String, String> sourceTag = new HashMap<String, String>();
	private RelativeLayout include_serch_layout;
	private EditText layout_search_et;
	private ImageView layout_search_select_icon;
	private boolean isSelect = false;
	private ArrayList<VideoFavoriteInfo> mVideoFavoriteInfos = new ArrayList<VideoFavoriteInfo>();
	private ScrollViewX source_list;
	private int meType =  0;
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mExitTime;
	private SourceAdapterNormal mSelectAdapter;
	/**
	 * Backs mSelectAdapter and is shared by keyword search results and filter results.
	 */
	private ArrayList<SearchSourceBean.SearchMovieInfo> mSelectList = new ArrayList<SearchSourceBean.SearchMovieInfo>();
	private AutoCompleteTextView mSearchKeyEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_source_all);
		initView();
		// The first library page is fetched here; filter options are fetched in onResume, which
		// runs after onCreate.
		getSoureData();
		PushAgent.getInstance(this).onAppStart();
	}

	private void initView() {
		context = this;
		logo_tv = (TextView) findViewById(R.id.logo_tv);
		logo_tv.setText("片库");
		mPullToRefreshView = (PullRefreshView) findViewById(R.id.pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mainGridViewFooterLinear = (LinearLayout) findViewById(R.id.mainGridViewFooterLinear);
		
		movie_source_all_gv = (HomeMovieGridView) findViewById(R.id.movie_source_all_gv11);
		movie_source_search = (GridView) findViewById(R.id.movie_source_search);
		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		source_list = (ScrollViewX) findViewById(R.id.source_list);
		include_serch_layout = (RelativeLayout) findViewById(R.id.include_serch_layout);
		
		source_list.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollChanged(int x, int y, int oldx, int oldy) {
				
			}
			
			@Override
			public void onScrollStopped() {
				
				// A page is loaded only when scrolling stops at the bottom while not also at the
				// top, so content shorter than the screen, which is at both ends, triggers no
				// load.
				if(!source_list.isAtTop() && source_list.isAtBottom()){
					mainGridViewFooterLinear.setVisibility(View.VISIBLE);
					loadData();
				}
				
				
			}
			
			@Override
			public void onScrolling() {
				
				
			}
		});
		
		// Each adapter holds its list by reference; the code mutates the list and then calls
		// notifyDataSetChanged on the UI thread.
		mNormalAdapter = new SourceAdapterNormal(this, mSourceList);
		mSelectAdapter = new SourceAdapterNormal(this, mSelectList);
		//设置GirdView item选中的颜色
		movie_source_all_gv.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		
		// 片库Girdview
		movie_source_all_gv.setAdapter(mNormalAdapter);
		movie_source_all_gv.setOnItemClickListener(this);
		movie_source_search.setOnItemClickListener(this);
		include_serch_layout.setVisibility(View.VISIBLE);
		//筛选展示gridview
		movie_source_search.setAdapter(mSelectAdapter);
		movie_source_search.setOnItemClickListener(this);
		movie_source_search.setVisibility(View.GONE);
		layout_search_select_layout = (LinearLayout) findViewById(R.id.layout_search_select_layout);
		layout_search_select_icon = (ImageView) findViewById(R.id.layout_search_select_icon);
		layout_search_select_icon.setOnClickListener(this);
		layout_search_select_layout.setOnClickListener(this);
		layout_search_et = (EditText) findViewById(R.id.layout_search_et);
		// Every text change calls search(), so each keystroke starts a new request; doSearch drops
		// answers for keywords no longer in the box.
		layout_search_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				search();
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	
	/**
	 * 加载更多数据
	 * @return void
	 */
	public void loadData(){
		// The page is raised before the fetch; for example, with page 1 shown, reaching the bottom
		// requests page 2 and appends its items to mSourceList.
		currentPage += 1;
		getSoureData();
	}
	
	/**
	 * 获取片库全部数据
	 * 
	 * @return void
	 */
	private void getSoureData() {
		new Thread() {
			public void run() {
				// Kept in a local as well, since a filter search writes the same field.
				final SearchSourceBean bean = HttpDataUtil.getSearchSource(
						getApplicationContext(), currentPage);
				mSearchSourceBean = bean;
				
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Results are appended, never replaced, so callers that want a fresh first
						// page clear mSourceList before calling this.
						if(!NullUtil.isNull(bean.resultData)){
							mSourceList.addAll(bean.resultData);
							mNormalAdapter.notifyDataSetChanged();
						}
						// After every library load the library grid is shown again and the pull
						// header is closed.
						isSelect(PIANKU);
						UiHelper.loadRefreshHeadCommlete(mPullToRefreshView);
					}
				});

			};
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
		// Filter options are fetched again on every resume, so the popup reflects the latest
		// server list.
		getSearchItem();
		
	}

	// 获取筛选参数
	private void getSearchItem() {
		new Thread() {
			public void run() {
				mSearchItemBean = HttpDataUtil
						.getSearchItem(getApplicationContext());
				// The views change on the UI thread only.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The filter bar is shown when at least one filter type came back and
						// hidden when the call fails or returns none.
						if (mSearchItemBean != null && mSearchItemBean.resultStatus) {
							if (!NullUtil.isNull(mSearchItemBean.resultData)) {
								for (int i = 0; i < mSearchItemBean.resultData.size(); i++) {
									layout_search_select_layout
											.setVisibility(View.VISIBLE);
									String filterType = mSearchItemBean.resultData
											.get(i).filterType;
									mFilterConditions = mSearchItemBean.resultData
											.get(i).filterConditions;
									mSearchItem.put(filterType, mFilterConditions);

								}
							} else {
								layout_search_select_layout.setVisibility(View.GONE);
							}
						}else {
							layout_search_select_layout.setVisibility(View.GONE);
						}
					}
				});
			};
		}.start();
	}
	
	private void getSelectSearch() {
		// The loading overlay stays visible until the response reaches the UI thread.
		movie_detail_dialog.setVisibility(View.VISIBLE);
		new Thread() {
			public void run() {
				final SearchSourceBean bean = HttpDataUtil
						.getVideoSearch(getApplicationContext(), sourceTag,currentPage);
				mSearchSourceBean = bean;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Results are appended only when resultStatus is true; callers clear
						// mSelectList before calling.
						if(bean.resultStatus){
							mSelectList.addAll(bean.resultData);
							mSelectAdapter.notifyDataSetChanged();
						}
						movie_detail_dialog.setVisibility(View.GONE);
						UiHelper.loadRefreshHeadCommlete(mPullToRefreshView);
					}
				});

			};
		}.start();
	}
	private void doSearch(final String keyWords) {
		movie_detail_dialog.setVisibility(View.VISIBLE);
		MyApplication.myThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				
				// Each search result is copied field by field into a SearchMovieInfo, so both
				// grids can use the same adapter type.
				List<VideoFavoriteInfo> searchResults = HttpDataUtil.getVideoSearch(getApplicationContext(), keyWords);
				// Built here and handed to the grid's list on the UI thread.
				final List<SearchMovieInfo> found = new ArrayList<SearchMovieInfo>();
				for (int i = 0; i < searchResults.size(); i++) {
					SearchSourceBean bSourceBean = new SearchSourceBean();
					// SearchMovieInfo is an inner class, so each instance needs an enclosing
					// SearchSourceBean instance.
					SearchSourceBean.SearchMovieInfo	mtoMovieInfo= bSourceBean.new SearchMovieInfo();
					mtoMovieInfo.videoId = searchResults.get(i).videoId;
					mtoMovieInfo.videoName = searchResults.get(i).videoName;
					mtoMovieInfo.coverFigure = searchResults.get(i).coverFigure;
					mtoMovieInfo.videoStatus = searchResults.get(i).videoStatus;
					mtoMovieInfo.videoCurrentNo = searchResults.get(i).videoCurrentNo;
					mtoMovieInfo.videoCategoryLabel = searchResults.get(i).videoCategoryLabel;
					mtoMovieInfo.playType = searchResults.get(i).playType;
					mtoMovieInfo.videoScore = (float)searchResults.get(i).videoScore;
					mtoMovieInfo.playCount = searchResults.get(i).playCount;
					mtoMovieInfo.isFavorited = searchResults.get(i).isFavorited;
					found.add(mtoMovieInfo);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only the keyword now typed shows its answer, in place of the last one.
						if (!keyWords.equals(layout_search_et.getText().toString())) {
							return;
						}
						mSelectList.clear();
						mSelectList.addAll(found);
						mSelectAdapter.notifyDataSetChanged();
						movie_detail_dialog.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	private void search() {
		String keyWords = layout_search_et.getText().toString();
		// The search grid is shown before the request starts; empty text switches back to the
		// library grid and sends no request.
		isSelect(SEARCH);
		// 当搜索时EditText编辑框中的文字不为空时才进行搜索
		if (!NullUtil.isNull(keyWords)) {
			if(!NullUtil.isNull(mSelectList)){
				mSelectList.clear();
			}
			doSearch(keyWords);
		}else {
			isSelect(PIANKU);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onHeaderRefresh(PullRefreshView view) {
		// Resetting the page and the list makes the reload replace the grid's contents instead of
		// appending to them.
		currentPage = 1;
		if(!NullUtil.isNull(mSourceList)){
			mSourceList.clear();
		}
		getSoureData();
	}

	@Override
	public void onFooterRefresh(PullRefreshView view) {
		
		// A footer pull only closes the footer; further pages come from the scroll-stop listener.
		mPullToRefreshView.onFooterRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Both grids share this handler, and the tapped grid's id picks the list that backs it.
		switch (parent.getId()) {
		case R.id.movie_source_all_gv11:
		case R.id.movie_source_search:
			// The item comes from the list the tapped grid shows.
			List<SearchMovieInfo> shown = parent.getId() == R.id.movie_source_search ? mSelectList
					: mSourceList;
			// Positions outside the list are ignored.
			if (position < 0 || position > shown.size() - 1)
				return;
			SearchMovieInfo item = shown.get(position);
			MLog.e(
					TAG,
					"onItemClick() videoFavoriteInfoList name:"
							+ item.videoName + ",id:"
							+ item.videoId);

			// videoId and videoCurrentNo are turned into strings by concatenation, and videoName
			// is passed in two argument positions.
			StartActMng.startActPicMoviePlay(ActSourceAll.this,
					item.videoId + "", item.videoCurrentNo + "",
					item.videoName, item.coverFigure,
					item.videoName);
				
			break;
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// Two back presses within 2000 ms finish the activity; presses at 0 and 1500 ms exit,
		// while presses at 0 and 2500 ms each show the toast.
		if (System.currentTimeMillis() - mExitTime > 2000) {
			Toast.makeText(this, R.string.app_exit_tips, Toast.LENGTH_SHORT)
					.show();
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Tapping the filter bar resets the screen to an unfiltered library before opening the
		// popup.
		case R.id.layout_search_select_layout:
			// Clearing the text fires the TextWatcher, which runs search() and shows the library.
			// The tags are also emptied so the next filter starts from no conditions, and the
			// library reloads from page 1 into an empty list.
			layout_search_et.setText("");
			sourceTag.clear();
			currentPage = 1;
			mSourceList.clear();
			isSelect(PIANKU);
			getSoureData();
			showPopuWindow(view);
			break;
		default:
			break;
		}
	}

	/**
	 * Kept as a field so the touch interceptor can dismiss the window it belongs to.
	 */
	PopupWindow popupWindow;

	private void showPopuWindow(View view) {

		View ContView = setLayoutView();

		showPopupView(view, ContView);
	}

	private void showPopupView(View view, View ContView) {
		
		// The fourth argument makes the popup focusable, so it takes input while shown.
		popupWindow = new PopupWindow(ContView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// A touch outside the popup dismisses it and is consumed; any other touch is
				// passed on.
				if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {  
					popupWindow.dismiss();
					return true; 
				}  
				return false;  
			}
		});

		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.white));
		// The popup opens just below the tapped filter bar.
		popupWindow.showAsDropDown(view);
	}

	/**
	 * 动态生成筛选布局试图
	 * @return View
	 */
	private View setLayoutView() {
		// Builds one row of checkboxes per filter type, each row starting with a "全部" box followed
		// by one box per condition.
		View ContView = LayoutInflater.from(context).inflate(
				R.layout.layout_search_popup_window, null);
		LinearLayout search_all_layout = (LinearLayout) ContView
				.findViewById(R.id.search_all_layout);
		// One entry per row, "全部" or "分类"; rebuilt each time the popup opens, so every row starts
		// as "全部", matching its checked box.
		isAll = new String[mSearchItem.size()];
		for (int i = 0; i < mSearchItem.size(); i++) {
			final int m = i;
			
			Log.i("TAG", "mRadiogroup. i" + i);
			View mLayout = LayoutInflater.from(context).inflate(
					R.layout.item_popup_window_search, null);
			LinearLayout mylayout = (LinearLayout) mLayout
					.findViewById(R.id.search_layout);
			// Row i takes its type from resultData in order and looks the conditions up in
			// mSearchItem by that type.
			ArrayList<FilterConditions> mValues = mSearchItem
					.get(mSearchItemBean.resultData.get(i).filterType);
			
			Log.i("TAG", mValues.toString());
			
	         final LinearLayout textViewLayout = new LinearLayout(this);
			textViewLayout.setGravity(Gravity.CENTER);
			// The trailing comma makes each option tag read "type,key", which the option handler
			// splits back into its two parts.
			final String mfilterType = mSearchItemBean.resultData.get(i).filterType+",";
			
			textViewLayout.setOrientation(LinearLayout.HORIZONTAL);
			 
		    final CheckBox  mbox = newCheckBox("全部");
		    isAll[m] = "全部";
		    mbox.setChecked(true);
		    // The "全部" box is tagged with the bare filter type, which becomes the sourceTag key.
		    mbox.setTag(mSearchItemBean.resultData.get(i).filterType);
		    mbox.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Rows act like radio groups: every box in the row is unchecked, then only the
					// tapped one is checked.
					int count = textViewLayout.getChildCount();  
			           for(int i=0;i<count;i++){  
			               CheckBox checkBox = (CheckBox) textViewLayout.getChildAt(i);  
			               checkBox.setChecked(false);  
			           }  
			           //设置当前被选中的位置的CheckBox的Check为true  
			           mbox.setChecked(true);    
			           isAll[m] = "全部";
			    
			    String mTag = v.getTag().toString();
			    // The type stays in sourceTag with an empty value instead of being removed.
			    sourceTag.put(mTag, "");
			    // b stays true only if every row holds the same marker; since this row was just
			    // set to "全部", that means all rows are "全部". With one row the loop does not run
			    // and b stays true.
			    boolean b = true;
			    for (int i = 1; i < isAll.length ; i++) {
					if (isAll[i].equals(isAll[i - 1])) {
						b = true;
					} else {
						b = false;
						break;
					}
				}
			    // With every row on "全部" the library is reloaded into an emptied list; otherwise
			    // the filter search runs again with the remaining tags.
			    if (b) {
			    	isSelect(PIANKU);
			    	
			    	if(!NullUtil.isNull(mSourceList)){
						mSourceList.clear();
					}
					getSoureData();
				}else {
					if(!NullUtil.isNull(mSelectList)){
						mSelectList.clear();
					}
					isSelect(SELECT);
		    		getSelectSearch();
		    	}
				}
			});
		   textViewLayout.addView(mbox);
		    for (int j = 0; j < mValues.size(); j++) {
		    	 final CheckBox  box = newCheckBox(mValues.get(j).name);
			   box.setTag(mfilterType + mValues.get(j).key);
			    box.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int count = textViewLayout.getChildCount();  
				           for(int i=0;i<count;i++){  
				               CheckBox checkBox = (CheckBox) textViewLayout.getChildAt(i);  
				               checkBox.setChecked(false);  
				           }  
				           //设置当前被选中的位置的CheckBox的Check为true  
				           box.setChecked(true);  
				           if(!NullUtil.isNull( mSelectList)){
				    			mSelectList.clear();
				    		}
				    		 
				    		String mTag = v.getTag().toString();
				    		// Marks this row as filtered, so a later "全部" tap in another row still
				    		// leads to a filter search.
				    		isAll[m] = "分类";
						    String[] mTags = mTag.split(",");
						    // For example, the tag "area,3" stores area → 3, replacing any earlier
						    // choice in the same row.
						    sourceTag.put(mTags[0], mTags[1]);
						    isSelect(SELECT);
				    		getSelectSearch();
				    		
						    
					}
				});
			   
			   
		      
			    textViewLayout.addView(box);
			}
		      
		    mylayout.addView(textViewLayout);
		    search_all_layout.addView(mLayout);
		}
		return ContView;
	}
	private String[] isAll ;
	/**
	 * Creates a filter checkbox with no button image, so the background and text color selectors
	 * show its checked state; margins and padding are in pixels.
	 */
	private CheckBox newCheckBox(String text) {
		 CheckBox  box = new CheckBox(this);
		box.setButtonDrawable(android.R.color.transparent);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = 20;
		params.rightMargin = 20;
		box.setLayoutParams(params);
		box.setTextSize(16.0f);
		box.setChecked(false);
		box.setBackgroundResource(R.drawable.radio_button_breakground_search_select);
		box.setTextColor(getResources().getColorStateList(
				R.color.radio_button_color_search_select));
		box.setGravity(Gravity.CENTER);
		box.setPadding(30, 15, 30,15);
		box.setText(text);
		return box;
	}
	/**
	 * 标记当前选的是什么
	 * @param type void
	 */
	private void isSelect(int type) {
		
		// PIANKU shows the library grid and the pull view; SEARCH and SELECT show the result grid
		// and hide the pull view. Every case hides the loading overlay.
		switch (type) {
		case PIANKU:
			movie_source_all_gv.setVisibility(View.VISIBLE);
			movie_source_search.setVisibility(View.GONE);
			movie_detail_dialog.setVisibility(View.GONE);
			mPullToRefreshView.setVisibility(View.VISIBLE);
			break;
		case SEARCH:
			movie_source_all_gv.setVisibility(View.GONE);
			movie_source_search.setVisibility(View.VISIBLE);
			movie_detail_dialog.setVisibility(View.GONE);
			mPullToRefreshView.setVisibility(View.GONE);
			break;
		case SELECT:
			movie_source_all_gv.setVisibility(View.GONE);
			movie_source_search.setVisibility(View.VISIBLE);
			movie_detail_dialog.setVisibility(View.GONE);
			mPullToRefreshView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
	}
}
