package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.util.StartActMng;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** J9 movie intro and J10 picture-movie play, opened from home as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = new StubServer(0, StubServer.defaultSeed()).start();
		server.useAsProxy();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private long served(String path) {
		return server.served().stream().filter(path::equals).count();
	}

	@Test
	public void introShowsEpisodesAndAddsTheDownloadThenReadOpensThePictures() {
		Activity one = AppDriver.start(ActOne.class, null);
		StartActMng.startActIntro(one, "101", "1", "星河旅人");
		Activity intro = AppDriver.next(one);
		AppDriver.waitUntil("two episodes", () -> AppDriver.rows(intro).size() == 2);
		assertEquals(Arrays.asList("第1集", "第2集"), AppDriver.rows(intro));

		intro.findViewById(R.id.movie_praise).performClick();
		intro.findViewById(R.id.movie_download).performClick();
		AppDriver.waitUntil("the download added", () -> MyApplication.downloadManager.getDownloadInfoListCount() == 1);
		assertEquals("101_1_Standard.zip", MyApplication.downloadManager.getDownloadInfo(0).getFileName());
		assertEquals(1, served("/video/praise"));

		intro.findViewById(R.id.play_button).performClick();
		Intent read = shadowOf(intro).getNextStartedActivity();
		assertEquals(ActPicMoviePlay.class.getName(), read.getComponent().getClassName());
		assertEquals("101", read.getStringExtra("movieID"));
		assertEquals(1, read.getIntExtra("videoCurrentNo", 0));
	}

	@Test
	public void playListsTheEpisodePicturesAndLeavingRecordsHistory() {
		Activity one = AppDriver.start(ActOne.class, null);
		StartActMng.startActPicMoviePlay(one, "103", "1", "山城往事", "cover", "des");
		ActivityController<ActPicMoviePlay> play = Robolectric.buildActivity(ActPicMoviePlay.class,
				shadowOf(one).getNextStartedActivity()).setup();
		AppDriver.waitUntil("three pictures listed", () -> AppDriver.rows(play.get()).size() == 3);
		assertEquals("山城往事 第1集 第3张", AppDriver.rows(play.get()).get(2));

		play.get().finish();
		play.pause();
		AppDriver.waitUntil("the watch time reported", () -> served("/video/view/time") == 1);
		HistoryBean history = new ProviderMovie(RuntimeEnvironment.getApplication())
				.queryHistoryBean("103", "1");
		assertEquals("山城往事", history.movie_name);
		assertEquals("1", history.is_show);
		assertTrue(served("/video/view/report") == 1 && served("/video/play") == 1);
	}
}
