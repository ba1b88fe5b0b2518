package com.stone.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud drives the app reaches (Dropbox, Google Drive, OneDrive and OneDrive for
 * Business): one HTTP server on 127.0.0.1 and a free port (StandInServer) with the endpoints the
 * Netdisk*Utils call, each drive a folder under root where the files really are listed, uploaded,
 * downloaded, moved, renamed and deleted. Its token endpoints are sign-in stand-ins: they give a
 * token for any authorisation code, and each call checks the token it carries.
 * The app's base-URL fields point at base + DROPBOX, GOOGLE, ONEDRIVE and BUSINESS (see url).
 */
public class CloudDrives extends StandInServer {

	public static final String DROPBOX = "/dropbox", GOOGLE = "/google", ONEDRIVE = "/onedrive", BUSINESS = "/business";
	private static final String FOLDER_TYPE = "application/vnd.google-apps.folder";

	private final Map<String, Set<String>> accessTokens = new ConcurrentHashMap<>();
	private final Map<String, Set<String>> refreshTokens = new ConcurrentHashMap<>();
	private final Map<String, File> ids = new ConcurrentHashMap<>();
	private final AtomicInteger nextId = new AtomicInteger(1);

	public static CloudDrives start(File root) throws IOException {
		return new CloudDrives(root);
	}

	private CloudDrives(File root) throws IOException {
		super(root);
		for (String drive : new String[]{DROPBOX, GOOGLE, ONEDRIVE, BUSINESS}) {
			accessTokens.put(drive, ConcurrentHashMap.newKeySet());
			refreshTokens.put(drive, ConcurrentHashMap.newKeySet());
			home(drive).mkdirs();
			api(drive + "/token", r -> token(drive, r));
			api(drive + "/revoke", r -> {
				accessTokens.get(drive).remove(bearer(r.get("token").isEmpty() ? r.authorization : r.get("token")));
				return null;
			});
		}
		dropbox();
		google();
		graph(ONEDRIVE, "/v1.0/drive/");
		graph(BUSINESS, "/v1.0/me/drive/");
		start();
	}

	/** The address a drive's base-URL field takes, e.g. url(DROPBOX) + "/token?" for a token URL. */
	public String url(String drive) {
		return base + drive;
	}

	/** A drive's folder: what the drive holds. */
	public File home(String drive) {
		return new File(root, drive.substring(1));
	}

	// ---------------------------------------------------------------- tokens

	private Object token(String drive, Request r) throws Failure {
		String grant = r.get("grant_type");
		String refresh;
		if (grant.equals("authorization_code") && !r.get("code").isEmpty()) {
			refresh = "rt-" + UUID.randomUUID();
			refreshTokens.get(drive).add(refresh);
		} else if (grant.equals("refresh_token") && refreshTokens.get(drive).contains(r.get("refresh_token"))) {
			refresh = r.get("refresh_token");
		} else {
			throw new Failure("invalid_grant", "the code or refresh token is refused", 400);
		}
		String access = "at-" + UUID.randomUUID();
		accessTokens.get(drive).add(access);
		JSONObject token = new JSONObject(true);
		token.put("access_token", access);
		token.put("refresh_token", refresh);
		token.put("token_type", "bearer");
		token.put("expires_in", 3600);
		return token;
	}

	private static String bearer(String value) {
		return value.replaceFirst("^Bearer ", "");
	}

	/** Refuses a call whose token (header, authorization or access_token parameter) the drive didn't give. */
	private void check(String drive, Request r) throws Failure {
		String token = !r.authorization.isEmpty() ? r.authorization : !r.get("authorization").isEmpty() ? r.get("authorization") : r.get("access_token");
		if (!accessTokens.get(drive).contains(bearer(token))) throw new Failure("invalid_token", "Unauthorized", 401);
	}

	// ---------------------------------------------------------------- files and ids

	private File inside(String drive, File file) throws Failure, IOException {
		if (!file.getCanonicalPath().startsWith(home(drive).getCanonicalPath())) throw new Failure(BAD_REQUEST, "outside the drive", 400);
		return file;
	}

