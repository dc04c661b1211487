package com.sytevia.picmovie;

import java.nio.file.Path;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Each test's stub server, on a free port of this machine with the app pointed at it through the
 * proxy properties, started from the seed data after the app's process-wide state is started
 * again; stopped when the test ends.
 */
public class StubServerRule extends ExternalResource {
	private StubServer server;

	@Override
	protected void before() throws Exception {
		// Reset first, so the request helper made for this test holds this test's application.
		AppDriver.freshProcess();
		serve(StubServer.defaultSeed());
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Replaces the server with one started from the seed. */
	public StubServer serve(Path seed) throws Exception {
		if (server != null) {
			// Only one server runs; the proxy follows the newest one.
			server.stop();
		}
		server = new StubServer(0, seed).start();
		server.useAsProxy();
		return server;
	}

	public StubServer server() {
		return server;
	}

	/** How many requests for the path the server has answered. */
	public long served(String path) {
		// Only exact matches of the path count.
		return server.served().stream().filter(path::equals).count();
	}
}
