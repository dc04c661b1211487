/*
 * Stand-in for the app's backend (video.example:20610, platform.example:28010 and :28030, and the
 * update hosts), which cannot be had here. One HTTP server on one port of this machine; the app
 * reaches it through the http.proxyHost/http.proxyPort properties, so requests arrive with the
 * original absolute URL and are routed by path. State starts from seed.json beside this file, and
 * what the app posts is kept in memory and listed back.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
	/** One request as a route sees it. */
	public static class Req {
		public final String method;
		public final String path;
		public final Map<String, String> query;
		public final String body;

		Req(String method, String path, Map<String, String> query, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
		}

		public String q(String key) {
			String v = query.get(key);
			return v == null ? "" : v;
		}

		/** The body as a JSON object, or its form fields, or the query. */
		public JsonObject json() {
			if (body != null && body.trim().startsWith("{")) {
				return JsonParser.parseString(body).getAsJsonObject();
			}
			JsonObject o = new JsonObject();
			Map<String, String> form = body == null || body.isEmpty() ? query : parseQuery(body);
			for (Map.Entry<String, String> e : form.entrySet()) {
				o.addProperty(e.getKey(), e.getValue());
			}
			return o;
		}
	}

	/** A route answers with a body; a byte[] is sent as it is, anything else as JSON. */
	public interface Route {
		Object handle(Req req) throws Exception;
	}

	private final HttpServer server;
	private final Map<String, Route> routes = new HashMap<>();
	private final List<String> served = Collections.synchronizedList(new ArrayList<>());
	final JsonObject data;
	final Gson gson = new Gson();

	public StubServer(int port, Path seed) throws IOException {
		try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(r).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.createContext("/", this::serve);
		VideoRoutes.register(this);
		PlatformRoutes.register(this);
	}

	public static Path defaultSeed() {
		return Paths.get("stubs", "server", "seed.json");
	}

	void route(String method, String path, Route r) {
		routes.put(method + " " + path, r);
	}

	public StubServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Paths of the requests answered so far, in order. */
	public List<String> served() {
		synchronized (served) {
			return new ArrayList<>(served);
		}
	}

	/** Points this JVM's HTTP clients at the server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	private void serve(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String path = uri.getPath();
		String body;
		try (InputStream in = ex.getRequestBody()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Req req = new Req(ex.getRequestMethod(), path, parseQuery(uri.getRawQuery()), body);
		Route r = routes.get(req.method + " " + path);
		Object out;
		int status = 200;
		try {
			if (r != null) {
				out = r.handle(req);
			} else if (path.startsWith("/img/")) {
				out = png(path);
			} else if (path.startsWith("/files/")) {
				out = VideoRoutes.file(this, path.substring("/files/".length()));
				status = out instanceof byte[] ? 200 : 404;
			} else {
				status = 404;
				out = fail("not found: " + req.method + " " + path);
			}
		} catch (IllegalArgumentException e) {
			// an unknown id or a bad value: the failure shape the app's beans check
			out = fail(e.getMessage());
		} catch (Exception e) {
			status = 500;
			out = fail(String.valueOf(e));
		}
		served.add(path);
		System.out.println("stub " + req.method + " " + uri + " -> " + status);
		byte[] bytes;
		if (out instanceof byte[]) {
			bytes = (byte[]) out;
			ex.getResponseHeaders().set("Content-Type",
					path.endsWith(".png") ? "image/png" : "application/octet-stream");
			String range = ex.getRequestHeaders().getFirst("Range");
			if (status == 200 && range != null && range.startsWith("bytes=")) {
				int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
				if (from >= bytes.length) {
					ex.sendResponseHeaders(416, -1);
					ex.close();
					return;
				}
				status = 206;
				ex.getResponseHeaders().set("Content-Range",
						"bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
				bytes = java.util.Arrays.copyOfRange(bytes, from, bytes.length);
			}
		} else {
			bytes = (out instanceof String ? (String) out : gson.toJson(out))
					.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	static Map<String, String> parseQuery(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) {
			return m;
		}
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return m;
	}

	/** {resultStatus:true, errorMessage:"", resultData:data} */
	static JsonObject ok(JsonElement resultData) {
		JsonObject o = new JsonObject();
		o.addProperty("resultStatus", true);
		o.addProperty("errorMessage", "");
		if (resultData != null) {
			o.add("resultData", resultData);
		}
		return o;
	}

	static JsonObject fail(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("resultStatus", false);
		o.addProperty("errorMessage", message);
		return o;
	}

	/** A solid picture whose colour follows its name, for every /img/ URL the data names. */
	static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	JsonArray array(String name) {
		return data.getAsJsonArray(name);
	}

	/** What the app has posted under a key, kept while the server runs. */
	synchronized JsonArray list(String key) {
		JsonObject state = data.has("state") ? data.getAsJsonObject("state") : new JsonObject();
		data.add("state", state);
		if (!state.has(key)) {
			state.add(key, new JsonArray());
		}
		return state.getAsJsonArray(key);
	}

	synchronized int count(String key) {
		return list(key).size();
	}

	synchronized int increment(String key) {
		list(key).add(1);
		return count(key);
	}

	/** The user whose token the body or query carries, or null. */
	synchronized JsonObject user(JsonObject body) {
		String token = body.has("userToken") ? body.get("userToken").getAsString() : "";
		for (JsonElement e : array("users")) {
			JsonObject u = e.getAsJsonObject();
			if (!token.isEmpty() && u.has("userToken") && token.equals(u.get("userToken").getAsString())) {
				return u;
			}
		}
		return null;
	}

	/** The verification code last issued to the phone number or email, or null. */
	public synchronized String issuedCode(String account) {
		JsonArray codes = list("code:" + account);
		return codes.size() == 0 ? null : codes.get(codes.size() - 1).getAsString();
	}

	/** The poster's nickname, or 游客 for a guest. */
	String userName(JsonObject body) {
		JsonObject u = user(body);
		return u == null ? "游客" : u.get("nickname").getAsString();
	}

	/** java stubserver.StubServer [port]: runs until stopped. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		StubServer s = new StubServer(port, defaultSeed()).start();
		System.out.println("stub server on 127.0.0.1:" + s.port()
				+ " (set http.proxyHost=127.0.0.1 http.proxyPort=" + s.port() + ")");
	}
}
