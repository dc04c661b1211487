/*
 * Part of the stand-in backend (see StubServer): the routes of the video host, video.example:20610.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class VideoRoutes {
	private VideoRoutes() {
	}

	static JsonObject movie(StubServer s, int videoId) {
		for (JsonElement e : s.array("movies")) {
			if (e.getAsJsonObject().get("videoId").getAsInt() == videoId) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static JsonObject episode(JsonObject movie, int videoNo) {
		for (JsonElement e : movie.getAsJsonArray("episodes")) {
			if (e.getAsJsonObject().get("videoNo").getAsInt() == videoNo) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static String imageUrl(int videoId, int imageId) {
		return "http://video.example:20610/img/" + videoId + "_" + imageId + ".png";
	}

	/**
	 * The files the data names: {videoId}_{videoNo}_{definition}.zip holds the episode's pictures,
	 * {videoId}_{videoNo}.mp4 stands for a video episode's stream.
	 */
	static Object file(StubServer s, String name) throws IOException {
		String[] parts = name.replaceAll("\\.(zip|mp4|apk)$", "").split("_");
		JsonObject movie = parts.length > 1 && parts[0].matches("\\d+") ? movie(s, Integer.parseInt(parts[0])) : null;
		JsonObject ep = movie == null ? null : episode(movie, Integer.parseInt(parts[1]));
		if (ep == null) {
			return StubServer.fail("no file " + name);
		}
		int videoId = movie.get("videoId").getAsInt();
		if (name.endsWith(".mp4")) {
			return ("stand-in stream of " + movie.get("videoName").getAsString() + " episode "
					+ parts[1]).getBytes(StandardCharsets.UTF_8);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (JsonElement img : ep.getAsJsonArray("images")) {
				int imageId = img.getAsJsonObject().get("imageId").getAsInt();
				ZipEntry entry = new ZipEntry(imageId + ".png");
				entry.setTime(0);
				zip.putNextEntry(entry);
				zip.write(StubServer.png("/img/" + videoId + "_" + imageId + ".png"));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	static void register(StubServer s) {
		// 初始化：启动广告与最新版本
		s.route("GET", "/video/init", req -> StubServer.ok(s.data.getAsJsonObject("init")));
	}
}
