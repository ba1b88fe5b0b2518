package com.stone.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Uris for sharing the app's files with other apps: from Android 7 on a content Uri of the
 * manifest's FileProvider (paths in R.xml.file_paths), before it a file Uri.
 */
public class FileProvider7 {

	public static Uri getUriForFile(Context context, File file) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// The authority must match the provider declared in the manifest. A file outside the
			// configured paths throws IllegalArgumentException.
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		}
		// Before Android 7, file Uris can still be passed to other apps.
		return Uri.fromFile(file);
	}
}
