/*
 * Checks that doGetRequest keeps each GET answer in a file cache and decides by the last argument,
 * a maximum age in milliseconds, whether to reuse it or fetch again. It also checks that the
 * cached answer stands in when the fetch fails. The stub server counts each /video/init request it
 * answers, and the tests read that count to tell a fetch from a cache hit.
 */
package com.obnerel.commonsurport.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.http.NetWorking;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpDoRequest's GET with its file cache, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HttpDoRequestCacheTest {
	/**
	 * Before setUp runs, the rule clears the request helper's singleton and starts a new server,
	 * so getInstance below builds a helper for this test's application.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();
	private HttpDoRequest http;
	private final HashMap<String, String> params = new HashMap<>();

	@Before
	public void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		http = HttpDoRequest.getInstance(context);
		// a URL of its own keeps each test's cache apart
		params.put("run", String.valueOf(System.nanoTime()));
	}

	/**
	 * Each assertion on this count expects APP_INIT_URL to reach the stub at /video/init.
	 */
	private long initRequests() {
		return stub.served("/video/init");
	}

	@Test
	public void freshCacheIsUsedAndExpiredOneRefetched() {
		// 600000 ms is ten minutes, and nothing is cached yet, so this call reaches the server:
		// one request.
		String first = http.doGetRequest(NetWorking.APP_INIT_URL, params, true, 600000L);
		assertTrue(first.contains("splashAdUrl"));
		assertEquals(1, initRequests());

		// The same URL and params within the ten minutes come back from the cache, so the count
		// stays 1.
		assertEquals(first, http.doGetRequest(NetWorking.APP_INIT_URL, params, true, 600000L));
		assertEquals(1, initRequests());

		// A maximum age of 0 makes the cached answer stale, so the server is asked again: count 2.
		http.doGetRequest(NetWorking.APP_INIT_URL, params, true, 0L);
		assertEquals(2, initRequests());
	}

	@Test
	public void failedFetchFallsBackToCache() {
		// This fetch fills the cache for this URL, so the call after the stop, which cannot fetch,
		// returns the same text.
		String fetched = http.doGetRequest(NetWorking.APP_INIT_URL, params, false, 0L);
		stub.server().stop();
		assertEquals(fetched, http.doGetRequest(NetWorking.APP_INIT_URL, params, false, 0L));
		// nothing cached for another URL: null, unlike the other requests' ""
		assertEquals(null, http.doGetRequest(NetWorking.TOPIC_LIST, params, false, 0L));
	}
}
