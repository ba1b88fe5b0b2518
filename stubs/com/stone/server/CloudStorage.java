package com.stone.server;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server stand-in's cloud drawings: each signed-in user's folders and drawings are a
 * folder tree on disk (root/cloud/uid). An id is the path under that folder; "0" is the folder
 * itself. Uploads move the real bytes, checked against the MD5 the app sends; download.do sends
 * them back.
 */
public class CloudStorage {

	/** Room each user has, in bytes. */
	public static final long QUOTA = 100L * 1024 * 1024;
	public static final String NO_ROOM = "701";

	private final AppServer server;
	private final Map<String, String> customers = new ConcurrentHashMap<>();

	CloudStorage(AppServer server) {
		this.server = server;
		server.api("/customer/getinfo.do", r -> {
			String uid = server.current(r).id;
			String ctoken = UUID.randomUUID().toString().replace("-", "");
			customers.put(ctoken, uid);
			JSONObject customer = new JSONObject(true);
			customer.put("ctoken", ctoken);
			customer.put("customerId", uid);
			return customer;
		});
		server.api("/folder/list.do", r -> list(r, r.get("parentId"), true));
		server.api("/file/list.do", r -> list(r, r.get("folderId"), false));
		server.api("/folder/new.do", r -> {
			File folder = new File(folder(r, r.get("parentId")), name(r.need("name")));
			if (folder.exists() || !folder.mkdir()) throw new AppServer.Failure(AppServer.NAME_TAKEN, "can't make " + folder.getName());
			return info(r, folder);
		});
		server.api("/folder/edit.do", r -> info(r, rename(r, folder(r, r.need("folderId")), r.get("name"))));
		server.api("/folder/move.do", r -> info(r, move(folder(r, r.need("folderId")), folder(r, r.need("movetoId")), false)));
		server.api("/folder/delete.do", r -> delete(folder(r, r.need("folderId"))));
		server.api("/folder/getinfo.do", r -> info(r, folder(r, r.need("folderId"))));
		server.api("/file/new.do", r -> {
			File file = new File(folder(r, r.get("parentId")), name(r.need("name")));
			if (file.exists()) throw new AppServer.Failure(AppServer.NAME_TAKEN, file.getName() + " is there already");
			if (!r.get("refid").isEmpty() && !r.get("refid").equals("0")) {
				File blob = blob(r.get("refid"));
				if (!blob.isFile()) throw new AppServer.Failure(AppServer.NOT_FOUND, "no upload " + r.get("refid"));
				Files.copy(blob.toPath(), file.toPath());
			} else {
				write(r, file);
			}
			return info(r, file);
		});
		server.api("/file/edit.do", r -> {
			File file = drawing(r, r.need("fileId"));
			if (r.files.containsKey("filedata")) write(r, file);
			return info(r, rename(r, file, r.get("name")));
		});
		server.api("/file/move.do", r -> {
			File file = drawing(r, r.need("fileId"));
			boolean copy = !r.get("copytoId").isEmpty();
			return info(r, move(file, folder(r, copy ? r.get("copytoId") : r.need("movetoId")), copy));
		});
		server.api("/file/delete.do", r -> delete(drawing(r, r.need("fileId"))));
		server.api("/file/getinfo.do", r -> info(r, drawing(r, r.need("fileId"))));
		server.api("/file/detectUpload.do", r -> {
			long size = Long.parseLong(r.need("fileSize"));
			if (!r.get("fileId").isEmpty()) size -= drawing(r, r.get("fileId")).length();
			long used = size(home(r));
			if (used + size > QUOTA) throw new AppServer.Failure(NO_ROOM, "not enough room: " + (QUOTA - used) + " bytes left");
			JSONObject room = new JSONObject(true);
			room.put("used", used);
			room.put("total", QUOTA);
			return room;
		});
		server.api("/upload.do", r -> {
			home(r);
			byte[] data = checked(r);
			File blob = blob(AppServer.md5(data));
			blob.getParentFile().mkdirs();
			Files.write(blob.toPath(), data);
			if (!r.get("fileId").isEmpty() && !r.get("fileId").equals("0")) Files.write(drawing(r, r.get("fileId")).toPath(), data);
			JSONObject mark = new JSONObject(true);
			mark.put("fileMark", blob.getName());
			return mark;
		});
		server.api("/download.do", r -> {
			File file = find(r, r.need("fileId"));
			if (!file.isFile()) throw new AppServer.Failure(AppServer.NOT_FOUND, "no such drawing", 404);
			return file;
		});
	}

