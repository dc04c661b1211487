/*
 * Shows the list of topics. A worker thread fetches a TopicListBean while a progress overlay
 * covers the list, and the UI thread then swaps in the list. initF attaches the adapter only when
 * the result has at least one topic. Tapping a topic opens it with its id and name, and the back
 * key exits only when pressed twice within 2 seconds.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.SubjectListAdapter;
import com.sytevia.picmovie.bean.TopicListBean;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.StartActMng;

public class ActSubjectList extends Activity{
	private static final String TAG = ActSubjectList.class.getSimpleName();
	private ListView listview;
	private TextView logo_tv;
	private RelativeLayout movie_detail_dialog;
	private TopicListBean mTopicListBean;
	/**
	 * Time of the last back press that showed the exit toast; 0 until the first press.
	 */
	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_subject_list);
		initView();
		PushAgent.getInstance(this).onAppStart();
		getTopicList();
	}

	private void showSubjectListView() {
		listview.setVisibility(View.VISIBLE);
		movie_detail_dialog.setVisibility(View.GONE);
	}

	private void showProgressBar() {
		listview.setVisibility(View.GONE);
		movie_detail_dialog.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// mExitTime starts at 0, so the first press always shows the toast. A second press within
		// 2000 ms finishes; for example, 1500 ms later exits, while 2500 ms later shows the toast
		// again and resets the time.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			Toast.makeText(this, R.string.app_exit_tips, Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	/**
	 * The same topics list feeds the adapter and the click handler, so a clicked position maps
	 * straight to its TopicListInfo.
	 */
	private void initF(){
		final SubjectListAdapter adapter = new SubjectListAdapter(this,mTopicListBean.resultData.topics);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TopicListBean.TopicListInfo mTopicListInfo = mTopicListBean.resultData.topics.get(position);
				StartActMng.startActTopic(ActSubjectList.this,mTopicListInfo.topicId,mTopicListInfo.topicName);
			}
		});
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}
	
	private void initView() {
		logo_tv = (TextView)findViewById(R.id.logo_tv);
		logo_tv.setText("专题");
		listview = (ListView)findViewById(R.id.subject_listview);
		movie_detail_dialog = (RelativeLayout)findViewById(R.id.movie_detail_dialog);
		showProgressBar();
	}
	
	private void getTopicList(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				mTopicListBean = HttpDataUtil.getTopicList(getApplicationContext());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The overlay is hidden even when the fetch returned nothing. In that case
						// the list stays empty.
						showSubjectListView();
						// This is already on the UI thread, so Activity.runOnUiThread runs the
						// check at once.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (mTopicListBean != null && mTopicListBean.resultData != null 
										&& !NullUtil.isNull(mTopicListBean.resultData.topics) && mTopicListBean.resultData.topics.size() > 0) {
									initF();
								}
							}
						});
					}

				});
			}
		}).start();
	}

}
