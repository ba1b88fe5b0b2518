/*
 * Starts a local HTTP server on a free port before each test and stops it after; it answers any
 * path ending in ".apk" with a fixed byte array and every other path with 404. The download queue
 * and the download intent service are then run against it. The queue test adds four tasks, two
 * bound to fail, waits up to thirty seconds for all four listener callbacks, and checks that the
 * two that finished hold the served bytes. The service test runs one download that succeeds and
 * one that fails, then counts the broadcasts.
 */
package com.stone.app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.stone.app.ApplicationStone;
import com.stone.app.services.IntentServiceDownload;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The download queue and the download service, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderManagerTest {

    HttpServer http;
    String base;
    final byte[] apk = "APK bytes of the app, version 2".getBytes();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith(".apk");
            // A length of -1 sends the 404 with no body; for 200 the exact length lets the client
            // read apk.length bytes.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? apk.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(apk);
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @After
    public void stop() {
        http.stop(0);
    }

    @Test
    public void failedDownloadsFreeTheirSlotsAndQueuedOnesFinish() throws Exception {
        // The polling loop reads these lists on the test thread while the listener adds to them
        // from the download side, so they must be safe to share between threads.
        final List<DownloaderTask> finished = new CopyOnWriteArrayList<>(), failed = new CopyOnWriteArrayList<>();
        Downloader.ProgressListener listener = new Downloader.ProgressListener() {
            @Override
            public void onProgressChanged(DownloaderTask task) {
            }

            @Override
            public void onFinished(DownloaderTask task) {
                finished.add(task);
            }

            @Override
            public void onFailed(DownloaderTask task) {
                failed.add(task);
            }
        };
        DownloaderManager manager = DownloaderManager.getDownloaderManager();
        // The first two names lack ".apk" and so get 404; the test expects them to fail and the
        // two queued after them still to finish.
        String[] names = {"gone1", "gone2", "a.apk", "b.apk"};
        for (String name : names) {
            manager.addTask(name, new Downloader(ApplicationStone.getInstance(), new DownloaderTask(name, base + "/" + name), listener));
        }
        // Polls without idling the main looper, so it sees only callbacks delivered off the main
        // thread; after thirty seconds the asserts report whatever arrived.
        long end = System.currentTimeMillis() + 30000;
        while (finished.size() + failed.size() < 4 && System.currentTimeMillis() < end) Thread.sleep(50);
        assertEquals(2, finished.size());
        assertEquals(2, failed.size());
        for (DownloaderTask task : finished) {
            // A finished task must report 100 percent, lie under the app download path and hold
            // exactly the served bytes.
            assertEquals(100, task.getPercent());
            assertTrue(task.getSavePath().startsWith(ApplicationStone.getInstance().getAppDownloadPath()));
            assertArrayEquals(apk, Files.readAllBytes(new File(task.getSavePath()).toPath()));
        }
    }

    @Test
    public void theServiceDownloadsAndTellsTheApp() throws Exception {
        // The target sits in a "service" subfolder of the app download path.
        File local = new File(ApplicationStone.getInstance().getAppDownloadPath(), "service/lite.apk");
        Intent intent = new Intent(ApplicationStone.getInstance(), IntentServiceDownload.class)
                .putExtra(IntentServiceDownload.PARAM_DOWNLOAD_URL, base + "/lite.apk")
                .putExtra(IntentServiceDownload.PARAM_DOWNLOAD_LOCAL, local.getPath());
        // handleIntent runs the service's work on the test thread, so the file and the broadcast
        // exist as soon as it returns.
        Robolectric.buildIntentService(IntentServiceDownload.class, intent).handleIntent();
        assertArrayEquals(apk, Files.readAllBytes(local.toPath()));
        // The first broadcast must be the success action carrying the same local path that was
        // asked for.
        Intent told = shadowOf(ApplicationStone.getInstance()).getBroadcastIntents().get(0);
        assertEquals(IntentServiceDownload.DWONLOAD_FILE_SUCCESS, told.getAction());
        assertEquals(local.getPath(), told.getStringExtra(IntentServiceDownload.PARAM_DOWNLOAD_LOCAL));

        // Reuses the intent with a path lacking ".apk", so the server answers 404; the broadcast
        // count staying at one shows the failed download adds no broadcast.
        intent.putExtra(IntentServiceDownload.PARAM_DOWNLOAD_URL, base + "/missing");
        Robolectric.buildIntentService(IntentServiceDownload.class, intent).handleIntent();
        assertEquals(1, shadowOf(ApplicationStone.getInstance()).getBroadcastIntents().size());
    }
}
