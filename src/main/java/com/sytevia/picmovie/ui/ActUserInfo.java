/*
 * Activity screen that shows and edits the signed-in user's profile: nickname, sex, birthday,
 * portrait and a read-only score. onCreate reads the login name and token from SPDataUtil, builds
 * the views, opens a loading dialog, loads the portrait and starts the score request on the app
 * thread pool. onResume then fills the fields from stored preferences, or asks the server when any
 * of the three values is empty, and closes the dialog. Network calls run off the main thread and
 * hand their results back through runOnUiThread. Saved or fetched values are cached back into
 * preferences by setLocalUserInfo. A picked portrait comes back through onActivityResult, which
 * writes it to a file named after the login name and uploads it.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HttpResult;
import com.sytevia.picmovie.bean.UserInfo;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.http.NetWorking;
import com.sytevia.picmovie.util.CommonUtils;
import com.sytevia.picmovie.util.ImageUtil;
import com.sytevia.picmovie.util.LoginInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class ActUserInfo extends Activity implements View.OnClickListener {
    private static final String TAG = ActUserInfo.class.getSimpleName();

    private Dialog mDialogLoading;
    private TextView title_name;
    private TextView userinfo_save;
    private TextView user_name;
    private TextView sex_tv;
    private TextView birthday_tv;
    private ImageView user_portrait;
    private RelativeLayout user_icon;
    private EditText user_nickname;
    private EditText user_score;
    private LinearLayout layout_birthday;
    private LinearLayout layout_sex;
    private LinearLayout layout_nickname;
    /**
     * Default nickname prefix; initView appends part of the login name to it, so it must still
     * hold the bare prefix when initView runs.
     */
    private String nickName="匿名用户";
    private String sex="男";
    /**
     * Shown and parsed in initView so the date picker has a starting date before any stored or
     * server value arrives.
     */
    private String birthDay="1984-01-11";
    private int mYear;
    /**
     * Zero-based month, as DatePickerDialog expects; checkBirthDay and the picker listener keep it
     * that way, and updateDisplay adds one back for display.
     */
    private int mMonth;
    private int mDay;
    private boolean isMan = true;
    private String phoneNumber;
    private String userToken;
    /**
     * Response of the profile save, written on the worker thread and read in the runOnUiThread
     * callback.
     */
    private HttpResult httpResult;
    /**
     * Response of the score request, written and read the same way as httpResult.
     */
    private HttpResult result;
    private SPDataUtil spDataUtil;
    private UserInfo userInfo;
    private ImgCacheManager mImgCacheManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_userinfo);
        initCache();
        spDataUtil = new SPDataUtil(getApplicationContext());
        // Both values are read before initView, which shows phoneNumber and derives the default
        // nickname from it.
        phoneNumber = spDataUtil.getStringValue("login_NAME");
        userToken = spDataUtil.getStringValue("user_token");
        initView();
        // The dialog opened here is closed either by showLocalOrService, when cached values exist,
        // or by the getUserInfo callback after the server answers.
        showDialog();
        setUserIcon();
        getUserScore();
        PushAgent.getInstance(this).onAppStart();
    }

    private void initCache() {
        mImgCacheManager = ImgCacheManager.create(this);
        mImgCacheManager.configLoadingImage(R.drawable.bd_default_portrait);
        mImgCacheManager.configLoadfailImage(R.drawable.bd_default_portrait);
        mImgCacheManager.configIsScale(false);
    }

    /**
     * Parses a "year-month-day" string into the picker fields. For example, "1984-01-11" gives
     * mYear 1984, mMonth 0 and mDay 11. A month of 0 is kept as 0 rather than going negative. The
     * trim lets it accept the trailing space that updateDisplay writes.
     */
    private void checkBirthDay(String birthDay) {
        if (!NullUtil.isNull(birthDay)) {
            String[] temp = birthDay.trim().split("-");
            mYear = Integer.parseInt(temp[0]);
            mMonth = Integer.parseInt(temp[1])>=1?Integer.parseInt(temp[1])-1:Integer.parseInt(temp[1]);
            mDay = Integer.parseInt(temp[2]);
        }
    }

    /**
     * Runs on every resume. The cache is used only when nickname, sex and birthday are all
     * non-empty; otherwise the server is asked. Because it runs on each resume, returning from the
     * photo picker puts the cached values back into the fields.
     */
    private void showLocalOrService() {
        nickName = spDataUtil.getStringValue("nick_name");
        sex = spDataUtil.getStringValue("user_sex");
        birthDay = spDataUtil.getStringValue("user_birthday").trim();
        if (!NullUtil.isNull(nickName)
                && !NullUtil.isNull(sex)
                && !NullUtil.isNull(birthDay)
                ) {
            user_nickname.setText(nickName);
            sex_tv.setText(sex);
            birthday_tv.setText(birthDay);
            // Keeps the picker fields in step with the date now on screen.
            checkBirthDay(birthDay);
            closeDialog();
        } else {
            getUserInfo();
        }
    }

    private void showDialog() {
        mDialogLoading = new Dialog(this, R.style.MyTheme_CustomDialog);
        mDialogLoading.setContentView(R.layout.dx_loading_dialog);
        mDialogLoading.setCanceledOnTouchOutside(false);
        ((TextView) mDialogLoading.findViewById(R.id.ios_progress_msg)).setText("请稍候...");
        mDialogLoading.show();
    }

    /**
     * Nulls the field after dismissing, so later calls, such as on each resume, do nothing.
     */
    private void closeDialog() {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();

        switch (viewID) {
            // The portrait image and the row around it open the same photo-source dialog.
            // layout_nickname is registered as a listener but reaches the default branch.
            case R.id.user_portrait:
            case R.id.user_icon:
                showDialogIcon();
                break;
            case R.id.logout_btn:
                LoginInfoUtil.clearUserInfo(this);
                finish();
                break;
            case R.id.layout_sex:
                choiceSex();
                break;
            case R.id.layout_birthday:
                // Starts from the date last parsed or picked, using the zero-based month in
                // mMonth.
                new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay).show();
                break;
            case R.id.btn_mback:
                finish();
                break;
            case R.id.userinfo_save:
                // Ignores a rapid second tap, so one save request is in flight per tap.
                if (!CommonUtils.isFastDoubleClick()) {
                    saveUserInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The sex row is a toggle: isMan is taken from the sex shown, and a tap shows the other one.
     */
    private void choiceSex() {
         // The state is read back from the label each time, so it also follows values set by
         // setUserInfoData or showLocalOrService.
         isMan = "男".equals(sex_tv.getText().toString());
         if(isMan){
             isMan = false;
             sex_tv.setText("女");
         }else{
             isMan = true;
             sex_tv.setText("男");
         }
    }
    
    /**
     * Stores the picked date, still with its zero-based month, and redraws the birthday label.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay();
        }
    };

    /**
     * Builds the label without zero padding and with a trailing space. For example, year 1990,
     * month 4 and day 7 give "1990-5-7 ". saveUserInfo sends this text as it stands.
     */
    private void updateDisplay() {
        StringBuilder sb = new StringBuilder();
        sb.append(mYear).append("-")
            .append(mMonth + 1).append("-")
            .append(mDay).append(" ");
        birthday_tv.setText(sb.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These analytics calls are paired with the ones in onPause.
        YJRAnalysis.onResume_addActBegin();
        MobclickAgent.onResume(this);
        showLocalOrService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YJRAnalysis.onPause_addActEnd(this);
        MobclickAgent.onPause(this);
    }

    private void initView() {
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("用户信息");
        Button backBtn = (Button) findViewById(R.id.btn_mback);
        backBtn.setOnClickListener(this);
        findViewById(R.id.logout_btn).setOnClickListener(this);

        user_name = (TextView) findViewById(R.id.user_name);
        user_name.setText(phoneNumber);
        user_portrait = (ImageView) findViewById(R.id.user_portrait);
        user_portrait.setOnClickListener(this);

        // For a phone login, characters 7 to 10 are appended; for an 11-digit number "13800001234"
        // that is "1234". Any other non-empty login is split at "@" and the part before it is
        // appended. Because += is used, this relies on nickName still holding the default prefix.
        if (RegExUtil.isPhoneNumber(phoneNumber)) {
            nickName += phoneNumber.substring(7, 11);
        } else if (!NullUtil.isNull(phoneNumber)){
            String[] temp = phoneNumber.split("@");
            if (temp.length > 0) {
                nickName += temp[0];
            }
        }
        user_nickname = (EditText) findViewById(R.id.user_nickname);
        user_nickname.setText(nickName);
        sex_tv = (TextView) findViewById(R.id.sex_tv);
        birthday_tv = (TextView) findViewById(R.id.birthday_tv);
        birthday_tv.setText(birthDay);
        checkBirthDay(birthDay);
        user_score = (EditText) findViewById(R.id.user_score);
        userinfo_save = (TextView) findViewById(R.id.userinfo_save);
        // The save action is shown on this screen; its tap goes through onClick to saveUserInfo.
        userinfo_save.setVisibility(View.VISIBLE);
        userinfo_save.setOnClickListener(this);
        layout_birthday = (LinearLayout) findViewById(R.id.layout_birthday);
        layout_birthday.setOnClickListener(this);
        layout_sex = (LinearLayout) findViewById(R.id.layout_sex);
        layout_sex.setOnClickListener(this);
        layout_nickname = (LinearLayout) findViewById(R.id.layout_nickname);
        layout_nickname.setOnClickListener(this);
        user_icon = (RelativeLayout) findViewById(R.id.user_icon);
        user_icon.setOnClickListener(this);
    }

    /**
     * Prefers the local file "<login name>.jpg" in ImageUtil.PATH. A file that exists but won't
     * decode is deleted and the default portrait is shown. Without a file, the stored icon URL is
     * loaded through the image cache, which shows the default portrait while loading and on
     * failure, as set in initCache.
     */
    private void setUserIcon() {
        String id = spDataUtil.getStringValue("login_NAME");
        String imageName = id + ".jpg";
        String iconPath = ImageUtil.PATH + File.separator + imageName;
        File file = new File(iconPath);
        if (file.exists()) {
            Bitmap bitMap = BitmapFactory.decodeFile(iconPath);
            if(bitMap != null){
                user_portrait.setImageBitmap(bitMap);
            }else {
                user_portrait.setBackgroundResource(R.drawable.bd_default_portrait);
                file.delete();
            }
        }else {
            // 加载网络头像
            String imageUrl = spDataUtil.getStringValue("user_icon");
            if (imageUrl != null
                    && !NullUtil.isNull(imageUrl)) {
                mImgCacheManager.display(user_portrait, imageUrl);
            } else {
                user_portrait.setBackgroundResource(R.drawable.bd_default_portrait);
            }
        }
    }

    /**
     * Two-button chooser. The camera choice needs mounted external storage and shows a "no SD
     * card" toast otherwise; the local-image choice has no such check. Both close the dialog after
     * handing off to ImageUtil.
     */
    private void showDialogIcon() {
        final Dialog dialog = new Dialog(this, R.style.camcal_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_enter, null);
        //系统照相机
        Button canera = (Button) view.findViewById(R.id.dialog_enter_bt2);
        canera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ImageUtil.getInstance().doHandlerPhoto(1,ActUserInfo.this);
                } else {
                    UIUtil.showToast(ActUserInfo.this.getApplicationContext(), "没有SD卡");
                }
                dialog.dismiss();
            }
        });
        //本地图片
        Button localimage = (Button) view.findViewById(R.id.dialog_enter_bt1);
        localimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.getInstance().doHandlerPhoto(0,ActUserInfo.this);
                dialog.dismiss();
            }
        });
        // Must come before setContentView; Android rejects requestFeature once content has been
        // added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    private Uri photoUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                try {
                    String id = spDataUtil.getStringValue("login_NAME");
                    String path = ImageUtil.PATH + File.separator + id + ".jpg";
                    final File picFile = new File(path);
                    photoUri = Uri.fromFile(picFile);
                    if (photoUri != null) {
                        Bitmap bitmap = ImageUtil.getInstance().decodeUriAsBitmap(photoUri, this);
                        if(bitmap != null){
                            user_portrait.setImageBitmap(bitmap);
                            // The decoded bitmap is written back to the same path as a quality-100
                            // JPEG, and that file is what gets uploaded.
                            savePhoto(bitmap);
                            if(picFile.exists()){
                                // Uploads on a plain thread. The login name is sent as the phone
                                // when it matches a phone number, otherwise as the email, and the
                                // other field is left empty. Failures are only printed, and the
                                // screen is not told.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String userName = spDataUtil.getStringValue("login_NAME");
                                        String actionUrl = NetWorking.APP_USER_ICON_UPLOAD;
                                        String userPhone = "";
                                        String userEmail = "";
                                        String productCode = "SFZDY";
                                        String versionName = PhoneParams.getAppSelfVersionName(ActUserInfo.this);
                                        String clientType = "ANDROID";
                                        if (RegExUtil.isPhoneNumber(userName)) {
                                            userPhone = userName;
                                        } else {
                                            userEmail = userName;
                                        }
                                        try {
                                            ImageUtil.upLoadByHttpClient4(actionUrl, picFile, userPhone,
                                                    userEmail,userToken,productCode,versionName,clientType);
                                        } catch (ClientProtocolException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        } else {
                            // 加载网络头像
                            String imageUrl = spDataUtil.getStringValue("user_icon");
                            if (imageUrl != null
                                    && !NullUtil.isNull(imageUrl)
                                    && !"null".equals(imageUrl)) {
                                mImgCacheManager.display(user_portrait, imageUrl);
                            } else {
                                user_portrait.setBackgroundResource(R.drawable.bd_default_portrait);
                            }
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case 1:
                try {
                    ImageUtil.getInstance().cropImageUriByTakePhoto(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Writes the bitmap to "<login name>.jpg". mkdir creates only the last directory level. When
     * the stream could not be opened, fos stays null and the method returns. Flush and close are
     * tried separately, so a failed flush still leads to a close.
     */
    private void savePhoto(Bitmap photo) {
        String id = spDataUtil.getStringValue("login_NAME");
        String path = ImageUtil.PATH + File.separator + id + ".jpg";
        FileOutputStream fos = null;
        try {
            File file = new File(ImageUtil.PATH);
            if (!file.exists()) {
                file.mkdir();
            }
            File files = new File(path);
            files.createNewFile();
            fos = new FileOutputStream(files);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fos == null) {
            return;
        }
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

    /**
     * Fetches the profile on a new thread. The UI callback applies it and closes the loading
     * dialog even when the result is null.
     */
    private void getUserInfo() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    userInfo = HttpDataUtil.getUserInfo(ActUserInfo.this.getApplicationContext());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setUserInfoData(userInfo);
                            closeDialog();
                        }
                    });

                }
            }).start();
    }

    /**
     * Runs on the shared application pool. The score text is set only when the response reports
     * success; otherwise the field keeps its layout value.
     */
    private void getUserScore() {
        MyApplication.myThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                result = HttpDataUtil.getPersonScore(ActUserInfo.this.getApplicationContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.resultStatus) {
                            user_score.setText(result.resultData+"");
                        }
                    }
                });
            }
        });
    }


    /**
     * A null profile changes nothing on screen. A server nickname wins over the derived one. Sex
     * "FEMALE" shows as "女" and any other non-empty value as "男", while empty values leave the
     * label as it is. The raw server values are then cached, so the next resume can use them.
     */
    private void setUserInfoData(UserInfo userInfo) {
        if (userInfo != null) {
            // service nickname
            if(!NullUtil.isNull(userInfo.nickname)){
                user_nickname.setText(userInfo.nickname);
            }else{
                // local phoneNumber
                if (RegExUtil.isPhoneNumber(phoneNumber)) {
                    // The prefix is rebuilt here instead of appended, so calling this again does
                    // not stack suffixes onto nickName.
                    nickName = "匿名用户" + phoneNumber.substring(7, 11);
                } else if (!NullUtil.isNull(phoneNumber)){
                    String[] temp = phoneNumber.split("@");
                    if (temp.length > 0) {
                        nickName = "匿名用户" + temp[0];
                    }
                }
                user_nickname.setText(nickName);
            }
            if (userInfo != null && !NullUtil.isNull(userInfo.sex)) {
                if (userInfo.sex.equals("FEMALE")) {
                    sex = "女";
                } else {
                    sex = "男";
                }
                sex_tv.setText(sex);
            }
            // birthDay
            if (userInfo != null && !NullUtil.isNull(userInfo.birthDay)) {
                birthday_tv.setText(userInfo.birthDay);
                checkBirthDay(userInfo.birthDay);
            }
            setLocalUserInfo(userInfo.nickname,userInfo.sex,userInfo.birthDay);
        }
    }

    /**
     * An empty nickname only shows a toast and sends nothing. The sex label is mapped to the
     * server form: "男" becomes MALE and any other text becomes FEMALE. On success the values are
     * cached and the screen closes; on failure a toast is shown and the screen stays open.
     */
    private void saveUserInfo() {
        nickName = user_nickname.getText().toString();
        if(NullUtil.isNull(nickName)){
            UIUtil.showToast(getApplicationContext(), "昵称不能为空！");
        }else{
            sex = sex_tv.getText().toString();
            birthDay = birthday_tv.getText().toString();
            if (sex.equals("男")) {
                sex = "MALE";
            } else {
                sex = "FEMALE";
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    httpResult = HttpDataUtil.postUserInfo(
                            ActUserInfo.this.getApplicationContext(), nickName, sex, birthDay);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (httpResult.resultStatus) {
                                // Receives MALE or FEMALE here; setLocalUserInfo turns it back
                                // into the display label before storing it.
                                setLocalUserInfo(nickName, sex, birthDay);
                                UIUtil.showToast(getApplicationContext(), "保存个人信息成功！");
                                finish();
                            } else {
                                UIUtil.showToast(getApplicationContext(), "保存个人信息失败！");
                            }
                        }
                    });

                }
            }).start();
        }
    }

    /**
     * Caches values in display form for showLocalOrService. For sex, "FEMALE" is stored as "女" and
     * any other non-empty value, such as "MALE", as "男"; an empty or null sex is stored unchanged.
     * The nickname and birthday are stored as given, including any trailing space from
     * updateDisplay.
     */
    private void setLocalUserInfo(String nickName,String sex,String birthDay){
        spDataUtil.saveStringValue("nick_name",nickName);
        if (!NullUtil.isNull(sex)) {
            if (sex.equals("FEMALE")) {
                sex = "女";
            } else {
                sex = "男";
            }
        }
        spDataUtil.saveStringValue("user_sex",sex);
        spDataUtil.saveStringValue("user_birthday",birthDay);
    }
}
