/*
 * Part of the stand-in backend (see StubServer): the routes of the video host, video.example:20610.
 */
package stubserver;

import com.google.gson.JsonObject;

final class VideoRoutes {
	private VideoRoutes() {
	}

	static void register(StubServer s) {
		// 初始化：启动广告与最新版本
		s.route("GET", "/video/init", req -> StubServer.ok(s.data.getAsJsonObject("init")));
	}
}
