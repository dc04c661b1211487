/*
 * Tests the SQLite-backed providers on Robolectric's application context. History rows written
 * through one ProviderMovie instance are read and updated through another. A download table picked
 * by content uri stays apart from history. Picture rows are batch inserted, updated and deleted
 * per episode, and search keywords come back newest first before being cleared. Each test builds
 * its rows with the history helper or with inline beans, and checks them only through the
 * providers' own query methods.
 */
package com.sytevia.picmovie.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.SearchHistoryBean;
import com.sytevia.picmovie.bean.VideoContents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content provider behind the Provider* classes. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
	/**
	 * Every provider in these tests is built on this one context, so two providers made from it
	 * see the same stored rows.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds a history row for movie id and episode no. The name is fixed text followed by the id,
	 * so a row read back can be matched to the one written. is_show is set to "1".
	 */
	private static HistoryBean history(String id, int no, String start) {
		HistoryBean h = new HistoryBean();
		h.movieID = id;
		h.movie_name = "电影" + id;
		h.movieCurrentNo = no;
		h.start_time = start;
		h.is_show = "1";
		return h;
	}

	@Test
	public void historyWrittenByOneInstanceIsReadAndUpdatedByAnother() {
		ProviderMovie writer = new ProviderMovie(context);
		// A successful insert returns true; the second insert's result is left unchecked.
		assertTrue(writer.insertHistoryBeanToDB(history("7", 1, "100")));
		writer.insertHistoryBeanToDB(history("8", 1, "200"));

		ProviderMovie reader = new ProviderMovie(context);
		// The episode is queried as a string. For episode "2", which was never stored, the test
		// expects null rather than an empty bean.
		HistoryBean row = reader.queryHistoryBean("7", "1");
		assertEquals("电影7", row.movie_name);
		assertNull(reader.queryHistoryBean("7", "2"));

		row.percent = 5;
		reader.updateHistoryBeanToDB(row);
		// The change made through the reader is seen by the writer, so the update reaches the
		// shared store rather than one instance.
		assertEquals(5, writer.queryHistoryBean("7", "1").percent);
		// sorted newest first, read back from the last row: oldest first
		ArrayList<HistoryBean> shown = writer.queryHistoryEnd();
		// Movie "7" started at "100" and movie "8" at "200", so "7" is expected at index 0.
		assertEquals(Arrays.asList("7", "8"), Arrays.asList(shown.get(0).movieID, shown.get(1).movieID));
	}

	@Test
	public void downloadTableIsApartFromHistory() {
		ProviderMovie downs = new ProviderMovie(context);
		// Only this instance moves to the download table. A fresh ProviderMovie still reads
		// history, where movie 9 episode 2 is absent.
		downs.setContentUri("downloadinfo");
		downs.insertHistoryBeanToDB(history("9", 2, "1"));
		assertEquals("电影9", downs.queryHistoryBean("9", "2").movie_name);
		assertNull(new ProviderMovie(context).queryHistoryBean("9", "2"));
	}

	@Test
	public void picturesBatchInsertedAreListedPerEpisode() {
		ProviderMoviePic pics = new ProviderMoviePic(context);
		List<VideoContents> list = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			VideoContents c = new VideoContents();
			c.movie_id = "3";
			// Images 1 and 2 go to episode "1" and image 3 to episode "2". Episode 1 therefore
			// lists two rows, and deleting episode 2 removes exactly one.
			c.videoNo = i < 3 ? "1" : "2";
			c.imageId = i;
			c.imageUrl = "http://video.example:20610/img/3_" + i + ".png";
			list.add(c);
		}
		pics.batchInsertMovieDetailToDB(list);
		assertEquals(2, pics.queryDetailList("3", "1").size());
		list.get(0).imageDesc = "第一幅";
		// The first bean, changed in place after the batch insert, is written back and is expected
		// as the first row of episode 1's list.
		pics.updateMovieDetailToDB(list.get(0));
		assertEquals("第一幅", pics.queryDetailList("3", "1").get(0).imageDesc);
		// The delete returns the number of rows removed. An episode with no rows left queries as
		// null, not as an empty list.
		assertEquals(1, pics.deleteMovieDetail("3", "2"));
		assertNull(pics.queryDetailList("3", "2"));
	}

	@Test
	public void searchHistoryListsNewestFirst() {
		ProviderSearchHistory search = new ProviderSearchHistory(context);
		for (String name : new String[] { "星", "海" }) {
			SearchHistoryBean b = new SearchHistoryBean();
			b.searchName = name;
			b.searchTime = "t";
			search.insertToDB(b);
		}
		// "海" was inserted second but is listed first. deleteAll reports 2 rows, and the emptied
		// table then queries as null.
		assertEquals("海", search.queryAllHistory().get(0).searchName);
		assertEquals(2, search.deleteAll());
		assertNull(search.queryAllHistory());
	}
}
