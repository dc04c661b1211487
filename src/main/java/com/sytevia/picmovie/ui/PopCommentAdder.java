/*
 * Shows danmaku-style comments over pictures. requestCommentsSave loads every barrage of a movie
 * video into mCommentsList on a background thread. showComment picks the entries whose imageId
 * matches a picture, and addView turns up to 100 of them into rows that slide across
 * danmu_viewgroup. postMsgOnePicComments fetches again before showing; requestOnePicComments
 * reuses the loaded list. Call setScreenData before showing comments, since width and height drive
 * the animation.
 */
package com.sytevia.picmovie.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.GraphicsUtil;
import com.obnerel.commonsurport.util.MathUtil;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.RegExUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.VideoBarrageContents;
import com.sytevia.picmovie.bean.VideoGetBarrages;
import com.sytevia.picmovie.http.HttpDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 用于弹出评论
 * 
 */
public class PopCommentAdder {
	private static final String TAG = PopCommentAdder.class.getSimpleName();
	private Activity mContext;
	/**
	 * Written on worker threads and read on the UI thread. While NullUtil reports it null,
	 * showComment does nothing and leaves current rows on screen.
	 */
	private List<VideoGetBarrages> mCommentsList; // 当前视频所有评论数据
	private LinearLayout mParentLinearLayout;
	private Handler mHandler;
	// 存储从了图片ID为key值的当前评论list
	private List<VideoBarrageContents> commentContents = new ArrayList<VideoBarrageContents>();

	/**
	 * Zero until setScreenData runs; a zero width makes the slide distance zero.
	 */
	private int width;
	private int height;

	/**
	 * These four fields are reassigned for each row in addView and keep only the last row.
	 */
	private ImageView user_icon;
	private TextView danmu_data;
	private LinearLayout danmu_viewgroup;
	private View view;
	/**
	 * Twenty avatar drawables, indexed by the random value picked per row.
	 */
	private int[] drable = new int[]{R.drawable.icon_1,R.drawable.icon_2,R.drawable.icon_3,R.drawable.icon_4,
			R.drawable.icon_5,R.drawable.icon_6,R.drawable.icon_7,R.drawable.icon_8,R.drawable.icon_9,R.drawable.icon_10,
			R.drawable.icon_11,R.drawable.icon_12,R.drawable.icon_13,R.drawable.icon_14,R.drawable.icon_15,R.drawable.icon_16,
			R.drawable.icon_17,R.drawable.icon_18,R.drawable.icon_19,R.drawable.icon_20};
	public PopCommentAdder(Activity context, LinearLayout parentLayout,LinearLayout danmu) {
		mParentLinearLayout = parentLayout;
		mContext = context;
		mHandler = new Handler();
		danmu_viewgroup = danmu;
	}

	public void setScreenData(int mWidth,int mHeight){
		width = mWidth;
		height = mHeight;
	}

	/**
	 * 一次拉取所有评论数据数据
	 */
	public void requestCommentsSave(final String movieID, final String videoNo) {
		MLog.e(TAG, "requestCommentsSave() movieID:" + movieID + ",videoNo:"
				+ videoNo);
		new Thread() {
			@Override
			public void run() {
				mCommentsList = HttpDataUtil.getBarrages(mContext, movieID, videoNo);
			}
		}.start();
	}

