/*
 * Shows short toasts, either on the application instance, which works without an activity, or on a
 * given context.
 */
package com.stone.tools;

import android.content.Context;
import android.widget.Toast;

import com.stone.app.ApplicationStone;

/**
 * Toast 提示
 */
public class ToastUtils {

	public static void showToastPublic(String message) {
		Toast.makeText(ApplicationStone.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void toastShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
