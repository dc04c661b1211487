/*
 * Shows the points tasks: onCreate fetches the task list from the server on a plain thread and
 * shows it through IntegrationAdapter. The adapter is given mHandler, and its messages start the
 * check-in flow or show an already-checked-in notice. signIn needs a stored login, and without one
 * it opens the login screen. Otherwise it shows a blocking dialog and, on a pool thread, compares
 * two stored counters, calls the server for the "SIGN_IN" task and updates the stored counter. The
 * dialog is then closed on the UI thread.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.StringUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.adapter.IntegrationAdapter;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.TaskMovieBean;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.util.List;

/**
 * 我的积分
 */
public class ActIntegration extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	private static final String TAG = ActIntegration.class.getSimpleName();

	private ListView mListview;
	/**加载的Dialog**/
	private RelativeLayout movie_detail_dialog;
	
	private TextView title_name;
	
	private List<TaskMovieBean> mTaskMovieBeanList;
	private IntegrationAdapter mIntegrationAdapter;
	private SPDataUtil spDataUtil;
	
	private Dialog mDialogLoading;
	
	private TaskMovieBean mTaskMovieBean;
	/**
	 * Runs on the main thread. A what of 1 starts signIn, 2 only shows a toast, and any other
	 * value is ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				signIn();
			}
			if(msg.what == 2){
				Toast.makeText(getApplicationContext(),"已经签到过!",Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_integration);
		// Cleared so the list shows nothing until the fetch result arrives.
		mTaskMovieBeanList = null;
		initView();
		getTaskList();
		PushAgent.getInstance(this).onAppStart();
		
	}

	@Override
	public void onClick(View view) {
		int vID = view.getId();
		if (R.id.btn_mback == vID) {
			finish();
		}
	}

	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void initView() {
		mListview = (ListView) findViewById(R.id.myintegration);
		mListview.setOnItemClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("积分任务");
		Button backBtn = (Button) findViewById(R.id.btn_mback);
		backBtn.setOnClickListener(this);
		movie_detail_dialog =(RelativeLayout) findViewById(R.id.movie_detail_dialog);
	}

	/** 调用网络得到任务列表 **/
	private void getTaskList() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A blocking network call on this thread; the field is read only after the hop to
				// the UI thread below.
				mTaskMovieBeanList = HttpDataUtil.getTaskList(getApplicationContext());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The loading panel is hidden whatever the result.
						movie_detail_dialog.setVisibility(View.GONE);
						// A null or empty result hides the list and shows a "no tasks" toast
						// instead.
						if(!NullUtil.isNull(mTaskMovieBeanList)){
							mListview.setVisibility(View.VISIBLE);
							mIntegrationAdapter = new IntegrationAdapter(getApplicationContext(),mTaskMovieBeanList,mHandler);
							mListview.setAdapter(mIntegrationAdapter);
							mIntegrationAdapter.notifyDataSetChanged();
						}else{
							mListview.setVisibility(View.GONE);
							Toast.makeText(getApplicationContext(), "无积分任务", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mIntegrationAdapter.iconClicked(position);
	}
	
	private void showWaitingDialog() {
		// A new dialog is built on each call; it can't be dismissed by touching outside it.
		mDialogLoading = new Dialog(this, R.style.MyTheme_CustomDialog);
		mDialogLoading.setContentView(R.layout.dx_loading_dialog);
		mDialogLoading.setCanceledOnTouchOutside(false);
		TextView msgTv =(TextView) mDialogLoading.findViewById(R.id.ios_progress_msg);
		msgTv.setText("正在签到...");
		mDialogLoading.show();
	}
	
	private void closeDialog() {
		if (mDialogLoading != null) {
			mDialogLoading.dismiss();
			// Nulling the field makes a second closeDialog call do nothing.
			mDialogLoading = null;
		}
	}
	
	private void signIn(){
		// Rebuilt on each check-in; the pool thread below reads this same field.
		spDataUtil =new SPDataUtil(ActIntegration.this);
		final String userToken = spDataUtil.getStringValue("user_token");
		final String phoneNumber = spDataUtil.getStringValue("login_NAME");
		boolean isLogin = spDataUtil.getBooleanValue("login_states", false);
		// The token, the login name and a true login_states flag are all required; otherwise the
		// login screen opens and the adapter is refreshed.
		if (NullUtil.isNull(userToken) || NullUtil.isNull(phoneNumber) || !isLogin) {
			UIUtil.showToast(this, "还未登陆,请登录！");
			StartActMng.startActRegLogin(ActIntegration.this);
			mIntegrationAdapter.notifyDataSetChanged();
			return;
		}
		showWaitingDialog();
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				//判断今天是否已经签到了
				int mSignInCount =spDataUtil.getIntValue("SIGN_IN", 0);
				int RealSignInCount = spDataUtil.getIntValue("SIGN_IN_COUNT", 0);
				mSignInCount++;
				// The stored count plus one must not exceed SIGN_IN_COUNT: with both at 0, 1 > 0
				// means already checked in, while SIGN_IN 0 and SIGN_IN_COUNT 1 give 1 > 1 false
				// and go ahead.
				if(mSignInCount>RealSignInCount){
					//弹出已经签到过的提示!
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ActIntegration.this,"已经签到过!",Toast.LENGTH_SHORT).show();
							closeDialog();
						}
					});
					return;
				}
				// A blocking server call, made on the pool thread.
				HttpResult hr =HttpDataUtil.updateTaskStatus(ActIntegration.this,"SIGN_IN");
				// On success the incremented count and a formatted current time are stored.
				if(hr.resultStatus){
					//签到成功
					spDataUtil.saveIntValue("SIGN_IN", mSignInCount);
					spDataUtil.saveStringValue("SIGN_IN_TIME", StringUtil.getFormatDateStr(System.currentTimeMillis()));
				}else if(hr.errorMessage.equals("01030008")){
					spDataUtil.saveIntValue("SIGN_IN", 1);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),"已经签到过!",Toast.LENGTH_SHORT).show();
						}
					});
				}
				// Closes the dialog after both success and failure; the early return above closes
				// it on its own.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						closeDialog();
					}
				});
			}
			
		});
	}
}
