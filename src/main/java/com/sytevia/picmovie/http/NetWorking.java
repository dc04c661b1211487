/*
 * Holds the server addresses the app calls, each built once by joining a host, a port and a path.
 * Video URLs join IP_SFZDY with PORT_SFZDY. Account, push and upload URLs join IP_PLATFORM with
 * PORT_PLATFORM. Score, task, recommendation, feedback and exception URLs join IP_PLATFORM with
 * PORT_NEW_CUP. The host and port fields are read only while the class initialises, so each URL
 * keeps the values they held at that moment.
 */
package com.sytevia.picmovie.http;

/**
 * Declares only static fields, so nothing here needs an instance.
 */
public class NetWorking {
	/**
	 * The host and port fields are plain public statics rather than constants, so the final URLs
	 * below copy their values during static initialisation, and assigning a new host later changes
	 * none of them. They must stay declared above the URLs, because an initialiser that read them
	 * earlier in textual order would see null and build a string starting with "null".
	 */
	public static String IP_SFZDY = "http://video.example";
	public static String PORT_SFZDY = ":20610";
	/**
	 * Two ports share the platform host, PORT_PLATFORM and PORT_NEW_CUP, so the port a platform
	 * URL joins decides which service it reaches.
	 */
	public static String IP_PLATFORM = "http://platform.example";
	public static String PORT_PLATFORM = ":28010";
	/**
	 * Each port string carries its own leading colon, so joining host and port needs no separator,
	 * and each path supplies its own leading slash.
	 */
	public static String PORT_NEW_CUP = ":28030";

	/**
	 * Built from IP_SFZDY, then PORT_SFZDY, then the path, the same order every URL here uses; a
	 * change to either of the first two pieces only reaches this value if it happens before the
	 * class initialises.
	 */
	public static final String MOVIE_GET_MAIN_HOT_DATA_V3 = IP_SFZDY + PORT_SFZDY + "/v3/video/index";
	
	// 获取片库视频
	public static final String MOVIE_GET_SEARCH_SOURCE_V2 = IP_SFZDY + PORT_SFZDY + "/v2/video/lib";
	/**
	 * Several constants share one address. The library and filter-search V2 URLs both end in
	 * /v2/video/lib, and the comment, barrage and favorite get/post pairs and the two mqtt push-id
	 * URLs are identical strings too, so string equality cannot tell them apart.
	 */
	public static final String MOVIE_GET_MAIN_TOP_V2 = IP_SFZDY + PORT_SFZDY + "/v2/video/headline";
	// 获取专题列表
	public static final String TOPIC_LIST = IP_SFZDY + PORT_SFZDY + "/video/topic/list";
	/**
	 * Uses the unversioned /video prefix, like TOPIC_LIST, while the neighbouring library and
	 * filter URLs carry /v2.
	 */
	public static final String TOPIC_DETAIL = IP_SFZDY + PORT_SFZDY + "/video/topic/detail";
	// 获取筛选条件
	public static final String SEARCH_ITEM_V2 = IP_SFZDY + PORT_SFZDY + "/v2/video/filter/condition";
	// 获取筛选视频
	public static final String SEARCH_CONDITION_V2 = IP_SFZDY + PORT_SFZDY + "/v2/video/lib";
	// 获取视频专题内容
	public static final String TOPIC_DETAIL_MOVIE_LIST = IP_SFZDY + PORT_SFZDY + "/video/topic/video/list";
	// 获取热门搜索关键词接口
	public static final String SEARCH_HOT = IP_SFZDY + PORT_SFZDY + "/video/search/hot";
	// 预告片接口
	public static final String MOVIE_RELEASE = IP_SFZDY + PORT_SFZDY + "/video/release";

	// 查询积分信息
	public static final String QUERY_SCORE_PERSON = IP_PLATFORM + PORT_NEW_CUP + "/platform/manager/score";
	// 获取任务中心的信息
	public static final String GET_TASKCENTER_LIST = IP_PLATFORM + PORT_NEW_CUP + "/platform/manager/score/task/list";
	// 获取任务和增加积分
	public static final String MOVIE_DONE_TASK = IP_PLATFORM + PORT_NEW_CUP + "/platform/manager/score/task";

	// 查询推荐应用信息
	public static final String MOVIE_RECOMMEND_APP = IP_PLATFORM + PORT_NEW_CUP + "/platform/manager/app/recommend";

	// 用户将移动设备与推送Id进行绑定
	public static final String APP_UMENG_UPLOAD_TOKEN = IP_PLATFORM + PORT_PLATFORM + "/platform/user/pushid/report";
	// mqtt绑定推送ID
	public static final String APP_MQTT_BIND_PUSH_ID = IP_PLATFORM + PORT_PLATFORM + "/platform/user/pushid";
	// 推送mqtt
	public static final String APP_MQTT_PUSH = IP_PLATFORM + PORT_PLATFORM + "/platform/user/pushid";

