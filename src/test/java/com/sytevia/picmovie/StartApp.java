package com.sytevia.picmovie;

import android.app.Activity;
import android.app.TabActivity;
import android.support.v4.view.ViewPager;

import com.market.picmovie.R;

import com.sytevia.picmovie.ui.ActWelcome;
import com.umeng.message.UmengRegistrar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"): the stub server
 * and the proxy setting, then the launcher ActWelcome and every screen it leads to, printed.
 * A first start goes through the guide; a second goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Port 0 lets the system choose a free port.
		StubServer server = new StubServer(0, StubServer.defaultSeed()).start();
		server.useAsProxy();
		// A fixed id for the splash to report as the device token.
		UmengRegistrar.setRegistrationId("device-token-of-this-run");
		try {
			System.out.println("== first start");
			TabActivity home = (TabActivity) launch();
			for (int i = 0; i < AppDriver.tabs(home).size(); i++) {
				Activity tab = AppDriver.openTab(home, i);
				AppDriver.settle();
				AppDriver.print(tab);
			}
			System.out.println("== second start");
			// Nothing is reset between the two starts, so the guide left in the first start sends
			// this one straight home.
			launch();
		} finally {
			server.stop();
		}
	}

	/** ActWelcome, then each screen it leads to until home. */
	private static Activity launch() {
		Activity screen = AppDriver.start(ActWelcome.class, null);
		AppDriver.settle();
		AppDriver.print(screen);
		// The splash opens its next screen after 3 s.
		AppDriver.advance(Duration.ofSeconds(3));
		while ((screen = AppDriver.next(screen)) != null) {
			AppDriver.settle();
			AppDriver.print(screen);
			if (screen instanceof TabActivity) {
				return screen;
			}
			// the guide: swipe to its last page and leave it
			((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(3);
			AppDriver.settle();
			screen.findViewById(R.id.start_tv).performClick();
		}
		// The screens ran out before any tab host.
		throw new IllegalStateException("the start did not reach home");
	}
}
