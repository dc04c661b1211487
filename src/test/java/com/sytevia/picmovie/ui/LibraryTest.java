/*
 * Tests the library tab (ActSourceAll) with its filter popup, keyword search and paging, the
 * video-types tab (ActSource) with a type's own screen, and the search screen, all against
 * stub-server seeds. The helpers read the class and movie id of the last started activity, tap a
 * row's own click area, and compare the screen's rows with movie names in order. Where two
 * keywords go out one after the other, the tests wait until both are answered and the shared pool
 * is idle before they check the list. serveCopiesUpTo grows the seed so that paging and full pages
 * can be seen.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.sqlite.ProviderSearchHistory;
import com.sytevia.picmovie.ui.widget.ScrollViewX;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The library tab with its filter and keyword search, the video types, and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	/** The class the activity started last, by its simple name, and the movie it was given. */
	private static String opened(Activity from) {
		// Consumes the next started intent, so each call reads a different start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		String cls = intent.getComponent().getClassName();
		return cls.substring(cls.lastIndexOf('.') + 1) + " " + intent.getStringExtra("movieID");
	}

	/** Taps the row's own click area, as SourceAdapterNormal listens on it. */
	private static void tapRow(Activity a, int gridId, int position) {
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId);
		// Builds a fresh row view for the position and taps item_source, since the listener sits
		// there rather than on the grid's item click.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_source).performClick();
	}

	/** Whether the screen's rows are the movies named, in that order, and no others. */
	private static boolean shows(Activity a, String... movies) {
		java.util.List<String> rows = AppDriver.rows(a);
		for (int i = 0; i < movies.length; i++) {
			// A length mismatch fails inside the loop, and each row need only contain its name;
			// for example, rows ["山城往事 | …"] match shows(a, "山城往事").
			if (rows.size() != movies.length || !rows.get(i).contains(movies[i])) {
				return false;
			}
		}
		// With no names given the loop does not run, and this check then requires the screen to
		// have no rows.
		return rows.size() == movies.length;
	}

	@Test
	public void theLibraryListsFiltersFindsAndOpensByPlayType() throws Exception {
		ActSourceAll lib = AppDriver.start(ActSourceAll.class, null);
		AppDriver.waitUntil("three movies", () -> AppDriver.rows(lib).size() == 3);
		tapRow(lib, R.id.movie_source_all_gv11, 0);
		// Row 0 opens ActPicMoviePlay and row 1 opens ActMovieInfoPlay, so the play screen depends
		// on the movie.
		assertEquals("ActPicMoviePlay 101", opened(lib));
		tapRow(lib, R.id.movie_source_all_gv11, 1);
		assertEquals("ActMovieInfoPlay 102", opened(lib));

		lib.findViewById(R.id.layout_search_select_layout).performClick();
		// The wait also needs a served request and the popup to exist before its views are read.
		AppDriver.waitUntil("the library again, once", () -> AppDriver.rows(lib).size() == 3
				&& !stub.server().served().isEmpty() && lib.popupWindow != null);
		ViewGroup rows = (ViewGroup) lib.popupWindow.getContentView().findViewById(R.id.search_all_layout);
		// The popup's second row holds the area tags; tapping "台湾" should leave only that area's
		// film.
		ViewGroup areas = (ViewGroup) ((ViewGroup) rows.getChildAt(1).findViewById(R.id.search_layout)).getChildAt(0);
		for (int i = 0; i < areas.getChildCount(); i++) {
			if ("台湾".equals(((TextView) areas.getChildAt(i)).getText().toString())) {
				areas.getChildAt(i).performClick();
			}
		}
		AppDriver.waitUntil("the Taiwan film", () -> shows(lib, "海边的夏天"));

		// a second keyword typed before the first is answered shows its match alone
		((EditText) lib.findViewById(R.id.layout_search_et)).setText("星河");
		((EditText) lib.findViewById(R.id.layout_search_et)).setText("山城");
		// Both searches answered and no pool thread active means both results have been handled
		// before the list is checked.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) MyApplication.myThreadPool;
		AppDriver.waitUntil("both keywords answered", () -> stub.served("/video/search") == 2
				&& pool.getActiveCount() == 0);
		AppDriver.waitUntil("the keyword's match", () -> shows(lib, "山城往事"));
		AppDriver.clickItem(lib.getWindow().getDecorView(), R.id.movie_source_search, 0);
		assertEquals("ActPicMoviePlay 103", opened(lib));
		((EditText) lib.findViewById(R.id.layout_search_et)).setText("没有这部");
		// A keyword with no match empties the list.
		AppDriver.waitUntil("no match", () -> AppDriver.rows(lib).isEmpty());
	}

	/** The server's movies and copies of the first up to the id given. */
	private void serveCopiesUpTo(int last) throws Exception {
		// Each copy takes movie 0 with a new id and name. serveCopiesUpTo(212) adds 12 copies, 201
		// to 212, to the default three, making 15 movies.
		stub.serve(AppDriver.seed(seed -> {
			JsonArray movies = seed.getAsJsonArray("movies");
			for (int id = 201; id <= last; id++) {
				JsonObject copy = movies.get(0).getAsJsonObject().deepCopy();
				copy.addProperty("videoId", id);
				copy.addProperty("videoName", "片" + id);
				movies.add(copy);
			}
		}));
	}

	@Test
	public void paging() throws Exception {
		serveCopiesUpTo(212);
		ActSourceAll lib = AppDriver.start(ActSourceAll.class, null);
		// The first page shows 12 rows; scrolling to the end adds the remaining 3, for 15.
		AppDriver.waitUntil("the first page", () -> AppDriver.rows(lib).size() == 12);
		scrollToBottom(lib);
		AppDriver.waitUntil("the second page", () -> AppDriver.rows(lib).size() == 15);
		scrollToBottom(lib);
		// The third scroll still asks for a page, the third request on this path.
		AppDriver.waitUntil("a third page asked", () -> stub.served("/v2/video/lib") == 3);
		AppDriver.advance(Duration.ofMillis(100));
		// That third answer adds nothing, so the list stays at 15.
		assertEquals(15, AppDriver.rows(lib).size());
	}

	/** Scrolls the library to its end and lifts the finger, as a person ends a fling. */
	private static void scrollToBottom(Activity a) {
		ScrollViewX list = (ScrollViewX) a.findViewById(R.id.source_list);
		AppDriver.advance(Duration.ofMillis(50));
		// 100000 pixels is past any content, so the list ends up at its bottom.
		list.scrollTo(0, 100000);
		long now = SystemClock.uptimeMillis();
		// A lone ACTION_UP at 0,0 is sent straight to the list's onTouchEvent.
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		AppDriver.advance(Duration.ofMillis(150));
	}

	@Test
	public void typesListTheirMoviesAndTheHeaderOpensTopics() throws Exception {
		Activity types = AppDriver.start(ActSource.class, null);
		// A header row plus five types makes six rows.
		AppDriver.waitUntil("the header and five types", () -> AppDriver.rows(types).size() == 6);
		AdapterView<?> list = (AdapterView<?>) types.findViewById(R.id.source_list);
		// Refresh sets a new adapter, so a change of identity shows the types were loaded again.
		Object shown = list.getAdapter();
		types.findViewById(R.id.click_refresh).performClick();
		AppDriver.waitUntil("the types loaded again", () -> list.getAdapter() != shown);
		assertEquals(6, AppDriver.rows(types).size());
		// Position 0 is the header, which opens the topic list.
		AppDriver.clickItem(types.getWindow().getDecorView(), R.id.source_list, 0);
		assertEquals(ActTopicList.class.getName(),
				shadowOf(types).getNextStartedActivity().getComponent().getClassName());
		AppDriver.clickItem(types.getWindow().getDecorView(), R.id.source_list, 4);
		Intent open = shadowOf(types).getNextStartedActivity();
		// The type at position 4 passes "4" as its videoTypeId.
		assertEquals("4", open.getStringExtra("videoTypeId"));

		// The type screen is built with the intent the types tab started, so it sees the same
		// extra.
		ActivityController<ActSourceTypeList> typeScreen = Robolectric.buildActivity(ActSourceTypeList.class, open).setup();
		Activity type = typeScreen.get();
		AppDriver.waitUntil("carousel, recommended and listed", () -> shows(type,
				"一家面馆三代人的故事。", "山城往事 | 一家面馆", "山城往事 | 播放：0"));
		// The screen's title is "剧情", taken from the type it was opened for.
		assertEquals("剧情", ((TextView) type.findViewById(R.id.title_name)).getText().toString());
		AppDriver.clickItem(type.getWindow().getDecorView(), R.id.recommend_movie_gv, 0);
		assertEquals("ActMovieIntro 103", opened(type));
		// the carousel stops with its screen
		typeScreen.pause().stop().destroy();
		// The handler is read by reflection; after destroy it must have no messages of what 1000
		// queued.
		assertFalse(((Handler) ReflectionHelpers.getField(type, "mHandler")).hasMessages(1000));
	}

	@Test
	public void searchShowsHotAndNewFindsAndRemembersKeywords() throws Exception {
		Activity types = AppDriver.start(ActSource.class, null);
		types.findViewById(R.id.search_button).performClick();
		Activity search = AppDriver.next(types);
		AppDriver.waitUntil("hot and new films", () -> AppDriver.texts(
				search.findViewById(R.id.movie_release_viewpager)).startsWith("星河旅人 | 海边的夏天"));
		assertTrue(AppDriver.texts(search.findViewById(R.id.movie_hot_viewpager)).contains("山城往事"));

		search.findViewById(R.id.search_button).performClick();
		// An empty keyword gives a toast instead of a search.
		assertEquals("请输入搜索关键字!", ShadowToast.getTextOfLatestToast());

		TextView key = (TextView) search.findViewById(R.id.searchText);
		key.setText("星河");
		search.findViewById(R.id.search_button).performClick();
		key.setText("山城");
		search.findViewById(R.id.search_button).performClick();
		ThreadPoolExecutor pool = (ThreadPoolExecutor) MyApplication.myThreadPool;
		AppDriver.waitUntil("both searches answered", () -> stub.served("/video/search") == 2
				&& pool.getActiveCount() == 0);
		// Only the second keyword's match is expected, even though two searches were sent.
		AppDriver.waitUntil("the second search's match alone", () -> shows(search, "山城往事"));
		AppDriver.clickItem(search.getWindow().getDecorView(), R.id.search_result_list, 0);
		assertEquals("ActMovieIntro 103", opened(search));

		key.setText("");
		// Clearing the text shows the saved keywords, newest first: "山城" and then "星河".
		assertEquals(Arrays.asList("山城", "星河"), Arrays.asList(
				((TextView) search.findViewById(R.id.history_one)).getText().toString(),
				((TextView) search.findViewById(R.id.history_two)).getText().toString()));
		search.findViewById(R.id.del_search_history_iv).performClick();
		assertEquals(View.GONE, search.findViewById(R.id.search_history_layout).getVisibility());
		// Deleting the history hides its layout and empties the store, which then queries as null.
		assertNull(new ProviderSearchHistory(RuntimeEnvironment.getApplication()).queryAllHistory());
	}

	@Test
	public void searchShowsEveryHotAndNewFilmWhenTheyFillTheirPages() throws Exception {
		// Three copies plus the default three make six films. Each pager's text is expected to
		// split into six pieces on " | ".
		serveCopiesUpTo(203);
		Activity search = AppDriver.start(ActSearch.class, null);
		AppDriver.waitUntil("six hot and six new films", () ->
				AppDriver.texts(search.findViewById(R.id.movie_hot_viewpager)).split(" \\| ").length == 6
				&& AppDriver.texts(search.findViewById(R.id.movie_release_viewpager)).split(" \\| ").length == 6);
	}
}
