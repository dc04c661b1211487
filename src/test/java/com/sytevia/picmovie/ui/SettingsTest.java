/*
 * Exercises the settings screen and the feedback and recommended-app screens it links to, against
 * the stub server. The settings helper opens settings from the me tab's row each time, so a second
 * call reads whatever an earlier screen saved to shared preferences. Tests check each effect where
 * it lands: preferences, the push agent, started intents, toasts, dialogs, cache files on disk and
 * the stub's request counts. Asynchronous results such as the cache size, the update check and the
 * feedback reply are waited for by polling.
 */
package com.sytevia.picmovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.market.picmovie.R;
import com.obnerel.commonsurport.util.MyFilesManager;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.MyApplication;
import com.sytevia.picmovie.StubServerRule;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings and the screens it links to: feedback and recommended apps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Rule
	public final StubServerRule stub = new StubServerRule();

	/** Settings, as the me tab's settings row opens it. */
	private static Activity settings() {
		Activity me = AppDriver.start(ActPerson.class, null);
		me.findViewById(R.id.time_intercalate_layout).performClick();
		return AppDriver.next(me);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void eachSettingsRowDoesWhatItSays() throws Exception {
		// Logging in first gives the logout at the end a stored login and token to clear.
		AppDriver.logIn(AppDriver.start(ActPerson.class, null), "13800000000", "123456");
		Activity settings = settings();
		assertEquals("我的设置", text(settings, R.id.logo_tv));

		// With a default of true, a missing preference key would read as on, so the false read
		// below proves the click wrote the key as off.
		settings.findViewById(R.id.btn_push).performClick();
		SPDataUtil saved = new SPDataUtil(RuntimeEnvironment.getApplication());
		assertFalse(saved.getBooleanValue("push_switch", true));
		assertFalse(PushAgent.getInstance(settings).isEnabled());
		// This row opens the font-size chooser, and picking item 2 is what the reopened screen
		// shows as 大号.
		settings.findViewById(R.id.cache_size).performClick();
		AlertDialog fonts = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(fonts).clickOnItem(2);
		((CheckBox) settings.findViewById(R.id.checkbox_notify)).performClick();
		// A second settings screen is opened to prove both choices were saved and not only shown.
		Activity again = settings();
		assertEquals("大号", text(again, R.id.cache_size));
		assertTrue(((CheckBox) again.findViewById(R.id.checkbox_notify)).isChecked());

		settings.findViewById(R.id.layout_share).performClick();
		// Sharing goes through a chooser, so the real share intent is the chooser's EXTRA_INTENT,
		// and its text must end with the download page.
		Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://m.movie.example/download.html"));
		// The website row starts its screen from the application context, so the intent is read
		// from the application's shadow and not the activity's.
		settings.findViewById(R.id.app_web_TV).performClick();
		assertEquals("http://m.movie.example/", shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getDataString());
		// Row ids and expected screen names are paired by index.
		int[] links = { R.id.layout_feedback, com.sybera.R.id.layout_save_flux, R.id.layout_app_recommendation };
		String[] screens = { "ActDownload", "ActFeedBack", "ActRecommendApp" };
		for (int i = 0; i < links.length; i++) {
			settings.findViewById(links[i]).performClick();
			Intent open = shadowOf(settings).getNextStartedActivity();
			// When the activity recorded no start, the screen was started from the application
			// context, so the application's queue is checked instead.
			if (open == null) {
				open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			assertEquals("com.sytevia.picmovie.ui." + screens[i], open.getComponent().getClassName());
		}

		// Logging out must toast, clear the login flag and leave an empty stored token.
		settings.findViewById(R.id.btn_quit_login).performClick();
		assertEquals("已退出登录！", ShadowToast.getTextOfLatestToast());
		assertFalse(saved.getBooleanValue("login_states", false));
		assertEquals("", saved.getStringValue("user_token"));
	}

	@Test
	public void theCacheIsClearedToZero() throws Exception {
		// A 2048-byte file in the image cache gives the screen a known size, and the wait below
		// only checks that the label starts with 2, leaving the unit to the screen.
		File picture = new File(MyFilesManager.getCacheImgDir(RuntimeEnvironment.getApplication()), "p.png");
		FileOutputStream out = new FileOutputStream(picture);
		out.write(new byte[2048]);
		out.close();
		Activity settings = settings();
		AppDriver.waitUntil("the cache size", () -> text(settings, R.id.clear_cache_size_new).startsWith("2"));
		settings.findViewById(R.id.layout_clear_new).performClick();
		// The confirm dialog's cancel button must be visible, and cancelling must leave the file
		// in place.
		android.view.View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn);
		assertTrue(cancel.isShown());
		cancel.performClick();
		assertTrue(picture.exists());
		settings.findViewById(R.id.layout_clear_new).performClick();
		// Confirming clears the cache, which must show 0KB and remove the file.
		ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
		AppDriver.waitUntil("the cache cleared", () -> "0KB".equals(text(settings, R.id.clear_cache_size_new)));
		assertFalse(picture.exists());
	}

	@Test
	public void theUpdateCheckOffersANewerVersion() throws Exception {
		// With the default seed the server reports a newer version, so a dialog shows its release
		// notes.
		settings().findViewById(R.id.layout_update).performClick();
		AppDriver.waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("新增专题与弹幕", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theUpdateCheckSaysWhenThereIsNone() throws Exception {
		// The reseed sets the newest versionCode to 1, and the screen then answers with the
		// no-update toast instead of a dialog.
		stub.serve(AppDriver.seed(seed -> seed.getAsJsonObject("init").getAsJsonObject("newestVersion")
				.addProperty("versionCode", 1)));
		settings().findViewById(R.id.layout_update).performClick();
		AppDriver.waitUntil("the no-update toast", () -> "没发现新版本！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void feedbackIsStoredAndAnEmptyOneRefused() throws Exception {
		Activity feedback = AppDriver.start(ActFeedBack.class, null);
		// An empty submission is refused with a toast.
		feedback.findViewById(R.id.submitTV).performClick();
		assertEquals("请填写您的意见或建议!", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.fb_edit)).setText("想看更多科幻片");
		// The counter shows the characters typed out of 255, and the text is seven characters
		// long.
		assertEquals("(7/255)", text(feedback, R.id.feed_back_et_remain_tv));
		// The success toast appears 2 s after the reply, so each poll of the wait below advances
		// the clock by 100 ms to let that delay pass.
		feedback.findViewById(R.id.submitTV).performClick();
		// the screen says so 2 s after the server took it
		AppDriver.waitUntil("the feedback stored", () -> {
			AppDriver.advance(java.time.Duration.ofMillis(100));
			return "提交成功!".equals(ShadowToast.getTextOfLatestToast());
		});
	}

	@Test
	public void feedbackSentAsItsScreenClosesIsStoredAndShowsNothing() throws Exception {
		// A controller is built so the screen can be destroyed while its request is still in
		// flight.
		ActivityController<ActFeedBack> screen = Robolectric.buildActivity(ActFeedBack.class).setup();
		((EditText) screen.get().findViewById(R.id.fb_edit)).setText("想看更多纪录片");
		screen.get().findViewById(R.id.submitTV).performClick();
		// The waiting dialog shown on submit must be dismissed when the screen is destroyed.
		Dialog waiting = ShadowDialog.getLatestDialog();
		screen.pause().stop().destroy();
		assertFalse(waiting.isShowing());
		// Clearing toasts makes sure any toast seen afterwards comes from the late reply.
		ShadowToast.reset();
		// The wait ends only when the stub has counted one feedback request and no task is running
		// in the app's pool, so the reply has been handled before the toast check.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) MyApplication.myThreadPool;
		AppDriver.waitUntil("the feedback stored and answered", () -> stub.served("/platform/manager/feedback") == 1
				&& pool.getActiveCount() == 0);
		// Advancing 3 s passes the 2 s success delay, and still no toast may appear for the closed
		// screen.
		AppDriver.advance(java.time.Duration.ofSeconds(3));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recommendedAppsListAndARowOpensItsDownload() throws Exception {
		Activity apps = AppDriver.start(ActRecommendApp.class, null);
		// Each of the two rows reads as name and description joined with " | ".
		AppDriver.waitUntil("two apps", () -> AppDriver.rows(apps).size() == 2);
		assertEquals("星空相册 | 把照片排成电影海报", AppDriver.rows(apps).get(0));
		ListView list = (ListView) apps.findViewById(R.id.recommend_app);
		// Clicking row 1 starts a view intent on that app's download page.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("http://video.example:20610/files/app_2.html",
				shadowOf(apps).getNextStartedActivity().getDataString());
	}
}
