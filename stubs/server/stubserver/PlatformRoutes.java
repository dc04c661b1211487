/*
 * Part of the stand-in backend (see StubServer): the routes of the platform hosts,
 * platform.example:28010 (users, push) and :28030 (manager). Accounts are kept plainly: the users
 * it was seeded with or has registered, the passwords it checks, and the verification codes it has
 * issued, which are printed to its log and kept in its state since no SMS is sent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

final class PlatformRoutes {
	/** HttpErrorShower's codes */
	static final String NO_USER = "01020001";
	static final String WRONG_PASSWORD = "01020002";
	static final String USER_EXISTS = "01020003";
	static final String WRONG_CODE = "01020004";
	/** ActIntegration's code for a task already done today */
	static final String TASK_DONE = "01030008";

	private static final Random RANDOM = new Random();

	private PlatformRoutes() {
	}

	/** The phone number, else the email, that a request names. */
	static String account(JsonObject body) {
		String phone = body.has("phoneNumber") ? body.get("phoneNumber").getAsString() : "";
		return phone.isEmpty() && body.has("email") ? body.get("email").getAsString() : phone;
	}

	static JsonObject findUser(StubServer s, String account) {
		for (JsonElement e : s.array("users")) {
			JsonObject u = e.getAsJsonObject();
			if (!account.isEmpty() && (account.equals(u.get("phoneNumber").getAsString())
					|| account.equals(u.get("email").getAsString()))) {
				return u;
			}
		}
		return null;
	}

	/** Whether the code is the last one issued to the account. */
	static boolean codeIssued(StubServer s, JsonObject body) {
		String code = body.has("validateCode") ? body.get("validateCode").getAsString() : "";
		return !code.isEmpty() && code.equals(s.issuedCode(account(body)));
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

		// 验证码：发给手机号或邮箱，记在日志与状态里
		s.route("POST", "/platform/user/validatecode/v1", req -> {
			String account = account(req.json());
			if (account.isEmpty()) {
				return StubServer.fail("手机号或邮箱为空");
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			s.list("code:" + account).add(code);
			System.out.println("stub code for " + account + ": " + code);
			return StubServer.ok(null);
		});

		// 注册前查账号是否可用，确认注册，登录，重置密码
		s.route("POST", "/platform/user/register/submit", req -> findUser(s, account(req.json())) != null
				? StubServer.fail(USER_EXISTS) : StubServer.ok(null));
		s.route("POST", "/platform/user/register/confirm", req -> {
			JsonObject body = req.json();
			if (findUser(s, account(body)) != null) {
				return StubServer.fail(USER_EXISTS);
			}
			if (!codeIssued(s, body)) {
				return StubServer.fail(WRONG_CODE);
			}
			JsonObject u = new JsonObject();
			u.addProperty("phoneNumber", body.get("phoneNumber").getAsString());
			u.addProperty("email", body.get("email").getAsString());
			u.addProperty("password", body.get("password").getAsString());
			u.addProperty("nickname", "");
			u.addProperty("sex", "");
			u.addProperty("birthday", "");
			u.addProperty("score", 0);
			u.addProperty("userToken", "token-" + account(body));
			synchronized (s) {
				s.array("users").add(u);
			}
			return StubServer.ok(u.get("userToken"));
		});
		s.route("POST", "/platform/user/login/v1", req -> {
			JsonObject body = req.json();
			JsonObject u = findUser(s, account(body));
			if (u == null) {
				return StubServer.fail(NO_USER);
			}
			if (!u.get("password").getAsString().equals(body.get("password").getAsString())) {
				return StubServer.fail(WRONG_PASSWORD);
			}
			u.addProperty("userToken", "token-" + account(body));
			JsonObject data = new JsonObject();
			data.add("userToken", u.get("userToken"));
			data.addProperty("headImageUrl", u.has("headImageUrl") ? u.get("headImageUrl").getAsString() : "");
			data.add("score", u.get("score"));
			data.addProperty("isSignIn", false);
			return StubServer.ok(data);
		});
		s.route("POST", "/platform/user/password/v1", req -> {
			JsonObject body = req.json();
			JsonObject u = findUser(s, account(body));
			if (u == null) {
				return StubServer.fail(NO_USER);
			}
			if (!codeIssued(s, body)) {
				return StubServer.fail(WRONG_CODE);
			}
			u.add("password", body.get("password"));
			return StubServer.ok(null);
		});

		// 推送服务器（数据里的 push）与这台设备的推送 id
		s.route("GET", "/platform/user/pushid", req -> {
			if (req.q("uuid").isEmpty()) {
				return StubServer.fail("uuid 为空");
			}
			JsonObject data = new JsonObject();
			data.addProperty("pushId", "push-" + req.q("uuid"));
			data.add("pushServer", s.data.getAsJsonObject("push"));
			return StubServer.ok(data);
		});

		// 登录后绑定设备的推送 id
		s.route("POST", "/platform/user/pushid", req -> {
			JsonObject body = req.json();
			s.list("bound").add(body);
			return StubServer.ok(null);
		});

		// 头像上传（multipart）：记下收到的字节数
		s.route("POST", "/platform/user/head/upload", req -> {
			s.list("heads").add(req.body.length());
			return StubServer.ok(null);
		});

		// 积分任务：每个任务带这个用户今天做过的次数；做一次按任务的分值加分，到每日上限
		// (taskDailyCount，负数为不限) 后答"已做过"
		s.route("GET", "/platform/manager/score/task/list", req -> {
			JsonObject u = s.user(req.json());
			JsonArray out = new JsonArray();
			for (JsonElement e : s.array("tasks")) {
				JsonObject t = e.getAsJsonObject().deepCopy();
				t.addProperty("doneCount", u == null ? 0
						: s.count("task:" + u.get("userToken").getAsString() + ":" + t.get("taskLabel").getAsString()));
				t.addProperty("doEnable", u != null);
				out.add(t);
			}
			return StubServer.ok(out);
		});
		s.route("POST", "/platform/manager/score/task", req -> {
			JsonObject body = req.json();
			JsonObject u = s.user(body);
			if (u == null) {
				return StubServer.fail("请先登录");
			}
			for (JsonElement e : s.array("tasks")) {
				JsonObject t = e.getAsJsonObject();
				if (t.get("taskLabel").getAsString().equals(body.get("taskLabel").getAsString())) {
					String key = "task:" + u.get("userToken").getAsString() + ":" + t.get("taskLabel").getAsString();
					int daily = t.get("taskDailyCount").getAsInt();
					if (daily >= 0 && s.count(key) >= daily) {
						return StubServer.fail(TASK_DONE);
					}
					s.increment(key);
					u.addProperty("score", u.get("score").getAsInt() + t.get("taskScore").getAsInt());
					return StubServer.ok(u.get("score"));
				}
			}
			return StubServer.fail("没有这个任务");
		});

		// 意见反馈（PUT）：内容为空不收，收下答 200
		s.route("PUT", "/platform/manager/feedback", req -> {
			JsonObject body = req.json();
			String text = body.has("feedbackContent") ? body.get("feedbackContent").getAsString() : "";
			if (text.trim().isEmpty()) {
				return StubServer.fail("反馈内容为空");
			}
			s.list("feedback").add(body);
			return StubServer.ok(null);
		});

		// 推荐应用
		s.route("GET", "/platform/manager/app/recommend", req -> StubServer.ok(s.array("apps")));

		// 升级检查（代码里写死的升级地址经代理到这里）：数据里的最新版本高于来问的版本时答有新版
		s.route("GET", "/wifi/update.php", req -> {
			JsonObject newest = s.data.getAsJsonObject("init").getAsJsonObject("newestVersion");
			JsonObject answer = new JsonObject();
			String sent = req.q("versioncode");
			boolean newer = sent.matches("\\d+") && newest.get("versionCode").getAsInt() > Integer.parseInt(sent);
			answer.addProperty("isupdate", newer ? "Y" : "N");
			if (newer) {
				answer.add("updateurl", newest.get("downloadUrl"));
				answer.add("appupinfo", newest.get("updateContent"));
				answer.add("versioncode", newest.get("versionCode"));
				answer.addProperty("isallupdate", false);
				answer.add("packagename", newest.get("packageName"));
			}
			return answer;
		});

		// 积分
		s.route("GET", "/platform/manager/score", req -> {
			JsonObject u = s.user(req.json());
			return u == null ? StubServer.fail("请先登录") : StubServer.ok(u.get("score"));
		});
	}
}
