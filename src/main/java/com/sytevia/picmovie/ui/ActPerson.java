/*
 * Runs the app's personal "me" screen. On every resume it reads the login token, login name, login
 * flag and nickname from shared preferences, then switches the header between login/register
 * buttons and the user's name and avatar. When no nickname is stored, a background thread fetches
 * one and shows and caches it on the UI thread. Tapping the avatar opens a popup that hands camera
 * or album work to ImageUtil. onActivityResult handles request codes 0, 1 and 2, and in the album
 * case shows, saves and uploads the avatar. The other rows launch screens through StartActMng.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.RegExUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.commonsurport.util.UIUtil;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sytevia.picmovie.bean.UserInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.http.NetWorking;
import com.sytevia.picmovie.ui.widget.CircleImage;
import com.sytevia.picmovie.ui.widget.SelectPicPopupWindow;
import com.sytevia.picmovie.util.ImageUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class ActPerson extends Activity implements View.OnClickListener{
	
	private TextView logo_tv;
	private RelativeLayout user_info_layout;
	private LinearLayout person_name_updte,login_register_layout;
	private CircleImage person_photo;
	private TextView person_name_tv;
	private ImgCacheManager mImgCacheManager;
	private ImageView person_name_update_image;
	private RelativeLayout integration_layout,collection_layout,play_record_layout,
			download_layout,time_statistics_layout,time_intercalate_layout;
	private SPDataUtil spDataUtil;
	private Button btnLogin, btnRegister;
	/**
	 * Refreshed in onResume. phoneNumber is the login name, which may be a phone number or an
	 * email, and it names the avatar file.
	 */
	private String userToken,phoneNumber;//已经登录证明
	private Uri photoUri;  
	private UserInfo userInfo;//用户信息
	/**
	 * Overwritten by the stored value in onResume. getUserInfo rebuilds it when it is empty.
	 */
	private String nickName="匿名用户";//昵称
	/**
	 * Read by onClick to decide whether the user-info and collection rows open their screens or
	 * send the user to log in.
	 */
	private boolean isLogin;
	private SelectPicPopupWindow menuWindow; // 自定义实现的，修改头像弹出框
	private static final String TAG = ActPerson.class.getSimpleName();
	/**
	 * Time of the last back press that showed the exit toast. Its initial 0 makes the first press
	 * always show the toast.
	 */
	private long mExitTime;//退出时间
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_person);
		// The image cache is configured here, before any resume, because setUserIcon and
		// onActivityResult display URLs through it.
		initCache();
		initView();
		PushAgent.getInstance(this).onAppStart();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		YJRAnalysis.onResume_addActBegin(); 
		MobclickAgent.onResume(this);
		// Rebuilt on every resume. setUserIcon, savePhoto, getUserInfo and onActivityResult all
		// read and write preferences through this instance.
		spDataUtil = new SPDataUtil(getApplicationContext());
		userToken = spDataUtil.getStringValue("user_token");
		phoneNumber = spDataUtil.getStringValue("login_NAME");
		isLogin = spDataUtil.getBooleanValue("login_states", false);
		nickName = spDataUtil.getStringValue("nick_name");
		// The user counts as logged in only when all three hold. For example, a stored token with
		// login_states false still shows the login/register layout.
		if(!NullUtil.isNull(userToken) && !NullUtil.isNull(phoneNumber) && isLogin){//获取到了
			// With no cached nickname, the name view is filled later, when the network fetch
			// returns. Otherwise it is shown at once.
			if(NullUtil.isNull(nickName)){
				getUserInfo();//获取用户昵称
			}else{
				person_name_tv.setVisibility(View.VISIBLE);
				person_name_tv.setText(nickName);
			}
			// Passing false also enables the avatar and loads it through setUserIcon.
			initLoginLayout(false);
		}else{
			initLoginLayout(true);
		}
	}
	
	//init imageLoad
	private void initCache(){
		mImgCacheManager = ImgCacheManager.create(this);
		mImgCacheManager.configLoadingImage(R.drawable.bd_default_portrait);
		mImgCacheManager.configLoadfailImage(R.drawable.bd_default_portrait);
		mImgCacheManager.configIsScale(false);
	}
	//设置用户头像
	private void setUserIcon(){
		// For login name "13812345678", the file is ImageUtil.PATH/13812345678.jpg. This is the
		// same path that savePhoto writes.
		String id=phoneNumber;  
		String imageName = id + ".jpg";
		String iconPath=ImageUtil.PATH + File.separator + imageName;
		File file = new File(iconPath);
		if (file.exists()) {
			Bitmap bitMap = BitmapFactory.decodeFile(iconPath);
			if(bitMap!=null){
				person_photo.setImageBitmap(bitMap);
			}else{
				// An undecodable file is deleted so the next call skips straight to the stored
				// icon URL.
				file.delete();
				String imageUrl = spDataUtil.getStringValue("user_icon");
				// The literal text "null" is treated like a missing URL.
				if (imageUrl != null&& !NullUtil.isNull(imageUrl) && !"null".equals(imageUrl)) {
					mImgCacheManager.display(person_photo, imageUrl);// 设置头像
				} else {
					person_photo.setBackgroundResource(R.drawable.bd_default_portrait);
				}
			}
		} else {
			String imageUrl = spDataUtil.getStringValue("user_icon");
			if (imageUrl != null&& !NullUtil.isNull(imageUrl) && !"null".equals(imageUrl)) {
				mImgCacheManager.display(person_photo, imageUrl);// 设置头像
			} else {
				person_photo.setBackgroundResource(R.drawable.bd_default_portrait);
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	private void initView(){
		logo_tv = (TextView) findViewById(R.id.logo_tv);
		logo_tv.setText("我");
		user_info_layout = (RelativeLayout) findViewById(R.id.user_info_layout);
		user_info_layout.setOnClickListener(this);
		person_photo = (CircleImage) findViewById(R.id.person_photo);
		person_photo.setOnClickListener(this);
		// Stays disabled until initLoginLayout(false) enables it, so a logged-out tap does not
		// open the picture popup.
		person_photo.setEnabled(false);
		//登录
		person_name_updte = (LinearLayout) findViewById(R.id.person_name_updte);
		person_name_updte.setOnClickListener(this);
		login_register_layout = (LinearLayout) findViewById(R.id.login_register_layout);
		person_name_tv = (TextView)findViewById(R.id.person_name_tv);
		person_name_tv.setOnClickListener(this);
		person_name_update_image = (ImageView) findViewById(R.id.person_name_update_image);
		person_name_update_image.setOnClickListener(this);
		btnLogin = (Button) findViewById(R.id.person_login_btn);
		btnRegister = (Button) findViewById(R.id.person_register_btn);
		btnLogin.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		//积分
		integration_layout = (RelativeLayout) findViewById(R.id.integration_layout);
		integration_layout.setOnClickListener(this);
		//收藏
		collection_layout = (RelativeLayout) findViewById(R.id.collection_layout);
		collection_layout.setOnClickListener(this);
		//播放记录
		play_record_layout = (RelativeLayout) findViewById(R.id.play_record_layout);
		play_record_layout.setOnClickListener(this);
		//下载
		download_layout = (RelativeLayout) findViewById(R.id.download_layout);
		download_layout.setOnClickListener(this);
		//时间统计
		time_statistics_layout = (RelativeLayout) findViewById(R.id.time_statistics_layout);
		time_statistics_layout.setOnClickListener(this);
		//设置
		time_intercalate_layout = (RelativeLayout) findViewById(R.id.time_intercalate_layout);
		time_intercalate_layout.setOnClickListener(this);
	}
	
	/**
	 * @param isloginLayout true、未登录 false、已登录
	 */
	public void initLoginLayout(boolean isloginLayout){
		if(isloginLayout){//未登录
			person_name_updte.setVisibility(View.GONE);
			login_register_layout.setVisibility(View.VISIBLE);
			person_photo.setEnabled(false);
			// Resets to the default portrait so the avatar of a previous login is not left on
			// screen.
			person_photo.setImageDrawable(getResources().getDrawable(R.drawable.bd_default_portrait));
		}else{//已登录
			person_name_updte.setVisibility(View.VISIBLE);
			login_register_layout.setVisibility(View.GONE);
			person_photo.setEnabled(true);
			setUserIcon();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_name:
		case R.id.user_info_layout:
			// A logged-in user goes to the user-info screen. Otherwise login() decides whether to
			// open registration/login.
			if(isLogin){
				StartActMng.startActUserInfo(ActPerson.this);
			}else{//去登录
				login();
			}
			break;
		case R.id.person_photo://更换头像
			updateUserPhoto();
			break;
		case R.id.person_name_update_image://修改，进入到个人信息设置界面
			StartActMng.startActEditInfo(ActPerson.this);
			break;
		case R.id.person_login_btn://登录
			StartActMng.startSctLogin(this, "login");
			break;
		case R.id.person_register_btn://注册
			StartActMng.startSctLogin(this, "register");
			break;
		case R.id.collection_layout://收藏	
			// Only the collection row checks login. The points, history, download, settings and
			// timeline rows open regardless.
			if(isLogin){
				StartActMng.startActCollection(ActPerson.this);
			}else{
				UIUtil.showToast(this, "还未登陆,请登录！");
				StartActMng.startSctLogin(this, "");
			}
			break;
		case R.id.integration_layout://积分
			StartActMng.startActIntegration(ActPerson.this);
			break;
		case R.id.play_record_layout://播放记录
			StartActMng.startActHistory(ActPerson.this);
			break;
		case R.id.download_layout://下载
			StartActMng.startActDownload(ActPerson.this);
			break;
		case R.id.time_intercalate_layout://设置
			StartActMng.startActSetting(ActPerson.this);
			break;
		case R.id.time_statistics_layout://时间利用
			StartActMng.startActTimeLine(ActPerson.this);
			break;
		default:
			break;
		}
		
	}
	
	// 选择头像弹出框
	private void updateUserPhoto() {
		//实例化SelectPicPopupWindow
		menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
		//显示窗口
		menuWindow.showAtLocation(ActPerson.this.findViewById(R.id.act_person), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
	}
	
	private View.OnClickListener itemsOnClick = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.person_popup_camera://拍照
				// The camera path requires mounted external storage; the album path has no such
				// check. The popup is dismissed in both branches.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ImageUtil.getInstance().doHandlerPhoto(1,ActPerson.this);
				} else {
					UIUtil.showToast(getApplicationContext(), "没有SD卡");
				}
				menuWindow.dismiss();
				break;
			case R.id.person_popup_pic://相册
				ImageUtil.getInstance().doHandlerPhoto(0,ActPerson.this);
				menuWindow.dismiss();
				break;
			default:
				break;
			}			
		}

	};
	
    //实现点击两次退出APP
	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms close the activity. For example, presses 1.5 s apart finish
		// it, while 3 s apart show the toast again and restart the window.
		if((System.currentTimeMillis()-mExitTime) > 2000){
			Toast.makeText(this, R.string.app_exit_tips, Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		}else{
			finish();
		}
	}

	/**
	 * 去登录
	 */
	private void login(){
		// Opens the registration/login screen only when the token or login name is empty.
		// Otherwise the call does nothing.
		if(NullUtil.isNull(userToken) || NullUtil.isNull(phoneNumber)){
			StartActMng.startActRegLogin(ActPerson.this);
		}
	}
	
	//获取用户信息成员
	private void getUserInfo(){//昵称
		// The user-info request runs off the main thread. Its result lands in fields that the
		// UI-thread runnable below then reads.
		new Thread(new Runnable() {
			@Override
			public void run() {
				userInfo = HttpDataUtil.getUserInfo(ActPerson.this.getApplicationContext());
				nickName = userInfo.nickname;
				// Builds a fallback nickname from the login name when the server returns none.
				if(NullUtil.isNull(nickName)){
					nickName = "匿名用户";
					if(RegExUtil.isPhoneNumber(phoneNumber)){//判断手机号，是否合法
						// For an 11-character phone number, this appends the last four characters.
						// For example, "13812345678" gives the anonymous prefix plus "5678".
						nickName += phoneNumber.substring(7, 11);
					}else{
						if(!NullUtil.isNull(phoneNumber)){//非电话号（邮箱）
							String[] temp = phoneNumber.split("@");
							if(temp.length>0)
								nickName += temp[0];
						}
					}
				}
				// Views may only be touched on the main thread, so the name is shown and cached
				// here.
				runOnUiThread(new Runnable() {//在主线程中，改变UI
					@Override
					public void run() {
						person_name_tv.setVisibility(View.VISIBLE);
						person_name_tv.setText(nickName);
						// Caching the nickname makes the next onResume show it directly, without
						// another request.
						spDataUtil.saveStringValue("nick_name", nickName);
					}
				});
			}
		}).start();
	}
	
	//保存头像图片到ImageUtil.PATH
	private void savePhoto(Bitmap photo){
		FileOutputStream fos = null;  
		String id=spDataUtil.getStringValue("login_NAME");  
		// Uses the same per-login-name path that setUserIcon reads and that the album branch
		// uploads.
		String path = ImageUtil.PATH + File.separator + id + ".jpg";
		try {
			File file = new File(ImageUtil.PATH);
			if(!file.exists()){//路径不存在，创建路径
				// mkdir creates only the last directory level, so the parent of ImageUtil.PATH
				// must already exist.
				file.mkdir();
			}
			File files = new File(path);
			files.createNewFile();
			fos = new FileOutputStream(files);
			// JPEG at quality 100, written into the stream that is flushed and closed below.
			photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		} 
		// Flush and close sit in separate try blocks, so a failed flush still lets close run.
		if (fos != null) {
			try {
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}  
			
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 		
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0://相册
			// A non-null result intent is required here, yet the bitmap is decoded from the
			// per-login-name file path rather than from the intent's data.
			if (data != null) {
				try {
					//根据登录名生成头像文件路径
					String id=spDataUtil.getStringValue("login_NAME");  
					String path = ImageUtil.PATH + File.separator + id + ".jpg";
					final File picFile = new File(path);
					photoUri = Uri.fromFile(picFile);
						
					if(photoUri != null){
						final Bitmap portraitbit = ImageUtil.getInstance().decodeUriAsBitmap(photoUri,ActPerson.this);
						if(portraitbit != null){
							person_photo.setImageBitmap(portraitbit);// 利用ImageVIew显示出来
							// The file is saved before the upload thread starts, so the existence
							// check and the upload see the new image.
							savePhoto(portraitbit);
							if(picFile.exists()){//判断文件是否存在
								// The upload runs on its own thread, and its failures are only
								// printed.
								new Thread(new Runnable() {
									@Override
									public void run() {
										String userName = spDataUtil.getStringValue("login_NAME");
										String actionUrl = NetWorking.APP_USER_ICON_UPLOAD;
										String userPhone = "", userEmail = "";
										String productCode = "SFZDY";
										String versionName = PhoneParams.getAppSelfVersionName(ActPerson.this);
										String clientType = "ANDROID";
										// The login name fills either the phone or the email
										// parameter, and the other stays empty.
										if (RegExUtil.isPhoneNumber(userName)) {
											userPhone = userName;
										} else {
											userEmail = userName;
										}										
										try {
											ImageUtil.upLoadByHttpClient4(actionUrl, picFile,userPhone,userEmail,
													userToken, productCode,versionName, clientType);
										} catch (ClientProtocolException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}).start();
							}
						}else{
							// When decoding fails, this falls back to the stored icon URL or the
							// default portrait, as setUserIcon does.
							String imageUrl = spDataUtil.getStringValue("user_icon");
							if(imageUrl!=null && !NullUtil.isNull(imageUrl) && !"null".equals(imageUrl)){
								mImgCacheManager.display(person_photo, imageUrl);// 设置头像
							}else{
								person_photo.setBackgroundResource(R.drawable.bd_default_portrait);
							}
						}
					}	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 1://拍照
			try {
				// Request code 1 passes straight to ImageUtil's take-photo crop helper, with no
				// check on resultCode or data.
				ImageUtil.getInstance().cropImageUriByTakePhoto(ActPerson.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		case 2:
			try {
				// Request code 2 passes the URI returned in the intent to the second crop helper.
				ImageUtil.getInstance().cropImageUriByTakePhoto1(data.getData(),ActPerson.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}	
}
