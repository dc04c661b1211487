/*
 * Covers the topic list, a topic's detail with its movies, and the topic grid, against a stub
 * server seeded with two topics. The detail test builds ActTopicDetail from the intent the list
 * started, so it gets the same topicId extra. It then reseeds the server with no topics and
 * resumes the screen, showing that a failed reload leaves the movies already shown clickable. The
 * grid test checks each cell's text and the topic name passed on a click.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.bean.TopicDetailMovieListBean;

import com.google.gson.JsonArray;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The topics tab, a topic's detail with its movies, and the topic grid. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	@Test
	public void aTopicShowsItsDetailAndMoviesAndAMovieOpensTheReader() throws Exception {
		Activity subjects = AppDriver.start(ActSubjectList.class, null);
		AppDriver.waitUntil("two topics", () -> AppDriver.rows(subjects).size() == 2);
		// Clicking the first topic must pass topic id 1 in the extras.
		AppDriver.clickItem(subjects.getWindow().getDecorView(), R.id.subject_listview, 0);
		Intent open = shadowOf(subjects).getNextStartedActivity();
		assertEquals(1, open.getIntExtra("topicId", 0));

		// Building a controller lets the test pause and resume the detail screen to make it
		// reload.
		ActivityController<ActTopicDetail> shown = Robolectric.buildActivity(ActTopicDetail.class, open).setup();
		Activity detail = shown.get();
		AppDriver.waitUntil("the topic's movies", () -> AppDriver.rows(detail).size() == 2);
		assertEquals("星空下的故事", AppDriver.title(detail));
		assertEquals("几部关于宇宙与远方的电影。",
				((TextView) detail.findViewById(R.id.description_tv)).getText().toString().trim());
		// back on the screen with the topic gone from the server, the movies shown still open
		stub.serve(AppDriver.seed(seed -> seed.add("topics", new JsonArray())));
		// The server now has an empty topics array, and pausing and resuming makes the screen
		// fetch its topic again.
		shown.pause().resume();
		// The reload's result is read from the activity's field by reflection, and a null
		// resultData means that the reload got no topic back.
		AppDriver.waitUntil("the failed reload", () -> ((TopicDetailMovieListBean) ReflectionHelpers.getField(
				detail, "mTopicDetailMovieListBean")).resultData == null);
		// The second movie cell must still open the reader for movie 103 after the failed reload.
		AppDriver.clickItem(detail.getWindow().getDecorView(), R.id.topic_movie_gv, 1);
		Intent read = shadowOf(detail).getNextStartedActivity();
		assertEquals(ActPicMoviePlay.class.getName(), read.getComponent().getClassName());
		assertEquals("103", read.getStringExtra("movieID"));
	}

	@Test
	public void theTopicGridListsTheTopicsAndOpensOne() {
		Activity grid = AppDriver.start(ActTopicList.class, null);
		AppDriver.waitUntil("the topic grid", () -> AppDriver.rows(grid).size() == 2);
		// Each cell joins title, subtitle and viewer count with " | ".
		assertEquals(Arrays.asList("星空下的故事 | 仰望星空的电影 | 120人看过", "夏日恋曲 | 海风与青春 | 86人看过"),
				AppDriver.rows(grid));
		// Clicking the grid's second cell passes its name as topicName.
		AppDriver.clickItem(grid.getWindow().getDecorView(), R.id.staggeredGridView1, 1);
		assertEquals("夏日恋曲", shadowOf(grid).getNextStartedActivity().getStringExtra("topicName"));
	}
}
