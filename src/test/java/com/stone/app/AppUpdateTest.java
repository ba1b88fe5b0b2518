/*
 * Robolectric tests cover the app's update flow against a local AppServer that each test starts
 * through discovery and stops afterwards. A plain activity is the context for AppUpdateManager and
 * is also the thing checked for finishing. The server's latest-version setting decides whether the
 * check shows a dialog, a toast or nothing. The other tests send the download-complete,
 * notification-click and locale-change broadcasts and look at the activities the application
 * starts.
 */
package com.stone.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import com.caltedex.lite.R;
import com.stone.app.http.Replies;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.app.ui.view.CustomDialogAppUpdate;
import com.stone.server.AppServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check, the APK download's install, and the exit on a change of language. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    ApplicationStone app;
    AppServer server;
    Activity activity;

    @Before
    public void start() throws Exception {
        app = ApplicationStone.getInstance();
        server = Replies.startAndDiscover();
        // A bare Activity is enough: the tests only need a context that can show dialogs and
        // toasts and that reports whether it is finishing.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Checks for an update and waits for the dialog or toast it gives. */
    void check(boolean automatic) {
        // The reply arrives asynchronously, so the loop runs the main looper's pending work until
        // a dialog or toast appears, giving up after 3 seconds of wall time. A check that should
        // show nothing therefore waits out the full 3 seconds.
        new AppUpdateManager(activity).getUpdateInfo22(automatic);
        long end = System.currentTimeMillis() + 3000;
        while (ShadowDialog.getLatestDialog() == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void anUpdateIsOfferedAndOkOpensTheMarket() {
        // The version code 2 is newer than the installed app, and the third argument is 0 here but
        // 2 in the forced-update test.
        server.settings.latestVersion(2, "2.0", 0, server.base + "/app/lite-2.0.apk");
        check(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogAppUpdate && dialog.isShowing());
        assertEquals("New version 2.0", ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
        dialog.findViewById(R.id.buttonDialogOK).performClick();
        assertFalse(dialog.isShowing());
        // OK leads to the store page for the package's id, not to the APK URL given by the server.
        assertEquals("market://details?id=com.caltedex.lite", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void noUpdateSaysSoOnlyWhenAskedAndWithoutNetworkTheSame() {
        // With no newer version, an automatic check stays silent and only a check the user asked
        // for says the app is up to date.
        check(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        check(false);
        assertEquals(app.getString(R.string.app_update_latest), ShadowToast.getTextOfLatestToast());

        // Without this reset, the loop in check would stop at once on the earlier toast, and the
        // null assertion below would fail.
        ShadowToast.reset();
        // A null active network makes the app believe it is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        check(true);
        assertNull(ShadowToast.getLatestToast());
        check(false);
        assertEquals(app.getString(R.string.toast_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingAForcedUpdateExitsTheApp() {
        // This is a forced update, so cancelling its dialog on an automatic check finishes the
        // activity.
        server.settings.latestVersion(3, "3.0", 2, server.base + "/app/lite-3.0.apk");
        check(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDialogCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFinishedApkDownloadIsInstalled() {
        // The download id is read back from the "download_id" preference, where downloadManagerApk
        // stores it.
        AppUpdateManager.downloadManagerApk(app, server.base + "/app/lite-2.0.apk");
        long id = AppSharedPreferences.getInstance().getLongValue("download_id", 0L);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(server.base + "/app/lite-2.0.apk", shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        // The request is marked successful so the completion broadcast has a finished download to
        // install.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // A completion for another id (id + 1) must be ignored, so no activity starts.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent carries the APK MIME type, and its data URI ends with the download
        // id.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/" + id));

        List<Uri> opened = new ArrayList<>();
        // The stub provider serves the "downloads" authority and records each URI opened through
        // it, so the test can see which file the notification click opens.
        ContentProvider provider = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) { opened.add(uri); return null; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "downloads";
        provider.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(info.authority, provider);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        shadowOf(getMainLooper()).idle();
        // One click opens exactly one file, and that file is the stored download's.
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).toString().endsWith("/" + id));
    }

    @Test
    public void aChangeOfLanguageExitsTheApp() {
        // A locale change finishes the running activity.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
