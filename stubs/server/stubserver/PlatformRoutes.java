/*
 * Part of the stand-in backend (see StubServer): the routes of the platform hosts,
 * platform.example:28010 (users, push) and :28030 (manager).
 */
package stubserver;

import com.google.gson.JsonObject;

final class PlatformRoutes {
	private PlatformRoutes() {
	}

	static void register(StubServer s) {
		// 上报设备的推送 token
		s.route("POST", "/platform/user/pushid/report", req -> {
			JsonObject body = req.json();
			if (!body.has("pushId") || body.get("pushId").getAsString().isEmpty()) {
				return StubServer.fail("pushId 为空");
			}
			s.list("devices").add(body);
			return StubServer.ok(null);
		});
	}
}
