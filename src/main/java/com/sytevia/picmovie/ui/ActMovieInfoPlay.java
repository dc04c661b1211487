/*
 * Shows one movie's details and plays it. onCreate reads the intent extras and binds the views. It
 * then starts two background tasks on the app's shared thread pool: one loads the detail data,
 * falling back to a local database cache, and the other asks for the playback URL of the current
 * episode. Each task hands its result to the UI thread, and if either one fails the activity
 * finishes. A click on the cover starts VideoActivity with the first returned URL. The share
 * button builds share content from the loaded detail and opens the share panel.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.UIUtil;
import com.lidroid.xutils.BitmapUtils;
import com.market.picmovie.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.fennera.xunplayer.player.ui.VideoActivity;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.VideoCell;
import com.sytevia.picmovie.bean.VideoDownRequest;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.sqlite.ProviderMovieDetail;
import com.sytevia.picmovie.ui.widget.ScrollViewX;
import com.sytevia.picmovie.util.Constants;
import com.sytevia.picmovie.util.UiHelper;

import java.util.List;

public class ActMovieInfoPlay extends Activity implements View.OnClickListener {

	/** 数据库缓存电影详情 */
	private ProviderMovieDetail mProviderDetail;
	/**
	 * Comes from the "movieID" extra. The play-URL request parses it with Integer.parseInt, and it
	 * is appended to the share link, so it must be numeric text.
	 */
	private String mMovieID = "";
	private String mMovieName = "";
	private int mIndex = 0;
	private int mCurrentNo = 0;
	/**
	 * One-based episode number from the "videoCurrentNo" extra, defaulting to 1. It is sent to the
	 * server as a one-element bracketed list.
	 */
	private int mCurrentPlayNum = 1;

	/**
	 * Starts as an empty object, so a share click before the detail loads reads its fields instead
	 * of null. The detail task replaces it with the network result or the cached copy.
	 */
	private VideosDetail mVideosDetail = new VideosDetail();
	/** 分享 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	private BitmapUtils bitmapUtils = null;

	/**
	 * True while the expanded introduction section is shown. showMovieInfoTitle flips it on each
	 * click.
	 */
	private boolean isCheck = false;

	/** 播放地址 */
	private String movieUrl = "";

	/** 自定义组件 */
	private RelativeLayout movie_img_layout,movie_info_show_item,movie_info_gone_item;
	private ImageView movie_info_icon,movie_description_img;
	private TextView logo_tv;
	private RelativeLayout movie_detail_dialog;
	private ScrollViewX movie_detail_sv;
	private TableLayout movie_info_title;
	private TextView movie_info_name, movie_playcount, movie_size,
			movie_actor, movie_author, movie_time, movie_showtime,
			movie_author_show, movie_type,movie_description,movie_author_tv;

	/** 头部 */
	private Button head2_mback;
	private LinearLayout head2_mback_layout;
	private RelativeLayout title_share_layout;

	/** 简介 */
	private LinearLayout movie_info_description_gone;
	
	@Override
	protected void onCreate(Bundle saveBundle) {
		super.onCreate(saveBundle);
		this.setContentView(R.layout.act_movie_play_info);
		// The order of these calls matters. getIntentDatas must run before initView, which writes
		// mMovieName into the title, and before both requests, which read mMovieID and
		// mCurrentPlayNum. initView must run before the requests, because their UI-thread
		// callbacks touch the views.
		mProviderDetail = new ProviderMovieDetail(getApplicationContext());
		// 初始化异步加载图片
		initCache();
		// 获取意图传过来的数据
		getIntentDatas();
		// 初始化视图
		initView();
		// 获取界面初始化数据
		getMovieDetailData();
		// 设置播放地址-get
		requestData();
		// 点击通知进app统计
		PushAgent.getInstance(this).onAppStart();
	}

	private void initCache() {
		bitmapUtils = new BitmapUtils(this);
	}

	private void getIntentDatas() {
		mMovieID = getIntent().getStringExtra("movieID");
		mCurrentPlayNum = getIntent().getIntExtra("videoCurrentNo", 1);
		mMovieName = getIntent().getStringExtra("mMovieName");
		mIndex = getIntent().getIntExtra("mIndex", 0);
		// Zero-based form of the episode number, so the default of 1 gives 0.
		mCurrentNo = mCurrentPlayNum - 1;
	}

	@Override
	public void onClick(View v) {
		// The checks are separate ifs, but the view ids are distinct, so only one branch acts per
		// click.
		int viewID = v.getId();
		if (R.id.head2_mback == viewID ||R.id.head2_mback_layout == viewID) {
			finish();
		}
		if (R.id.title_share_layout == viewID) {
			// The share text is the movie name, a newline, then the brief introduction. Before the
			// detail loads, the introduction comes from the initial empty VideosDetail.
			StringBuilder build = new StringBuilder(mMovieName);
			build.append("\n");
			build.append(mVideosDetail.videoBriefIntroduction);
			String movieDetailUrl = Constants.MOVIE_DETAIL_URL + mMovieID;
			umengShare(build.toString(), mVideosDetail.coverFigure,
					movieDetailUrl);
			// umengShare must run first, because openShare shows whatever content is currently
			// registered on mController.
			mController.openShare(this, false);
			UiHelper.updateOnlineTaskDone(this, "SHARE");
		}
		if (R.id.movie_info_show_item == viewID) {
			showMovieInfoTitle();
		}

		if (R.id.movie_img_layout == viewID) {
			Intent intent = new Intent(this, VideoActivity.class);
			// 播放地址可能尚未加载完成
			String url = NullUtil.isNull(mVideoCell) ? null : mVideoCell.get(0).videoUrl;
			if (!NullUtil.isNull(url)) {
				// VideoActivity takes an array of paths under "video_path", so the single URL is
				// wrapped in a one-element array.
				String[] urls = new String[] { url };
				intent.putExtra("video_path", urls);
				intent.putExtra("video_name", mMovieName);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "获取播放地址失败!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	// -------------------请求播放地址-----------------------------
	private List<VideoCell> mVideoCell;

	/**
	 * Requests the 480P playback address for the one episode mCurrentPlayNum on the shared pool
	 * and stores the result list in mVideoCell.
	 */
	private void requestData() {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				VideoDownRequest mVideoDownRequest = new VideoDownRequest();
				mVideoDownRequest.clientType = "ANDROID";
				mVideoDownRequest.versionName = PhoneParams
						.getAppSelfVersionName(ActMovieInfoPlay.this) + "";
				mVideoDownRequest.videoId = Integer.parseInt(mMovieID);// 请求播放地址videoId
				// For example, episode 2 is sent as "[2]".
				mVideoDownRequest.videoNos = "[" + mCurrentPlayNum + "]";// 请求播放地址序号
				mVideoDownRequest.videoDefinition = "480P";
				// 返回播放地址
				mVideoCell = HttpDataUtil.getVideoCellData(
						getApplicationContext(), mVideoDownRequest);
				// The result is handled on the UI thread because it touches views and shows a
				// toast.
				ActMovieInfoPlay.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!NullUtil.isNull(mVideoCell)) {
							// A non-empty result marks the cover focusable. A null or empty result
							// shows an error and closes the screen.
							movie_img_layout.setFocusable(true);
						} else {
							UIUtil.showToast(ActMovieInfoPlay.this,
									"获取数据失败，请稍后重试！");
							finish();
						}
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The two analytics calls here are paired with the matching calls in onPause.
		YJRAnalysis.onResume_addActBegin();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YJRAnalysis.onPause_addActEnd(this);
		MobclickAgent.onPause(this);
	}

	// ---------------------------初始化视图
	private void initView() {
		movie_info_icon = (ImageView) this.findViewById(R.id.movie_info_icon);
		movie_img_layout = (RelativeLayout) this.findViewById(R.id.movie_img_layout);
		movie_img_layout.setOnClickListener(this);
		logo_tv = (TextView) this.findViewById(R.id.logo_tv);
		// The title uses the name from the intent, so it appears before the detail data arrives.
		logo_tv.setText(mMovieName);
		head2_mback = (Button) this.findViewById(R.id.head2_mback);
		head2_mback.setVisibility(View.VISIBLE);
		head2_mback.setOnClickListener(this);
		head2_mback_layout = (LinearLayout) this.findViewById(R.id.head2_mback_layout);
		head2_mback_layout.setVisibility(View.VISIBLE);
		head2_mback_layout.setOnClickListener(this);
		movie_detail_dialog = (RelativeLayout) this.findViewById(R.id.movie_detail_dialog);
		movie_info_show_item = (RelativeLayout) this.findViewById(R.id.movie_info_show_item);
		movie_info_show_item.setOnClickListener(this);
		movie_detail_sv = (ScrollViewX) this.findViewById(R.id.movie_detail_sv);
		movie_detail_sv.smoothScrollTo(0, 10);
		title_share_layout = (RelativeLayout) this.findViewById(R.id.title_share_layout);
		title_share_layout.setOnClickListener(this);
		movie_info_description_gone = (LinearLayout) this.findViewById(R.id.movie_info_description_gone);
		movie_info_gone_item = (RelativeLayout) this.findViewById(R.id.movie_info_gone_item);
		movie_description_img = (ImageView) this.findViewById(R.id.movie_description_img);
		// Binds the detail text views that setDetailData fills later.
		this.initSetViewData();
	}

	private void initSetViewData() {
		movie_info_name = (TextView) this.findViewById(R.id.movie_info_name);
		movie_playcount = (TextView) this.findViewById(R.id.movie_playcount);
		movie_size = (TextView) this.findViewById(R.id.movie_size);
		movie_actor = (TextView) this.findViewById(R.id.movie_actor);
		movie_author = (TextView) this.findViewById(R.id.movie_author);
		movie_time = (TextView) this.findViewById(R.id.movie_time);
		movie_showtime = (TextView) this.findViewById(R.id.movie_showtime);
		movie_author_show = (TextView) this.findViewById(R.id.movie_author_show);
		movie_type = (TextView) this.findViewById(R.id.movie_type);
		movie_description = (TextView) this.findViewById(R.id.movie_description);
		movie_author_tv = (TextView) this.findViewById(R.id.movie_author_tv);
	}

	/** --------------------------获取详情数据----------------------------- */
	private void getMovieDetailData() {
		MyApplication.myThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				// The network result overwrites the field from the background thread, and the
				// UI-thread callback then reads it.
				mVideosDetail = HttpDataUtil.getMovieDetailData(
						getApplicationContext(), mMovieID);
				ActMovieInfoPlay.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Falls back to the database cache when the network result is null or has
						// an empty category name.
						if (mVideosDetail == null
								|| mVideosDetail.videoCategoryName.equals("")) {
							mVideosDetail = mProviderDetail
									.queryMovieDetail(mMovieID);
						}
						// The detail is shown only if the result, from either source, has a
						// non-empty video name. Otherwise the user sees an error and the activity
						// finishes.
						if (mVideosDetail != null
								&& !"".equals(mVideosDetail.videoName)) {
							setDetailData();
						} else {
							UIUtil.showToast(ActMovieInfoPlay.this,
									"获取数据失败，请稍后重试！");
							finish();
						}
					}
				});
			}
		});
	}

	private void setDetailData() {
		// Hides movie_detail_dialog and reveals the share button and the scrolling detail content.
		movie_detail_dialog.setVisibility(View.GONE);
		title_share_layout.setVisibility(View.VISIBLE);
		movie_detail_sv.setVisibility(View.VISIBLE);
		movie_info_name.setText(mVideosDetail.videoName);
		movie_playcount.setText(mVideosDetail.playCount);
		movie_actor.setText(mVideosDetail.mainActors);
		movie_author.setText(mVideosDetail.director);
		movie_time.setText(mVideosDetail.showTime);
		// Concatenation passes a String, so setText shows the score as text whatever its numeric
		// type.
		movie_showtime.setText(mVideosDetail.videoScore + "");
		movie_type.setText(mVideosDetail.videoType);
		movie_size.setText(mVideosDetail.fileSize);
		// The full introduction is preferred, and the brief introduction is used when it is null.
		if (!NullUtil.isNull(mVideosDetail.videoIntroduction)) {
			movie_description.setText(mVideosDetail.videoIntroduction);
		} else {
			movie_description.setText(mVideosDetail.videoBriefIntroduction);
		}
		bitmapUtils.display(movie_info_icon, mVideosDetail.previewImage);
		// When offline, the preview just requested is cleared and a grey placeholder background is
		// set in its place.
		if (!ConnectChecker.getInstance().isConnected(this)) {
			movie_info_icon.setImageBitmap(null);
			movie_info_icon.setBackgroundResource(R.drawable.greyicon);
		}
		bitmapUtils.display(movie_description_img, mVideosDetail.coverFigure);
		// If there is no author name, the author value and its caption label are hidden together.
		if (!NullUtil.isNull(mVideosDetail.authorInfo.authorName)) {
			movie_author_show.setText(mVideosDetail.authorInfo.authorName);
		} else {
			movie_author_show.setVisibility(View.GONE);
			movie_author_tv.setVisibility(View.GONE);
		}
	}

	/**
	 * Registers the same text, image and link with mController for six share targets in turn. Each
	 * target uses the same fixed title except the circle target, which uses the share text as its
	 * title.
	 */
	private void umengShare(String text, String coverFigure, String targetUrl) {
		UMImage image = new UMImage(getApplicationContext(), coverFigure);
		WeiXinShareContent content = new WeiXinShareContent();
		content.setShareContent(text);
		content.setTitle("十分钟电影");
		content.setTargetUrl(targetUrl);
		content.setShareMedia(image);
		mController.setShareMedia(content);
		// 微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(text);
		circleMedia.setTitle(text);
		circleMedia.setShareMedia(image);
		circleMedia.setTargetUrl(targetUrl);
		mController.setShareMedia(circleMedia);
		// QQ空间
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(text);
		qzone.setTargetUrl(targetUrl);
		qzone.setTitle("十分钟电影");
		qzone.setShareMedia(image);
		mController.setShareMedia(qzone);
		// QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(text);
		qqShareContent.setTitle("十分钟电影");
		qqShareContent.setShareMedia(image);
		qqShareContent.setTargetUrl(targetUrl);
		mController.setShareMedia(qqShareContent);
		// 腾讯微博
		TencentWbShareContent tencent = new TencentWbShareContent();
		tencent.setShareContent(text);
		tencent.setTitle("十分钟电影");
		tencent.setShareMedia(image);
		tencent.setTargetUrl(targetUrl);
		mController.setShareMedia(tencent);
		// 新浪微博
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setShareContent(text);
		sinaContent.setTitle("十分钟电影");
		sinaContent.setShareMedia(image);
		sinaContent.setTargetUrl(targetUrl);
		mController.setShareMedia(sinaContent);
	}

	/**
	 * Toggles between the collapsed and expanded introduction. Expanding shows both hidden
	 * sections and hides the show item, and collapsing reverses all three.
	 */
	private void showMovieInfoTitle() {
		if (!isCheck) {
			movie_info_description_gone.setVisibility(View.VISIBLE);
			movie_info_gone_item.setVisibility(View.VISIBLE);
			movie_info_show_item.setVisibility(View.GONE);
			isCheck = true;
		} else {
			movie_info_description_gone.setVisibility(View.GONE);
			movie_info_gone_item.setVisibility(View.GONE);
			movie_info_show_item.setVisibility(View.VISIBLE);
			isCheck = false;
		}
	}
}
