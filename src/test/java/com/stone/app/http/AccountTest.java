/*
 * Robolectric tests cover the account calls in BaseAPI against a local AppServer found through
 * discovery. Each request goes through Replies.await, which turns the callback into the reply
 * string, and Replies.data, which is given the code the reply should carry and returns its JSON.
 * Signing in stores the uid, token and name in AppSharedPreferences, and later requests read them
 * from there. Tests then change that stored state, for instance by replacing the token, to see the
 * server refuse.
 */
package com.stone.app.http;

import static com.stone.app.http.Replies.await;
import static com.stone.app.http.Replies.data;
import static com.stone.app.http.Replies.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.stone.app.ApplicationStone;
import com.stone.app.model.NewUserInfoAllModel;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    ApplicationStone app;
    AppServer server;
    AppSharedPreferences settings;

    @Before
    public void discover() throws Exception {
        app = ApplicationStone.getInstance();
        server = Replies.startAndDiscover();
        settings = AppSharedPreferences.getInstance();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void discoveryPointsEveryRequestAtTheStoredServer() {
        // Discovery stores a server list whose cloud server is the local base plus
        // "/v1/serverLink", and every URL below is built from that stored base.
        assertEquals(server.base + "/v1/serverLink", settings.getServerListDefault().getCloudSever());
        assertEquals(server.base + "/app/api/v2/login", BaseURL.getRequestURL_User_Login());
        // The user path is joined to "/app/" as given, so "/api/v2/userInfo" becomes
        // "/app//api/v2/userInfo".
        assertEquals(server.base + "/app//api/v2/userInfo", BaseURL.getRequestURL_User("/api/v2/userInfo"));
        assertTrue(BaseAPI.userAgreement(app).startsWith(server.base + "/app/"));
        // httpGET with null parameters fetches the agreement page itself from the local server.
        assertTrue(await(cb -> BaseAPI.httpGET(BaseAPI.userAgreement(app), null, cb)).contains("User agreement"));
    }

    @Test
    public void registerThenSignInGivesUidAndTokenToLaterRequests() {
        NewUserInfoAllModel user = signIn("alice", "secret1");
        assertEquals(user.getUserInfo().getId(), settings.getUserId());
        assertEquals(user.getUtoken(), settings.getUserToken());
        assertEquals("alice", settings.getUserName());
        // userInfo sends the stored uid and token, and the server answers with the signed-in
        // user's name.
        JSONObject info = data("0", await(cb -> BaseAPI.userInfo(app, cb))).getJSONObject("data");
        assertEquals("alice", info.getJSONObject("userInfo").getString("name"));
        data("0", await(cb -> BaseAPI.getLoginInfo(app, settings.getUserId(), cb)));

        // The foreign flow registers and signs in by email, and the email is then reported as
        // taken.
        data("0", await(cb -> BaseAPI.userRegisterForeign(app, "Bob", "Smith", "bob@example.com", "pw2", "US", cb)));
        data("0", await(cb -> BaseAPI.userLogin(app, "bob@example.com", "pw2", cb)));
        assertTrue(data("0", await(cb -> BaseAPI.userCheckMobileOrEmail(app, "bob@example.com", cb))).getJSONObject("data").getBoolean("exist"));
    }

    @Test
    public void aWrongPasswordOrTokenIsRefused() {
        signIn("carol", "right");
        data(AppServer.WRONG_PASSWORD, await(cb -> BaseAPI.userLogin(app, "carol", "wrong", cb)));
        data(AppServer.WRONG_PASSWORD, await(cb -> BaseAPI.userCheckPassword(app, "wrong", cb)));
        // Registering "carol" a second time is refused because the name is taken.
        data(AppServer.NAME_TAKEN, await(cb -> BaseAPI.userRegister(app, "carol", "x", "", "", cb)));
        // Replacing the stored token with "stale" makes the server ask the user to sign in again.
        settings.setUserToken("stale");
        data(AppServer.SIGN_IN_AGAIN, await(cb -> BaseAPI.userInfo(app, cb)));
    }

    @Test
    public void profileEditsAreKeptByTheServer() throws Exception {
        signIn("dave", "old");
        // A nickname with quotes is sent and later read back unchanged.
        data("0", await(cb -> BaseAPI.userInfoEdit(app, "Dave \"D\"", cb)));
        // The head picture is a file whose content is "PNG", so fetching the returned favicon URL
        // must give back exactly those bytes.
        String head = Replies.file("me.png", "PNG").getPath();
        String picture = data("0", await(cb -> BaseAPI.userInfoHead(app, head, cb)))
                .getJSONObject("data").getJSONObject("userInfo").getString("favicon");
        assertEquals("PNG", await(cb -> BaseAPI.httpGET(picture, null, cb)));

        data("0", await(cb -> BaseAPI.userSendSMS_Mobile(app, "13911112222", "3", cb)));
        // Binding the number is refused until a code for that number has been checked.
        data(AppServer.WRONG_CODE, await(cb -> BaseAPI.userInfoMobileOrEmail(app, "mobile", "13911112222", cb)));
        data(AppServer.WRONG_CODE, await(cb -> BaseAPI.userCheckSMS(app, "13911112222", "x", cb)));
        // sentCode returns the code the server sent to that number, which stands for reading the
        // SMS.
        data("0", await(cb -> BaseAPI.userCheckSMS(app, "13911112222", server.sentCode("13911112222"), cb)));
        data("0", await(cb -> BaseAPI.userInfoMobileOrEmail(app, "mobile", "13911112222", cb)));
        data("0", await(cb -> BaseAPI.userPasswordEdit(app, "new", "old", cb)));

        JSONObject user = data("0", await(cb -> BaseAPI.userInfo(app, cb))).getJSONObject("data").getJSONObject("userInfo");
        assertEquals("Dave \"D\"", user.getString("nickName"));
        assertEquals("13911112222", user.getString("mobile"));

        // The reset path sends a new code, checks it, sets the password to "found" and signs in
        // with it.
        data("0", await(cb -> BaseAPI.userSendSMS_Mobile(app, "13911112222", "2", cb)));
        data("0", await(cb -> BaseAPI.userCheckSMS(app, "13911112222", server.sentCode("13911112222"), cb)));
        data("0", await(cb -> BaseAPI.userPasswordFind(app, "13911112222", "found", cb)));
        data("0", await(cb -> BaseAPI.userLogin(app, "dave", "found", cb)));
    }

    @Test
    public void thirdPartySignInBindsAndUnbinds() {
        // An unknown open id is refused with NO_THIRD_USER before anything is bound.
        data(AppServer.NO_THIRD_USER, await(cb -> BaseAPI.userLoginThird(app, "wechat", "open1", "", cb)));
        data("0", await(cb -> BaseAPI.userLoginThirdRegister(app, "wechat", "open1", "Eve", "", "u1", "eve", "pw", "13700000000", cb)));
        // The third-party sign-in reply is stored as the whole user record, which has one binding.
        settings.setUserInfoAll(data("0", await(cb -> BaseAPI.userLoginThird(app, "wechat", "open1", "u1", cb)))
                .getObject("data", NewUserInfoAllModel.class));
        assertEquals("eve", settings.getUserName());
        assertEquals(1, settings.getUserInfoAll().getThird().size());

        data("0", await(cb -> BaseAPI.userLoginThird_Bind(app, "qq", "open2", "Eve", "", "", cb)));
        // After binding qq, the bind list holds the wechat and qq entries.
        assertEquals(2, data("0", await(cb -> BaseAPI.userLoginThirdBindList(app, cb))).getJSONArray("data").size());
        // Unbinding open1 makes that id unknown again.
        data("0", await(cb -> BaseAPI.userLoginThird_unBind(app, "wechat", "open1", "u1", cb)));
        data(AppServer.NO_THIRD_USER, await(cb -> BaseAPI.userLoginThird(app, "wechat", "open1", "", cb)));
        // Bind-login with eve's account and password binds open3, so signing in with it then
        // works.
        data("0", await(cb -> BaseAPI.userLoginThirdBindLogin(app, "wechat", "open3", "E", "", "", "eve", "pw", cb)));
        data("0", await(cb -> BaseAPI.userLoginThird(app, "wechat", "open3", "", cb)));
        // With a wrong password, bind-login is refused.
        data(AppServer.WRONG_PASSWORD, await(cb -> BaseAPI.userLoginThirdBindLogin(app, "qq", "open4", "E", "", "", "eve", "bad", cb)));
        assertFalse(settings.getUserInfoAll().getThird().isEmpty());
    }
}
