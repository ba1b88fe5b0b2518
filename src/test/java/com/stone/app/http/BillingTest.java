/*
 * Robolectric tests cover the billing side of BaseAPI against a local AppServer, with each test
 * signed in as a fresh user. Privileges come from the server's billing grants, which the tests set
 * in seconds around `now`. The test code stores them with the local time of the reply, as the app
 * does. Products, prices and orders are queried, and orders are created but never paid, so no
 * privilege follows from them. Ads, app parameters and messages are fetched, stored in
 * AppSharedPreferences and read back through its checks.
 */
package com.stone.app.http;

import static com.stone.app.http.Replies.await;
import static com.stone.app.http.Replies.data;
import static com.stone.app.http.Replies.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stone.app.ApplicationStone;
import com.stone.app.model.AppAdOther;
import com.stone.app.model.AppFunctionPoint;
import com.stone.app.model.AppParams;
import com.stone.app.model.AppSetting_Ad;
import com.stone.app.model.AppSetting_Ad_Public_Other;
import com.stone.app.model.NewOrder;
import com.stone.app.model.NewProduct;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.server.AppServer;
import com.stone.server.Billing;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Privileges, trial, products and orders, ads, app parameters and messages. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    ApplicationStone app;
    AppServer server;
    AppSharedPreferences settings;
    String uid;
    /**
     * Unix time in seconds, the unit that billing grants take.
     */
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void signInToTheServer() throws Exception {
        app = ApplicationStone.getInstance();
        server = Replies.startAndDiscover();
        settings = AppSharedPreferences.getInstance();
        // The uid of the signed-in user is kept so the server can grant privileges to that user.
        uid = signIn("grace", "pw").getUserInfo().getId();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Asks for the privileges and keeps them with the local time of the reply, as the app does. */
    List<AppFunctionPoint> loadPrivileges() {
        List<AppFunctionPoint> points = data(AppServer.OK, await(cb -> BaseAPI.getPermissionList(app, cb)))
                .getJSONArray("data").toJavaList(AppFunctionPoint.class);
        // Each point is stamped with the local time of the reply in milliseconds before it is
        // stored.
        for (AppFunctionPoint point : points) point.setLocal_date(System.currentTimeMillis());
        settings.setUserFunctionPoint(points);
        return points;
    }

    @Test
    public void privilegesAreLockedUntilGrantedAndFollowTheirDates() {
        assertTrue(loadPrivileges().isEmpty());
        assertFalse(settings.checkFunctionPointUseable("mcv_ad_close"));
        // Asking for the "try1" trial is refused with NO_TRIAL.
        data(Billing.NO_TRIAL, await(cb -> BaseAPI.userAppTryGet(app, "try1", cb)));
        // Support only says whether a privilege code is known, not whether the user holds it:
        // "mcv_ad_close" is supported before any grant, and "nothing" is not.
        assertTrue(data(AppServer.OK, await(cb -> BaseAPI.getAppFunctionSupport(app, "mcv_ad_close", cb))).getJSONObject("data").getBoolean("support"));
        assertFalse(data(AppServer.OK, await(cb -> BaseAPI.getAppFunctionSupport(app, "nothing", cb))).getJSONObject("data").getBoolean("support"));

        // Ad close runs from an hour ago to an hour ahead, while cloud space ended an hour ago, so
        // only the first is usable.
        server.billing.grant(uid, "mcv_ad_close", now - 3600, now + 3600);
        server.billing.grant(uid, "mcv_cloud_space", now - 7200, now - 3600);
        List<AppFunctionPoint> points = loadPrivileges();
        assertTrue(settings.checkFunctionPointUseable("mcv_ad_close"));
        long left = settings.getFunctionPointExpireTimes(points.get(0));
        // The grant ends 3600 s after `now`, and the stamp was taken moments later, so the time
        // left in milliseconds falls just under 3,600,000. The lower bound leaves 10 s for the
        // test to run.
        assertTrue(left > 3590 * 1000L && left <= 3600 * 1000L);
        assertFalse(settings.checkFunctionPointUseable("mcv_cloud_space"));

        // Moving the local stamp a day ahead and storing it again makes the still-granted
        // privilege unusable.
        points.get(0).setLocal_date(System.currentTimeMillis() + 24 * 3600 * 1000L);
        settings.setUserFunctionPoint(points);
        assertFalse(settings.checkFunctionPointUseable("mcv_ad_close"));
    }

    @Test
    public void productsAndOrdersStayUnpaid() {
        NewProduct product = data(AppServer.OK, await(cb -> BaseAPI.getProductList(app, "1", "1", "10", cb)))
                .getJSONArray("data").getObject(0, NewProduct.class);
        assertEquals("mcv_pro", product.getCodes());
        assertEquals(2, data(AppServer.OK, await(cb -> BaseAPI.getProductPriceList(app, "1", cb))).getJSONArray("data").size());
        assertEquals(3, data(AppServer.OK, await(cb -> BaseAPI.getProductFunctionList(app, "1", cb))).getJSONArray("data").size());
        assertEquals("Pro", data(AppServer.OK, await(cb -> BaseAPI.getProductDetail(app, "1", cb))).getJSONObject("data").getString("name"));
        assertEquals(12.0, data(AppServer.OK, await(cb -> BaseAPI.getProductPriceDetail(app, "12", cb))).getJSONObject("data").getDoubleValue("price"), 0);
        data(AppServer.NOT_FOUND, await(cb -> BaseAPI.getProductDetail(app, "9", cb)));

        // An order for mcv_pro_year at 1.0 is refused with BAD_REQUEST, while the same order at
        // 98.0 is created.
        data(AppServer.BAD_REQUEST, await(cb -> BaseAPI.getOrderCreate(app, "mcv_pro_year", 1.0, "1", "CNY", cb)));
        NewOrder order = data(AppServer.OK, await(cb -> BaseAPI.getOrderCreate(app, "mcv_pro_year", 98.0, "1", "CNY", cb)))
                .getObject("data", NewOrder.class);
        // Submitting a receipt for an order the server has not seen paid gives NOT_PAID; the order
        // stays at status 0 but keeps the receipt as its outside order.
        data(Billing.NOT_PAID, await(cb -> BaseAPI.getOrderSubmit(app, order.getId(), "receipt", now, "CNY", cb)));
        data(AppServer.OK, await(cb -> BaseAPI.getOrderSync(app, java.util.Collections.singletonList(order), cb)));
        JSONArray orders = data(AppServer.OK, await(cb -> BaseAPI.getOrderList(app, cb))).getJSONArray("data");
        assertEquals(1, orders.size());
        assertEquals(0, orders.getJSONObject(0).getIntValue("status"));
        assertEquals("receipt", data(AppServer.OK, await(cb -> BaseAPI.getOrderDetail(app, order.getId(), "", cb))).getJSONObject("data").getString("outsideOrder"));
        assertEquals(1, data(AppServer.OK, await(cb -> BaseAPI.getOrderPaymentLast(app, cb))).getIntValue("data"));
        data(Billing.BAD_EXCHANGE_CODE, await(cb -> BaseAPI.getOrderExchangeCode(app, "FREE", cb)));
        assertTrue(data(AppServer.OK, await(cb -> BaseAPI.getOrderSubscriptionExplain(app, cb))).getString("data").contains("paymentChannel 1"));
        // The unpaid order grants no privilege.
        assertTrue(loadPrivileges().isEmpty());

        for (String url : new String[]{BaseAPI.getProductPay(app), BaseAPI.getProductShow(app, "2"), BaseAPI.getProductUpgrade(app), BaseAPI.userFreezing(app)}) {
            // Each web page URL starts at the server's "/app/" path and carries the current uid
            // and token as query parameters.
            assertTrue(url, url.startsWith(server.base + "/app/") && url.contains("&uid=" + uid + "&utoken=" + settings.getUserToken()));
        }
    }

    AppSetting_Ad loadAdSetting() {
        AppSetting_Ad setting = data(AppServer.OK, await(cb -> BaseAPI.getAdSetting(app, cb))).getObject("data", AppSetting_Ad.class);
        // The home banner setting is stamped with the local time it was cached, and
        // checkAdSettingValid is later judged against that stamp.
        setting.getAd_setting_homeBanner().setLocalCacheTime(System.currentTimeMillis());
        settings.setAdSetting(setting);
        return setting;
    }

    @Test
    public void adsShowOnlyWhenTheServerHasOneAndAdCloseIsNotHeld() {
        loadAdSetting();
        // With no ad on the server, no ad is shown for position "1".
        assertFalse(settings.checkAdDataShow("1"));

        server.settings.addAd("1", "Sale");
        loadAdSetting();
        assertTrue(settings.checkAdDataShow("1"));
        assertTrue(settings.checkAdSettingValid("1"));
        settings.setAdServer(data(AppServer.OK, await(cb -> BaseAPI.getAdServer(app, cb))).getObject("data", AppSetting_Ad_Public_Other.class));
        // A new AppSharedPreferences instance reads the ad server back, so the value was stored
        // and not only held on the singleton.
        assertEquals(server.base + "/app/ad/recyclable", new AppSharedPreferences().getAdServer().getHost());
        AppAdOther ads = JSON.parseObject(await(cb -> BaseAPI.getAdList(app, "1", 1, cb)), AppAdOther.class);
        settings.setAdData(ads, "1");
        assertEquals("Sale", settings.getAdData("1").getAd().get(0).getAti());
        // Calling the first ad's first counting URL makes the server count one show under
        // "show-1-0".
        await(cb -> BaseAPI.getAdCount(app, ads.getAd().get(0).getApi().get(0), cb));
        assertEquals(1, server.settings.adCount("show-1-0"));

        AppSetting_Ad setting = settings.getAdSetting();
        // A cache time two hours old makes the stored ad setting no longer valid.
        setting.getAd_setting_homeBanner().setLocalCacheTime(System.currentTimeMillis() - 2 * 3600 * 1000L);
        settings.setAdSetting(setting);
        assertFalse(settings.checkAdSettingValid("1"));

        // Holding ad close hides ads even though the server has one.
        server.billing.grant(uid, "mcv_ad_close", now - 60, now + 3600);
        loadPrivileges();
        assertFalse(settings.checkAdDataShow("1"));
    }

    @Test
    public void appParametersAndMessagesAreKept() {
        settings.setAppParams(data(AppServer.OK, await(cb -> BaseAPI.getAppParams(app, cb))).getObject("data", AppParams.class));
        assertEquals(server.base + "/app/help/video", new AppSharedPreferences().getAppParams().getHelpVideoUrl());
        // The back-to-home interval comes back as 86400.
        assertEquals(86400, settings.getAppParams().getBackToHomeInterval());
        server.settings.addMessage("News", "Version 2 is out");
        JSONObject message = data(AppServer.OK, await(cb -> BaseAPI.getAppMessage(app, cb))).getJSONArray("data").getJSONObject(0);
        assertEquals("Version 2 is out", message.getString("column_content"));
    }
}
