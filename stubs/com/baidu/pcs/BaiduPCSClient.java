package com.baidu.pcs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the Baidu PCS SDK's client (not served): the Baidu cloud is the local folder root
 * (the setting baidu.pcs.root, a folder of the temp folder by default), and a PCS path a path
 * under it. A failure is told in the reply's status.
 */
public class BaiduPCSClient {

	public static final int NO_SUCH_FILE = 31066, FAILED = 31021;

	public static File root = new File(System.getProperty("baidu.pcs.root", System.getProperty("java.io.tmpdir") + "/baidu-pcs"));

	private static BaiduPCSActionInfo.PCSSimplefiedResponse status(int errorCode, String message) {
		BaiduPCSActionInfo.PCSSimplefiedResponse status = new BaiduPCSActionInfo.PCSSimplefiedResponse();
		status.errorCode = errorCode;
		status.message = message;
		return status;
	}

	private static File file(String path) {
		return new File(root, path);
	}

	private static BaiduPCSActionInfo.PCSCommonFileInfo info(String path, File file) {
		BaiduPCSActionInfo.PCSCommonFileInfo info = new BaiduPCSActionInfo.PCSCommonFileInfo();
		info.path = path;
		info.isDir = file.isDirectory();
		info.size = file.isFile() ? file.length() : 0;
		info.mTime = file.lastModified() / 1000;
		return info;
	}

	/** The folder's files and folders, sorted by name, time or size, asc or desc. */
	public BaiduPCSActionInfo.PCSListInfoResponse list(String path, String by, String order) {
		BaiduPCSActionInfo.PCSListInfoResponse response = new BaiduPCSActionInfo.PCSListInfoResponse();
		File[] children = file(path).listFiles();
		response.status = status(children == null ? NO_SUCH_FILE : 0, children == null ? "no such folder: " + path : "");
		if (response.status.errorCode != 0) return response;
		Comparator<File> sort = "time".equals(by) ? Comparator.comparingLong(File::lastModified)
				: "size".equals(by) ? Comparator.comparingLong(File::length) : Comparator.comparing(File::getName);
		Arrays.sort(children, "desc".equals(order) ? sort.reversed() : sort);
		response.list = new ArrayList<>();
		for (File child : children) response.list.add(info(path + "/" + child.getName(), child));
		return response;
	}

	public BaiduPCSActionInfo.PCSSimplefiedResponse downloadFileFromStream(String source, String target, BaiduPCSStatusListener listener) {
		if (!file(source).isFile()) return status(NO_SUCH_FILE, "no such file: " + source);
		try {
			copy(file(source), new File(target), listener);
			return status(0, "");
		} catch (IOException e) {
			return status(FAILED, e.toString());
		}
	}

	public BaiduPCSActionInfo.PCSSimplefiedResponse deleteFile(String path) {
		if (!file(path).exists()) return status(NO_SUCH_FILE, "no such file: " + path);
		return status(file(path).delete() ? 0 : FAILED, "can't delete " + path);
	}

	public BaiduPCSActionInfo.PCSFileInfoResponse uploadFile(String source, String target, BaiduPCSStatusListener listener) {
		BaiduPCSActionInfo.PCSFileInfoResponse response = new BaiduPCSActionInfo.PCSFileInfoResponse();
		response.status = status(new File(source).isFile() ? 0 : NO_SUCH_FILE, "no such file: " + source);
		if (response.status.errorCode != 0) return response;
		try {
			file(target).getParentFile().mkdirs();
			copy(new File(source), file(target), listener);
			response.commonFileInfo = info(target, file(target));
		} catch (IOException e) {
			response.status = status(FAILED, e.toString());
		}
		return response;
	}

	private static void copy(File from, File to, BaiduPCSStatusListener listener) throws IOException {
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			long done = 0;
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				done += n;
				if (listener != null) listener.onProgress(done, from.length());
			}
		}
	}
}
