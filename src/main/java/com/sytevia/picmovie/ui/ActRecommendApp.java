/*
 * Shows recommended apps in a list. onCreate binds the views and then starts a fetch on the shared
 * application thread pool. The worker thread loads the list through HttpDataUtil and hands control
 * back to the UI thread. There the panel is hidden and, only when data came back, the adapter is
 * built and the list is revealed. Analytics session calls are paired in onResume and onPause.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.RecommendAppAdapter;
import com.sytevia.picmovie.bean.RecommendAppInfo;
import com.sytevia.picmovie.http.HttpDataUtil;

import java.util.List;

/**
 * 推荐应用的activity
 * 
 */
public class ActRecommendApp extends Activity {

	/**
	 * Created only once the fetched list is non-null, so it stays null when the fetch yields
	 * nothing.
	 */
	private RecommendAppAdapter mRecommendAppAdapter;
	private ListView recommend_app;
	/**
	 * Written by the pool thread and read by the UI-thread runnable, which is queued only after
	 * that write.
	 */
	private List<RecommendAppInfo> mRecommendAppInfo;
	private RelativeLayout movie_detail_dialog;
	private TextView title_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_recommend_app);
		initView();
		getRecommedApp();

	}

	private void initView() {

		movie_detail_dialog = (RelativeLayout) findViewById(R.id.movie_detail_dialog);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("应用推荐");
		recommend_app = (ListView) findViewById(R.id.recommend_app);

		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics agent can time how long this screen
		// is shown.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	/**
	 * 取得推荐应用的信息
	 */
	private void getRecommedApp() {

		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				mRecommendAppInfo = HttpDataUtil
						.getRecommendApp(getApplicationContext());
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Hidden whether or not data arrived, so a failed fetch still clears it.
						movie_detail_dialog.setVisibility(View.GONE);
						// A result that NullUtil reports as null leaves the list and its
						// visibility untouched.
						if (!NullUtil.isNull(mRecommendAppInfo)) {
							mRecommendAppAdapter = new RecommendAppAdapter(
									ActRecommendApp.this, mRecommendAppInfo);
							recommend_app.setAdapter(mRecommendAppAdapter);
							recommend_app.setVisibility(View.VISIBLE);
						}
					}
				});

			}
		});

	}

}
