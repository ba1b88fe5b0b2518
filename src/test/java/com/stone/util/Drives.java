package com.stone.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Message;

import com.stone.app.http.Replies;
import com.stone.app.model.EventBusData;
import com.stone.server.CloudDrives;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLog;

/** What the cloud drive tests share: the stand-in, the Handler the app's classes answer, and the events they post. */
public class Drives extends Handler {

    public final CloudDrives server;
    private final List<Message> messages = new ArrayList<>();
    public final List<EventBusData> events = new ArrayList<>();

    public Drives() throws Exception {
        // Bound to the main looper so handleMessage runs when Replies.waitFor idles it.
        super(getMainLooper());
        server = CloudDrives.start(Files.createTempDirectory("drives").toFile());
        EventBus.getDefault().register(this);
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Override
    public void handleMessage(Message msg) {
        // Copied because the dispatched Message may be recycled after handleMessage returns.
        messages.add(Message.obtain(msg));
    }

    @Subscribe
    public void onEvent(EventBusData event) {
        events.add(event);
    }

    /** Waits, idling the main looper, for the next message and checks its code. */
    public Message next(int what) {
        Replies.waitFor(() -> !messages.isEmpty());
        Message msg = messages.remove(0);
        // The message object's text is the failure message, so an unexpected code shows what came
        // with it.
        assertEquals(String.valueOf(msg.obj), what, msg.what);
        return msg;
    }

    /** The last event posted: its code and login state. */
    public void lastEvent(int code, boolean login) {
        // Throws if no event has been posted yet.
        EventBusData event = events.get(events.size() - 1);
        assertEquals(code, event.getCode());
        assertEquals(login, event.getData());
    }

    public static boolean analytics(String event) {
        // Looks for a log line tagged JNIMethodCall whose text matches exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNIMethodCall")) {
            if (item.msg.equals("setUmengDataAnalysis " + event)) return true;
        }
        return false;
    }

    public static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }
}
