/*
 * Runs the password-reset screen, where the user gives a phone number or an email address, asks
 * for a verification code, then submits a new password twice with that code. getCode and
 * resetPassward each check the account field first. Each then passes the account to its task in
 * the phone slot or the email slot, leaving the other slot as an empty string. A code request also
 * starts a 60-second TimeCount that keeps the code button disabled with a seconds label, and
 * onDestroy cancels that timer.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.RegExUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.task.GetCodeTask;
import com.sytevia.picmovie.task.ResetPassTask;

public class ActForgetPass extends Activity implements View.OnClickListener {
	private TextView title_name;
	private Button btnBack;
	private TextView title_register;
	private Button get_code;
	private Button forget_sure_btn;
	private EditText mRegUserEdit;
	private EditText mRegPassEdit;
	private Button mGetCodeBtn;
	private EditText mRegCodeEdit;
	private EditText mRegPassAgainEdit;
	/**
	 * Replaced by a new timer on each accepted code request, and cancelled in onDestroy so no tick
	 * touches the button after the screen is gone.
	 */
	private TimeCount myTimeCount;
	private boolean bShowingPass = true;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_forget_pass);
		mHandler = new Handler();
		initViews();
		PushAgent.getInstance(this).onAppStart();
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (myTimeCount != null) {
			myTimeCount.cancel();
		}
	}

	private void initViews() {
		btnBack = (Button) findViewById(R.id.titl_login_back);
		btnBack.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_login_tv);
		title_name.setText("重置密码");
		title_register = (TextView) findViewById(R.id.title_register);
		title_register.setVisibility(View.GONE);
		get_code = (Button) findViewById(R.id.forget_get_code);
		get_code.setOnClickListener(this);
		forget_sure_btn = (Button) findViewById(R.id.forget_sure_btn);
		forget_sure_btn.setOnClickListener(this);
		mRegUserEdit = (EditText) findViewById(R.id.forget_user_phone);
		mRegPassEdit = (EditText) findViewById(R.id.forget_user_pwd);
		mRegCodeEdit = (EditText) findViewById(R.id.forget_verification_code);
		mRegPassAgainEdit = (EditText) findViewById(R.id.forget_user_pwd_again);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_get_code:
			getCode();
			break;
		case R.id.forget_sure_btn:
			resetPassward();
			break;
		case R.id.titl_login_back:
			finish();
			break;

		default:
			break;
		}

	}

	private void resetPassward() {
		String username = mRegUserEdit.getText().toString().trim();
		String password = mRegPassEdit.getText().toString().trim();
		String inputCode = mRegCodeEdit.getText().toString().trim();
		if (NullUtil.isNull(username) || NullUtil.isNull(password)
				|| NullUtil.isNull(inputCode)) {
			UIUtil.showToast(getApplicationContext(), "所有信息不能为空!");
		} else if (!RegExUtil.isPhoneNumber(username) && !username.contains("@")) {
			UIUtil.showToast(getApplicationContext(), "用户名需要手机号或邮箱名称!");
		} else if (password.length() < 6) {
			UIUtil.showToast(getApplicationContext(), "密码不少于6个字符!");
		} else if (!mRegPassEdit.getText().toString()
				.equals(mRegPassAgainEdit.getText().toString())) {
			UIUtil.showToast(getApplicationContext(), "两次输入的密码不同，请重新输入!");
		} else {
			ResetPassTask rpt;
			// A phone account goes in the second argument and an email in the fourth, and the
			// unused one is an empty string.
			if (RegExUtil.isPhoneNumber(username))
				rpt = new ResetPassTask(this, username, password, "", inputCode);
			else
				rpt = new ResetPassTask(this, "", password, username, inputCode);
			rpt.execute();
		}

	}

	private void getCode() {
		String username = mRegUserEdit.getText().toString().trim();
		if (NullUtil.isNull(username)) {
			UIUtil.showToast(getApplicationContext(), "用户名不能为空!");
		} else if (!RegExUtil.isPhoneNumber(username) && !username.contains("@")) {
			UIUtil.showToast(getApplicationContext(), "用户名需要手机号或邮箱名称!");
		} else {
			// The countdown runs for 60000 ms in 1000 ms steps and starts before the request is
			// sent, whatever the request's outcome.
			myTimeCount = new TimeCount(60000, 1000);
			myTimeCount.start();
			if (RegExUtil.isPhoneNumber(username)) {
				GetCodeTask gct = new GetCodeTask(this, username, "");
				gct.execute();
			} else {
				GetCodeTask gct = new GetCodeTask(this, "", username);
				gct.execute();
			}

		}

	}

	/**
	 * An inner class, so its callbacks reach the activity's get_code button directly.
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
			// Integer division drops the remainder, so 59800 ms left shows "59秒".
			get_code.setText(millisUntilFinished / 1000 + "秒");
			// The button is disabled again on every tick and is enabled only in onFinish.
			get_code.setEnabled(false);
		}
	}

}
