/*
 * Downloads one DownloaderTask's file on a background thread into the app download folder, naming
 * it after the task id with an .apk suffix. start runs mExecutor on a new Thread, which opens the
 * task URL and, when the first response is 200, reconnects to the URL that connection ended on. It
 * then streams the body into the file in reads of up to 1024 bytes, updating the task's length,
 * byte count and percent and calling onProgressChanged after each read. The listener finally hears
 * onFinished or, after an exception, onFailed.
 */
package com.stone.app.model;

import android.content.Context;
import android.util.Log;

import com.stone.app.ApplicationStone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    private ProgressListener mListener = null;
    private DownloaderTask mTask = null;
    private Context mContext = null;
    /**
     * These flags are plain fields written by the worker thread. completedFlag is set when the
     * download has ended, done or failed, so that its slot is freed; a successful one reports
     * onFinished, a failed one onFailed.
     */
    public boolean runFlag = false;
    public boolean completedFlag = false;

    public Downloader(Context context, DownloaderTask task, ProgressListener listener) {
        mTask = task;
        mListener = listener;
        mContext = context;
        runFlag = false;
        completedFlag = false;
    }

    public void start() {
        // The thread is not kept, so there is no handle to join or interrupt it; callers follow
        // progress only through the listener and the flags.
        new Thread(mExecutor).start();
    }

    final Runnable mExecutor = new Runnable() {
        public void run() {

            runFlag = true;
            File fileDirectory = new File(ApplicationStone.getInstance().getAppDownloadPath());
            // The save path is set before connecting, so the task already carries it when onFailed
            // reports a connect error.
            File file = new File(fileDirectory, mTask.getId() + ".apk");
            mTask.setSavePath(file.getAbsolutePath());

            HttpURLConnection conn = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(mTask.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(50000);

                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();

                int responsecode = conn.getResponseCode();
                System.out.println("response code : " + responsecode);

                // Only a 200 answer leads to the second connection, which has an 80000 ms read
                // timeout; other codes keep the first connection, and for codes of 400 and above
                // getInputStream throws, which leads to onFailed.
                if (responsecode == HttpURLConnection.HTTP_OK) {// 得到返回码
                    String redirectedUrl = conn.getURL().toString();
                    Log.d("test", "redirect url : " + redirectedUrl);
                    conn.disconnect();
                    url = new URL(redirectedUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(80000);
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                }
                responsecode = conn.getResponseCode();

                // getContentLength returns -1 when the server sends no length; that -1 is stored
                // on the task and reported by the first onProgressChanged, before any bytes
                // arrive.
                long length = conn.getContentLength();
                inputStream = conn.getInputStream();
                Log.d("test", "length : " + length);

                mTask.setLength(length);
                if (mListener != null) {
                    mListener.onProgressChanged(mTask);
                }

                String path = mTask.getSavePath();

                File f = new File(path);
                f.deleteOnExit();

                fileOutputStream = new FileOutputStream(f);
                byte[] buffer = new byte[1024];

                int count = 0;
                long totalCount = 0;
                while (true) {
                    // A read of 0 or -1 ends the loop. With a length of 1000 and 512 bytes read so
                    // far, percent is 512 * 100 / 1000 = 51.
                    if ((count = inputStream.read(buffer)) > 0) {
                        totalCount += count;
                        // unknown content length (-1) gives no percentage
                        int percent = length > 0 ? (int) (totalCount * 100L / length) : 0;

                        fileOutputStream.write(buffer, 0, count);
                        mTask.setCompleted(totalCount);
                        mTask.setPercent(percent);
                        if (mListener != null) {
                            mListener.onProgressChanged(mTask);

                        }
                    } else {
                        break;
                    }
                }


                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();
                if (mListener != null) {
                    mListener.onFinished(mTask);
                }

                // completedFlag is set only after onFinished returns, so a listener that checks
                // the flag inside that callback still sees false.
                completedFlag = true;
                runFlag = false;

            } catch (Exception e) {
                e.printStackTrace();
                completedFlag = true;
                runFlag = false;
                if (mListener != null) {
                    mListener.onFailed(mTask);
                }
            } finally {
                try {
                    // The finally block releases the streams and the connection when an exception
                    // cuts the copy short; on success the streams were already closed above.
                    if (inputStream != null) inputStream.close();
                    if (fileOutputStream != null) fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
        }
    };

    /**
     * All three callbacks are invoked on the download thread, so implementations that touch
     * Android views must pass the work to the main thread themselves.
     */
    public interface ProgressListener {
        void onProgressChanged(DownloaderTask task);

        void onFinished(DownloaderTask task);

        void onFailed(DownloaderTask task);
    }
}
