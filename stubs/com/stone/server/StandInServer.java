package com.stone.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * What the stand-in servers (AppServer, CloudDrives) share: an HTTP server of the JDK on
 * 127.0.0.1 and a free port, paths and path prefixes (ending in /) routed to their work, and the
 * requests' query string, form, multipart parts and body read for it.
 */
public class StandInServer {

	public static final String BAD_REQUEST = "400", NOT_FOUND = "404";

	public final String base;
	public final File root;
	private final HttpServer http;
	private final Map<String, Api> apis = new ConcurrentHashMap<>();

	/** A path's work: returns the reply's data, a byte[] or File sent as it is, or throws Failure. */
	public interface Api {
		Object call(Request request) throws Exception;
	}

	/** A failed request: the reply's code and message, and its HTTP status. */
	public static class Failure extends Exception {
		final String code;
		final int status;

		public Failure(String code, String message) {
			this(code, message, 200);
		}

		public Failure(String code, String message, int status) {
			super(message);
			this.code = code;
			this.status = status;
		}
	}

	/** A request's parameters: the query string's and the form's; files of a multipart form apart. */
	public static class Request {
		public final String method, path, contentType, authorization;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();
		public byte[] body;

		Request(String method, String path, String contentType, String authorization) {
			this.method = method;
			this.path = path;
			this.contentType = contentType == null ? "" : contentType;
			this.authorization = authorization == null ? "" : authorization;
		}

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public String need(String name) throws Failure {
			if (get(name).isEmpty()) throw new Failure(BAD_REQUEST, name + " is missing");
			return get(name);
		}

		/** The body as a JSON object (an empty one for no body). */
		public JSONObject json() {
			JSONObject json = body == null || body.length == 0 ? null : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
			return json == null ? new JSONObject() : json;
		}
	}

	protected StandInServer(File root) throws IOException {
		this.root = root;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
	}

	protected void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public void api(String path, Api api) {
		apis.put(path, api);
	}

	/** The path a request is routed by; a doubled slash counts as one. */
	protected String path(String path) {
		return path.replaceAll("/{2,}", "/");
	}

	/** What a successful call sends: its data as it is. */
	protected Object success(Object data) {
		return data;
	}

	/** What a failed call sends. */
	protected Object failure(Failure f) {
		JSONObject error = new JSONObject(true);
		error.put("code", f.code);
		error.put("message", f.getMessage());
		JSONObject reply = new JSONObject(true);
		reply.put("error", error);
		reply.put("error_summary", f.getMessage());
		return reply;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = path(exchange.getRequestURI().getPath());
		Object reply;
		int status = 200;
		try {
			Api api = apis.get(path);
			String longest = "";
			for (Map.Entry<String, Api> prefix : apis.entrySet()) {
				String key = prefix.getKey();
				if (api == null && key.endsWith("/") && path.startsWith(key) && key.length() > longest.length()) longest = key;
			}
			if (api == null) api = apis.get(longest);
			if (api == null) throw new Failure(NOT_FOUND, "no such path: " + path, 404);
			reply = success(api.call(parse(exchange, path)));
		} catch (Failure f) {
			reply = failure(f);
			status = f.status;
		} catch (Exception e) {
			reply = failure(new Failure("500", String.valueOf(e), 500));
			status = 500;
		}
		byte[] body;
		if (reply instanceof File) {
			body = Files.readAllBytes(((File) reply).toPath());
		} else if (reply instanceof byte[]) {
			body = (byte[]) reply;
		} else if (reply == null) {
			body = new byte[0];
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Request parse(HttpExchange exchange, String path) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Request request = new Request(exchange.getRequestMethod(), path, type, exchange.getRequestHeaders().getFirst("Authorization"));
		form(exchange.getRequestURI().getRawQuery(), request.params);
		request.body = read(exchange.getRequestBody());
		if (type != null && type.startsWith("multipart/")) {
			multipart(request.body, "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
		} else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			form(new String(request.body, StandardCharsets.UTF_8), request.params);
		}
		return request;
	}

	private static void form(String text, Map<String, String> params) throws IOException {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	/** Splits a multipart body at its boundary: each part's name and text, or for a file its bytes. */
	private static void multipart(byte[] body, String boundary, Request request) {
		byte[] mark = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0) + boundary.length();
		while (start > boundary.length() - 1 && start + 2 < body.length && body[start] != '-') {
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int end = indexOf(body, mark, headersEnd);
			if (headersEnd < 0 || end < 0) return;
			String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
			String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename=")) {
				request.files.put(name, content);
			} else {
				request.params.put(name, new String(content, StandardCharsets.UTF_8));
			}
			start = end + mark.length;
		}
	}

	static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
			return i;
		}
		return -1;
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	static String md5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
