/*
 * Downloads one file per start request on IntentService's worker thread. onHandleIntent reads a
 * URL and a local path from the extras, and downloadFile streams the HTTP response into that path
 * through FileUtils.writeFileFromStream. Only when that write reports success does it broadcast
 * DWONLOAD_FILE_SUCCESS with both values, limited to this app's package. Exceptions are logged and
 * produce no broadcast. The lifecycle overrides only log and defer to IntentService.
 */
package com.stone.app.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.stone.tools.FileUtils;
import com.stone.tools.LogUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <li>文件名称:com.stone.app.services.IntentServiceDownload.java
 * <li>文件描述:下载服务 - IntenService
 */
public class IntentServiceDownload extends IntentService {

    /** TAG */
    public final String TAG = IntentServiceDownload.class.getSimpleName();

    /** 下载广播的intent名称 */
    public static final String DWONLOAD_FILE_SUCCESS = "dwonload_file_success";
    /** 下载地址 */
    public static final String PARAM_DOWNLOAD_URL = "param_download_url";
    /** 下载本地地址 */
    public static final String PARAM_DOWNLOAD_LOCAL = "param_download_local";

    //注意：一定要定义一个默认的public类的构造函数
    public IntentServiceDownload() {
        // IntentService uses this name for its worker thread.
        super("IntentServiceDownload");
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind");
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        LogUtils.d(TAG, "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void setIntentRedelivery(boolean enabled) {
        super.setIntentRedelivery(enabled);
        LogUtils.d(TAG, "setIntentRedelivery");
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String downloadUrl = intent.getExtras().getString(PARAM_DOWNLOAD_URL);
        String downloadLocal = intent.getExtras().getString(PARAM_DOWNLOAD_LOCAL);
        // A request missing either value, or with an empty one, is dropped without any broadcast.
        if(!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(downloadLocal)) { downloadFile(downloadUrl, downloadLocal); }
    }

    /**
     * <li>函数名称:downloadFile
     * <li>功能说明:文件下载
     * <li>参数说明:@param downloadUrl
     * <li>参数说明:@param downloadLocal
     * <li>返回说明:void
     */
    private void downloadFile(String downloadUrl, String downloadLocal) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Both limits are 30000 ms, that is 30 seconds to connect and 30 seconds for each
            // blocking read.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // getInputStream throws for HTTP error statuses, which the catch below logs; a false
            // result from the write also ends here without a broadcast.
            if (!FileUtils.writeFileFromStream(downloadLocal, conn.getInputStream())) return;
            // setPackage restricts delivery to receivers inside this app.
            Intent intent = new Intent(DWONLOAD_FILE_SUCCESS).setPackage(getPackageName());
            intent.putExtra(PARAM_DOWNLOAD_URL, downloadUrl);
            intent.putExtra(PARAM_DOWNLOAD_LOCAL, downloadLocal);
            sendBroadcast(intent);
        } catch (Exception e) {
            // Catching Exception covers malformed URLs, timeouts and I/O failures alike, each
            // leaving the caller with no success broadcast.
            LogUtils.e(TAG, "download failed: " + e);
        }
    }
}
