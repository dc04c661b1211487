/*
 * Checks that three list adapters clear every field they fill when getView reuses a row for an
 * item that lacks that data, so nothing from the earlier item shows through. Each test builds two
 * items, the first with the field set and the second without it. It asks for a new row for the
 * first item, passes that same row back as convertView for the second, and expects the field to be
 * blank. A bare ListView in the application context serves as the parent, and no activity is
 * started.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.adapter.CommentsAdapter;
import com.sytevia.picmovie.adapter.HomeMovieAdapter;
import com.sytevia.picmovie.adapter.TimelineAdapter;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.HomePageData;
import com.sytevia.picmovie.bean.VideoCommentContents;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row that a list reuses for another item shows that item alone. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
	/**
	 * The stub server is there to answer the image address that the first comment carries.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();
	private final Context context = RuntimeEnvironment.getApplication();
	private final ListView list = new ListView(context);

	/**
	 * Only the name and avatar are set, and an empty avatar string is how a comment has no avatar.
	 */
	private static VideoCommentContents comment(String avatar) {
		VideoCommentContents c = new VideoCommentContents();
		c.userName = "影迷";
		c.userHeadImage = avatar;
		return c;
	}

	@Test
	public void aCommentWithoutAvatarShowsNoneOfTheLastOne() {
		CommentsAdapter comments = new CommentsAdapter(context, Arrays.asList(
				comment("http://video.example:20610/img/101_cover.png"), comment("")));
		View row = comments.getView(0, null, list);
		ImageView avatar = (ImageView) row.findViewById(R.id.movie_icon);
		// The avatar loads asynchronously, so the test waits for it before reusing the row;
		// without the wait, the null check below would pass even if nothing were cleared.
		AppDriver.waitUntil("the avatar", () -> avatar.getDrawable() != null);
		// Passing the first row back as convertView is what makes the adapter reuse it for the
		// avatar-less comment.
		comments.getView(1, row, list);
		assertNull(avatar.getDrawable());
	}

	@Test
	public void aMovieWithoutLabelOrKnownStatusShowsNoEpisodeText() {
		HomePageData page = new HomePageData();
		// Videos is an inner class, so its instances are created through a page.
		HomePageData.Videos tv = page.new Videos();
		tv.videoCategoryLabel = "TV";
		tv.videoCurrentNo = 12;
		// The second item has status 1 and no category label, a case the test expects to show no
		// episode text.
		HomePageData.Videos unlabelled = page.new Videos();
		unlabelled.videoStatus = 1;
		HomeMovieAdapter movies = new HomeMovieAdapter(context, Arrays.asList(tv, unlabelled));
		View row = movies.getView(0, null, list);
		// The "TV" label with current number 12 gives the update text with 12 filled in.
		assertEquals("更新至12集", ((TextView) row.findViewById(R.id.series_tv)).getText().toString());
		movies.getView(1, row, list);
		assertEquals("", ((TextView) row.findViewById(R.id.series_tv)).getText().toString());
	}

	@Test
	public void aWatchWithoutTimesShowsNoneOfTheLastOne() {
		HistoryBean timed = new HistoryBean();
		timed.start_time = "2026-12-01 10:00:00";
		timed.time_length = "60";
		HistoryBean untimed = new HistoryBean();
		// Start time is left null and length empty, so the reused row has neither a date nor a
		// watch length to show.
		untimed.time_length = "";
		TimelineAdapter watches = new TimelineAdapter(context, Arrays.asList(timed, untimed));
		View row = watches.getView(0, null, list);
		// Only the date part of the start time reaches the row.
		assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.show_time)).getText().toString());
		watches.getView(1, row, list);
		assertEquals("", ((TextView) row.findViewById(R.id.show_time)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.time_watch_long)).getText().toString());
	}
}