	/** The signed-in customer's folder. */
	private File home(AppServer.Request r) throws AppServer.Failure {
		String uid = customers.get(r.get("ctoken"));
		if (uid == null) throw new AppServer.Failure(AppServer.SIGN_IN_AGAIN, "customer token refused");
		File home = new File(server.root, "cloud/" + uid);
		home.mkdirs();
		return home;
	}

	private File find(AppServer.Request r, String id) throws AppServer.Failure, IOException {
		File home = home(r);
		File file = id.isEmpty() || id.equals("0") ? home : new File(home, id);
		if (!file.getCanonicalPath().startsWith(home.getCanonicalPath())) throw new AppServer.Failure(AppServer.BAD_REQUEST, "bad id " + id);
		return file;
	}

	private File folder(AppServer.Request r, String id) throws AppServer.Failure, IOException {
		File folder = find(r, id);
		if (!folder.isDirectory()) throw new AppServer.Failure(AppServer.NOT_FOUND, "no such folder: " + id);
		return folder;
	}

	private File drawing(AppServer.Request r, String id) throws AppServer.Failure, IOException {
		File file = find(r, id);
		if (!file.isFile()) throw new AppServer.Failure(AppServer.NOT_FOUND, "no such drawing: " + id);
		return file;
	}

	private static String name(String name) throws AppServer.Failure {
		if (name.contains("/") || name.contains("\\") || name.startsWith(".")) throw new AppServer.Failure(AppServer.BAD_REQUEST, "bad name " + name);
		return name;
	}

	private File blob(String mark) throws AppServer.Failure {
		return new File(server.root, "uploads/" + name(mark));
	}

	/** The uploaded bytes, when they have the MD5 the app gave. */
	private static byte[] checked(AppServer.Request r) throws AppServer.Failure {
		byte[] data = r.files.get("filedata");
		if (data == null) throw new AppServer.Failure(AppServer.BAD_REQUEST, "filedata is missing");
		if (!AppServer.md5(data).equalsIgnoreCase(r.get("fileMD5"))) throw new AppServer.Failure(AppServer.BAD_REQUEST, "the bytes don't match fileMD5");
		return data;
	}

	private static void write(AppServer.Request r, File file) throws Exception {
		Files.write(file.toPath(), checked(r));
	}

	private static File rename(AppServer.Request r, File file, String name) throws AppServer.Failure {
		if (name.isEmpty() || name.equals(file.getName())) return file;
		File renamed = new File(file.getParentFile(), name(name));
		if (renamed.exists() || !file.renameTo(renamed)) throw new AppServer.Failure(AppServer.NAME_TAKEN, "can't rename to " + name);
		return renamed;
	}

	private static File move(File file, File folder, boolean copy) throws Exception {
		File target = new File(folder, file.getName());
		if (target.exists() || target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
			throw new AppServer.Failure(AppServer.NAME_TAKEN, "can't put " + file.getName() + " there");
		}
		if (copy) Files.copy(file.toPath(), target.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
		else Files.move(file.toPath(), target.toPath());
		return target;
	}

	private static Object delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
		return null;
	}

	private static long size(File file) {
		File[] children = file.listFiles();
		if (children == null) return file.length();
		long size = 0;
		for (File child : children) size += size(child);
		return size;
	}

	/** A drawing or folder as MyCloudFile reads it. */
	private JSONObject info(AppServer.Request r, File file) throws AppServer.Failure {
		File home = home(r);
		JSONObject info = new JSONObject(true);
		info.put("id", id(home, file));
		info.put("name", file.getName());
		info.put("parentId", id(home, file.getParentFile()));
		info.put("size", size(file));
		try {
			info.put("fileMD5", file.isFile() ? AppServer.md5(Files.readAllBytes(file.toPath())) : "");
		} catch (IOException e) {
			throw new AppServer.Failure("500", e.toString());
		}
		return info;
	}

	private static String id(File home, File file) {
		String id = home.toPath().relativize(file.toPath()).toString();
		return id.isEmpty() ? "0" : id;
	}

	private JSONObject list(AppServer.Request r, String id, boolean folders) throws Exception {
		List<JSONObject> subFolders = new ArrayList<>(), files = new ArrayList<>();
		File[] children = folder(r, id).listFiles();
		if (children != null) {
			java.util.Arrays.sort(children);
			for (File child : children) {
				if (child.isDirectory() == folders) (folders ? subFolders : files).add(info(r, child));
			}
		}
		JSONObject rs = new JSONObject(true);
		rs.put("count", subFolders.size() + files.size());
		rs.put("subFolders", subFolders);
		rs.put("files", files);
		return rs;
	}
}
