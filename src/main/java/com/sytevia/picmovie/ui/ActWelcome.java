/*
 * Runs the splash screen. It fades in a logo, shows the splash image URL saved on an earlier
 * launch, and after 3 seconds moves on to the intro or home page. Alongside this, a plain thread
 * fetches the app init config, stores it in the application and saves the new splash URL for the
 * next launch. A pool task makes sure push server details are stored and starts MqttService if it
 * isn't running. onCreate also turns push on when the user's switch allows it, and reports the
 * device token until the server accepts it.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.PushResult;
import com.sytevia.picmovie.bean.VideoInit;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.mqtt.MqttService;

import java.util.List;

public class ActWelcome extends Activity {
	private static final String TAG = ActWelcome.class.getSimpleName();

	private ImageView img;
	private SPDataUtil mSpDataUtil;
	private Handler mHandler;
	private ImgCacheManager mImgCacheManager;
	/**
	 * Set by jumpPage from the "use_introduce" preference; false sends the user to the intro page.
	 */
	private boolean isUseIntro = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		mHandler = new Handler();
		mSpDataUtil = new SPDataUtil(this);
		mImgCacheManager = ImgCacheManager.create(getApplicationContext());
		// The bundled welcome drawable is used both while loading and on failure, so the splash
		// always shows at least the local image.
		mImgCacheManager.configLoadingImage(R.drawable.welcometujie);
		mImgCacheManager.configLoadfailImage(R.drawable.welcometujie);
		mImgCacheManager.configIsScale(false);
		initViews();
		getPlug();
		getPushServer();
		// Must follow initViews, which assigns img; before that img is null.
		loadImg(img);

		MobclickAgent.updateOnlineConfig(this);
		// Defaults to true, so push stays on unless the user has saved the switch as off.
		boolean isPushOpen = mSpDataUtil.getBooleanValue("push_switch", true);
		if (isPushOpen) {
			// 开启推送
			PushAgent mPushAgent = PushAgent.getInstance(this);
			mPushAgent.enable();
		}
		PushAgent.getInstance(this).onAppStart();
		// The registration id can be empty before push registration finishes; it is reported only
		// when non-empty.
		String device_token = UmengRegistrar.getRegistrationId(this);
		MLog.e("SFZDY", TAG + " |onResume() device_token:" + device_token);
		if (!NullUtil.isNull(device_token)) {
			pushIdReport(device_token);
		}
	}

	private void initViews() {
		img = (ImageView) findViewById(R.id.anim_img);
		Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		alphaAnim.setFillAfter(true);
		img.startAnimation(alphaAnim);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(com.sybera.R.menu.main, menu);
		return true;
	}

	private void getPlug() {
		new Thread() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				MLog.d(TAG, "timeBegin=" + start);
				VideoInit videoInit = HttpDataUtil
						.getAppInitData(ActWelcome.this
								.getApplicationContext());
				((MyApplication) getApplicationContext())
						.setVideoInitConfig(videoInit);
				long end = System.currentTimeMillis();
				MLog.d(TAG, "timeEnd=" + end);
				// Saved for the next launch: loadImg on this launch already read the value stored
				// earlier, because this runs on a background thread.
				mSpDataUtil.saveStringValue("SPLASH_URL",
						videoInit.adInfo.splashAdUrl);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						final String imgUrl = mSpDataUtil.getStringValue(
								"SPLASH_URL", "");
						// 预先加载启动图到缓存
						ImageView imageView = new ImageView(ActWelcome.this);
						if (!NullUtil.isNull(imgUrl)) {
							mImgCacheManager.display(imageView, imgUrl);
						}
					}
				});

			}
		}.start();

	}

	///////// 推送服务操作，获取pushid 相关信息并开启service////////////
	private void getPushServer() {
		MyApplication.myThreadPool
				.submit(new Runnable() {
					@Override
					public void run() {
						String pushID = mSpDataUtil.getStringValue("push_id", "");
						// Push details are fetched only when no push_id is stored. They are saved
						// only if the call succeeded and returned a non-empty pushId, so a failed
						// call is retried on the next launch.
						if (NullUtil.isNull(pushID)) {
							// 如果为空，重新获取
							PushResult result = HttpDataUtil
									.getPushServiceInfo(getApplicationContext());
							if (result.resultStatus
									&& !NullUtil
											.isNull(result.resultData.pushId)) {
								mSpDataUtil.saveStringValue("push_id",
										result.resultData.pushId);
								mSpDataUtil.saveStringValue("push_ip",
										result.resultData.pushServer.serverIp);
								mSpDataUtil.saveIntValue("push_port",
										result.resultData.pushServer.port);
								mSpDataUtil.saveStringValue("push_username",
										result.resultData.pushServer.userName);
								mSpDataUtil.saveStringValue("push_userpwd",
										result.resultData.pushServer.password);
							}
						}

						// Read after the possible save above; while it stays empty the service is
						// not started.
						String pushIp = mSpDataUtil.getStringValue("push_ip",
								"");
						MLog.e("SFZDY", TAG + " |getPushServer() pushIp:"
								+ pushIp);
						if (!NullUtil.isNull(pushIp)) {

							// The running check and startService are posted to the UI thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (!serviceIsRunning()) {
										startMqttService();
									}
								}
							});

						}

					}
				});
	}

	private void jumpPage() {
		isUseIntro = mSpDataUtil.getBooleanValue("use_introduce", false);
		// Either branch calls finish, so Back does not return to the splash screen.
		if (!isUseIntro) {
			Intent intent = new Intent(this, ActIntroduce.class);
			startActivity(intent);
			finish();

		} else {
			Intent intent = new Intent(this, ActHome.class);
			startActivity(intent);
			finish();
		}
	}

	private void loadImg(ImageView imageView) {
		String imgUrl = mSpDataUtil.getStringValue("SPLASH_URL");
		// Skips both an empty value and the literal text "null".
		if (!NullUtil.isNull(imgUrl) && !imgUrl.equals("null")) {
			mImgCacheManager.display(imageView, imgUrl);
		}
		// The page changes after 3000 ms whether or not the splash image has loaded.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				jumpPage();
			}
		}, 3000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	private void pushIdReport(final String device_token) {
		// The token is always stored. The upload happens only while "updevice" is false, and the
		// flag is set only on success, so a failed report is retried on later launches.
		mSpDataUtil.saveStringValue("device_token", device_token);
		boolean bool = mSpDataUtil.getBooleanValue("updevice", false);
		MLog.e("SFZDY", TAG + " |pushIdReport() bool:" + bool);
		if (!bool) {
			MyApplication.myThreadPool
					.submit(new Runnable() {
						@Override
						public void run() {
							HttpResult result = HttpDataUtil.pushIdReport(
									getApplicationContext(), device_token);
							MLog.e("SFZDY", TAG
									+ " |pushIdReport() result.resultStatus:"
									+ result.resultStatus);
							if (result.resultStatus) {
								mSpDataUtil.saveBooleanValue("updevice", true);
							}
						}
					});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}
	///////////////////////////////////////////////////////////
	/////////////// 推送后台服务相关//////////////////
	// 判断推送后台服务是否开启
	private boolean serviceIsRunning() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// 0x7FFFFFFF is the largest int, which asks for every running service. The service is
		// matched by its full class name as a string.
		List<ActivityManager.RunningServiceInfo> list = am
				.getRunningServices(0x7FFFFFFF);
		for (ActivityManager.RunningServiceInfo info : list) {
			if ("com.sytevia.picmovie.mqtt.MqttService".equals(info.service
					.getClassName())) {
				return true;
			}
		}
		return false;
	}

	// 开启推送后台服务
	private void startMqttService() {
		MLog.e("SFZDY", TAG + " |startMqttService()");
		Intent intent = new Intent(ActWelcome.this, MqttService.class);
		// Starts MqttService with the "MqttService.START" action.
		intent.setAction("MqttService.START");
		startService(intent);
	}
}