	/**
	 * 为图片加评论 当前请求的评论
	 * 
	 * @param picID
	 */
	public void requestOnePicComments(final int picID) {
		// Fetches nothing; it only posts showComment to the UI thread with whatever list is
		// already loaded.
		new Thread() {
			@Override
			public void run() {
				// 加到UI线程
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showComment(picID);
					}
				});
			}
		}.start();
	}

	/**
	 * 发弹幕
	 * 
	 * @param picID
	 * @param movieID
	 */
	public void postMsgOnePicComments(final int picID, final String movieID, final String videoNo) {
		new Thread() {
			@Override
			public void run() {
				mCommentsList = HttpDataUtil.getBarrages(mContext, movieID, videoNo);
				// 加到UI线程
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showComment(picID);
					}
				});
			}
		}.start();
	}

	/**
	 * 显示评论
	 * 
	 * @param picID
	 */
	public void showComment(int picID) {
		MLog.e(TAG, "showComment() picID:" + picID);
		VideoGetBarrages mVideoGetBarrages;
		// 先清空当前显示所有图片评论数据
		commentContents.clear();
		if (!NullUtil.isNull(mCommentsList)) { 
			for (int i = 0; i < mCommentsList.size(); i++) {
				// 表示有新增评论，可以根据此id获取到当前评论
				mVideoGetBarrages = mCommentsList.get(i);
				// Gathers comments from every entry with this imageId, so duplicate entries for
				// one picture are merged.
				if (mVideoGetBarrages.imageId ==  picID) {
					commentContents.addAll(mVideoGetBarrages.commentContents);
				}
			}
			if (!NullUtil.isNull(commentContents)) { // 生成评论样式，加入父类
				addView(commentContents);
			}else{
				// A picture with no comments clears rows left from the previous picture.
				danmu_viewgroup.removeAllViews();
			}
		}
	}
	/**
	 * 动态添加弹幕
	 * @param commentArr
	 */
	public void addView(List<VideoBarrageContents> commentArr){
		danmu_viewgroup.removeAllViews();
		int len = commentArr.size();
		// At most 100 rows are built; for example, 250 comments produce 100 rows.
		if(len > 100){
			len = 100;
		}
		MLog.e("SFZDY", "width:"+width+" |height:"+height+" |len:"+len);
		LayoutInflater lf = LayoutInflater.from(mContext);  
		for(int i=0;i<len;i++){
			view = lf.inflate( R.layout.include_danmu_anim, null);
			user_icon = (ImageView)view.findViewById(R.id.user_icon1);
			danmu_data = (TextView)view.findViewById(R.id.danmu_data);
			Random ra = new Random();
			// nextInt(19) gives 0 to 18, so this is 1 to 19 and is never zero as a divisor. For
			// example, with height 1000 and a value of 4, marginHeight is 250. The same value
			// picks the avatar.
			int randomHeight = ra.nextInt(19)+1;
			int marginHeight = height/randomHeight;
			
			Resources res =mContext.getResources();
	        Bitmap bmp= BitmapFactory.decodeResource(res, drable[randomHeight]);
			// A corner radius of 800 rounds the avatar bitmap.
			user_icon.setImageBitmap(GraphicsUtil.toRoundCorner(bmp, 800));
			MLog.e("SFZDY", "randomHeight:"+randomHeight +" |marginHeight:"+marginHeight+" |text:"+commentArr.get(i).barrageContent);
			
			int randomColorR = MathUtil.getRandomInt(255);
			int randomColorB = MathUtil.getRandomInt(255);
			int randomColorG = MathUtil.getRandomInt(255);
			danmu_data.setBackgroundResource(android.R.color.transparent);
			danmu_data.setTextSize(20);
			danmu_data.setTextColor(Color.rgb(randomColorR, randomColorG, randomColorB));
			danmu_data.setText(RegExUtil.filterPostText(commentArr.get(i).barrageContent));
			// Slides from +width/2 to -width/2 along x; for example, width 1080 moves from 540 to
			// -540 over 5000 ms, once.
			TranslateAnimation animation = new TranslateAnimation(width/2, -(width/2), 0, 0);
			animation.setDuration(5000);
			animation.setRepeatCount(0);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					// Any row ending clears the whole group. All rows start in the same loop with
					// the same duration, so they end at about the same time.
					danmu_viewgroup.clearAnimation();
					danmu_viewgroup.removeAllViews();
				}
			});
			view.startAnimation(animation);
			int randomMagrinLeft = 10;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Each row gets a fixed 10 px left margin and 20 px top margin.
			params.setMargins(randomMagrinLeft, 20, 0, 0);
			danmu_viewgroup.addView(view,params);
		}
	}
	

}
