/*
 * Covers downloads end to end through Robolectric and the stub server. An episode's package is
 * added from its intro screen, downloaded, listed as done and unpacked into the image cache, then
 * read with the server stopped and deleted from its row. A second test makes downloads fail with
 * the server stopped, resumes one from its row, and checks how a reused row view shows its start
 * button. poolDone lets a test wait out background work on the app's shared thread pool before it
 * acts.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.HttpHandler;
import com.market.picmovie.R;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.bean.VideoContents;
import com.sytevia.picmovie.download.DownloadInfo;
import com.sytevia.picmovie.util.StartActMng;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Downloads: an episode's package from its intro, listed, unpacked and read without the server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	private static File unpacked() {
		// The folder for movie 101, episode 1, "Standard" package, made by joining the strings
		// directly onto the cache image dir.
		return new File(MyFilesManager.getCacheImgDir(RuntimeEnvironment.getApplication()) + "101/1/Standard");
	}

	/**
	 * Opens the downloads screen from the me tab's download row.
	 */
	private static Activity downloads() {
		Activity me = AppDriver.start(ActPerson.class, null);
		me.findViewById(R.id.download_layout).performClick();
		return AppDriver.next(me);
	}

	/** The row's view, as the list makes it. */
	private static View row(Activity downloads) {
		ListView list = (ListView) downloads.findViewById(R.id.downListview);
		// Passing null as the view to reuse makes the adapter build and bind a brand-new row view.
		return list.getAdapter().getView(0, null, list);
	}

	/**
	 * Waits until the tasks given to the shared pool so far have ended: a waiting task then holds
	 * each of its threads at once, so none runs an earlier one.
	 */
	private static void poolDone() {
		// The cast assumes the shared pool is a ThreadPoolExecutor, because its maximum size sets
		// how many holders to submit.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) MyApplication.myThreadPool;
		// holding counts holders that have started; release keeps them blocked until the wait is
		// over.
		CountDownLatch holding = new CountDownLatch(pool.getMaximumPoolSize());
		CountDownLatch release = new CountDownLatch(1);
		for (long i = holding.getCount(); i > 0; i--) {
			// Submitted as a callable returning null, so await's InterruptedException may
			// propagate.
			pool.submit(() -> {
				holding.countDown();
				release.await();
				return null;
			});
		}
		// Once every holder has counted down, all the pool's threads are busy with holders, so no
		// task queued earlier is still running.
		AppDriver.waitUntil("the pool's earlier tasks ended", () -> holding.getCount() == 0);
		// Frees the holders so the pool can run later work again.
		release.countDown();
	}

	@Test
	public void anEpisodeDownloadedFromItsIntroIsUnpackedAndReadWithoutTheServer() {
		Activity one = AppDriver.start(ActOne.class, null);
		StartActMng.startActIntro(one, "101", "1", "星河旅人");
		Activity intro = AppDriver.next(one);
		// The intro has loaded its detail once two rows show.
		AppDriver.waitUntil("the detail", () -> AppDriver.rows(intro).size() == 2);
		intro.findViewById(R.id.movie_download).performClick();
		AppDriver.waitUntil("the download added", () -> MyApplication.downloadManager.getDownloadInfoListCount() == 1);

		Activity downloads = downloads();
		AppDriver.waitUntil("the package downloaded", () -> AppDriver.rows(downloads).get(0).equals("星河旅人 | 已下载"));
		// The unpacked folder is expected to hold four files.
		AppDriver.waitUntil("the package unpacked", () -> unpacked().list() != null && unpacked().list().length == 4);
		// With the server stopped, reading below can only use the local package.
		stub.server().stop();

		StartActMng.startActPicMoviePlay(one, "101", "1", "星河旅人", null, null);
		Activity read = AppDriver.next(one);
		ListView pictures = (ListView) read.findViewById(R.id.movie_play_lv);
		// All four unpacked pictures are listed, and the first has a file: url rather than one
		// from the server.
		assertEquals(4, pictures.getAdapter().getCount());
		VideoContents first = (VideoContents) pictures.getAdapter().getItem(0);
		assertEquals(101101, first.imageId);
		assertTrue(first.imageUrl.startsWith("file:"));

		// the finished row unpacks again as it is made; the delete comes after that
		View finished = row(downloads);
		// Waiting here means an unpack started when the row was built cannot recreate the files
		// after the delete.
		poolDone();
		finished.findViewById(R.id.btn_deldown).performClick();
		// The download entry is gone right after the tap; the files are removed later, so the test
		// waits for them.
		assertEquals(0, MyApplication.downloadManager.getDownloadInfoListCount());
		AppDriver.waitUntil("the files removed", () -> !unpacked().exists());
	}

	@Test
	public void aFailedDownloadShowsItAndResumes() throws Exception {
		// The server stops before the download is added, so it fails.
		stub.server().stop();
		File zip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "101_1_Standard.zip");
		// The arguments are the package url, the target path, the movie id, the episode, and the
		// name.
		DownloadInfo info = MyApplication.downloadManager.addNewDownload(
				"http://video.example:20610/files/101_1_Standard.zip", zip.getPath(), "101", "1", "星河旅人", null, null);
		AppDriver.waitUntil("the failure", () -> info.getState() == HttpHandler.State.FAILURE);
		Activity downloads = downloads();
		View failed = row(downloads);
		// A failed row hides its waiting spinner.
		assertEquals(View.INVISIBLE, failed.findViewById(R.id.waiting_progressBar).getVisibility());

		// Serving the default seed again lets the resumed download succeed.
		stub.serve(StubServer.defaultSeed());
		failed.findViewById(R.id.btn_operator).performClick();
		AppDriver.waitUntil("the resumed download done", () -> info.getState() == HttpHandler.State.SUCCESS);
		assertEquals("星河旅人 | 已下载", AppDriver.rows(downloads).get(0));
		// The resumed download wrote data into the zip.
		assertFalse(zip.length() == 0);

		// the finished row, reused for a failed download, offers its start button again
		stub.server().stop();
		DownloadInfo second = MyApplication.downloadManager.addNewDownload(
				"http://video.example:20610/files/101_2_Standard.zip", zip.getPath() + ".2", "101", "2", "星河旅人", null, null);
		AppDriver.waitUntil("the second failure", () -> second.getState() == HttpHandler.State.FAILURE);
		ListView list = (ListView) downloads.findViewById(R.id.downListview);
		View reused = row(downloads);
		// A row view built for the finished download hides btn_operator.
		assertEquals(View.GONE, reused.findViewById(R.id.btn_operator).getVisibility());
		list.getAdapter().getView(1, reused, list);
		// Rebinding that same view to position 1, the failed download, must show the button again
		// rather than keep the finished row's state.
		assertEquals(View.VISIBLE, reused.findViewById(R.id.btn_operator).getVisibility());
	}
}
