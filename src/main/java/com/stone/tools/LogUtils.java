/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null",
 * so Log is never given null.
 */
package com.stone.tools;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

	private static final String TAG = "LogUtils";

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
