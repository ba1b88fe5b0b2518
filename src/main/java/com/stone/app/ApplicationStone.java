package com.stone.app;

import android.app.Application;

import com.rensabex.CADJniLoopWrap;
import com.rensabex.CADJniWrap;
import com.rensabex.JNIMethodCall;

import java.io.File;

import org.xutils.x;

/**
 * The application: starts the CAD engine's loop thread and the engine, and keeps the app's
 * folders.
 */
public class ApplicationStone extends Application {

	private static ApplicationStone instance;

	/** The cloud drives' names: their settings files and download folders are named after them. */
	public final String NETDISK_DROPBOX_NAME = "DropBox";
	public final String NETDISK_GOOGLEDRIVE_NAME = "GoogleDrive";
	public final String NETDISK_ONEDRIVE_NAME = "OneDrive";

	private JNIMethodCall mJNIMethodCall;
	private CADJniWrap mCADJniWrap;

	public static ApplicationStone getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, so code run from here on can already reach getInstance.
		instance = this;
		x.Ext.init(this);
		registerActivityLifecycleCallbacks(AppManager.getInstance());

		CADJniLoopWrap loop = new CADJniLoopWrap();
		// Started before the engine is built. A HandlerThread has no looper until it runs, and
		// every engine call goes through that looper.
		loop.start();
		mJNIMethodCall = new JNIMethodCall();
		mCADJniWrap = new CADJniWrap(this, loop, mJNIMethodCall);
		// The font folder is given before InitAndoidApplication runs, and its path ends with "/".
		mCADJniWrap.SetMcFontPath(getFilesDir().getAbsolutePath() + "/fonts/");
		mCADJniWrap.InitAndoidApplication();
	}

	/** The engine's calls, made on its loop thread. */
	public CADJniWrap getJNIMethodCall() {
		return mCADJniWrap;
	}

	/** The engine itself. */
	public JNIMethodCall getJNIInstance() {
		return mJNIMethodCall;
	}

	/** A folder of the app's files, made when missing. */
	private String getAppPath(String name) {
		File folder = new File(getFilesDir(), name);
		// Also makes any missing parent folders. When the folder already exists, nothing changes.
		folder.mkdirs();
		return folder.getPath();
	}

	/** The folder for temporary files, ending with "/". */
	public String getAppTempPath() {
		return getAppPath("Temp") + "/";
	}

	public String getAppDownloadPath() {
		// Unlike getAppTempPath, this path has no "/" at the end.
		return getAppPath("Download");
	}

	/** Where the drawings downloaded from a cloud drive's account go. */
	public String getAppDropBoxDrivePathDownload(String userId) {
		// There is one folder per account: user 42 gets DropBox/42 inside the files folder. A "/"
		// in userId makes deeper folders.
		return getAppPath(NETDISK_DROPBOX_NAME + "/" + userId);
	}

	public String getAppGoogleDrivePathDownload(String userId) {
		return getAppPath(NETDISK_GOOGLEDRIVE_NAME + "/" + userId);
	}

	public String getAppOneDrivePathDownload(String userId) {
		return getAppPath(NETDISK_ONEDRIVE_NAME + "/" + userId);
	}

	public String getAppOneDriveBusinessPathDownload(String userId) {
		// These folder names are written out here, not kept as fields like the three drives above.
		return getAppPath("OneDriveBusiness/" + userId);
	}

	public String getAppWebDAVPathDownload(String userId) {
		return getAppPath("WebDAV/" + userId);
	}

	public String getAppBaiduPathDownload(String userId) {
		return getAppPath("Baidu/" + userId);
	}
}
