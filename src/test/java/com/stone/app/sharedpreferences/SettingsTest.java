/*
 * Checks that settings written through the AppSharedPreferences singleton are read back by new
 * instances, and that per-user message counts in UserSharedPreferences follow the signed-in user
 * id. Each test first clears the singleton by reflection so nothing from an earlier Application
 * carries over.
 */
package com.stone.app.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.stone.app.model.MyCloudLookup;
import com.stone.app.model.NewUserInfoAllModel;
import com.stone.app.model.NewUserInfoModel;

import com.stone.app.http.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshSettings() throws Exception {
        // Drops the static instance so getInstance builds one against this test's Application.
        Replies.freshSettings();
    }

    @Test
    public void settingsWrittenByOneInstanceAreReadByTheNext() {
        NewUserInfoModel info = new NewUserInfoModel();
        info.setId("42");
        info.setName("frank");
        NewUserInfoAllModel user = new NewUserInfoAllModel();
        user.setUserInfo(info);
        user.setUtoken("t0k");
        AppSharedPreferences.getInstance().setUserInfoAll(user);
        MyCloudLookup links = new MyCloudLookup();
        links.setGlobal_server("http://127.0.0.1:1/app");
        AppSharedPreferences.getInstance().setServerLink(links);
        AppSharedPreferences.getInstance().setAppServerDebug(1);

        // A new instance rather than the singleton, so every value must come from stored
        // preferences, not from fields of the first instance.
        AppSharedPreferences later = new AppSharedPreferences();
        assertEquals("42", later.getUserId());
        assertEquals("t0k", later.getUserToken());
        assertEquals("frank", later.getUserInfoAll().getUserInfo().getName());
        assertEquals("http://127.0.0.1:1/app", later.getServerLink().getGlobal_server());
        assertEquals(1, later.getAppServerDebug());
        // Writing a null user must also be stored, since a further new instance is expected to
        // read null.
        later.setUserInfoAll(null);
        assertNull(new AppSharedPreferences().getUserInfoAll());
    }

    @Test
    public void userSettingsKeepTheMessageCountsOfTheSignedInUser() {
        AppSharedPreferences.getInstance().setUserId("7");
        UserSharedPreferences.getInstance().setMessageRemindUnReadCount(4);
        // Set twice with 2 and then 3; the expected total of 10 equals 4 + 2 + 3 + 1, so both
        // system counts are kept.
        UserSharedPreferences.getInstance().setSystemMessageUnReadCount(2);
        UserSharedPreferences.getInstance().setSystemMessageUnReadCount(3);
        UserSharedPreferences.getInstance().setPraiseAndCommentMessageUnReadCount(1);
        assertEquals(10, UserSharedPreferences.getInstance().getMessageRemindUnReadCount());
        // Setting the system count to 0 leaves 5, which is 4 + 1: the remind and praise counts
        // stay while both system counts go.
        UserSharedPreferences.getInstance().setSystemMessageUnReadCount(0);
        assertEquals(5, UserSharedPreferences.getInstance().getMessageRemindUnReadCount());
        // A different user id reads 0, so counts are kept per user.
        AppSharedPreferences.getInstance().setUserId("8");
        assertEquals(0, UserSharedPreferences.getInstance().getMessageRemindUnReadCount());
    }
}
