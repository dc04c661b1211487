/*
 * Follows a video movie from the library grid to its detail screen and into the player. playIntent
 * opens the library, clicks the second item, and waits until the detail shows the title and the
 * stub has served the play address. It then checks the share text and returns the intent the play
 * area starts. Both tests hand that intent to VideoActivity and fire the VideoView shadow's
 * listeners to act out a stream that prepares or one that fails.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennera.xunplayer.player.ui.VideoActivity;
import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

/** A video movie opened from the library, its share, and the player it starts. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	/** The player as the video movie's play button starts it. */
	private Intent playIntent() {
		ActSourceAll lib = AppDriver.start(ActSourceAll.class, null);
		// The library lists three movies, and index 1 is the video one.
		AppDriver.waitUntil("the library", () -> AppDriver.rows(lib).size() == 3);
		AdapterView<?> grid = (AdapterView<?>) lib.findViewById(R.id.movie_source_all_gv11);
		// The click goes to the item_source view inside a row built by the adapter.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_source).performClick();
		Activity movie = AppDriver.next(lib);
		TextView name = (TextView) movie.findViewById(R.id.movie_info_name);
		// Both the title and the play-address request must arrive before playing, because the play
		// intent carries that address.
		AppDriver.waitUntil("the detail and the play address", () -> "海边的夏天".equals(
				name.getText().toString()) && stub.server().served().contains("/video/download"));

		movie.findViewById(R.id.title_share_layout).performClick();
		// The share text puts app name, title, description, detail link and cover link on separate
		// lines.
		assertEquals("十分钟电影\n海边的夏天\n毕业那年夏天的海边小镇。\nhttp://m.movie.example/detail.php?videoId=102"
				+ "\nhttp://video.example:20610/img/102_cover.png",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		movie.findViewById(R.id.movie_img_layout).performClick();
		return shadowOf(movie).getNextStartedActivity();
	}

	@Test
	public void playOpensThePlayerOnTheEpisodeWhichPlays() {
		Intent play = playIntent();
		// The intent carries exactly one path, the episode's mp4.
		assertArrayEquals(new String[] { "http://video.example:20610/files/102_1.mp4" },
				play.getStringArrayExtra("video_path"));
		VideoActivity player = (VideoActivity) AppDriver.start(play);
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
		assertEquals("http://video.example:20610/files/102_1.mp4", video.getVideoURIString());
		// Robolectric's VideoView does not prepare media itself, so the prepared callback is fired
		// by hand, and the player must then be playing.
		video.getOnPreparedListener().onPrepared(null);
		assertTrue(((VideoView) player.findViewById(R.id.videoView)).isPlaying());
		player.findViewById(R.id.back_button).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void aStreamThatFailsShowsThePlayersErrorAndLeaves() {
		VideoActivity player = (VideoActivity) AppDriver.start(playIntent());
		// Firing the error listener with MEDIA_ERROR_UNKNOWN acts out a stream that fails.
		shadowOf((VideoView) player.findViewById(R.id.videoView)).getOnErrorListener()
				.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("无法播放该视频", shadowOf(error).getMessage().toString());
		// The player stays open while its error dialog shows and closes only after the positive
		// button is pressed.
		assertFalse(player.isFinishing());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitUntil("the player closed", player::isFinishing);
	}
}
