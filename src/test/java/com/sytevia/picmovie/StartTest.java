/*
 * Drives the app's start from the launcher screen against a stub server. The splash reports the
 * push token and loads the init configuration, then opens the guide on a first start and home once
 * the guide's flag is saved. Other checks cover the guide's pages and the flag it stores, and the
 * home tab host. For each tab, the tests check the title, the icon and the screen it opens, the
 * rows the first tab loads, and a broadcast that switches tabs.
 */
package com.sytevia.picmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TabHost;

import com.market.picmovie.R;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.ui.ActHome;
import com.sytevia.picmovie.ui.ActIntroduce;
import com.sytevia.picmovie.ui.ActOne;
import com.sytevia.picmovie.ui.ActWelcome;
import com.sytevia.picmovie.util.HeadUiHelper;
import com.umeng.message.UmengRegistrar;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, the guide and the home tabs, from the launcher on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The rule resets process-wide state and starts the server before setUp, so each test starts
	 * from a clean state.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();
	private Context app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The splash reports this registration id to /platform/user/pushid/report, so the wait
		// below can see the report.
		UmengRegistrar.setRegistrationId("token-1");
	}

	@After
	public void tearDown() {
		UmengRegistrar.setRegistrationId("");
		stub.server().stop();
	}

	/** ActWelcome as the launcher starts it, and the screen it opens after its 3 s. */
	private Activity welcomeThenNext() {
		ActWelcome welcome = AppDriver.start(ActWelcome.class, null);
		// Both things happen on background threads, so the looper is run until the stub has a
		// report and the init config says it loaded.
		AppDriver.waitUntil("token reported and init config loaded", () -> stub.served("/platform/user/pushid/report") > 0
				&& ((MyApplication) app).getVideoInitConfig().resultStatus);
		// The splash waits on a timer, so at this point no activity has been started yet.
		assertNull("nothing opens before 3 s", shadowOf(welcome).peekNextStartedActivity());
		AppDriver.advance(Duration.ofSeconds(3));
		// The looper clock moves 3 s so the timer fires, and the activity it asked for is started
		// and returned.
		return AppDriver.next(welcome);
	}

	@Test
	public void splashLoadsInitReportsTokenOnceAndOpensGuideThenHome() {
		Activity next = welcomeThenNext();
		assertTrue(next instanceof ActIntroduce);
		// The splash stores the splash image URL from the init answer in shared preferences.
		assertEquals("http://video.example:20610/img/splash.png",
				new SPDataUtil(app).getStringValue("SPLASH_URL"));
		assertEquals(2, ((MyApplication) app).getVideoInitConfig().appVersion.versionCode);

		// With the guide's flag already set, the second start skips the guide and goes home. The
		// count of reports is already above zero, so the wait in welcomeThenNext passes at once.
		new SPDataUtil(app).saveBooleanValue("use_introduce", true);
		assertTrue(welcomeThenNext() instanceof ActHome);
		// Two splash starts, but only one report: the token is not sent again.
		assertEquals(1, stub.served("/platform/user/pushid/report"));
	}

	@Test
	public void guideShowsFourPagesAndLeavingItOpensHomeForGood() {
		ActIntroduce guide = AppDriver.start(ActIntroduce.class, null);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// Page index 3 is the last of the four, where the start button is pressed.
		pager.setCurrentItem(3);
		guide.findViewById(R.id.start_tv).performClick();
		assertTrue(new SPDataUtil(app).getBooleanValue("use_introduce"));
		assertTrue(AppDriver.next(guide) instanceof ActHome);
		// Leaving the guide finishes it, so going back cannot return to it.
		assertTrue(guide.isFinishing());
	}

	@Test
	public void homeHasFourTabsEachOpeningItsScreenAndTheBroadcastSwitchesTab() {
		TabActivity home = AppDriver.start(ActHome.class, null);
		List<TabHost.TabSpec> tabs = AppDriver.tabs(home);
		assertEquals(4, tabs.size());
		String[] titles = new String[4];
		String[] screens = new String[4];
		for (int i = 0; i < 4; i++) {
			titles[i] = AppDriver.texts(shadowOf(tabs.get(i)).getIndicatorAsView());
			// Each tab indicator also shows an icon, not just text.
			assertNotNull(((ImageView) shadowOf(tabs.get(i)).getIndicatorAsView()
					.findViewById(R.id.tab_title_imgView)).getDrawable());
			screens[i] = AppDriver.openTab(home, i).getClass().getSimpleName();
		}
		assertEquals(Arrays.asList("首页", "片库", "专题", "我"), Arrays.asList(titles));
		assertEquals(Arrays.asList("ActOne", "ActSourceAll", "ActSubjectList", "ActPerson"),
				Arrays.asList(screens));

		Activity one = AppDriver.openTab(home, 0);
		// The first tab loads its rows in the background, so the test waits for at least five rows
		// before reading them.
		AppDriver.waitUntil("home rows", () -> AppDriver.rows(one).size() >= 5);
		assertTrue(one instanceof ActOne);
		assertTrue(AppDriver.rows(one).contains("8.6分 | 星河旅人 | 一艘货船在星河尽头收到求救信号。"));

		// The switch reaches the tab host through the looper, so the test waits for the current
		// tab to become index 2.
		HeadUiHelper.switchTab(app, 2);
		AppDriver.waitUntil("the third tab", () -> home.getTabHost().getCurrentTab() == 2);
	}
}
