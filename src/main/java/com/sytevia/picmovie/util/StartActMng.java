/*
 * Static helpers that each start one screen with an explicit intent, adding the extras that screen
 * reads. The extra keys and types here, such as movieID as a string and videoCurrentNo as an int,
 * have to match what the target activities read, so both sides must change together.
 */
package com.sytevia.picmovie.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sytevia.picmovie.ui.ActAddComments;
import com.sytevia.picmovie.ui.ActCollection;
import com.sytevia.picmovie.ui.ActDownload;
import com.sytevia.picmovie.ui.ActEditUserInfo;
import com.sytevia.picmovie.ui.ActForgetPass;
import com.sytevia.picmovie.ui.ActHistory;
import com.sytevia.picmovie.ui.ActIntegration;
import com.sytevia.picmovie.ui.ActLoginRegister;
import com.sytevia.picmovie.ui.ActMovieInfoPlay;
import com.sytevia.picmovie.ui.ActMovieIntro;
import com.sytevia.picmovie.ui.ActMovieSetting;
import com.sytevia.picmovie.ui.ActPicMoviePlay;
import com.sytevia.picmovie.ui.ActSearch;
import com.sytevia.picmovie.ui.ActTimeStatistics;
import com.sytevia.picmovie.ui.ActTopicDetail;
import com.sytevia.picmovie.ui.ActUserInfo;

public class StartActMng {

	private static final String TAG = StartActMng.class.getSimpleName();

	public static void startActRegLogin(Context context) {
		Intent intent = new Intent(context, ActLoginRegister.class);
		context.startActivity(intent);
	}

	public static void startActCollection(Context context) {
		Intent intent = new Intent(context, ActCollection.class);
		context.startActivity(intent);
	}

	public static void startActHistory(Context context) {
		Intent intent = new Intent(context, ActHistory.class);
		context.startActivity(intent);
	}

	/**
	 * The movie id goes under movieID, the key also used by the intro and play helpers.
	 */
	public static void startActAddComment(Context context, String movieID) {
		Intent intent = new Intent(context, ActAddComments.class);
		intent.putExtra("movieID", movieID);
		context.startActivity(intent);
	}

	/**
	 * Same destination as the download button wired in HeadUiHelper.
	 */
	public static void startActDownload(Context context) {
		Intent intent = new Intent(context, ActDownload.class);
		context.startActivity(intent);
	}

	public static void startActForgetPass(Activity activity) {
		Intent intent = new Intent(activity, ActForgetPass.class);
		activity.startActivity(intent);
	}

	public static void startActUserInfo(Context context) {
		Intent intent = new Intent(context, ActUserInfo.class);
		context.startActivity(intent);
	}

	/**
	 * videoCurrentNo arrives as text and is parsed to an int extra: "3" becomes 3, while null or
	 * non-numeric text throws NumberFormatException and no screen starts.
	 */
	public static void startActIntro(Context context, String movieID, String videoCurrentNo, String videoName) {
		Intent intent = new Intent(context, ActMovieIntro.class);
		intent.putExtra("movieID", movieID);
		intent.putExtra("videoCurrentNo", Integer.parseInt(videoCurrentNo));
		intent.putExtra("mMovieName", videoName);
		context.startActivity(intent);
	}

	/**
	 * Same extras as the intro screen plus url and des, passed through unchanged.
	 */
	public static void startActPicMoviePlay(Context context, String movieID, String videoCurrentNo, String videoName, String url, String des) {
		Intent intent = new Intent(context, ActPicMoviePlay.class);
		intent.putExtra("movieID", movieID);
		intent.putExtra("videoCurrentNo", Integer.parseInt(videoCurrentNo));
		intent.putExtra("mMovieName", videoName);
		intent.putExtra("url", url);
		intent.putExtra("des", des);
		context.startActivity(intent);
	}

	/**
	 * Extras match startActIntro exactly; only the target activity differs.
	 */
	public static void startActVideoMoviePlay(Context context, String movieID, String videoCurrentNo, String videoName) {
		Intent intent = new Intent(context, ActMovieInfoPlay.class);
		intent.putExtra("movieID", movieID);
		intent.putExtra("videoCurrentNo", Integer.parseInt(videoCurrentNo));
		intent.putExtra("mMovieName", videoName);
		context.startActivity(intent);
	}

	/**
	 * topicId travels as an int and topicName as a string, so the detail screen must read them
	 * with the matching getters.
	 */
	public static void startActTopic(Context context, int topicId, String topicName) {
		Intent intent = new Intent(context, ActTopicDetail.class);
		intent.putExtra("topicName", topicName);
		intent.putExtra("topicId", topicId);
		context.startActivity(intent);
	}

	/**
	 * Same as startActIntro plus the caller's index under mIndex.
	 */
	public static void startActIntroFromHis(Context context, String movieID, String videoCurrentNo, String videoName, int index) {
		Intent intent = new Intent(context, ActMovieIntro.class);
		intent.putExtra("movieID", movieID);
		intent.putExtra("videoCurrentNo", Integer.parseInt(videoCurrentNo));
		intent.putExtra("mMovieName", videoName);
		intent.putExtra("mIndex", index);
		context.startActivity(intent);
	}

	public static void startActTimeLine(Context context) {
		Intent intent = new Intent(context, ActTimeStatistics.class);
		context.startActivity(intent);
	}

	public static void startActIntegration(Context context) {
		Intent intent = new Intent(context, ActIntegration.class);
		context.startActivity(intent);
	}

	public static void startActSetting(Context context) {
		Intent intent = new Intent(context, ActMovieSetting.class);
		context.startActivity(intent);
	}

	public static void startActSearch(Context context) {
		Intent intent = new Intent(context, ActSearch.class);
		context.startActivity(intent);
	}

	/**
	 * Opens the same login screen as startActRegLogin, adding mType under the type key; through
	 * startActRegLogin that screen receives no type extra.
	 */
	public static void startSctLogin(Context context,String mType) {
		Intent intent = new Intent(context, ActLoginRegister.class);
		intent.putExtra("type", mType);
		context.startActivity(intent);
	}

	public static void startActEditInfo(Context context) {
		Intent intent = new Intent(context, ActEditUserInfo.class);
		context.startActivity(intent);
	}
}
