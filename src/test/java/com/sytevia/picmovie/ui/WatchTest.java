/*
 * Drives the movie intro, the picture reader with its barrage, and comments through the screens
 * the app itself opens, with the stub server seeding movies 101 and 103. The read helper starts
 * ActPicMoviePlay from ActOne through StartActMng and builds a controller from that intent, so
 * tests can drive the reader's lifecycle and wait for a given number of pictures. Tests check
 * effects where they land: the download manager, the local movie provider's history, the stub's
 * request counts, toasts and started intents. One test stops the server on purpose so that a
 * second read can only come from the local store.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.market.picmovie.R;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.bean.HistoryBean;
import com.sytevia.picmovie.bean.VideoContents;
import com.sytevia.picmovie.bean.VideosDetail;
import com.sytevia.picmovie.downpic.DownContainer;
import com.sytevia.picmovie.sqlite.ProviderMovie;
import com.sytevia.picmovie.util.StartActMng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The movie intro, the picture reader with its barrage, and comments, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	@Test
	public void introShowsEpisodesAndAddsTheDownloadThenReadOpensThePictures() {
		Activity one = AppDriver.start(ActOne.class, null);
		StartActMng.startActIntro(one, "101", "1", "星河旅人");
		Activity intro = AppDriver.next(one);
		AppDriver.waitUntil("two episodes", () -> AppDriver.rows(intro).size() == 2);
		assertEquals(Arrays.asList("第1集", "第2集"), AppDriver.rows(intro));
		// Picking the second episode makes it the one that download and play act on, so the zip
		// name and videoCurrentNo both carry 2.
		AppDriver.clickItem(intro.getWindow().getDecorView(), R.id.movie_series, 1);

		intro.findViewById(R.id.movie_praise).performClick();
		// The download file name joins movie id 101, episode 2 and Standard.
		intro.findViewById(R.id.movie_download).performClick();
		AppDriver.waitUntil("the download added", () -> MyApplication.downloadManager.getDownloadInfoListCount() == 1);
		assertEquals("101_2_Standard.zip", MyApplication.downloadManager.getDownloadInfo(0).getFileName());
		// One praise request counted shows that the praise click reached the server.
		assertEquals(1, stub.served("/video/praise"));

		intro.findViewById(R.id.play_button).performClick();
		Intent read = shadowOf(intro).getNextStartedActivity();
		assertEquals(ActPicMoviePlay.class.getName(), read.getComponent().getClassName());
		assertEquals("101", read.getStringExtra("movieID"));
		assertEquals(2, read.getIntExtra("videoCurrentNo", 0));

		// No one is logged in here, so the favourite click sends the user to the login screen.
		intro.findViewById(R.id.movie_collection).performClick();
		assertEquals(ActLoginRegister.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Starts the reader on episode 1 of the given movie and waits until count pictures are listed;
	 * the caller owns the returned controller and must finish it.
	 */
	private ActivityController<ActPicMoviePlay> read(String movie, String name, int count) {
		Activity one = AppDriver.start(ActOne.class, null);
		StartActMng.startActPicMoviePlay(one, movie, "1", name, "cover", "des");
		ActivityController<ActPicMoviePlay> play = Robolectric.buildActivity(ActPicMoviePlay.class,
				shadowOf(one).getNextStartedActivity()).setup();
		AppDriver.waitUntil(count + " pictures listed", () -> AppDriver.rows(play.get()).size() == count);
		return play;
	}

	@Test
	public void playListsThePicturesShowsABarrageSentAndLeavingRecordsHistory() {
		ActivityController<ActPicMoviePlay> play = read("103", "山城往事", 3);
		// Rows read as title, episode and picture number, so index 2 is the third picture.
		assertEquals("山城往事 第1集 第3张", AppDriver.rows(play.get()).get(2));

		// a barrage flies over the picture and is removed when its animation ends
		List<String> shown = new ArrayList<>();
		((ViewGroup) play.get().findViewById(R.id.danmu_viewgroup)).setOnHierarchyChangeListener(
				new ViewGroup.OnHierarchyChangeListener() {
					@Override
					public void onChildViewAdded(View parent, View child) {
						// Each child added to the barrage layer is recorded by its text, because
						// the child is removed again when its animation ends and could no longer
						// be found afterwards.
						shown.add(AppDriver.texts(child));
					}

					@Override
					public void onChildViewRemoved(View parent, View child) {
					}
				});
		play.get().findViewById(R.id.pop_comment_TV).performClick();
		Dialog barrage = ShadowDialog.getLatestDialog();
		barrage.findViewById(R.id.positive_btn).performClick();
		// An empty barrage is refused with a toast before any text is typed.
		assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
		((EditText) barrage.findViewById(R.id.custom_dialog_edittext)).setText("好看");
		// The wait below passes only once a child whose text is 好看 has been added over the
		// picture.
		barrage.findViewById(R.id.positive_btn).performClick();
		AppDriver.waitUntil("the barrage over the picture", () -> shown.contains("好看"));

		((ListView) play.get().findViewById(R.id.movie_play_lv)).setSelection(2);
		// The reader is on its last picture when it leaves, which the is_finish check below
		// expects.
		AppDriver.advance(Duration.ofMillis(100));
		play.get().finish();
		// Pausing after finish is what sends the watch time.
		play.pause();
		// Waiting for that one request gives the pause work time to finish before the stored
		// history is read.
		AppDriver.waitUntil("the watch time reported", () -> stub.served("/video/view/time") == 1);
		// The local provider is queried by movie 103 and episode 1, and its show and finish flags
		// must both be 1.
		HistoryBean history = new ProviderMovie(RuntimeEnvironment.getApplication())
				.queryHistoryBean("103", "1");
		assertEquals("山城往事", history.movie_name);
		assertEquals("1", history.is_show);
		assertEquals("1", history.is_finish);
		// The view report and play requests must each have been sent exactly once.
		assertTrue(stub.served("/video/view/report") == 1 && stub.served("/video/play") == 1);
	}

	@Test
	public void aSecondOpenReadsThePicturesFromTheStoreWithoutTheServer() {
		ActivityController<ActPicMoviePlay> first = read("101", "星河旅人", 4);
		TextView progress = (TextView) first.get().findViewById(R.id.movie_progress_TV);
		// The progress text changes once every picture has been saved locally, and only then is
		// the store complete for an offline read.
		AppDriver.waitUntil("every picture saved", () -> "已全部加载".equals(progress.getText().toString()));
		first.get().finish();
		first.pause().stop().destroy();
		// With the server stopped, the second read can only succeed from local files.
		stub.server().stop();

		ActivityController<ActPicMoviePlay> again = read("101", "星河旅人", 4);
		ListView pictures = (ListView) again.get().findViewById(R.id.movie_play_lv);
		// All four items must point at file: addresses, proving that they come from disk.
		for (int i = 0; i < 4; i++) {
			assertTrue(((VideoContents) pictures.getAdapter().getItem(i)).imageUrl.startsWith("file:"));
		}
		// a picture row made before the list lays it out still gets the picture's height
		AppDriver.waitUntil("a picture at its height", () -> pictures.getAdapter().getView(0, null, pictures)
				.findViewById(R.id.movie_bg).getLayoutParams().height > 0);
	}

	@Test
	public void pictureDownloadsOfAlikeNumberedEpisodesAreKeptApartAndAMissingMovieIsTold() {
		DownContainer container = new DownContainer();
		// Movie 1 episode 23 and movie 12 episode 3 both read 123 if id and number are run
		// together, so two map entries show that their keys stay apart.
		for (int[] episode : new int[][] { { 1, 23 }, { 12, 3 } }) {
			VideosDetail movie = new VideosDetail();
			movie.videoId = episode[0];
			container.addDownload(RuntimeEnvironment.getApplication(), movie, episode[1]);
		}
		assertEquals(2, DownContainer.containerMap.size());
		// Neither movie has any content to fetch, so a toast tells the user the pictures could not
		// be obtained.
		AppDriver.waitUntil("the missing pictures told",
				() -> " 未获取到影片内容，请稍后重试下载！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aCommentWrittenShowsInTheIntroAndCommentsPage() throws Exception {
		// The running server is stopped and replaced by one whose state holds twenty comments for
		// movie 103.
		stub.server().stop();
		stub.serve(AppDriver.seed(seed -> {
			JsonArray comments = new JsonArray();
			for (int i = 1; i <= 20; i++) {
				JsonObject c = new JsonObject();
				c.addProperty("commentContent", "评论" + i);
				c.addProperty("userName", "影迷");
				comments.add(c);
			}
			JsonObject state = new JsonObject();
			state.add("comment:103", comments);
			seed.add("state", state);
		}));
		Activity one = AppDriver.start(ActOne.class, null);
		StartActMng.startActIntro(one, "103", "1", "山城往事");
		ActivityController<ActMovieIntro> intro = Robolectric.buildActivity(ActMovieIntro.class,
				shadowOf(one).getNextStartedActivity()).setup();
		TextView total = (TextView) intro.get().findViewById(R.id.comments_total);
		// The intro's total must show all twenty seeded comments.
		AppDriver.waitUntil("twenty comments", () -> "评论（20）".equals(total.getText().toString()));

		intro.get().findViewById(R.id.add_comments_tv).performClick();
		Activity write = AppDriver.next(intro.get());
		// An empty comment is refused with a toast.
		write.findViewById(R.id.submitTV).performClick();
		assertEquals("请填写您的意见或建议！", ShadowToast.getTextOfLatestToast());
		((EditText) write.findViewById(R.id.fb_edit)).setText("面馆的故事很动人");
		// The write screen closes 2 s after the server accepts the comment, so each poll of the
		// wait below advances the clock by 100 ms.
		write.findViewById(R.id.submitTV).performClick();
		// the screen closes 2 s after the server took the comment
		AppDriver.waitUntil("the comment sent and the screen closed", () -> {
			AppDriver.advance(Duration.ofMillis(100));
			return write.isFinishing();
		});

		// Pausing and resuming makes the intro reload, which must count 21 and put the new comment
		// first.
		intro.pause().resume();
		ListView comments = (ListView) intro.get().findViewById(R.id.comments_list);
		AppDriver.waitUntil("the new comment first", () -> "评论（21）".equals(total.getText().toString())
				&& AppDriver.texts(comments.getAdapter().getView(0, null, comments)).contains("面馆的故事很动人"));
		// Scrolling to index 19 asks for the next page, and the wait passes once the adapter holds
		// all 21 comments.
		comments.setSelection(19);
		AppDriver.waitUntil("the second page", () -> comments.getAdapter().getCount() == 21);
	}
}
