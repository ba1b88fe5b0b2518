package com.rensabex;

import android.os.HandlerThread;

import com.debugTools.debugTool;

/**
 * The thread whose looper runs every call into the engine (see CADJniWrap).
 */
public class CADJniLoopWrap extends HandlerThread {

	private static String TAG = "CADJniLoopWrap";

	public CADJniLoopWrap() {
		// This is the thread's name as it shows in thread dumps.
		super("CADJniLoop");
	}

	// 绘图表面大小改变
	public void resize_surface(int w, int h) {
		// Only logs the new width and height.
		debugTool.i(TAG, "resize_surface " + w + "," + h);
	}
}
