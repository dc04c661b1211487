/*
 * Plays one video in a VideoView with the system MediaController, taking the title from the
 * "video_name" extra and the address from the first entry of the "video_path" string array extra.
 * onCreate sets every listener before handing over the URI, so preparation, errors and completion
 * all report through the loading overlay. The overlay hides when the player is prepared and shows
 * again with a message on error or completion. onPause pauses playback and onDestroy stops it.
 */
package com.fennera.xunplayer.player.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennera.xunplayer.player.R;

/**
 * 播放器：在系统 VideoView 上播放传入的地址（video_path 的第一项），配系统 MediaController。
 */
public class VideoActivity extends Activity {
	private VideoView mVideoView;
	private View mLoading;
	private TextView mLoadingMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		mVideoView = (VideoView) findViewById(R.id.videoView);
		mLoading = findViewById(R.id.loading);
		mLoadingMessage = (TextView) findViewById(R.id.loading_message);
		((TextView) findViewById(R.id.video_name)).setText(getIntent().getStringExtra("video_name"));
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		String[] paths = getIntent().getStringArrayExtra("video_path");
		// A missing array, an empty array or a null first entry leaves the overlay showing the
		// path error and returns before any listener or URI is set; entries after the first are
		// ignored.
		if (paths == null || paths.length == 0 || paths[0] == null) {
			mLoadingMessage.setText(R.string.player_path_error);
			return;
		}
		mLoadingMessage.setText(R.string.player_loading);
		MediaController controller = new MediaController(this);
		mVideoView.setMediaController(controller);
		// Playback starts only once the player is prepared, which is also when the overlay is
		// hidden.
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mLoading.setVisibility(View.GONE);
				mVideoView.start();
			}
		});
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mLoading.setVisibility(View.VISIBLE);
				mLoadingMessage.setText(R.string.player_network_eror);
				// 放不了时告诉用户原因，确定后离开播放器
				new AlertDialog.Builder(VideoActivity.this)
						.setTitle(R.string.VideoView_error_title)
						.setMessage(what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK
								? R.string.VideoView_error_text_invalid_progressive_playback
								: R.string.VideoView_error_text_unknown)
						.setPositiveButton(R.string.VideoView_error_button,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}
								})
						.setCancelable(false).show();
				// Returning true marks the error as handled, so the VideoView shows no dialog of
				// its own and the completion listener is not called for this error.
				return true;
			}
		});
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mLoading.setVisibility(View.VISIBLE);
				mLoadingMessage.setText(R.string.player_complete);
			}
		});
		// The URI is set last so that every listener is already in place when preparation reports
		// back.
		mVideoView.setVideoURI(Uri.parse(paths[0]));
	}

	@Override
	protected void onPause() {
		super.onPause();
		mVideoView.pause();
	}

	@Override
	protected void onDestroy() {
		mVideoView.stopPlayback();
		super.onDestroy();
	}
}
