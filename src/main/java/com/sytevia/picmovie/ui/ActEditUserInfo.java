/*
 * Lets the signed-in user view and edit a nickname, sex and birthday, and shows a score. onCreate
 * builds the views with defaults derived from the stored login name, shows a loading dialog and
 * fetches the score on the shared thread pool. Each onResume then fills the fields from local
 * storage through SPDataUtil or, if any of the three stored values is empty, from the server on a
 * background thread, which closes the dialog. Saving posts the displayed values with the sex label
 * mapped to MALE/FEMALE, and on success writes them back to local storage and finishes. mYear,
 * mMonth and mDay are shared by the date picker, the birthday parser and the display.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.RegExUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.UserInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.CommonUtils;
import com.sytevia.picmovie.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActEditUserInfo extends Activity implements View.OnClickListener
{
	private static final String TAG = ActEditUserInfo.class.getSimpleName();
	private EditText user_nickname, user_score;
	private TextView birthday_tv, sex_tv;
	private Button titl_login_back;
	private LinearLayout layout_birthday, layout_sex, layout_nickname;// 修改昵称
	/**
	 * Defaults shown before any stored or server data arrives; initView appends a suffix taken
	 * from the login name to nickName.
	 */
	private String nickName = "匿名用户", sex = "男", birthDay = "1984-01-11";
	/**
	 * Date picker state; the month is zero-based, as DatePickerDialog expects, and updateDisplay
	 * adds one back.
	 */
	private int mYear, mMonth, mDay;
	private TextView title_name, btnSave;
	private SPDataUtil spDataUtil;
	private String userToken, phoneNumber;
	/**
	 * Not trusted as state: choiceSex recomputes it from the shown label before toggling.
	 */
	private boolean isMan = true;
	private Dialog mDialogLoading;
	private UserInfo userInfo;
	/**
	 * httpResult belongs to saving and result to the score request; each is written on a worker
	 * thread and read on the UI thread.
	 */
	private HttpResult httpResult;
	private HttpResult result;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_edit_userinfo);
		initView();
		showDialog();
		getUserScore();
		// 在应用程序启动处调用
		PushAgent.getInstance(this).onAppStart();
	}

	// 用于设置时间
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		// Keeps the picked date in the shared fields so the next picker opens on it, then rewrites
		// the label.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	/**
	 * Parses "year-month-day" into the picker fields, turning the one-based month into a
	 * zero-based one; "1984-01-11" gives 1984, 0, 11. The input needs three dash-separated
	 * integers, or parseInt or the array index throws. The trim removes the trailing space that
	 * updateDisplay adds.
	 */
	private void checkBirthDay(String birthDay)
	{
		if (!NullUtil.isNull(birthDay))
		{
			String[] temp = birthDay.trim().split("-");
			mYear = Integer.parseInt(temp[0]);
			mMonth = Integer.parseInt(temp[1])>=1?Integer.parseInt(temp[1])-1:Integer.parseInt(temp[1]);
			mDay = Integer.parseInt(temp[2]);
		}
	}

	/**
	 * Runs on every resume, so unsaved edits are replaced by stored values when the user returns.
	 * The loading dialog from onCreate is closed here only on the local path; otherwise
	 * getUserInfo closes it.
	 */
	private void showLocalOrService()
	{
		nickName = spDataUtil.getStringValue("nick_name");
		sex = spDataUtil.getStringValue("user_sex");
		birthDay = spDataUtil.getStringValue("user_birthday");
		birthDay=birthDay.trim();
		if (NullUtil.isNull(nickName) || NullUtil.isNull(sex) || NullUtil.isNull(birthDay))
		{
			getUserInfo();
		}
		else
		{
			user_nickname.setText(nickName);
			sex_tv.setText(sex);
			birthday_tv.setText(birthDay);
			checkBirthDay(birthDay);
			closeDialog();
		}
	}

	private void showDialog()
	{
		mDialogLoading = new Dialog(ActEditUserInfo.this, R.style.MyTheme_CustomDialog);
		mDialogLoading.setContentView(R.layout.dx_loading_dialog);
		mDialogLoading.setCanceledOnTouchOutside(false);
		TextView tip = (TextView) mDialogLoading.findViewById(R.id.ios_progress_msg);
		tip.setText("请稍候...");
		mDialogLoading.show();
	}

	private void closeDialog()
	{
		// Nulling the field makes a second call a no-op, since both the local and server paths
		// close the dialog.
		if (mDialogLoading != null)
		{
			mDialogLoading.dismiss();
			mDialogLoading = null;
		}
	}

	@Override
	public void onClick(View v)
	{
		int viewID = v.getId();
		switch (viewID)
		{
		case R.id.edit_layout_birthday:
			// Opens on the current fields, so it starts at the parsed birthday or the last picked
			// date.
			new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay).show();
			break;
		case R.id.edit_layout_sex:
			choiceSex();
			break;
		case R.id.head2_mback_layout:
		case R.id.titl_login_back:
			finish();
			break;
		case R.id.title_register:
			// Guards against a quick repeat tap starting two concurrent posts.
			if (!CommonUtils.isFastDoubleClick())
			{
				saveUserInfo();
			}
			break;
		default:
			break;
		}
	}

	private void choiceSex()
	{
		// 以当前显示的性别为准切换
		isMan = !"女".equals(sex_tv.getText().toString());
		// Flips the shown label; any text other than the female label counts as male.
		if (isMan)
		{
			isMan = false;
			sex_tv.setText("女");
		}
		else
		{
			isMan = true;
			sex_tv.setText("男");
		}
	}

	private void updateDisplay()
	{
		StringBuilder sb = new StringBuilder();
		// Yields for example 1984, 0, 11 -> "1984-1-11 ": the month is not zero-padded and a
		// trailing space is kept, and that text is what saveUserInfo sends.
		sb.append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append(" ");
		birthday_tv.setText(sb.toString());
	}

	// 当你onResume的时候
	@Override
	protected void onResume()
	{
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);// 友盟统计
		// Reloading here rather than in onCreate means values saved elsewhere show up when the
		// screen comes back.
		showLocalOrService();
	}

	// 当你onPause的时候
	@Override
	protected void onPause()
	{
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);

		MobclickAgent.onPause(this);// 友盟统计
	}

	/**
	 * 初始化视图
	 */
	private void initView()
	{
		spDataUtil = new SPDataUtil(getApplicationContext());
		phoneNumber = spDataUtil.getStringValue("login_NAME");
		userToken = spDataUtil.getStringValue("user_token");
		title_name = (TextView) findViewById(R.id.title_login_tv);// 中间
		title_name.setText("资料编辑");
		btnSave = (TextView) findViewById(R.id.title_register);// 保存
		btnSave.setText("保存");
		btnSave.setOnClickListener(this);
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.head2_mback_layout);
		backBtn.setOnClickListener(this);
		findViewById(R.id.titl_login_back).setOnClickListener(this);// 左边
		// An 11-character phone number contributes its last four digits, e.g. "13800001234" ->
		// "匿名用户1234". Any other non-empty name contributes the part before "@".
		if (RegExUtil.isPhoneNumber(phoneNumber))
		{
			nickName += phoneNumber.substring(7, 11);
		}
		else if (!NullUtil.isNull(phoneNumber))
		{
			String[] temp = phoneNumber.split("@");
			if (temp.length > 0)
			{
				nickName += temp[0];
			}
		}
		user_nickname = (EditText) findViewById(R.id.edit_user_nickname);
		user_nickname.setText(nickName);
		sex_tv = (TextView) findViewById(R.id.edit_sex_tv);
		birthday_tv = (TextView) findViewById(R.id.edit_birthday_tv);
		birthday_tv.setText(birthDay);
		// 用默认生日设置日期选择的年月日
		checkBirthDay(birthDay);
		user_score = (EditText) findViewById(R.id.edit_user_score);
		layout_birthday = (LinearLayout) findViewById(R.id.edit_layout_birthday);
		layout_birthday.setOnClickListener(this);
		layout_sex = (LinearLayout) findViewById(R.id.edit_layout_sex);
		layout_sex.setOnClickListener(this);
		layout_nickname = (LinearLayout) findViewById(R.id.edit_layout_nickname);
		layout_nickname.setOnClickListener(this);
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG to ImageUtil.PATH named after the login name; mkdir
	 * creates only the last directory level.
	 */
	private void savePhoto(Bitmap photo)
	{
		String id = spDataUtil.getStringValue("login_NAME");
		String path1 = ImageUtil.PATH + File.separator + id + ".jpg";

		FileOutputStream fos = null;
		try
		{
			File file = new File(ImageUtil.PATH);
			if (!file.exists())
			{
				file.mkdir();
			}
			File files = new File(path1);
			files.createNewFile();
			fos = new FileOutputStream(files);
			photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			fos.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			fos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	private void getUserInfo()
	{
		// Fetches on a plain thread and stores the result in a field. The UI step applies it and
		// closes the dialog even when the result is null.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				userInfo = HttpDataUtil.getUserInfo(getApplicationContext());
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						setUserInfoData(userInfo);
						closeDialog();
					}
				});
			}
		}).start();
	}

	private void getUserScore()
	{
		// The score is shown only when the request reports success; otherwise the field keeps its
		// layout text.
		MyApplication.myThreadPool.submit(new Runnable()
		{
			@Override
			public void run()
			{
				result = HttpDataUtil.getPersonScore(getApplicationContext());
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (result.resultStatus)
						{
							user_score.setText(result.resultData + "");
						}
					}
				});
			}
		});
	}

	/**
	 * A null userInfo changes nothing. For an empty server nickname, the nickname is rebuilt from
	 * the base label rather than appended to, so the suffix never doubles.
	 */
	private void setUserInfoData(UserInfo userInfo)
	{
		/* 设置昵称 */
		if (userInfo != null)
		{
			if (!NullUtil.isNull(userInfo.nickname))
			{
				user_nickname.setText(userInfo.nickname);
			}
			else
			{
				if (RegExUtil.isPhoneNumber(phoneNumber))
				{
					nickName = "匿名用户" + phoneNumber.substring(7, 11);
				}
				else if (!NullUtil.isNull(phoneNumber))
				{
					String[] temp = phoneNumber.split("@");
					if (temp.length > 0)
					{
						nickName = "匿名用户" + temp[0];
					}
				}
				user_nickname.setText(nickName);
			}
			/* 性别设置 */
			if (userInfo != null && !NullUtil.isNull(userInfo.sex))
			{
				// Any value other than "FEMALE" is shown as male.
				if (userInfo.sex.equals("FEMALE"))
				{
					sex = "女";
				}
				else
				{
					sex = "男";
				}
				sex_tv.setText(sex);
			}
			/* 生日设置 */
			if (userInfo != null && !NullUtil.isNull(userInfo.birthDay))
			{
				birthday_tv.setText(userInfo.birthDay);
				checkBirthDay(userInfo.birthDay);
			}
			// Stores the server values as they are, so an empty field stays empty locally and the
			// next resume asks the server again.
			setLocalUserInfo(userInfo.nickname, userInfo.sex, userInfo.birthDay);
		}
	}

	private void saveUserInfo()
	{
		// An empty nickname aborts before any request; the sex label and birthday always have some
		// text.
		nickName = user_nickname.getText().toString();
		if (NullUtil.isNull(nickName))
		{
			UIUtil.showToast(getApplicationContext(), "昵称不能为空！");
			return;
		}
		sex = sex_tv.getText().toString();
		birthDay = birthday_tv.getText().toString();
		if (sex.equals("男"))
		{
			sex = "MALE";
		}
		else
		{
			sex = "FEMALE";
		}
		// The worker reads nickName, sex and birthDay from fields, so they must be set before the
		// thread starts.
		new Thread(new Runnable()
		{
			public void run()
			{
				httpResult = HttpDataUtil.postUserInfo(getApplicationContext(), nickName, sex, birthDay);
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						if (httpResult.resultStatus)
						{
							// Stores MALE/FEMALE, which setLocalUserInfo turns back into the
							// display label that showLocalOrService later reads.
							setLocalUserInfo(nickName, sex, birthDay);
							UIUtil.showToast(getApplicationContext(), "保存个人信息成功！");
							finish();
						}
						else
						{
							UIUtil.showToast(getApplicationContext(), "保存个人信息失败！");
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Local storage always holds the display label for sex; a null or empty sex is stored
	 * unchanged.
	 */
	private void setLocalUserInfo(String nickName, String sex, String birthDay)
	{
		spDataUtil.saveStringValue("nick_name", nickName);
		if (!NullUtil.isNull(sex))
		{
			if (sex.equals("FEMALE"))
			{
				sex = "女";
			}
			else
			{
				sex = "男";
			}
		}
		spDataUtil.saveStringValue("user_sex", sex);
		spDataUtil.saveStringValue("user_birthday", birthDay);
	}
}