	// 上报观看记录
	public static final String APP_UPLOAD_REPORT = IP_SFZDY + PORT_SFZDY + "/video/view/report";
	// 获取观看记录列表
	public static final String APP_GET_REPORT_LIST = IP_SFZDY + PORT_SFZDY + "/video/view/list";
	// 删除记录
	public static final String APP_DELETE_REPORT = IP_SFZDY + PORT_SFZDY + "/video/view/delete";
	// 获取下载地址接口
	public static final String APP_DOWNLOAD_MOVIE_URL = IP_SFZDY + PORT_SFZDY + "/video/download/v1";
	// 获取用户信息
	public static final String APP_GET_USER_INFO = IP_SFZDY + PORT_SFZDY + "/video/user/info";
	// 更新用户信息
	public static final String APP_POST_USER_INFO = IP_SFZDY + PORT_SFZDY + "/video/user/update";
	// 上传观看时长数据
	public static final String APP_WATCH_TIME = IP_SFZDY + PORT_SFZDY + "/video/view/time";
	// 初始化接口
	public static final String APP_INIT_URL = IP_SFZDY + PORT_SFZDY + "/video/init";

	// 提交忘记密码
	public static final String URL_FORGET_PASSWARD = IP_PLATFORM + PORT_PLATFORM + "/platform/user/password/v1";
	// 注册下一步
	public static final String APP_NEXT_REGISTER = IP_PLATFORM + PORT_PLATFORM + "/platform/user/register/submit";
	// 注册用户登录
	public static final String APP_LOGIN_URL = IP_PLATFORM + PORT_PLATFORM + "/platform/user/login/v1";
	// 确认注册
	public static final String APP_REGISTER_URL = IP_PLATFORM + PORT_PLATFORM + "/platform/user/register/confirm";
	// 获取验证码
	public static final String APP_GET_VERIFY_CODE = IP_PLATFORM + PORT_PLATFORM + "/platform/user/validatecode/v1";
	// 注册新用户
	public static final String VERIFY_CODE_URL = IP_PLATFORM + PORT_PLATFORM + "/platform/user/register";
	// 检查用户是否存在
	public static final String APP_USER_EXIST = IP_PLATFORM + PORT_PLATFORM + "/platform/user/exist";
	// 提交反馈意见
	public static final String UP_FEED_BACK = IP_PLATFORM + PORT_NEW_CUP + "/platform/manager/feedback";
	// 错误上报
	public static final String APP_SEND_ERROR_MSG = IP_PLATFORM + PORT_NEW_CUP + "/platform/manager/exception";
	// app首页数据地址
	public static final String MOVIE_GET_HOME_PAGE_DATA = IP_SFZDY + PORT_SFZDY + "/video/index";
	// app首页数据地址
	public static final String MOVIE_GET_HOME_PAGE_DATA_V1 = IP_SFZDY + PORT_SFZDY + "/video/index/v1";
	// app视频详情信息
	public static final String MOVIE_GET_DETAIL_INFO = IP_SFZDY + PORT_SFZDY + "/video/detail";
	// 获取视频下载信息
	public static final String MOVIE_GET_VIDEO_INFO = IP_SFZDY + PORT_SFZDY + "/video/download";
	// 提交评论
	public static final String MOVIE_POST_COMMENT = IP_SFZDY + PORT_SFZDY + "/video/comment";
	// 获取评论
	public static final String MOVIE_GET_COMMENT = IP_SFZDY + PORT_SFZDY + "/video/comment";
	// 提交弹幕
	public static final String MOVIE_POST_BARRAGE = IP_SFZDY + PORT_SFZDY + "/video/barrage";
	// 获取弹幕
	public static final String MOVIE_GET_BARRAGE = IP_SFZDY + PORT_SFZDY + "/video/barrage";
	// 发起点赞
	public static final String MOVIE_POST_PRAISE = IP_SFZDY + PORT_SFZDY + "/video/praise";
	// 添加收藏
	public static final String MOVIE_POST_FAVORITE = IP_SFZDY + PORT_SFZDY + "/video/favorite";
	// 获取收藏列表
	public static final String MOVIE_GET_FAVORITE = IP_SFZDY + PORT_SFZDY + "/video/favorite";
	// 删除收藏列表
	public static final String MOVIE_DELETE_FAVORITE = IP_SFZDY + PORT_SFZDY + "/video/favorite/delete";
	// 上报播放记录
	public static final String MOVIE_POST_PLAY = IP_SFZDY + PORT_SFZDY + "/video/play";
	// 搜索视频
	public static final String MOVIE_GET_SEARCH = IP_SFZDY + PORT_SFZDY + "/video/search";
	// app视频类型地址
	public static final String MOVIE_GET_TYPE = IP_SFZDY + PORT_SFZDY + "/video/type";
	// app根据类型推荐电影
	public static final String MOVIE_GET_TYPE_RECOMMEND = IP_SFZDY + PORT_SFZDY + "/video/type/recommend";
	// 根据视频类型Id获取影片列表
	public static final String MOVIE_GET_TYPE_LIST = IP_SFZDY + PORT_SFZDY + "/video/type/list";
	// 上传用户头像
	public static final String APP_USER_ICON_UPLOAD = IP_PLATFORM + PORT_PLATFORM + "/platform/user/head/upload";
}
