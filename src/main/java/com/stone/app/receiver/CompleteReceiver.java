/*
 * Reacts to two system download broadcasts. On a completed download, it acts only when the id
 * equals the "download_id" long held by AppSharedPreferences. It then records that id and a
 * success flag in static fields, passes the file's URI to DeviceUtils.installApkByUri, and logs
 * the download's row. On a notification click, it opens the recorded download only if an accepted
 * completion was seen earlier in the same process.
 */
package com.stone.app.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.tools.DeviceUtils;
import com.stone.tools.LogUtils;

import java.io.FileNotFoundException;

/**
 * <li>文件名称:com.stone.app.receiver.CompleteReceiver.java
 * <li>文件描述:系统下载服务时间监听
 */
public class CompleteReceiver extends BroadcastReceiver {

    /**
     * Static, since the system makes a new receiver for each broadcast: the completed download
     * stays known for a later notification click.
     */
    private static boolean successDownlaod = false;
    /**
     * Id from the last accepted completion; the click branch passes it to openDownloadedFile, and
     * it stays 0 until a completion is accepted.
     */
    private static long download_id = 0;
    /**
     * Per-instance, so each branch fetches the service again rather than relying on the other
     * branch having set it.
     */
    private DownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            System.out.println("下载完成");

            // Falls back to 0 when the broadcast carries no id extra.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            // Completions for any other download id leave the static state untouched, so a later
            // click still refers to the last matching download.
            if(id != AppSharedPreferences.getInstance().getLongValue("download_id", 0L)) { return; }

            successDownlaod = true;
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            download_id = id;

            // Install starts before the query below; that query only feeds the debug log.
            DeviceUtils.installApkByUri(context,downloadManager.getUriForDownloadedFile(download_id));

            DownloadManager.Query query = new DownloadManager.Query();
            //在广播中取出下载任务的id
            query.setFilterById(id);
            // Filtering by a single id yields at most one row, so the loop logs once or not at
            // all.
            Cursor cursor = downloadManager.query(query);
            while (cursor.moveToNext()) {
                String apk_msg = "下载文件信息";
                apk_msg += "\n下载编号＝" + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                apk_msg += "\n下载地址＝" + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                apk_msg += "\n下载本地＝" + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                apk_msg += "\n下载大小＝" + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                apk_msg += "\n下载类型＝" + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                apk_msg += "\n下载状态＝" + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                LogUtils.d(apk_msg);
            }
            // Releases the database cursor that DownloadManager.query returned.
            cursor.close();
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            System.out.println("用户点击了通知");
            // 下载成功时点击通知打开已下载的文件
            if(successDownlaod) {
                // Looked up again because this receiver instance may never have run the completion
                // branch.
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                try {
                    // Throws FileNotFoundException if the file for the id is gone; that is only
                    // printed.
                    downloadManager.openDownloadedFile(download_id);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
