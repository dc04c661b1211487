/*
 * Shared constants for the app: server address prefixes, paging sizes, cache lifetime, preference
 * keys for login, push and user profile data, download states and task labels. Callers build
 * requests by appending ids to the address prefixes and read and write saved settings under the
 * key strings.
 */
package com.sytevia.picmovie.util;

public class Constants {



    public static final String TAG = "SFZDY";
    /**
     * 影片详情页地址
     */
    public static final String MOVIE_DETAIL_URL = "http://m.movie.example/detail.php?videoId=";

    public static final int MOVIE_DETAIL_COMMENTS_PAGE_SIZE = 20;
    public static final int MOVIE_DETAIL_PAGE_NO = 10;

    /**
     * Like the detail address, this ends in a parameter name and needs a view-time record id
     * appended.
     */
    public static final String SHARE_MOVIE_WATCH_TIME_END = "http://share.example:15100/app/#/share?viewTimeRecordId=";
    /**
     * 视频类型
     */
    public static final String VIDEO_MOVIE = "MOVIE";

    public static final String VIDEO_TV = "TV";

    /**
     * 服务类名
     */
    public static final String SERVICE_CLASSNAME = "com.sytevia.picmovie.mqtt.MqttService";

    /**
     * 产品信息
     */
    public static final String PRODUCT_PLATFORM = "ANDROID";

    public static final String PRODUCT_CODE = "SFZDY";

    public static final String PREFERENCE_KEY_COMING_TIMES = "coming_times";

    /**
     * APPOID, APPID, USERID, DEFAULT_URL_HOST and SHARE_DOWNLOAD_URL are not final, so any code
     * can reassign them at run time and later readers see the new value.
     */
    public static String APPOID = "yjr_appoid";

    public static String APPID = "yjr_appid";

    public static String USERID = "yjr_userid";

    public static String DEFAULT_URL_HOST = "http://api.example/appmaker/app_interface";

    public static String SHARE_DOWNLOAD_URL = "aa";

    /**
     * Holds the same number as MOVIE_DETAIL_PAGE_NO, but as text.
     */
    public static final String PAGE_NUMBER_CUSTOM = "10";
    /**
     * In milliseconds: 10 * 60 * 1000 = 600000.
     */
    public static final long HTTP_VALIDITE = 10 * 60 * 1000;//缓存失效时间，10分钟

    /**
     * Preference key strings are what is stored on the device, so renaming a constant is harmless
     * but changing a string leaves data saved under the old key unreadable.
     */
    public static final String PRE_KEY_SPLASH_URL = "SPLASH_URL";
    public static final String PRE_KEY_userPassward = "user_passward";
    public static final String PRE_KEY_userId = "userId";
    public static final String PRE_KEY_secret = "secret";

    public static final String PRE_KEY_login_states = "login_states";
    public static final String PRE_KEY_userScore = "user_score";
    public static final String PRE_KEY_vip_level = "vip_level";
    public static final String PRE_KEY_vip_ExpireTime = "ExpireTime";

    public static final String PRE_KEY_USER_ICON = "user_icon";
    public static final String PRE_KEY_USER_TOKEN = "user_token";

    /**
     * The stored key is login_NAME, although LoginInfoUtil saves the phone number under it.
     */
    public static final String PRE_KEY_PHONE_NUM = "login_NAME";

    /**
     * SharedPreferences 存储 PUSH
     */
    public static final String PUSH_SWITCH = "push_switch";
    public static final String APP_PUSH_IP = "push_ip";
    public static final String APP_PUSH_PORT = "push_port";
    public static final String APP_PUSH_ID = "push_id";
    public static final String APP_PUSH_USER_NAME = "push_username";
    public static final String APP_PUSH_USER_PWD = "push_userpwd";
    /**
     * SharedPreferences 存储 UMENG
     */
    public static final String APP_UMENG_DEVICE_TOKEN = "device_token";
    public static final String APP_UMENG_ISBIND = "umeng_isbind";

    public static final String KEY_USER_INFO_NICKNAME = "nick_name";
    public static final String KEY_USER_INFO_USER_SEX = "user_sex";
    public static final String KEY_USER_INFO_USER_BIRTHDAY = "user_birthday";
    public static final String KEY_USE_INTRODUCE = "use_introduce";

    /**
     * Four distinct codes for a download task's state, compared by value.
     */
    public static final int DOWNLOAD_RUNNING = 1;
    public static final int DOWNLOAD_PAUSE = 2;
    public static final int DOWNLOAD_FINISH = 3;
    public static final int DOWNLOAD_WAITING = 4;

    //任务标签
    public static final String TASK_LABLE_ONE = "SIGN_IN";//   签到
    /**
     * Each task label has a matching _COUNT key, and sign-in also has a time key.
     */
    public static final String TASK_LABLE_ONE_COUNT = "SIGN_IN_COUNT";
    public static final String TASK_LABLE_ONE_SIGN_IN = "SIGN_IN_TIME";
    public static final String TASK_LABLE_TWO = "SHARE";//分享
    public static final String TASK_LABLE_TWO_COUNT = "SHARE_COUNT";
    public static final String TASK_LABLE_THREE = "VIEW_VIDEO";//  观看电影
    public static final String TASK_LABLE_THREE_COUNT = "VIEW_VIDEO_COUNT";
    public static final String TASK_LABLE_FOUR = "COMMENT";//  评论
    public static final String TASK_LABLE_FOUR_COUNT = "COMMENT_COUNT";
    public static final String TASK_LABLE_FIVE = "PRAISE";//  点赞
    public static final String TASK_LABLE_FIVE_COUNT = "PRAISE_COUNT";
    public static final String TASK_LABLE_SIX = "BARRAGE";//  弹幕
    public static final String TASK_LABLE_SIX_COUNT = "BARRAGE_COUNT";
    public static final String TASK_LABLE_SEVEN = "FEEDBACK";//反馈
    public static final String TASK_LABLE_SEVEN_COUNT = "FEEDBACK_COUNT";
}
