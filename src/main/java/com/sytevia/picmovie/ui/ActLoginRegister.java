/*
 * Drives a single sign-in screen that switches between registration and login modes by the `mType`
 * string; each switch rewrites titles, button text and which rows are visible. The confirm button
 * sends the form to `register()` or `login()`, and both validate the input and then hand it to a
 * `UserLoginTask`. `getCode()` requests a verification code through `GetCodeTask` and locks its
 * button with a 60-second countdown. In register mode, leaving the phone field asks the server
 * whether the account is free. `synMovie()` pulls the server's viewing history into the local
 * `ProviderMovie` store, inserting new records and updating existing ones.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.RegExUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.MovieHistory;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.task.GetCodeTask;
import com.sytevia.picmovie.task.UserLoginTask;
import com.sytevia.picmovie.util.StartActMng;

import java.util.List;

public class ActLoginRegister extends Activity implements View.OnClickListener {
	private static final String TAG = ActLoginRegister.class.getSimpleName();
	private Button loginTab;
	private Button registerTab;
	private LinearLayout mLoginLayout;// 登录界面
	private boolean bShowingPass = true;
	private LinearLayout mRegisterLayout;// 注册界面
	private EditText mRegUserEdit;
	private EditText mRegPassEdit;
	private EditText mRegCodeEdit;
	public boolean mLoginOrReg;
	private EditText mLoginUserEdit;
	private EditText mLoginPassEdit;
	private TextView mForgetTV;
	private Button mGetCodeBtn;
	ProviderMovie mProviderMovie;
	private Handler mHandler;
	private RelativeLayout register_btn, register_next_btn;
	private ProgressBar progress_reg_next;
	/**
	 * Overwritten in `onCreate` by the "type" extra; if the extra is absent this becomes null, and
	 * `showTab` then falls to login mode because "register".equals(null) is false.
	 */
	private String mType ="register";
	private String register_phone = "";
	private String register_pwd = "";
	private String register_email = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_register);
		// Must run before `showTab`, which reads `mType` and `isJumpGuide`; `initViews` must also
		// run first because both layout methods touch the views it binds.
		getIntentData();
		mProviderMovie = new ProviderMovie(getApplicationContext());
		mHandler = new Handler();
		initViews();
		showTab();
		PushAgent.getInstance(this).onAppStart();
	}
	
	private void getIntentData(){
		Intent intent = getIntent();
		mType =  intent.getStringExtra("type");
		isJumpGuide = intent.getBooleanExtra("isJumpGuide", false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		refreshUserName();
	}

	private void refreshUserName() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Cancelling the countdown stops later ticks from writing to `get_code` after the activity is
	 * gone; it is null until `getCode` has run once.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (myTimeCount != null) {
			myTimeCount.cancel();
		}
	}
	
	/**
	 * Only the exact string "register" selects registration; any other value, including null,
	 * shows the login layout.
	 */
	private void showTab() {
		if ("register".equals(mType)) {
			showRegLayout();
		} else {
			showLoginLayout();
		}
	}

	private Button btn_mback;
	/**
	 * Binds the shared form views and registers this activity as their click listener; the same
	 * phone and password fields serve both modes.
	 */
	private void initViews() {
		titl_login_back = (Button)this.findViewById(R.id.titl_login_back);
		title_login_tv = (TextView)findViewById(R.id.title_login_tv);
		title_register = (TextView)findViewById(R.id.title_register);
		titl_login_back.setOnClickListener(this);
		title_login_tv.setOnClickListener(this);
		title_register.setOnClickListener(this);
		
		user_phone = (EditText)findViewById(R.id.user_phone);
		user_pwd = (EditText)findViewById(R.id.user_pwd);
		
		forgetPwd = (TextView)findViewById(R.id.forgetPwd);
		sureBtn = (Button)findViewById(R.id.sure_btn);
		forgetPwd.setOnClickListener(this);
		sureBtn.setOnClickListener(this);
		
		verification_code = (EditText)findViewById(R.id.verification_code);
		get_code = (Button)findViewById(R.id.get_code);
		get_code.setOnClickListener(this);
		
		////////控制变量///////
		login_code_layout = (RelativeLayout)findViewById(R.id.login_code_layout);
		login_tonyi = (LinearLayout)findViewById(R.id.login_tonyi);
		forgetPwd_layout = (LinearLayout)findViewById(R.id.forgetPwd_layout);
		code_image_gone = (ImageView)findViewById(R.id.code_image_gone);
	}
	
	public void showUser(String user,String password) {
		mLoginUserEdit.setText(user);
		mLoginPassEdit.setText(password);
	}
	
	/**next -- phone*/
	private TextView title_login_tv, title_register,forgetPwd,title_name;
	private EditText user_phone, verification_code, user_pwd;
	private LinearLayout user_name_bg, input_password_layout,input_psw_bg,
						login_tonyi,forgetPwd_layout;
	private Button get_code,titl_login_back;
	//用于获取页面变换
	private RelativeLayout login_code_layout;
	private ImageView code_image_gone;
	private Button sureBtn;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_code:
			getCode();
			break;

		case R.id.forgetPwd:
			StartActMng.startActForgetPass(this);
			break;
			
		case R.id.sure_btn:
			if ("register".equals(mType)) {
				register();
			}else {
				login();
			}
			break;
			
		case R.id.titl_login_back:
			// When the screen was opened with "isJumpGuide" set, going back opens `ActHome` first
			// so the user does not leave the app; otherwise it only finishes.
			if (isJumpGuide) {
				Intent tent = new Intent(this, ActHome.class);
				startActivity(tent);
			}
			finish();
			break;
		// Flips between the two modes and redraws; the show methods set `mType` again, so the
		// value stays consistent with the visible layout.
		case R.id.title_register: 
			if ("register".equals(mType)) {
				mType = "login";
			}else {
				mType = "register";
			}
			
			showTab();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Requires a phone-format user name and records it in `register_phone`, then asks the server
	 * through `nextRegister` whether that account can be registered.
	 */
	private void checkUser(){
		
		final String user = user_phone.getText().toString().trim();
		if (!RegExUtil.isPhoneNumber(user)) {
			UIUtil.showToast(getApplicationContext(), "请输入手机号码!");
			return;
		}
		
		if (user.contains("@")) {
			register_email = user;
		}else {
			register_phone = user;
		}
		
		if (!RegExUtil.isPhoneNumber(user) && !user.contains("@")) {
			UIUtil.showToast(getApplicationContext(), "用户名需要手机号或邮箱名称!");
			return;
		}
		
		// 后台判断用户名是否已存在
		new Thread(new Runnable() {
			public void run() {
				final HttpResult httpResult = HttpDataUtil.nextRegister(getApplicationContext(), register_phone,register_email,"123456");
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (httpResult.resultStatus) {
							MLog.e(TAG, "registerNext");
							UIUtil.showToast(getApplicationContext(), "该账号可以注册！");
						}else {
						// A failed result whose error message equals `USER_IS_ALREADY_CODE` means
						// the account exists; any other failure gets the generic server-error
						// toast.
						if (httpResult.errorMessage.equals(USER_IS_ALREADY_CODE)) {
							UIUtil.showToast(getApplicationContext(), "注册账号已经存在！");
							
						}else {
							UIUtil.showToast(getApplicationContext(), "服务器异常，请联系客服！");
						}
					}
					}
				});
			}
		}).start();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 该值为返回键的值
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isJumpGuide) {
				Intent tent = new Intent(this, ActHome.class);
				startActivity(tent);
			}
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
	
	
	
	
	/**
	 * Shows the verification-code row and the agreement row, hides the forgot-password row, and
	 * starts watching the phone field.
	 */
	private void showRegLayout(){
		///////基本变量///////
		mType = "register";
		title_login_tv.setText("注册");
		title_register.setText("登录");
		
		login_code_layout.setVisibility(View.VISIBLE);
		forgetPwd_layout.setVisibility(View.GONE);
		
		
		login_tonyi.setVisibility(View.VISIBLE);
		code_image_gone.setVisibility(View.VISIBLE);
		sureBtn.setText("注    册");
		
		//////检测失去焦点/////////
		
		user_phone.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View arg0, boolean hasFocus) {
				
				// The check runs only when focus leaves the field. For example, "13800000000"
				// passes the phone test and calls `checkUser`, while "abc" shows a format toast.
				if (!hasFocus) {
					String user_val = user_phone.getText().toString().trim();
					if (!NullUtil.isNull(user_val) && RegExUtil.isPhoneNumber(user_val)) {
						checkUser();
					} else {
						UIUtil.showToast(getApplicationContext(), "手机格式不正确");
					}
					
				}
				
			}
		});
		
	}
	
	private void showLoginLayout() {
		mType = "login";
		title_login_tv.setText("登录");
		title_register.setText("注册");
		
		login_code_layout.setVisibility(View.GONE);
		forgetPwd_layout.setVisibility(View.VISIBLE);
		
		login_tonyi.setVisibility(View.GONE);
		code_image_gone.setVisibility(View.GONE);
		sureBtn.setText("登    录");
		// Removes the registration focus check so login mode never queries the server for account
		// availability.
		user_phone.setOnFocusChangeListener(null);
		
	}
	
	/**
	 * Rejects an empty user name or password, then requires either a phone number or a string
	 * containing "@".
	 */
	private void login() {
		String phone;
		String email;
		final String user = user_phone.getText().toString().trim();
		final String pass = user_pwd.getText().toString().trim();

		if (NullUtil.isNull(user) || NullUtil.isNull(pass)) {
			UIUtil.showToast(getApplicationContext(), "帐号或密码不能为空!");
			return;
		}
		// 需为手机格式或邮箱名字
		if (RegExUtil.isPhoneNumber(user) || user.contains("@")) {
			
		}else {
			UIUtil.showToast(getApplicationContext(), "用户名需要手机号或邮箱名称!");
			return;
		}


		UserLoginTask ult = null;
		if (RegExUtil.isPhoneNumber(user)) {
			phone = user;
			email = "";
			ult = new UserLoginTask(ActLoginRegister.this,phone, pass,email,"validateCode",true);
		} else {
			phone = "";
			email = user;
			ult = new UserLoginTask(
					ActLoginRegister.this, phone, pass, email, "validateCode",true);
		}
		ult.execute();
	}
	
	private static final String USER_IS_ALREADY_CODE = "01020003";
	private boolean isJumpGuide = false;
	/**
	 * Runs on the app's shared thread pool. A null or empty server list ends the run with no local
	 * change.
	 */
	public void synMovie(){
		
		MyApplication.myThreadPool.submit(new Runnable() {
			
			@Override
			public void run() {
				List<MovieHistory> mList = HttpDataUtil.getMovieHistory(ActLoginRegister.this);
				if (NullUtil.isNull(mList)) {
					return;
				}
				for (int i = 0; i < mList.size(); i++) {
					MovieHistory mMovieHistory = mList.get(i);
					HistoryBean mHistoryBean =mProviderMovie
							.queryHistoryBean(mMovieHistory.videoId+"",mMovieHistory.videoNo+"");
					if (mHistoryBean==null) {
						insertHistory(mMovieHistory);
					}else {
						updateHistory(mHistoryBean, mMovieHistory);
					}
					
				}
				
			}
		});
		
	}
	
	/**
	 * Builds a new local row from the server entry, with `percent` set to 1, the finish, upload
	 * and show flags set to "0", and a player count of "1".
	 */
	private void insertHistory(MovieHistory mMovieHistory) {
		HistoryBean history = new HistoryBean();
		history.movieID = mMovieHistory.videoId+"";
		history.movie_name = mMovieHistory.videoName;
		history.pic_count =  mMovieHistory.totalImageCount;
		history.pic_index = mMovieHistory.curImageIndex;
		history.indexImgUrl = mMovieHistory.coverFigure;
		history.percent = 1;
		history.movieCurrentNo = mMovieHistory.videoNo;
		
		history.is_finish = "0";
		history.is_upload = "0";
		history.is_show = "0";
		history.player_count = "1";
		mProviderMovie.insertHistoryBeanToDB(history);
	}
	
	/**
	 * Copies only the image count, the current image index and the cover URL onto the existing
	 * local bean and stores it. Other fields keep their local values.
	 */
	private void updateHistory(HistoryBean tempHistory,MovieHistory mMovieHistory) {
		tempHistory.pic_count = mMovieHistory.totalImageCount;
		tempHistory.pic_index = mMovieHistory.curImageIndex;
		tempHistory.indexImgUrl = mMovieHistory.coverFigure;
		mProviderMovie.updateHistoryBeanToDB(tempHistory);
	}

	
    /**
     * Registration needs a non-empty user, password and code, plus a password of at least 6
     * characters.
     */
    private void register() {
		String phone;
		String email;
		final String user = user_phone.getText().toString().trim();
		final String pass = user_pwd.getText().toString().trim();
		final String code = verification_code.getText().toString().trim();
		
		if (NullUtil.isNull(user) || NullUtil.isNull(pass) || NullUtil.isNull(code)) {
			UIUtil.showToast(getApplicationContext(), "注册时，所有信息不能为空!");
			return;
		}
		
		// The length check runs after trimming, so "12345" and "12345 " are both rejected, while
		// "123456" passes.
		if (pass.length()<6) {
			UIUtil.showToast(getApplicationContext(), "密码不少于6个字符!");
			return;
		}
		
		if (RegExUtil.isPhoneNumber(user) || user.contains("@")) {

		}else {
			UIUtil.showToast(getApplicationContext(), "用户名需要手机号或邮箱名称!");
			return;
		}

		
		UserLoginTask ult = null;
		// Same phone/email split as in `login`, but here the code the user typed is passed along
		// with false as the last flag.
		if (RegExUtil.isPhoneNumber(user)) {
			phone = user;
			email = "";
			ult = new UserLoginTask(this, phone, pass,
					"", code,false);
		} else {
			phone = "";
			email = user;
			ult = new UserLoginTask(this, "", pass,
					email, code,false);
		}
		ult.execute();
	}
    
    /**
     * Validates the user name the same way as login before requesting a code.
     */
    private void getCode(){
		String phone;
		String mail;
		
		final String user = user_phone.getText().toString().trim();
		if (NullUtil.isNull(user)) {
			UIUtil.showToast(getApplicationContext(), "用户名不能为空!");
			return;
		}
		if (RegExUtil.isPhoneNumber(user) || user.contains("@")) {
		}else{
		UIUtil.showToast(getApplicationContext(), "用户名需要手机号或邮箱名称!");
		return;
		} 
		
		
		/*倒计时*/
        /* 总共60秒，每1秒刷新。 */
        myTimeCount = new TimeCount(60000, 1000);
        myTimeCount.start();
		
		
		GetCodeTask codeTask = null;
		if (RegExUtil.isPhoneNumber(user)) {
			phone = user;
			mail = "";
			codeTask = new GetCodeTask(ActLoginRegister.this, phone,mail);
		} else {
			phone = "";
			mail = user;
			codeTask = new GetCodeTask(ActLoginRegister.this, phone,mail);
		}
		codeTask.execute();
	}
    
	private TimeCount myTimeCount;
    /**
     * Holds the code button disabled while counting down and shows the whole seconds left, then
     * turns it back on with its original label.
     */
    class TimeCount extends CountDownTimer {
			public TimeCount(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
			}
			@Override
			public void onFinish() {// 计时完毕时触发
				get_code.setEnabled(true);
				get_code.setText("获取验证码");
			}
			@Override
			public void onTick(long millisUntilFinished) {// 计时过程显示
				// Integer division drops the fraction: 59400 ms left shows as "59秒".
				get_code.setText(millisUntilFinished / 1000 + "秒");
				get_code.setEnabled(false);
			}
	}


}
