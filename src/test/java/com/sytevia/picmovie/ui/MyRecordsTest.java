/*
 * Drives the me tab's record screens against a stubbed server: points with daily sign-in,
 * watch-time statistics, reading history and favourites. Each test starts its screens through
 * AppDriver and waits on conditions rather than fixed delays, because loading happens in
 * background work. The row helper opens ActPerson, clicks one of its rows and returns the screen
 * that click started, so every check reaches a screen the way a user would. The watch helper
 * leaves a history entry by reading an episode to its last picture, and the statistics and history
 * test needs it to run first.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.market.picmovie.R;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.http.HttpDataUtil;
import com.sytevia.picmovie.util.StartActMng;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The me tab's points, watch-time statistics, favourites and history, after watching. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {
	/**
	 * A fresh stub server per test; tests read what it served to confirm that a request actually
	 * went out.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();

	/** The screen the me tab's row opens. */
	private static Activity row(int rowId) {
		// A new ActPerson is started on every call, and AppDriver.next yields the activity that
		// the row's click launched.
		Activity me = AppDriver.start(ActPerson.class, null);
		me.findViewById(rowId).performClick();
		return AppDriver.next(me);
	}

	/** Reads 山城往事 episode 1 to its last picture and leaves, as a reader does. */
	private static void watch() {
		Activity one = AppDriver.start(ActOne.class, null);
		// Launching movie 103 episode 1 from ActOne gives the intent the same extras the app
		// sends, and building a controller from that intent lets the test drive the reader's
		// lifecycle by hand.
		StartActMng.startActPicMoviePlay(one, "103", "1", "山城往事", "cover", "des");
		ActivityController<ActPicMoviePlay> play = Robolectric.buildActivity(ActPicMoviePlay.class,
				shadowOf(one).getNextStartedActivity()).setup();
		// The stub serves three pictures for this episode, so selecting index 2 puts the last one
		// on screen.
		AppDriver.waitUntil("the pictures", () -> AppDriver.rows(play.get()).size() == 3);
		((ListView) play.get().findViewById(R.id.movie_play_lv)).setSelection(2);
		// The short clock advance lets work queued by the selection run before the reader closes.
		AppDriver.advance(java.time.Duration.ofMillis(100));
		// Finishing and then walking the reader through pause, stop and destroy is how it leaves,
		// and leaving is what the history wait below depends on.
		play.get().finish();
		play.pause().stop().destroy();
		// Each poll opens a new history screen through the me tab, so the wait ends only once the
		// stored entry appears in a freshly loaded list.
		AppDriver.waitUntil("the history row", () -> !AppDriver.rows(row(R.id.play_record_layout)).isEmpty());
	}

	@Test
	public void pointsListTheTasksAndASignInRaisesTheScore() {
		// The points screen needs a logged-in user.
		AppDriver.logIn(AppDriver.start(ActPerson.class, null), "13800000000", "123456");
		SPDataUtil saved = new SPDataUtil(RuntimeEnvironment.getApplication());
		// A stored sign-in count of 1 shows that login has finished saving its daily counts before
		// the points screen reads them.
		AppDriver.waitUntil("the daily counts kept", () -> saved.getIntValue("SIGN_IN_COUNT", 0) == 1);
		Activity points = row(R.id.integration_layout);
		// Seven tasks are expected; each row's fields are joined with " | ", the first row is the
		// daily sign-in at 0 of 1, and the last has no limit on repeats.
		AppDriver.waitUntil("seven tasks", () -> AppDriver.rows(points).size() == 7);
		assertEquals("每日签到 | +5 | (0/1) | 签到 | 签到 | 每天签到一次", AppDriver.rows(points).get(0));
		assertTrue(AppDriver.rows(points).get(6).contains("不限次数"));

		ListView tasks = (ListView) points.findViewById(R.id.myintegration);
		// The button is taken from a row the adapter builds on request, so the click runs the
		// adapter's own handler without the row being on screen.
		tasks.getAdapter().getView(0, null, tasks).findViewById(R.id.sign_in_bt).performClick();
		AppDriver.advance(java.time.Duration.ofMillis(300));
		// The sign-in request must reach the score-task endpoint before the profile is opened, or
		// the profile would read the old score.
		AppDriver.waitUntil("the sign-in stored", () -> stub.server().served().contains("/platform/manager/score/task"));
		Activity profile = AppDriver.start(ActUserInfo.class, null);
		// The profile fetches the score again, and 25 is the value expected once the +5 sign-in
		// has been counted.
		AppDriver.waitUntil("the risen score", () -> "25".equals(
				((TextView) profile.findViewById(R.id.user_score)).getText().toString()));

		// Clearing recorded toasts makes sure the refusal checked below comes from the second
		// click and not from an earlier toast.
		ShadowToast.reset();
		tasks.getAdapter().getView(0, null, tasks).findViewById(R.id.sign_in_bt).performClick();
		AppDriver.advance(java.time.Duration.ofMillis(300));
		AppDriver.waitUntil("a second sign-in refused", () -> "已经签到过!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void watchTimeAndHistoryShowWhatWasReadAndHistoryReopensIt() {
		watch();
		Activity stats = row(R.id.time_statistics_layout);
		// The first 17 characters are the ISO date (10), the " | " separator (3) and the
		// four-character title (4), so 10 + 3 + 4 = 17; anything after, such as the time read, is
		// not compared.
		assertEquals(LocalDate.now() + " | 山城往事", AppDriver.rows(stats).get(0).substring(0, 17));
		// Only the label's prefix is checked, because the total depends on how long the reader
		// stayed open.
		assertTrue(((TextView) stats.findViewById(R.id.time_sum_tv)).getText().toString().startsWith("观看总时长:"));

		Activity history = row(R.id.play_record_layout);
		assertTrue(AppDriver.rows(history).get(0).contains("山城往事"));
		// Clicking the first history cell must reopen the reader for the same movie id it was read
		// under.
		AppDriver.clickItem(history.getWindow().getDecorView(), R.id.history_gridview, 0);
		Intent read = shadowOf(history).getNextStartedActivity();
		assertEquals(ActPicMoviePlay.class.getName(), read.getComponent().getClassName());
		assertEquals("103", read.getStringExtra("movieID"));
	}

	@Test
	public void aFavouriteFromTheIntroIsListedAndOpens() {
		AppDriver.logIn(AppDriver.start(ActPerson.class, null), "13800000000", "123456");
		Activity one = AppDriver.start(ActOne.class, null);
		// Movie 101 is opened through StartActMng, the same path the app uses to show an intro.
		StartActMng.startActIntro(one, "101", "1", "星河旅人");
		Activity intro = AppDriver.next(one);
		// Because the user is logged in, the favourite click stores the favourite instead of
		// sending the user to login.
		intro.findViewById(R.id.movie_collection).performClick();
		AppDriver.waitUntil("the favourite stored", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

		Activity favourites = row(R.id.collection_layout);
		// Exactly one favourite must be listed, and it must be the movie just added.
		AppDriver.waitUntil("the favourite listed", () -> AppDriver.rows(favourites).size() == 1
				&& AppDriver.rows(favourites).get(0).startsWith("星河旅人"));
		AppDriver.clickItem(favourites.getWindow().getDecorView(), R.id.myCollection, 0);
		assertEquals("101", shadowOf(favourites).getNextStartedActivity().getStringExtra("movieID"));

		// removed elsewhere, it leaves the list when the screen comes back
		ActivityController<ActCollection> shown = Robolectric.buildActivity(ActCollection.class).setup();
		// A separately built controller lets the test pause and resume the favourites screen
		// directly.
		AppDriver.waitUntil("the favourite listed again", () -> AppDriver.rows(shown.get()).size() == 1);
		// Deleting through HttpDataUtil goes around this screen, so only a reload can remove the
		// row from the list.
		HttpDataUtil.deleteCollection(RuntimeEnvironment.getApplication(), "101");
		// Pausing and resuming brings the screen back, which must reload the list and drop the
		// deleted favourite.
		shown.pause().resume();
		AppDriver.waitUntil("the favourite gone", () -> AppDriver.rows(shown.get()).isEmpty());
	}
}
