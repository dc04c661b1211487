/*
 * Shows a staggered grid of topics, and tapping a topic opens its detail screen. onCreate sets up
 * the image cache and views, then starts a single background fetch of the topic list; unlike the
 * detail screen, the list is not reloaded on resume. When the fetch returns a non-empty list,
 * initF builds the grid adapter on the UI thread and wires up the click handler. That handler
 * looks up the tapped topic by its position in the same list the adapter was given.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.adapter.StaggeredAdapter;
import com.sytevia.picmovie.bean.TopicListBean;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.StartActMng;

public class ActTopicList extends Activity implements View.OnClickListener {

	private static final String TAG = ActTopicList.class.getSimpleName();
	private TextView title_name;

	private ImageView topic_preview;
	private TextView topic_name;
	private TextView watch_count_show;
	private TextView description_tv;
	private GridView topic_movie_gv;

	/**
	 * Assigned by the fetch thread; initF and the click handler read it only after it has been
	 * checked to be non-null with a non-empty topic list.
	 */
	private TopicListBean mTopicListBean;
	private ImgCacheManager mImgCacheManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_topic_list);

		initImgCacheManager();
		initView();

		PushAgent.getInstance(this).onAppStart();
		// Runs after initView, so the views exist by the time the result is posted back.
		getTopicList();
	}

	private void initImgCacheManager() {
        mImgCacheManager = ImgCacheManager.create(getApplicationContext());
        mImgCacheManager.configLoadingImage(R.drawable.topwnd_default);
        mImgCacheManager.configLoadfailImage(R.drawable.topwnd_default);
        mImgCacheManager.configIsScale(false);
    }

	private void initF(){
		StaggeredGridView gridView =  (StaggeredGridView)findViewById(R.id.staggeredGridView1);
		getResources().getDimensionPixelSize(R.dimen.margin);
		gridView.setSelector(new ColorDrawable(0));
		StaggeredAdapter adapter = new StaggeredAdapter(
				ActTopicList.this, mTopicListBean.resultData.topics);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TopicListBean.TopicListInfo mTopicListInfo = mTopicListBean.resultData.topics.get(position);
				// Opens the detail screen with the tapped topic's id and name.
				StartActMng.startActTopic(ActTopicList.this, mTopicListInfo.topicId, mTopicListInfo.topicName);
			}
		});
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		// Only the back button finishes the screen; initView sets this listener on it alone.
		if (R.id.btn_mback == viewID ) {
			finish();
		}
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
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("专题列表");
		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(this);
		
		topic_preview = (ImageView) findViewById(R.id.topic_preview);
		topic_name = (TextView) findViewById(R.id.topic_name);
		watch_count_show = (TextView) findViewById(R.id.watch_count_show);
		description_tv = (TextView) findViewById(R.id.description_tv);
		topic_movie_gv = (GridView) findViewById(R.id.topic_movie_gv);
	}
	
	private void getTopicList(){
		new Thread(new Runnable() {

			@Override
			public void run() {
				// This is a blocking network call kept off the UI thread, and a null result leaves
				// the grid empty.
				mTopicListBean = HttpDataUtil.getTopicList(getApplicationContext());
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// This code is already on the UI thread, so the inner runnable runs at
						// once.
						ActTopicList.this.runOnUiThread(new Runnable() {
							public void run() {
								if (mTopicListBean != null
										&& mTopicListBean.resultData != null
										&& !NullUtil
												.isNull(mTopicListBean.resultData.topics)
										&& mTopicListBean.resultData.topics.size() > 0) {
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
