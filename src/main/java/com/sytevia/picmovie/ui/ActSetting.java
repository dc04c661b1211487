/*
 * Abstract settings screen that binds the setting rows, restores saved switches from SPDataUtil
 * preferences and routes clicks through one onClick. That method either handles a click here or
 * calls an abstract hook that a subclass supplies, such as cache clearing, night mode, share or
 * update check. The pieces share preference keys: "night", "push_switch", "font_size",
 * "font_size_checked" and the login keys read by initQuit. onCreate must run initViews before
 * setListener and showFontSize, because both use the views it finds. On every resume the cache
 * size is recomputed on a background thread and posted back through mHandler.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.imgcache.utils.Utils;
import com.obnerel.commonsurport.util.AndroidCacheUtils;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.StringUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.util.ImageUtil;
import com.sytevia.picmovie.util.LoginInfoUtil;

import java.io.File;

public abstract class ActSetting extends Activity implements View.OnClickListener {
	private static final String TAG = "ActSetting";

	/**
	 * Passed to nightModeChoose: THEME_NIGHT when the night checkbox is ticked, THEME_SUN when it
	 * is cleared.
	 */
	public static final int THEME_SUN = 1;
	public static final int THEME_NIGHT = 2;

	// - 推送是否开启(默认开启)
	private ToggleButton btn_push;
	/**
	 * Its ticked state is persisted under "night".
	 */
	CheckBox mNotifyChx;
	/**
	 * mFontSizeShowTV is bound to the view with id cache_size and shows the font size label, while
	 * mCacheSizeTV shows the summed cache size.
	 */
	private TextView mFontSizeShowTV, mCacheSizeTV;
	private LinearLayout mLayoutShare;
	private LinearLayout mLayoutFontSetting;
	private LinearLayout mLayoutFeedback;
	private LinearLayout mLayoutUpdate;
	public LinearLayout mLayoutRecommend;
	private LinearLayout mLayoutNotify;
	private LinearLayout mLayoutClear;
	private LinearLayout layout_save_flux;

	private TextView mTextViewVersion;
	private TextView downloadUrlTV;
	private ImageView barcodeImgview;

	private TextView mAppWebTV;

	private SPDataUtil mSpDataUtil;

	private Button btn_quit_login;

	/**
	 * A second SPDataUtil over the application context, used only in initQuit.
	 */
	private SPDataUtil spDataUtil;

	private LinearLayout head2_mback_layout;

	private TextView logo_tv;

	private LinearLayout ask_movie_ly_new;

	private TextView mProductByTV;

	/**
	 * Created on the UI thread in onCreate, so runnables posted to it from initCacheSize's worker
	 * thread run on the UI thread and may touch views.
	 */
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_setting);

		mSpDataUtil = new SPDataUtil(getApplicationContext());

		mHandler = new Handler();
		// 缓存图片的目录
		ImageCachePath = Utils.getDiskCacheDir(this, "Acme Works" + File.separator + "IJoke")
				.getAbsolutePath();

		initViews();

		setListener();

		showFontSize();

		// - 友盟推送
		PushAgent.getInstance(this).onAppStart();
	}

	/**
	 * The empty initial value is replaced in onCreate before the first onResume reads it through
	 * initCacheSize.
	 */
	private String ImageCachePath = "";

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
		// Runs on each resume, so the displayed size refreshes after the user returns from other
		// screens.
		initCacheSize();
	}

	/**
	 * 统计界面停留时间
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// - 增加activity停留时间（开始与结束）
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void findViews() {
		mNotifyChx = (CheckBox) findViewById(R.id.checkbox_notify);
		mFontSizeShowTV = (TextView) findViewById(R.id.cache_size);
		mLayoutShare = (LinearLayout) findViewById(R.id.layout_share);
		mLayoutFontSetting = (LinearLayout) findViewById(R.id.layout_aboutMe_new);
		mLayoutFeedback = (LinearLayout) findViewById(R.id.layout_feedback);
		mLayoutUpdate = (LinearLayout) findViewById(R.id.layout_update);
		mLayoutRecommend = (LinearLayout) findViewById(R.id.layout_app_recommendation);
		mLayoutNotify = (LinearLayout) findViewById(R.id.layout_notify);
		mLayoutClear = (LinearLayout) findViewById(R.id.layout_clear_new);
		layout_save_flux = (LinearLayout) findViewById(com.sybera.R.id.layout_save_flux);
		mCacheSizeTV = (TextView) findViewById(R.id.clear_cache_size_new);
		downloadUrlTV = (TextView) findViewById(R.id.download_url_tV);
		barcodeImgview = (ImageView) findViewById(R.id.barcode_img);
		mTextViewVersion = (TextView) findViewById(R.id.found_update);
		mAppWebTV = (TextView) findViewById(R.id.app_web_TV);
		mProductByTV = (TextView) findViewById(R.id.product_by_TV);

		btn_quit_login = (Button) findViewById(R.id.btn_quit_login);

		btnBack = (Button) findViewById(R.id.head2_mback);
		btnBack.setVisibility(View.VISIBLE);

		logo_tv = (TextView) findViewById(R.id.logo_tv);
		logo_tv.setText("我的设置");

		ask_movie_ly_new = (LinearLayout) findViewById(R.id.ask_movie_ly_new);

	}

	private Button btnBack;

	private void initViews() {
		findViews();

		mTextViewVersion.setText("版本:"
				+ PhoneParams.getAppSelfVersionName(getApplicationContext()));

		// Set before setListener attaches the checkbox listener, so restoring the saved value
		// neither shows a toast nor calls nightModeChoose.
		mNotifyChx.setChecked(mSpDataUtil.getBooleanValue("night"));

		// setFlags replaces the paint's existing flags, so anti-aliasing is set again together
		// with the underline.
		mAppWebTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		mAppWebTV.setText("CopyRight@" + getString(R.string.app_name));
		mAppWebTV.setOnClickListener(this);

		btn_push = (ToggleButton) findViewById(R.id.btn_push);
		// The listener fires only when the checked state changes. Each change enables or disables
		// the push agent and persists the choice under "push_switch".
		btn_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					setPushOn();
					mSpDataUtil.saveBooleanValue("push_switch", true);
				} else {
					setPushOff();
					mSpDataUtil.saveBooleanValue("push_switch", false);
				}

			}
		});

		mLayoutShare.setOnClickListener(this);
		mLayoutFontSetting.setOnClickListener(this);
		mFontSizeShowTV.setOnClickListener(this);
		mLayoutFeedback.setOnClickListener(this);
		mLayoutUpdate.setOnClickListener(this);
		mLayoutRecommend.setOnClickListener(this);
		mLayoutClear.setOnClickListener(this);
		mLayoutNotify.setOnClickListener(this);
		layout_save_flux.setOnClickListener(this);

		btnBack.setOnClickListener(this);

		btn_quit_login.setOnClickListener(this);

		head2_mback_layout = (LinearLayout) findViewById(R.id.head2_mback_layout);
		head2_mback_layout.setVisibility(View.VISIBLE);
		head2_mback_layout.setOnClickListener(this);

		ask_movie_ly_new.setOnClickListener(this);
		// Runs after the toggle listener is attached. If restoring the saved value changes the
		// button's state, the listener fires, re-applies the push agent setting and saves the same
		// value again.
		setPush();
		initQuit();
	}

	/**
	 * The logout button is shown only when a user token and a login name are both present and
	 * "login_states" is true. That flag defaults to false, so a device that never logged in hides
	 * the button.
	 */
	private void initQuit() {
		spDataUtil = new SPDataUtil(getApplicationContext());
		String userToken = spDataUtil.getStringValue("user_token");
		String phoneNumber = spDataUtil.getStringValue("login_NAME");
		boolean isLogin = spDataUtil.getBooleanValue("login_states", false);
		if (NullUtil.isNull(userToken) || NullUtil.isNull(phoneNumber)
				|| !isLogin) {
			btn_quit_login.setVisibility(View.GONE);
		} else {
			btn_quit_login.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 按保存的推送开关设置按钮状态
	 */
	private void setPush() {
		// Push counts as on when no value has been saved.
		boolean isAutoPlay = mSpDataUtil.getBooleanValue("push_switch",
				true);
		if (isAutoPlay) {
			btn_push.setChecked(true);
		} else {
			btn_push.setChecked(false);
		}
	}

	/**
	 * 推送开启
	 */
	public void setPushOn() {

		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
	}

	/**
	 * 推送关闭
	 */
	public void setPushOff() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.disable();
	}

	private void initCacheSize() {
		// Walking the directories runs off the UI thread, and the result is posted back through
		// mHandler because views may only be changed on the UI thread.
		new Thread() {
			@Override
			public void run() {
				super.run();
				// 获取程序内部缓存数据大小
				long temp = MyFilesManager.getSDCacheSize(getApplicationContext())
						+ getCacheSize(ImageUtil.PATH)
						+ getCacheSize(ImageCachePath) + getHttpCacheSize();

				final String sizeStr = StringUtil.formatAppSize(temp);
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						mCacheSizeTV.setText(sizeStr);
					}
				});
			}
		}.start();
	}

	private long getHttpCacheSize() {
		String directoryPath = getDirectory(getApplicationContext());
		return getCacheSize(directoryPath);
	}

	private static String getDirectory(Context context) {
		String cacheDirctory;
		// Uses the external cache directory from AndroidCacheUtils when external storage is
		// available, otherwise the "cachefile" subfolder of the app's internal cache directory.
		if (AndroidCacheUtils.isExtStorageAvailable()) {
			cacheDirctory = AndroidCacheUtils.getSDCacheDirectory(context);
		} else {
			File cachefile = context.getCacheDir();
			cacheDirctory = cachefile.getPath() + File.separator + "cachefile";
		}
		return cacheDirctory;
	}

	/**
	 * 获取缓存大小
	 */
	private long getCacheSize(String path) {
		long result = 0;
		File file = new File(path);
		// Any exception from the directory walk is swallowed and counts as 0 bytes, so one
		// unreadable or absent folder does not stop the total.
		try {
			result = MyFilesManager.getDirSize(file);
		} catch (Exception e) {
		}
		return result;
	}

	private void setListener() {
		mNotifyChx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					UIUtil.showToast(ActSetting.this, "已选中夜间模式！");
					nightModeChoose(THEME_NIGHT);
				} else {
					UIUtil.showToast(ActSetting.this, "已取消夜间模式！");
					nightModeChoose(THEME_SUN);
				}
				mSpDataUtil.saveBooleanValue("night", isChecked);
			}
		});
	}

	private void showFontSize() {
		int fontSizeCheckedItem = mSpDataUtil.getIntValue("font_size_checked",
				1);
		// The stored index defaults to 1. Any value other than 0 or 2 shows the normal label,
		// matching the item order in fontSizeDialog.
		if (fontSizeCheckedItem == 0) {
			mFontSizeShowTV.setText("小号");
		} else if (fontSizeCheckedItem == 2) {
			mFontSizeShowTV.setText("大号");
		} else {
			mFontSizeShowTV.setText("正常");
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Several rows go to abstract hooks, so the subclass decides what
		// they do.
		int viewID = v.getId();
		if (viewID == R.id.app_web_TV) {
			appCopyRihtClick();
		} else if (viewID == R.id.layout_notify) {
			askMovie();
		} else if (viewID == R.id.layout_aboutMe_new) {
			aboutMe();
		} else if (viewID == R.id.cache_size) { // - 字体大小
			fontSizeDialog();
		} else if (viewID == R.id.layout_feedback) { // - 我的下载
			downloadMngr();
		} else if (viewID == R.id.layout_update) { // - 检查更新
			doCheckUpdate();
		} else if (viewID == R.id.layout_share) { // - 分享
			doShare();
		} else if (viewID == R.id.layout_app_recommendation) { // app推荐
			startRecommend();
		} else if (viewID == R.id.layout_clear_new) { // - 清理缓存
			// The subclass hook runs first on the UI thread and receives the size label.
			// AndroidCacheUtils then deletes cache files on the shared pool thread, and the label
			// is not recomputed here.
			clearCache(mCacheSizeTV);
			MyApplication.myThreadPool.submit(new Runnable() {
				@Override
				public void run() {
					AndroidCacheUtils.clearCacheFile(getApplicationContext());
				}
			});
		} else if (viewID == com.sybera.R.id.layout_save_flux) { // - 意见反馈
			// This row and ask_movie_ly_new both open the feedback screen. This row's id comes
			// from a different R class than the others.
			startFeedback();
		} else if (viewID == R.id.head2_mback || viewID == R.id.head2_mback_layout) {
			finish();
		} else if (viewID == R.id.btn_quit_login) { // - 退出登录
			// Clears the stored user info and hides the button at once. initQuit reads the login
			// keys only during onCreate.
			LoginInfoUtil.clearUserInfo(this);
			UIUtil.showToast(this,"已退出登录！");
			btn_quit_login.setVisibility(View.GONE);
		} else if (viewID == R.id.ask_movie_ly_new) {
			startFeedback();
		}
	}

	/**
	 * 字体选择popwindow
	 */
	private void fontSizeDialog() {
		// The base unit is integer-divided from screen density. A density of 480 gives 12, so the
		// saved sizes are 48, 72 or 96, while 240 gives 6 and sizes 24, 36 or 48. A density under
		// 40 gives 0.
		final int fontSizeRate = PhoneParams.getPhoneDensity(getApplicationContext())
				/ 40;
		// Preselects the saved index, which matches the item order passed to setSingleChoiceItems.
		int fontSizeCheckedItem = mSpDataUtil.getIntValue("font_size_checked",
				1);
		new AlertDialog.Builder(this)
				.setTitle("字体大小选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(new String[] { "小号", "正常", "大号" }, fontSizeCheckedItem,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:// - 小
									mSpDataUtil
											.saveIntValue("font_size",
													fontSizeRate * 4);
									mSpDataUtil.saveIntValue("font_size_checked",
											0);
									mFontSizeShowTV.setText("小号");
									break;
								case 1:// - 普通
									mFontSizeShowTV.setText("正常");
									mSpDataUtil
											.saveIntValue("font_size",
													fontSizeRate * 6);

									mSpDataUtil.saveIntValue("font_size_checked",
											1);
									break;
								case 2:// - 大
									mSpDataUtil
											.saveIntValue("font_size",
													fontSizeRate * 8);
									mSpDataUtil.saveIntValue("font_size_checked",
											2);
									mFontSizeShowTV.setText("大号");
									break;

								default:
									break;
								}

								// Dismissed after any pick, including an index outside 0 to 2,
								// which saves nothing.
								dialog.dismiss();
							}
						}).setNegativeButton("取消", null).show();
	}

	/**
	 * Called from onClick on the clear-cache row before the background deletion is submitted.
	 */
	public abstract void clearCache(TextView mCacheSizeTV);

	/** - 夜间模式的选择操作 */
	public abstract void nightModeChoose(int nightmode);

	public abstract void downloadMngr();

	public abstract void askMovie();

	public abstract void aboutMe();

	public abstract void appCopyRihtClick();

	public abstract void doShare();

	/** -推荐应用 */
	private void startRecommend() {
		Intent intent = new Intent(getApplicationContext(),
				ActRecommendApp.class);
		// Needed because the intent is started from the application context rather than from this
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(intent);
	}

	/** 
	 * - 意见反馈
	 */
	private void startFeedback() {
		Intent intent = new Intent(getApplicationContext(),
				ActFeedBack.class);
		// Same flag for the same reason as in startRecommend.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(intent);
	}

	/**
	 * Invoked from onClick when the layout_update row is tapped.
	 */
	public abstract void doCheckUpdate();
}
