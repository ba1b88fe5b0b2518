package com.stone.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * 文件工具
 */
public class FileUtils {

	public static String getFileName(String path) {
		// "dir/a.dwg" gives "a.dwg". A path with no '/' is returned whole, and a trailing '/'
		// gives "".
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean isSDExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static long getFileSize(String path, boolean folder) {
		return getFileSize(new File(path), folder);
	}

	/** The file's length; with folder, the total of the files in the folder and below it. */
	public static long getFileSize(File file, boolean folder) {
		// A file that does not exist has length 0.
		if (!folder || !file.isDirectory()) return file.length();
		long size = 0;
		File[] children = file.listFiles();
		// listFiles is null for an unreadable folder, which then counts as 0.
		if (children != null) for (File child : children) size += getFileSize(child, true);
		return size;
	}

	public static String getFileMD5(String path) {
		return getFileMD5(new File(path));
	}

	/** The MD5 of the file's bytes in hex, or "" when it can't be read. */
	public static String getFileMD5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) md5.update(buffer, 0, n);
			return StringUtils.toHex(md5.digest());
		} catch (Exception e) {
			return "";
		}
	}

	/** Deletes the file, or the folder with all it holds. */
	public static boolean deleteFile(String path) {
		return path != null && deleteFile(new File(path));
	}

	private static boolean deleteFile(File file) {
		// Children go first because only an empty folder can be deleted. Their results are
		// ignored; only the top delete is returned.
		File[] children = file.listFiles();
		if (children != null) for (File child : children) deleteFile(child);
		return file.delete();
	}

	public static boolean createDir(String path) {
		File dir = new File(path);
		// Returns true if the folder already exists, and false if a plain file holds that name.
		return dir.isDirectory() || dir.mkdirs();
	}

	/** Gives the file a new name in its folder; returns the new path, or the old one if that fails. */
	public static String renameFile(File file, String newName) {
		File renamed = new File(file.getParentFile(), newName);
		return file.renameTo(renamed) ? renamed.getPath() : file.getPath();
	}

	public static String getFileMimeTypeFromFile(File file) {
		// The name is encoded first because getFileExtensionFromUrl gives no extension for names
		// with spaces or non-ASCII characters. The extension is lower-cased because the type
		// lookup is case-sensitive.
		String extension = MimeTypeMap.getFileExtensionFromUrl(getUrlEncodeFileName(file.getName())).toLowerCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		return type == null ? "application/octet-stream" : type;
	}

	/** The name encoded for a URL path, spaces as %20. */
	public static String getUrlEncodeFileName(String name) {
		try {
			// URLEncoder writes spaces as '+' and a literal '+' as %2B, so this replace changes
			// only the spaces.
			return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
		} catch (Exception e) {
			return name;
		}
	}

	/** Writes the stream to the file, making its folder; the stream is closed. */
	public static boolean writeFileFromStream(String path, InputStream in) {
		File file = new File(path);
		// path needs a parent folder. If mkdirs fails, opening the output fails and the method
		// returns false.
		file.getParentFile().mkdirs();
		// The caller's stream is closed here too, on success and on failure.
		try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Opens the file with the app that the system has for its type. */
	public static void openFileBySystemApp(Context context, String path) {
		File file = new File(path);
		try {
			// Uses a FileProvider7 Uri with a read grant so the other app can open the file. A
			// missing viewer is only logged.
			context.startActivity(new Intent(Intent.ACTION_VIEW)
					.setDataAndType(FileProvider7.getUriForFile(context, file), getFileMimeTypeFromFile(file))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