	/** A stable id for a file or folder that moves and renames keep; "root" is the drive itself. */
	private String idOf(String drive, File file) {
		if (file.equals(home(drive))) return "root";
		for (Map.Entry<String, File> id : ids.entrySet()) if (id.getValue().equals(file)) return id.getKey();
		String id = String.valueOf(nextId.getAndIncrement());
		ids.put(id, file);
		return id;
	}

	private File fileOf(String drive, String id) throws Failure {
		File file = id.equals("root") ? home(drive) : ids.get(id);
		if (file == null || !file.exists()) throw new Failure("itemNotFound", "no item " + id, 404);
		return file;
	}

	/** Moves or renames, keeping the ids of the file and what it holds. */
	private File move(File from, File to, int conflict) throws Failure, IOException {
		if (!from.exists()) throw new Failure("not_found", "no such file: " + from.getName(), conflict);
		if (to.exists() || to.getCanonicalPath().startsWith(from.getCanonicalPath() + File.separator)) {
			throw new Failure("conflict", to.getName() + " is there already", conflict);
		}
		Files.move(from.toPath(), to.toPath());
		for (Map.Entry<String, File> id : ids.entrySet()) {
			String path = id.getValue().getPath();
			if (path.equals(from.getPath()) || path.startsWith(from.getPath() + File.separator)) {
				id.setValue(new File(to.getPath() + path.substring(from.getPath().length())));
			}
		}
		return to;
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	/** A free name in the folder: the name, or "name (1).ext", "name (2).ext", ... */
	private static File free(File folder, String name) {
		File file = new File(folder, name);
		int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
		for (int i = 1; file.exists(); i++) file = new File(folder, name.substring(0, dot) + " (" + i + ")" + name.substring(dot));
		return file;
	}

	private static File[] children(File folder) {
		File[] children = folder.listFiles();
		if (children == null) return new File[0];
		Arrays.sort(children);
		return children;
	}

	/** The uploaded bytes: the multipart form's file part, or the whole body. */
	private static byte[] upload(Request r) {
		return r.files.isEmpty() ? r.body : r.files.values().iterator().next();
	}

	private static String time(File file, String format) {
		SimpleDateFormat utc = new SimpleDateFormat(format, Locale.ENGLISH);
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		return utc.format(new Date(file.lastModified()));
	}

	// ---------------------------------------------------------------- Dropbox: paths, errors 409

	private File dropboxPath(String path) throws Failure, IOException {
		return inside(DROPBOX, new File(home(DROPBOX), path == null ? "" : path));
	}

	private JSONObject dropboxMeta(File file) {
		JSONObject meta = new JSONObject(true);
		meta.put(".tag", file.isDirectory() ? "folder" : "file");
		meta.put("name", file.getName());
		meta.put("id", "id:" + idOf(DROPBOX, file));
		String path = "/" + home(DROPBOX).toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
		meta.put("path_lower", path.toLowerCase(Locale.ENGLISH));
		meta.put("path_display", path);
		if (file.isFile()) {
			meta.put("size", file.length());
			meta.put("server_modified", time(file, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
		}
		return meta;
	}

	private static JSONObject metadata(JSONObject meta) {
		JSONObject reply = new JSONObject(true);
		reply.put("metadata", meta);
		return reply;
	}

	private void dropbox() {
		api(DROPBOX + "/api/2/files/list_folder", r -> {
			check(DROPBOX, r);
			JSONObject arg = r.json();
			File folder = dropboxPath(arg.getString("path"));
			if (!folder.isDirectory()) throw new Failure("path/not_found/", "path/not_found/", 409);
			List<JSONObject> entries = new ArrayList<>();
			for (File child : children(folder)) entries.add(dropboxMeta(child));
			JSONObject reply = new JSONObject(true);
			reply.put("entries", entries);
			reply.put("cursor", "");
			reply.put("has_more", false);
			return reply;
		});
		api(DROPBOX + "/content/2/files/upload", r -> {
			check(DROPBOX, r);
			JSONObject arg = JSON.parseObject(r.need("arg"));
			File file = dropboxPath(arg.getString("path"));
			boolean overwrite = "overwrite".equals(arg.getJSONObject("mode").getString(".tag"));
			if (file.isDirectory() || file.exists() && !overwrite && !arg.getBooleanValue("autorename")) {
				throw new Failure("path/conflict/", "path/conflict/", 409);
			}
			if (file.exists() && !overwrite) file = free(file.getParentFile(), file.getName());
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), upload(r));
			return dropboxMeta(file);
		});
		api(DROPBOX + "/content/2/files/download", r -> {
			check(DROPBOX, r);
			File file = dropboxPath(JSON.parseObject(r.need("arg")).getString("path"));
			if (!file.isFile()) throw new Failure("path/not_found/", "path/not_found/", 409);
			return file;
		});
		api(DROPBOX + "/api/2/files/move_v2", r -> {
			check(DROPBOX, r);
			JSONObject arg = r.json();
			return metadata(dropboxMeta(move(dropboxPath(arg.getString("from_path")), dropboxPath(arg.getString("to_path")), 409)));
		});
		api(DROPBOX + "/api/2/files/delete_v2", r -> {
			check(DROPBOX, r);
			File file = dropboxPath(r.json().getString("path"));
			if (!file.exists() || file.equals(home(DROPBOX))) throw new Failure("path_lookup/not_found/", "path_lookup/not_found/", 409);
			JSONObject meta = dropboxMeta(file);
			delete(file);
			return metadata(meta);
		});
		api(DROPBOX + "/api/2/files/create_folder_v2", r -> {
			check(DROPBOX, r);
			File folder = dropboxPath(r.json().getString("path"));
			if (folder.exists() || !folder.mkdirs()) throw new Failure("path/conflict/folder/", "path/conflict/folder/", 409);
			return metadata(dropboxMeta(folder));
		});
	}

	// ---------------------------------------------------------------- Google Drive: ids, parents

	private JSONObject googleFile(File file) {
		JSONObject meta = new JSONObject(true);
		meta.put("id", idOf(GOOGLE, file));
		meta.put("name", file.getName());
		meta.put("mimeType", file.isDirectory() ? FOLDER_TYPE : "application/octet-stream");
		meta.put("parents", new JSONArray(Arrays.asList((Object) idOf(GOOGLE, file.getParentFile()))));
		meta.put("modifiedTime", time(file, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
		if (file.isFile()) {
			meta.put("size", String.valueOf(file.length()));
			try {
				meta.put("md5Checksum", md5(Files.readAllBytes(file.toPath())));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return meta;
	}

	/** The folder named in metadata's parents, the root when there are none. */
	private File googleParent(JSONObject meta) throws Failure {
		JSONArray parents = meta.getJSONArray("parents");
		File folder = fileOf(GOOGLE, parents == null || parents.isEmpty() ? "root" : parents.getString(0));
		if (!folder.isDirectory()) throw new Failure("notFound", "the parent is no folder", 404);
		return folder;
	}

	private void google() {
		api(GOOGLE + "/api/drive/v3/files", r -> {
			check(GOOGLE, r);
			if (r.method.equals("POST")) {
				JSONObject meta = r.json();
				if (!FOLDER_TYPE.equals(meta.getString("mimeType"))) throw new Failure(BAD_REQUEST, "send files to the upload path", 400);
				File folder = free(googleParent(meta), meta.getString("name"));
				folder.mkdir();
				return googleFile(folder);
			}
			Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(r.get("q"));
			File folder = fileOf(GOOGLE, parent.find() ? parent.group(1) : "root");
			List<JSONObject> files = new ArrayList<>();
			for (File child : children(folder)) files.add(googleFile(child));
			JSONObject reply = new JSONObject(true);
			reply.put("files", files);
			return reply;
		});
		api(GOOGLE + "/api/upload/drive/v3/files", r -> {
			check(GOOGLE, r);
			if (!r.contentType.startsWith("multipart/related")) {
				throw new Failure(BAD_REQUEST, "uploadType=multipart takes multipart/related, not " + r.contentType, 400);
			}
			JSONObject meta = JSON.parseObject(r.need("attributes"));
			File file = free(googleParent(meta), meta.getString("name"));
			Files.write(file.toPath(), upload(r));
			return googleFile(file);
		});
		api(GOOGLE + "/api/drive/v3/files/", r -> {
			check(GOOGLE, r);
			File file = fileOf(GOOGLE, r.path.substring((GOOGLE + "/api/drive/v3/files/").length()));
			if (r.method.equals("GET") && r.get("alt").equals("media")) return file;
			if (r.method.equals("DELETE")) {
				delete(file);
				return null;
			}
			if (!r.method.equals("PATCH")) return googleFile(file);
			if (r.params.containsKey("addParents")) {
				if (!r.get("removeParents").equals(idOf(GOOGLE, file.getParentFile()))) throw new Failure(BAD_REQUEST, "removeParents is not the file's parent", 400);
				File folder = fileOf(GOOGLE, r.get("addParents").isEmpty() ? "-" : r.get("addParents"));
				file = move(file, new File(folder, file.getName()), 409);
			}
			String name = r.json().getString("name");
			if (name != null) file = move(file, new File(file.getParentFile(), name), 409);
			return googleFile(file);
		});
	}

	// ---------------------------------------------------------------- OneDrive and OneDrive for Business: items

	private JSONObject item(String drive, File file) {
		JSONObject item = new JSONObject(true);
		item.put("id", idOf(drive, file));
		item.put("name", file.getName());
		item.put("lastModifiedDateTime", time(file, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
		JSONObject parent = new JSONObject(true);
		parent.put("id", idOf(drive, file.getParentFile()));
		item.put("parentReference", parent);
		if (file.isDirectory()) {
			item.put("size", 0);
			item.put("folder", JSON.parseObject("{\"childCount\":" + children(file).length + "}"));
		} else {
			item.put("size", file.length());
			item.put("file", new JSONObject());
		}
		return item;
	}

	/** The Graph item paths: items/{id}, items/{id}/children, items/{id}/content, items/{id}:/{name}:/content. */
	private void graph(String drive, String prefix) {
		Pattern path = Pattern.compile("(root|items/([^/:]+))(/children|/content|:/(.+):/content)?");
		api(drive + prefix, r -> {
			check(drive, r);
			Matcher m = path.matcher(r.path.substring((drive + prefix).length()));
			if (!m.matches()) throw new Failure("invalidRequest", "no such path", 400);
			File file = fileOf(drive, m.group(2) == null ? "root" : m.group(2));
			String what = m.group(3) == null ? "" : m.group(3);
			if (what.equals("/children") && r.method.equals("GET")) {
				List<JSONObject> value = new ArrayList<>();
				for (File child : children(file)) value.add(item(drive, child));
				JSONObject reply = new JSONObject(true);
				reply.put("value", value);
				return reply;
			}
			if (what.equals("/children")) {
				String name = r.json().getString("name");
				File folder = "rename".equals(r.json().getString("@microsoft.graph.conflictBehavior")) ? free(file, name) : new File(file, name);
				if (!folder.mkdir()) throw new Failure("nameAlreadyExists", name + " is there already", 409);
				return item(drive, folder);
			}
			if (what.equals("/content")) {
				if (!file.isFile()) throw new Failure("itemNotFound", "no file", 404);
				return file;
			}
			if (m.group(4) != null) {
				File upload = inside(drive, new File(file, m.group(4)));
				Files.write(upload.toPath(), upload(r));
				return item(drive, upload);
			}
			if (r.method.equals("DELETE")) {
				delete(file);
				return null;
			}
			JSONObject change = r.json();
			if (change.getJSONObject("parentReference") != null) {
				File folder = fileOf(drive, change.getJSONObject("parentReference").getString("id"));
				file = move(file, new File(folder, file.getName()), 409);
			}
			if (change.getString("name") != null) file = move(file, new File(file.getParentFile(), change.getString("name")), 409);
			return item(drive, file);
		});
	}
}
