/*
 * Part of the stand-in backend (see StubServer): the routes of the video host, video.example:20610.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
		String[] parts = name.replaceAll("\\.(zip|mp4)$", "").split("_");
		JsonObject movie = parts.length > 1 && parts[0].matches("\\d+") ? movie(s, Integer.parseInt(parts[0])) : null;
		JsonObject ep = movie == null ? null : episode(movie, Integer.parseInt(parts[1]));
		if (ep == null) {
			return StubServer.fail("no file " + name);
		}
		int videoId = movie.get("videoId").getAsInt();
		// This stub answers an .mp4 name with a short UTF-8 text naming the movie and episode,
		// unlike the real host, which serves the episode's video stream.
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

	/** A movie as the list beans read it (HomePageData.Videos, SearchMovieInfo). */
	static JsonObject brief(StubServer s, JsonObject m) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "videoId", "videoName", "videoBriefIntroduction",
				"previewImage", "coverFigure", "playType", "videoScore" }) {
			o.add(k, m.get(k));
		}
		o.addProperty("videoCurrentNo", m.getAsJsonArray("episodes").size());
		o.addProperty("videoCategoryLabel", "MOVIE");
		o.addProperty("videoStatus", 1);
		o.addProperty("playCount", s.count("play:" + m.get("videoId").getAsInt()));
		return o;
	}

	static JsonArray page(JsonArray all, StubServer.Req req, int defaultSize) {
		int pageNo = req.q("pageNo").isEmpty() ? 1 : Integer.parseInt(req.q("pageNo"));
		int size = req.q("pageSize").isEmpty() ? defaultSize : Integer.parseInt(req.q("pageSize"));
		JsonArray out = new JsonArray();
		for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
			out.add(all.get(i));
		}
		return out;
	}

	/** The movies with these ids, as the list beans read them. */
	static JsonArray briefs(StubServer s, JsonArray ids) {
		JsonArray videos = new JsonArray();
		for (JsonElement id : ids) {
			videos.add(brief(s, movie(s, id.getAsInt())));
		}
		return videos;
	}

	/** A page of the movies with their total: {totalCount, videoList}. */
	static JsonObject videoList(JsonArray videos, StubServer.Req req, int defaultSize) {
		JsonObject data = new JsonObject();
		data.addProperty("totalCount", videos.size());
		data.add("videoList", page(videos, req, defaultSize));
		return StubServer.ok(data);
	}

	static JsonObject requireMovie(StubServer s, String videoId) {
		JsonObject m = videoId.matches("\\d+") ? movie(s, Integer.parseInt(videoId)) : null;
		if (m == null) {
			throw new IllegalArgumentException("no video " + videoId);
		}
		return m;
	}

	static JsonObject topic(StubServer s, String topicId) {
		for (JsonElement e : s.array("topics")) {
			if (e.getAsJsonObject().get("topicId").getAsString().equals(topicId)) {
				return e.getAsJsonObject();
			}
		}
		throw new IllegalArgumentException("no topic " + topicId);
	}

	static List<String> typeNames(StubServer s) {
		List<String> names = new ArrayList<>();
		for (JsonElement e : s.array("movies")) {
			for (JsonElement t : e.getAsJsonObject().getAsJsonArray("videoTypes")) {
				if (!names.contains(t.getAsString())) {
					names.add(t.getAsString());
				}
			}
		}
		return names;
	}

	/** The movies of the type with that id (its place in typeNames, from 1). */
	static JsonArray ofType(StubServer s, String videoTypeId) {
		List<String> names = typeNames(s);
		int i = videoTypeId.matches("\\d+") ? Integer.parseInt(videoTypeId) - 1 : -1;
		if (i < 0 || i >= names.size()) {
			throw new IllegalArgumentException("no type " + videoTypeId);
		}
		JsonArray of = new JsonArray();
		for (JsonElement e : s.array("movies")) {
			if (e.getAsJsonObject().getAsJsonArray("videoTypes").contains(new JsonPrimitive(names.get(i)))) {
				of.add(brief(s, e.getAsJsonObject()));
			}
		}
		return of;
	}

	static void register(StubServer s) {
		// 初始化：启动广告与最新版本
		s.route("GET", "/video/init", req -> {
			JsonObject init = s.data.getAsJsonObject("init").deepCopy();
			int sent = req.q("versionCode").matches("\\d+") ? Integer.parseInt(req.q("versionCode")) : 0;
			if (init.has("newestVersion")
					&& init.getAsJsonObject("newestVersion").get("versionCode").getAsInt() <= sent) {
				init.remove("newestVersion");
			}
			return StubServer.ok(init);
		});

		// 首页：轮播（片单里的前两部）、按分类的分区、推荐专题
		s.route("GET", "/video/index/v1", req -> {
			JsonObject data = new JsonObject();
			JsonArray gallery = new JsonArray();
			JsonObject areas = new JsonObject();
			for (JsonElement e : s.array("movies")) {
				JsonObject m = e.getAsJsonObject();
				if (gallery.size() < 2) {
					gallery.add(brief(s, m));
				}
				String cat = m.get("videoCategoryName").getAsString();
				if (!areas.has(cat)) {
					JsonObject area = new JsonObject();
					area.addProperty("areaLabel", cat);
					area.addProperty("areaTitle", cat + "精选");
					area.add("videos", new JsonArray());
					areas.add(cat, area);
				}
				areas.getAsJsonObject(cat).getAsJsonArray("videos").add(brief(s, m));
			}
			JsonArray normal = new JsonArray();
			areas.entrySet().forEach(en -> normal.add(en.getValue()));
			JsonObject topics = new JsonObject();
			topics.addProperty("areaLabel", "topic");
			topics.addProperty("areaTitle", "推荐专题");
			topics.add("videoTopics", s.array("topics"));
			JsonArray recommend = new JsonArray();
			recommend.add(topics);
			data.add("galleryArea", gallery);
			data.add("normalArea", normal);
			data.add("recommendTopics", recommend);
			return StubServer.ok(data);
		});

		// 片库：分页；筛选条件 videoType（类型）、videoArea（地区）给出时只列符合的
		s.route("GET", "/v2/video/lib", req -> {
			JsonArray all = new JsonArray();
			for (JsonElement e : s.array("movies")) {
				JsonObject m = e.getAsJsonObject();
				boolean typeOk = req.q("videoType").isEmpty()
						|| m.getAsJsonArray("videoTypes").contains(new JsonPrimitive(req.q("videoType")));
				boolean areaOk = req.q("videoArea").isEmpty()
						|| m.get("videoArea").getAsString().equals(req.q("videoArea"));
				if (typeOk && areaOk) {
					all.add(brief(s, m));
				}
			}
			return StubServer.ok(page(all, req, 12));
		});

		// 片库的筛选条件：各片的类型与地区
		s.route("GET", "/v2/video/filter/condition", req -> {
			JsonObject keys = new JsonObject();
			keys.add("videoType", new JsonArray());
			keys.add("videoArea", new JsonArray());
			for (JsonElement e : s.array("movies")) {
				JsonObject m = e.getAsJsonObject();
				JsonArray areas = new JsonArray();
				areas.add(m.get("videoArea"));
				for (String type : new String[] { "videoType", "videoArea" }) {
					for (JsonElement k : type.equals("videoType") ? m.getAsJsonArray("videoTypes") : areas) {
						if (!keys.getAsJsonArray(type).contains(k)) {
							keys.getAsJsonArray(type).add(k);
						}
					}
				}
			}
			JsonArray out = new JsonArray();
			for (String type : new String[] { "videoType", "videoArea" }) {
				JsonObject group = new JsonObject();
				group.addProperty("filterType", type);
				JsonArray conditions = new JsonArray();
				for (JsonElement k : keys.getAsJsonArray(type)) {
					JsonObject c = new JsonObject();
					c.add("name", k);
					c.add("key", k);
					conditions.add(c);
				}
				group.add("filterConditions", conditions);
				out.add(group);
			}
			return StubServer.ok(out);
		});

		// 关键字搜索：片名含关键字的影片
		s.route("GET", "/video/search", req -> {
			JsonArray found = new JsonArray();
			for (JsonElement e : s.array("movies")) {
				if (!req.q("searchKey").isEmpty()
						&& e.getAsJsonObject().get("videoName").getAsString().contains(req.q("searchKey"))) {
					found.add(brief(s, e.getAsJsonObject()));
				}
			}
			return StubServer.ok(found);
		});

		// 搜索热点：各片按播放次数从多到少；新片上档：按上映日期从新到旧
		s.route("GET", "/video/search/hot", req -> {
			List<JsonObject> hot = new ArrayList<>();
			for (JsonElement e : s.array("movies")) {
				hot.add(brief(s, e.getAsJsonObject()));
			}
			hot.sort((a, b) -> b.get("playCount").getAsInt() - a.get("playCount").getAsInt());
			JsonArray out = new JsonArray();
			hot.forEach(out::add);
			return StubServer.ok(out);
		});
		s.route("GET", "/video/release", req -> {
			List<JsonObject> released = new ArrayList<>();
			for (JsonElement e : s.array("movies")) {
				JsonObject m = e.getAsJsonObject();
				JsonObject r = new JsonObject();
				r.add("videoId", m.get("videoId"));
				r.add("videoName", m.get("videoName"));
				r.add("videoCover", m.get("coverFigure"));
				r.add("videoBriefIntro", m.get("videoBriefIntroduction"));
				r.add("videoShowTime", m.get("showTime"));
				released.add(r);
			}
			released.sort((a, b) -> b.get("videoShowTime").getAsString().compareTo(a.get("videoShowTime").getAsString()));
			JsonArray out = new JsonArray();
			released.forEach(out::add);
			return StubServer.ok(out);
		});

		// 影片类型：各片的类型，编号按出现的先后；类型的推荐与分页列表
		s.route("GET", "/video/type", req -> {
			JsonArray out = new JsonArray();
			List<String> names = typeNames(s);
			for (int i = 0; i < names.size(); i++) {
				JsonArray of = ofType(s, String.valueOf(i + 1));
				JsonObject t = new JsonObject();
				t.addProperty("videoTypeId", i + 1);
				t.addProperty("videoTypeName", names.get(i));
				t.addProperty("videoTypeImage", "");
				t.add("lastUpdateVideo", of.get(of.size() - 1).getAsJsonObject().get("videoName"));
				out.add(t);
			}
			return StubServer.ok(out);
		});
		s.route("GET", "/video/type/recommend", req -> {
			JsonArray of = ofType(s, req.q("videoTypeId"));
			JsonArray gallery = new JsonArray();
			gallery.add(of.get(0));
			JsonObject data = new JsonObject();
			data.add("galleryArea", gallery);
			data.add("recommendArea", of);
			return StubServer.ok(data);
		});
		s.route("GET", "/video/type/list", req -> videoList(ofType(s, req.q("videoTypeId")), req, 12));

		// 专题列表
		s.route("GET", "/video/topic/list", req -> {
			JsonObject data = new JsonObject();
			data.add("topics", page(s.array("topics"), req, 100));
			return StubServer.ok(data);
		});

		// 专题详情与专题里的影片（分页）
		s.route("GET", "/video/topic/detail", req -> StubServer.ok(topic(s, req.q("topicId"))));
		s.route("GET", "/video/topic/video/list", req -> videoList(
				briefs(s, topic(s, req.q("topicId")).getAsJsonArray("videoIds")), req, 20));

		// 影片详情
		s.route("GET", "/video/detail", req -> {
			JsonObject m = requireMovie(s, req.q("videoId"));
			JsonObject o = m.deepCopy();
			int id = m.get("videoId").getAsInt();
			o.remove("episodes");
			o.addProperty("videoTotalNo", m.getAsJsonArray("episodes").size());
			o.addProperty("videoCurrentNo", m.getAsJsonArray("episodes").size());
			o.addProperty("imageCount", episode(m, 1).getAsJsonArray("images").size());
			o.addProperty("videoCategoryLabel", "MOVIE");
			o.addProperty("playCount", String.valueOf(s.count("play:" + id)));
			o.addProperty("praiseCount", String.valueOf(s.count("praise:" + id)));
			o.addProperty("commentCount", String.valueOf(s.list("comment:" + id).size()));
			o.addProperty("isFavorited", s.list("favorite:" + req.q("userToken")).contains(new JsonPrimitive(id)));
			return StubServer.ok(o);
		});

		// 一集或几集的图片（videoNos 形如 [1,2]）
		s.route("GET", "/video/download", req -> {
			JsonObject m = requireMovie(s, req.q("videoId"));
			int id = m.get("videoId").getAsInt();
			JsonArray cells = new JsonArray();
			for (String no : req.q("videoNos").replaceAll("[\\[\\] ]", "").split(",")) {
				JsonObject ep = no.matches("\\d+") ? episode(m, Integer.parseInt(no)) : null;
				if (ep == null) {
					continue;
				}
				JsonObject cell = new JsonObject();
				cell.addProperty("videoId", id);
				cell.addProperty("videoCurrentNo", Integer.parseInt(no));
				cell.addProperty("videoDefinition", req.q("videoDefinition"));
				cell.addProperty("imageCount", ep.getAsJsonArray("images").size());
				cell.addProperty("playType", m.get("playType").getAsString());
				cell.addProperty("videoUrl", ep.has("videoUrl") ? ep.get("videoUrl").getAsString() : "");
				JsonArray contents = new JsonArray();
				for (JsonElement img : ep.getAsJsonArray("images")) {
					JsonObject c = img.getAsJsonObject().deepCopy();
					c.addProperty("imageUrl", imageUrl(id, c.get("imageId").getAsInt()));
					c.addProperty("videoNo", Integer.parseInt(no));
					contents.add(c);
				}
				cell.add("videoContents", contents);
				cells.add(cell);
			}
			return cells.size() == 0 ? StubServer.fail("no episode " + req.q("videoNos"))
					: StubServer.ok(cells);
		});

		// 下载地址：一集一个图片压缩包
		s.route("GET", "/video/download/v1", req -> {
			JsonObject m = requireMovie(s, req.q("videoId"));
			int id = m.get("videoId").getAsInt();
			JsonArray infos = new JsonArray();
			for (String no : req.q("videoNos").replaceAll("[\\[\\] ]", "").split(",")) {
				if (!no.matches("\\d+") || episode(m, Integer.parseInt(no)) == null) {
					continue;
				}
				String def = req.q("videoDefinition").isEmpty() ? "Standard" : req.q("videoDefinition");
				String name = id + "_" + no + "_" + def + ".zip";
				JsonObject info = new JsonObject();
				info.addProperty("videoId", id);
				info.addProperty("videoNo", Integer.parseInt(no));
				info.addProperty("videoDefinition", def);
				info.addProperty("fileSize", String.valueOf(((byte[]) file(s, name)).length));
				info.addProperty("downloadUrl", "http://video.example:20610/files/" + name);
				infos.add(info);
			}
			return infos.size() == 0 ? StubServer.fail("no episode " + req.q("videoNos"))
					: StubServer.ok(infos);
		});

		// 评论：发表与分页列出，最新在前
		s.route("POST", "/video/comment", req -> {
			JsonObject body = req.json();
			String text = body.has("commentContent") ? body.get("commentContent").getAsString() : "";
			if (text.trim().isEmpty()) {
				return StubServer.fail("评论内容为空");
			}
			int id = requireMovie(s, body.get("videoId").getAsString()).get("videoId").getAsInt();
			JsonObject c = new JsonObject();
			c.addProperty("commentId", s.list("comment:" + id).size() + 1);
			c.addProperty("commentContent", text);
			c.addProperty("userName", s.userName(body));
			c.addProperty("userHeadImage", "");
			c.addProperty("commentTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
			s.list("comment:" + id).add(c);
			return StubServer.ok(null);
		});
		s.route("GET", "/video/comment", req -> {
			int id = requireMovie(s, req.q("videoId")).get("videoId").getAsInt();
			JsonArray newest = new JsonArray();
			JsonArray all = s.list("comment:" + id);
			for (int i = all.size() - 1; i >= 0; i--) {
				newest.add(all.get(i));
			}
			JsonObject data = new JsonObject();
			data.addProperty("totalCount", all.size());
			data.add("commentContents", page(newest, req, 20));
			return StubServer.ok(data);
		});

		// 弹幕：发在某一集的某张图上，按图列出
		s.route("POST", "/video/barrage", req -> {
			JsonObject body = req.json();
			String text = body.has("barrageContent") ? body.get("barrageContent").getAsString() : "";
			JsonObject m = requireMovie(s, body.get("videoId").getAsString());
			if (text.trim().isEmpty() || episode(m, body.get("videoNo").getAsInt()) == null) {
				return StubServer.fail("弹幕内容为空或没有这一集");
			}
			JsonObject b = new JsonObject();
			String key = "barrage:" + m.get("videoId").getAsInt() + ":" + body.get("videoNo").getAsInt();
			b.addProperty("imageId", body.get("barrageImageId").getAsInt());
			b.addProperty("barrageId", s.list(key).size() + 1);
			b.addProperty("barrageContent", text);
			b.addProperty("userName", s.userName(body));
			b.addProperty("barrageTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
			s.list(key).add(b);
			return StubServer.ok(null);
		});
		s.route("GET", "/video/barrage", req -> {
			JsonObject m = requireMovie(s, req.q("videoId"));
			JsonObject byImage = new JsonObject();
			for (JsonElement e : s.list("barrage:" + m.get("videoId").getAsInt() + ":" + req.q("videoNo"))) {
				String img = e.getAsJsonObject().get("imageId").getAsString();
				if (!byImage.has(img)) {
					JsonObject group = new JsonObject();
					group.addProperty("imageId", Integer.parseInt(img));
					group.add("barrageContents", new JsonArray());
					byImage.add(img, group);
				}
				byImage.getAsJsonObject(img).getAsJsonArray("barrageContents").add(e);
			}
			JsonArray out = new JsonArray();
			byImage.entrySet().forEach(en -> out.add(en.getValue()));
			return StubServer.ok(out);
		});

		// 点赞、播放次数：计数
		s.route("POST", "/video/praise", req -> {
			int id = requireMovie(s, req.json().get("videoId").getAsString()).get("videoId").getAsInt();
			return StubServer.ok(new JsonPrimitive(s.increment("praise:" + id)));
		});
		s.route("POST", "/video/play", req -> {
			int id = requireMovie(s, req.json().get("videoId").getAsString()).get("videoId").getAsInt();
			return StubServer.ok(new JsonPrimitive(s.increment("play:" + id)));
		});

		// 收藏：要登录
		s.route("POST", "/video/favorite", req -> {
			JsonObject body = req.json();
			if (s.user(body) == null) {
				return StubServer.fail("请先登录");
			}
			int id = requireMovie(s, body.get("videoId").getAsString()).get("videoId").getAsInt();
			JsonArray favs = s.list("favorite:" + body.get("userToken").getAsString());
			if (!favs.contains(new JsonPrimitive(id))) {
				favs.add(id);
			}
			return StubServer.ok(null);
		});

		// 用户资料：昵称、性别、生日
		s.route("GET", "/video/user/info", req -> {
			JsonObject u = s.user(req.json());
			if (u == null) {
				return StubServer.fail("请先登录");
			}
			JsonObject info = new JsonObject();
			for (String k : new String[] { "nickname", "sex", "birthday", "phoneNumber" }) {
				info.add(k, u.get(k));
			}
			return StubServer.ok(info);
		});
		s.route("POST", "/video/user/update", req -> {
			JsonObject body = req.json();
			JsonObject u = s.user(body);
			if (u == null) {
				return StubServer.fail("请先登录");
			}
			for (String k : new String[] { "nickname", "sex", "birthday" }) {
				u.add(k, body.get(k));
			}
			return StubServer.ok(null);
		});

		// 观看记录：这个用户上报过的进度，每部每集最新的一条
		s.route("GET", "/video/view/list", req -> {
			JsonObject latest = new JsonObject();
			for (JsonElement e : s.list("view:" + req.q("userToken"))) {
				JsonObject r = e.getAsJsonObject();
				JsonObject m = requireMovie(s, r.get("videoId").getAsString());
				JsonObject h = new JsonObject();
				h.add("videoId", m.get("videoId"));
				h.add("videoName", m.get("videoName"));
				h.addProperty("videoNo", r.get("videoNo").getAsInt());
				h.addProperty("curImageIndex", r.get("curImageIndex").getAsInt());
				h.addProperty("totalImageCount", r.get("totalImageCount").getAsInt());
				h.addProperty("videoCategoryLabel", "MOVIE");
				h.add("coverFigure", m.get("coverFigure"));
				latest.add(m.get("videoId") + "_" + r.get("videoNo").getAsString(), h);
			}
			JsonArray out = new JsonArray();
			latest.entrySet().forEach(en -> out.add(en.getValue()));
			return StubServer.ok(out);
		});

		s.route("GET", "/video/favorite", req -> {
			if (s.user(req.json()) == null) {
				return StubServer.fail("请先登录");
			}
			return videoList(briefs(s, s.list("favorite:" + req.q("userToken"))), req, 20);
		});
		s.route("DELETE", "/video/favorite/delete", req -> {
			if (s.user(req.json()) == null) {
				return StubServer.fail("请先登录");
			}
			s.list("favorite:" + req.q("userToken")).remove(new JsonPrimitive(Integer.parseInt(req.q("videoId"))));
			return StubServer.ok(null);
		});

		// 观看进度与时长上报
		s.route("POST", "/video/view/report", req -> {
			JsonObject body = req.json();
			requireMovie(s, body.get("videoId").getAsString());
			s.list("view:" + body.get("userToken").getAsString()).add(body);
			return StubServer.ok(null);
		});
		s.route("POST", "/video/view/time", req -> {
			JsonObject body = req.json();
			requireMovie(s, body.get("videoId").getAsString());
			s.list("viewtime").add(body);
			return StubServer.ok(new JsonPrimitive(s.list("viewtime").size()));
		});
	}
}
