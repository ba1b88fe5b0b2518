package com.stone.tools;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 设备信息
 */
public class DeviceUtils {

	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static boolean isTabletOrPad(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
