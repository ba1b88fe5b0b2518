package com.stone.app.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.stone.app.ApplicationStone;
import com.stone.app.model.MyCloudLookup;
import com.stone.app.model.MyCloudServer;
import com.stone.app.model.NewUserInfoAllModel;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.server.AppServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Calls on the app's server as the app makes them, and their replies. */
public class Replies {

    /** Makes the call with a callback and waits, idling the main looper, for the raw reply. */
    public static String await(Consumer<xUtilsCallBackCommon<String>> call) {
        // A one-slot array lets the anonymous callback hand the reply back; success or error fills
        // it, whichever comes. A success with a null result leaves it empty, so waitFor ends in
        // "no reply".
        final Object[] reply = new Object[1];
        call.accept(new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                reply[0] = ex;
            }
        });
        // Work posted to the main looper runs only when the looper is idled, so the callback is
        // waited for through waitFor.
        waitFor(() -> reply[0] != null);
        // A failed request fails the test with its cause attached rather than returning it.
        if (reply[0] instanceof Throwable) throw new AssertionError("request failed", (Throwable) reply[0]);
        return (String) reply[0];
    }

    /** Like await, for a call with progress that uploads: the reply, or the Throwable it failed with. */
    public static Object upload(Consumer<xUtilsCallBackProgress<String>> call) {
        final Object[] reply = new Object[1];
        call.accept(new xUtilsCallBackProgress<String>() {
            @Override
            public void onSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                reply[0] = ex;
            }
        });
        waitFor(() -> reply[0] != null);
        // Unlike await, a failure is returned, not thrown, so a test can check it.
        return reply[0];
    }

    /** Like await, for a call that downloads: the file, or the Throwable it failed with. */
    public static Object download(Consumer<xUtilsCallBackProgress<File>> call) {
        final Object[] reply = new Object[1];
        call.accept(new xUtilsCallBackProgress<File>() {
            @Override
            public void onSuccess(File result) {
                reply[0] = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                reply[0] = ex;
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** Idles the main looper until done holds. */
    public static void waitFor(BooleanSupplier done) {
        // Gives up after 30 seconds; the check below then fails with "no reply".
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                // The short sleep gives background threads time between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked again because the loop can also end on the deadline.
        if (!done.getAsBoolean()) throw new AssertionError("no reply");
    }

    /** The reply's data, after checking its code. */
    public static JSONObject data(String code, String reply) {
        // The reply is the assertion's message, so a wrong code shows the whole reply. The whole
        // parsed object is returned; callers read its "data" field.
        JSONObject json = JSON.parseObject(reply);
        assertEquals(reply, code, json.getString("code"));
        return json;
    }

    /** Each test has a new Application: the settings singleton of an earlier one goes. */
    public static void freshSettings() throws Exception {
        // Sets the private static "instance" to null by reflection, dropping the instance of an
        // earlier test. Renaming that field breaks this.
        java.lang.reflect.Field instance = AppSharedPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the stand-in server and points the app at it as the app discovers its servers. */
    public static AppServer startAndDiscover() throws Exception {
        // Comes first so the settings written below go to this test's instance.
        freshSettings();
        AppServer server = AppServer.start(Files.createTempDirectory("app-server").toFile());
        ApplicationStone app = ApplicationStone.getInstance();
        // servers.get(0) below throws if the server returns an empty list.
        List<MyCloudServer> servers = data(AppServer.OK, await(cb -> BaseAPI.getServerList(app, "local", server.base, cb)))
                .getJSONArray("data").toJavaList(MyCloudServer.class);
        AppSharedPreferences.getInstance().setServerList(servers);
        AppSharedPreferences.getInstance().setServerListDefault(servers.get(0));
        MyCloudLookup links = data(AppServer.OK, await(cb -> BaseAPI.getServerLink(app, cb))).getObject("data", MyCloudLookup.class);
        AppSharedPreferences.getInstance().setServerLink(links);
        return server;
    }

    /** Registers, signs in and stores the user as the app does with a sign-in reply. */
    public static NewUserInfoAllModel signIn(String name, String password) {
        ApplicationStone app = ApplicationStone.getInstance();
        // The phone is derived from the name's length: "bob" gives "13800003", so names of equal
        // length share a phone. Registration must reply OK before the sign-in is tried.
        data(AppServer.OK, await(cb -> BaseAPI.userRegister(app, name, password, "1380000" + name.length(), "", cb)));
        NewUserInfoAllModel user = data(AppServer.OK, await(cb -> BaseAPI.userLogin(app, name, password, cb)))
                .getObject("data", NewUserInfoAllModel.class);
        AppSharedPreferences.getInstance().setUserInfoAll(user);
        return user;
    }

    /**
     * Each call makes its own temp folder, so two files of the same name never overwrite each
     * other.
     */
    public static File file(String name, String content) throws Exception {
        File file = new File(Files.createTempDirectory("files").toFile(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }
}
