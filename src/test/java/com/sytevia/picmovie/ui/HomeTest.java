/*
 * Starts the app as the splash and the home tab do, against stub-server seeds that each test
 * edits, and checks what home shows: the update prompt and whether it can be dismissed, the tip
 * for an unfinished movie, the section grids, the carousel that moves on a timer, topic links, and
 * pull-to-refresh reloading the feed. Seeds are changed through AppDriver.seed with a lambda on
 * the JSON before the server serves them. Request counts on the feed path show when a refresh
 * reached the server.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.sqlite.ProviderMovie;

import com.google.gson.JsonArray;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The home feed and its update prompt, as the splash and the first tab start them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	/** The splash loads the init config from the server, then home opens as its tab does. */
	private ActOne home(Path seed) throws Exception {
		// The seed is served before the splash starts, so its first request already sees it.
		stub.serve(seed);
		AppDriver.start(ActWelcome.class, null);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Waits until the splash has stored an init config whose resultStatus is true before home
		// is opened.
		AppDriver.waitUntil("the init config", () -> app.getVideoInitConfig() != null
				&& app.getVideoInitConfig().resultStatus);
		ActOne one = AppDriver.start(ActOne.class, null);
		// Home counts as loaded once it shows at least five rows.
		AppDriver.waitUntil("home sections", () -> AppDriver.rows(one).size() >= 5);
		return one;
	}

	private static String extra(Intent intent, String name) {
		String cls = intent.getComponent().getClassName();
		// Gives the started class's simple name and the extra, for example "ActMovieIntro 103".
		return cls.substring(cls.lastIndexOf('.') + 1) + " " + intent.getStringExtra(name);
	}

	@Test
	public void homeShowsTheFeedAndItsItemsOpenTheirMovies() throws Exception {
		HistoryBean watched = new HistoryBean();
		watched.movieID = "103";
		watched.movie_name = "山城往事";
		watched.movieCurrentNo = 1;
		// An unfinished history row for movie 103 is what the home tip offers to continue.
		new ProviderMovie(RuntimeEnvironment.getApplication()).insertHistoryBeanToDB(watched);
		ActOne one = home(StubServer.defaultSeed());

		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		// The default seed offers a newer version with this note, and the prompt can be cancelled.
		assertEquals("新增专题与弹幕", shadowOf(update).getMessage().toString());
		assertTrue(shadowOf(update).isCancelable());
		update.dismiss();

		TextView tip = (TextView) one.findViewById(R.id.movie_tips);
		// The tip text starts with the history row's movie name.
		assertEquals("山城往事您还没有看完,点击继续观看!", tip.getText().toString());
		tip.performClick();
		assertEquals("ActMovieIntro 103", extra(shadowOf(one).getNextStartedActivity(), "movieID"));

		ViewGroup sections = (ViewGroup) one.findViewById(R.id.recomment_layout);
		// Clicks item 0 in the first section's grid, which opens movie 101.
		AppDriver.clickItem(sections.getChildAt(0), R.id.recommend_movie_gv, 0);
		assertEquals("ActMovieIntro 101", extra(shadowOf(one).getNextStartedActivity(), "movieID"));

		ViewPager gallery = (ViewPager) one.findViewById(R.id.guidePages);
		// Three seconds of clock move the carousel from slide 0 to slide 1, which opens movie 102.
		AppDriver.advance(Duration.ofSeconds(3));
		assertEquals(1, gallery.getCurrentItem());
		gallery.getChildAt(1).performClick();
		assertEquals("ActMovieIntro 102", extra(shadowOf(one).getNextStartedActivity(), "movieID"));

		ViewGroup topics = (ViewGroup) one.findViewById(R.id.topic_layout);
		topics.getChildAt(0).findViewById(R.id.more_tv).performClick();
		assertEquals(ActTopicList.class.getName(),
				shadowOf(one).getNextStartedActivity().getComponent().getClassName());

		// The feed count is taken before the refresh, so exactly one more request means the
		// refresh reached the server.
		long loads = stub.served("/video/index/v1");
		one.onHeaderRefresh(null);
		AppDriver.waitUntil("a second load", () -> stub.served("/video/index/v1") == loads + 1);
	}

	@Test
	public void theCarouselFollowsRefreshesAndStopsWithHome() throws Exception {
		// Home is built directly here, without the splash, and the two slides come from the
		// server's feed alone.
		ActivityController<ActOne> home = Robolectric.buildActivity(ActOne.class).setup();
		ActOne one = home.get();
		ViewPager gallery = (ViewPager) one.findViewById(R.id.guidePages);
		AppDriver.waitUntil("two slides", () -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
		AppDriver.advance(Duration.ofSeconds(3));
		assertEquals(1, gallery.getCurrentItem());

		stub.serve(AppDriver.seed(seed -> {
			JsonArray movies = seed.getAsJsonArray("movies");
			// Keeps only the first movie, so the next feed has one slide.
			while (movies.size() > 1) {
				movies.remove(1);
			}
		}));
		one.onHeaderRefresh(null);
		AppDriver.waitUntil("one slide", () -> gallery.getAdapter().getCount() == 1);

		stub.serve(AppDriver.seed(seed -> seed.add("movies", new JsonArray())));
		one.onHeaderRefresh(null);
		// Counts start again with each serve, so a count of 1 means this refresh has been
		// answered.
		AppDriver.waitUntil("an answer without slides", () -> stub.served("/video/index/v1") == 1);
		// An answer without slides keeps the one slide already shown, which still opens movie 101.
		AppDriver.waitUntil("the kept slide", () -> gallery.getChildCount() == 1);
		gallery.getChildAt(0).performClick();
		assertEquals("ActMovieIntro 101", extra(shadowOf(one).getNextStartedActivity(), "movieID"));

		stub.serve(StubServer.defaultSeed());
		one.onHeaderRefresh(null);
		AppDriver.waitUntil("two slides again", () -> gallery.getAdapter().getCount() == 2);
		home.pause().stop().destroy();
		// Home is destroyed before this is read, so three more seconds must leave the carousel
		// where it was.
		int shown = gallery.getCurrentItem();
		AppDriver.advance(Duration.ofSeconds(3));
		assertEquals(shown, gallery.getCurrentItem());
	}

	@Test
	public void aForcedUpdateCannotBeDismissed() throws Exception {
		// forceUpdate set to true makes the prompt impossible to cancel.
		home(AppDriver.seed(seed -> seed.getAsJsonObject("init").getAsJsonObject("newestVersion")
				.addProperty("forceUpdate", true)));
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
	}

	@Test
	public void noNewerVersionAsksNothing() throws Exception {
		// With the newest version's code set to 1, no prompt appears at all.
		home(AppDriver.seed(seed -> seed.getAsJsonObject("init").getAsJsonObject("newestVersion")
				.addProperty("versionCode", 1)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aServerThatAnswersNothingLeavesHomeEmpty() throws Exception {
		// With the server stopped before home starts, the loading view still hides and no section
		// is added.
		stub.server().stop();
		ActOne one = AppDriver.start(ActOne.class, null);
		AppDriver.waitUntil("the loading view gone", () ->
				one.findViewById(R.id.movie_detail_dialog).getVisibility() == View.GONE);
		assertEquals(0, ((ViewGroup) one.findViewById(R.id.recomment_layout)).getChildCount());
	}
}
