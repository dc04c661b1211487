/*
 * Tests the download manager against the stub server through a full cycle of a download. The
 * download fails while the server is down and is then stopped. It resumes from a half-written file
 * once the server is back, ends up byte for byte equal to what the server sends, and is then
 * removed. Fresh managers built on the same application read the stored records, which shows that
 * each state change is kept in the database.
 */
package com.sytevia.picmovie.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lidroid.xutils.http.HttpHandler;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.StubServerRule;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The download manager, fetching an episode's zip from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
	/**
	 * The rule's proxy setting routes this host to the local stub server.
	 */
	private static final String URL = "http://video.example:20610/files/101_1_Standard.zip";
	@Rule
	public final StubServerRule stub = new StubServerRule();
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Polls up to 500 times, sleeping 10 ms each time, about 5 s in all. It runs the main looper
	 * each time so the download's callbacks can update info, then asserts the state.
	 */
	private static void waitFor(DownloadInfo info, HttpHandler.State state) throws InterruptedException {
		for (int i = 0; i < 500 && info.getState() != state; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(state, info.getState());
	}

	@Test
	public void downloadPauseResumeAndRemove() throws Exception {
		DownloadManager manager = MyApplication.downloadManager;
		File target = new File(app.getFilesDir(), "101_1_Standard.zip");
		// asked while the server is down: the download fails and its thread is done
		stub.server().stop();
		// The server has already been stopped, so this download can only fail.
		DownloadInfo info = manager.addNewDownload(URL, target.getPath(), "101", "1", "星河旅人",
				"http://video.example:20610/img/101_preview.png", null);
		waitFor(info, HttpHandler.State.FAILURE);
		manager.stopDownload(info);
		// A new manager reads the record from storage, and it shows CANCELLED, so stopping after
		// the failure was saved.
		assertEquals(HttpHandler.State.CANCELLED, new DownloadManager(app).getDownloadInfo(0).getState());

		// The new server gets its own free port, and the proxy is pointed at it.
		stub.serve(StubServer.defaultSeed());
		byte[] expected;
		// The bytes are read straight from the server's port, so they can be compared with the
		// finished file.
		try (InputStream in = new URL("http://127.0.0.1:" + stub.server().port()
				+ "/files/101_1_Standard.zip").openStream()) {
			expected = in.readAllBytes();
		}

		// half written, as a pause mid-way leaves it: resume asks for the rest only
		Files.write(target.toPath(), java.util.Arrays.copyOf(expected, expected.length / 2));
		// Resuming with half the file already written must fetch only the rest and add it to the
		// end; the byte comparison below shows the joined file is whole.
		manager.resumeDownload(info, null);
		waitFor(info, HttpHandler.State.SUCCESS);
		assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
		// Progress, the stored length and the file name all match the finished file.
		assertEquals(expected.length, info.getProgress());
		assertEquals(info.getFileLength(), info.getProgress());
		assertEquals("101_1_Standard.zip", info.getFileName());

		// kept in the database: a new manager, as after a restart, lists it finished
		DownloadManager reloaded = new DownloadManager(app);
		assertEquals(1, reloaded.getDownloadInfoListCount());
		assertEquals(HttpHandler.State.SUCCESS, reloaded.getDownloadInfo(0).getState());

		// Removal drops the record both from this manager and from storage, as the fresh manager
		// below shows.
		manager.removeDownload(info);
		assertEquals(0, manager.getDownloadInfoListCount());
		assertEquals(0, new DownloadManager(app).getDownloadInfoListCount());
	}
}
