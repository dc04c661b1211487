package com.obnerel.commonsurport.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sytevia.picmovie.http.NetWorking;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** HttpDoRequest's GET with its file cache, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HttpDoRequestCacheTest {
	private StubServer server;
	private HttpDoRequest http;
	private final HashMap<String, String> params = new HashMap<>();

	@Before
	public void setUp() throws Exception {
		server = new StubServer(0, StubServer.defaultSeed()).start();
		server.useAsProxy();
		Context context = RuntimeEnvironment.getApplication();
		http = HttpDoRequest.getInstance(context);
		// HttpDoRequest keeps the first test's context, and with it its cache folder: a URL of
		// its own keeps each test's cache apart
		params.put("run", String.valueOf(System.nanoTime()));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private long initRequests() {
		return server.served().stream().filter("/video/init"::equals).count();
	}

	@Test
	public void freshCacheIsUsedAndExpiredOneRefetched() {
		String first = http.doGetRequest(NetWorking.APP_INIT_URL, params, true, 600000L);
		assertTrue(first.contains("splashAdUrl"));
		assertEquals(1, initRequests());

		assertEquals(first, http.doGetRequest(NetWorking.APP_INIT_URL, params, true, 600000L));
		assertEquals(1, initRequests());

		http.doGetRequest(NetWorking.APP_INIT_URL, params, true, 0L);
		assertEquals(2, initRequests());
	}

	@Test
	public void failedFetchFallsBackToCache() {
		String fetched = http.doGetRequest(NetWorking.APP_INIT_URL, params, false, 0L);
		server.stop();
		assertEquals(fetched, http.doGetRequest(NetWorking.APP_INIT_URL, params, false, 0L));
		// nothing cached for another URL: null, unlike the other requests' ""
		assertEquals(null, http.doGetRequest(NetWorking.TOPIC_LIST, params, false, 0L));
	}
}
