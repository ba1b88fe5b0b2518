package com.debugTools;

import android.util.Log;

/**
 * The project's debug log.
 */
public class debugTool {

	/**
	 * Passes straight to Log.i, so the tag and message reach logcat unchanged.
	 */
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
