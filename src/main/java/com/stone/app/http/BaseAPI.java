/*
 * Builds and sends this app's HTTP requests through the xUtils x.http() client, with one static
 * method per server endpoint, and also returns ready-made URLs for in-app web pages. Most request
 * methods start from one of two builders. getRequestParamsOld adds the session token, the user id
 * and basic client/device fields; getRequestParamsNew adds the same plus a fixed locale, device
 * identifiers and source/version markers. Ads, the server list, the server link and plain
 * downloads start from xUtilsAPI.getRequestParamsCommon instead. Session values are read from the
 * AppSharedPreferences singleton each time a request is built, and every response goes straight to
 * the callback the caller passed in.
 */
package com.stone.app.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.stone.app.ApplicationStone;
import com.stone.app.model.NewOrder;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.tools.DateUtils;
import com.stone.tools.DeviceUtils;
import com.stone.tools.EncodeUtils;
import com.stone.tools.FileUtils;
import com.stone.tools.LogUtils;
import com.stone.tools.NetworkUtils;
import com.stone.tools.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds no state of its own: every member is static, and each request reads tokens, ids and server
 * settings from AppSharedPreferences at the moment it is built. A change to the stored session
 * therefore applies to the next request without any reset here.
 */
public class BaseAPI {
    //Https请求 old
    public static RequestParams getRequestParamsOld(String requestURL) {
        // Starts from the shared base params for the URL. The token and user id are each read
        // twice, once for the emptiness check and once for the value. Each is added only when
        // non-empty, so a logged-out user's request carries neither utoken nor uid rather than
        // empty fields.
        RequestParams params = xUtilsAPI.getRequestParamsCommon(requestURL);
        if (!TextUtils.isEmpty(AppSharedPreferences.getInstance().getUserToken()))
            params.addBodyParameter("utoken", AppSharedPreferences.getInstance().getUserToken());
        if (!TextUtils.isEmpty(AppSharedPreferences.getInstance().getUserId()))
            params.addBodyParameter("uid", AppSharedPreferences.getInstance().getUserId());
        {
            // These client and device fields are added on every call, whether or not a user is
            // logged in. The old builder sends no language, country, uuid, mac, ip, source or ver
            // fields.
            params.addBodyParameter("clientType", "DF_Android_lite");
            params.addBodyParameter("clientVersion", DeviceUtils.getAppVersionName(ApplicationStone.getInstance()));
            params.addBodyParameter("fromAndroid", "1");
            // The device field comes from getDeviceInfo, which combines the model, OS release and
            // default-locale country into one string.
            params.addBodyParameter("device", getDeviceInfo());
            params.addBodyParameter("deviceName", DeviceUtils.getDeviceProduct());
            params.addBodyParameter("deviceModel", DeviceUtils.getDeviceModel());
        }
        return params;
    }

    /**
     * Builds a superset of getRequestParamsOld: the same optional utoken/uid pair and the same
     * client/device fields, plus a fixed locale, three device identifiers and two fixed markers.
     * Almost every user, product, order and global endpoint below starts here.
     */
    public static RequestParams getRequestParamsNew(String requestURL) {
        RequestParams params = xUtilsAPI.getRequestParamsCommon(requestURL);
        {
            if (!TextUtils.isEmpty(AppSharedPreferences.getInstance().getUserToken()))
                params.addBodyParameter("utoken", AppSharedPreferences.getInstance().getUserToken());
            if (!TextUtils.isEmpty(AppSharedPreferences.getInstance().getUserId()))
                params.addBodyParameter("uid", AppSharedPreferences.getInstance().getUserId());
            // Language and country are fixed to zh/CN whatever the device locale is, while the
            // device field built below still reports the device's own default-locale country.
            params.addBodyParameter("language", "zh");
            params.addBodyParameter("country", "CN");
            params.addBodyParameter("clientType", "DF_Android_lite");
            params.addBodyParameter("clientVersion", DeviceUtils.getAppVersionName(ApplicationStone.getInstance()));
            params.addBodyParameter("fromAndroid", "1");
            params.addBodyParameter("device", getDeviceInfo());
            params.addBodyParameter("deviceName", DeviceUtils.getDeviceProduct());
            params.addBodyParameter("deviceModel", DeviceUtils.getDeviceModel());
            // uuid here comes from DeviceUtils.getUUID. getServerList fills its own uuid field
            // from getIMEI instead, so the two requests can report different values for the same
            // device.
            params.addBodyParameter("uuid", DeviceUtils.getUUID(ApplicationStone.getInstance()));
            // The mac and ip values are read again for each request, so a network change between
            // two calls shows up in the second.
            params.addBodyParameter("mac", DeviceUtils.getMacAddress(ApplicationStone.getInstance()));
            params.addBodyParameter("ip", DeviceUtils.getIPAddress(ApplicationStone.getInstance()));
            params.addBodyParameter("source", "android");//来源标记
            params.addBodyParameter("ver", "2");
        }
        return params;
    }

    public static String getDeviceInfo() {
        // Joins three values with dashes after an "Android" prefix. For example, model "ABC-1",
        // release "13" and default country "CN" give "Android-ABC-1-13-CN". A locale with no
        // country code leaves a trailing dash: "Android-ABC-1-13-".
        return String.format("Android-%s-%s-%s", Build.MODEL, Build.VERSION.RELEASE, Locale.getDefault().getCountry());
    }

    public static String getAuthToken() {
        String DES_KEY = "DES_KEY_PLACEHOLDER";
        String text = "@@";
        long time = System.currentTimeMillis();
        text += time;
        return EncodeUtils.encodeByDES(DES_KEY, text);
    }

    //下载文件
    public static void downloadFile(String url, xUtilsCallBackProgress<File> callBack) {
        // Only the base params for the URL are used: no token, user id or device fields are added.
        // The request is a plain GET whose progress and resulting File go to the caller's
        // callback.
        RequestParams requestParams = xUtilsAPI.getRequestParamsCommon(url);
        x.http().get(requestParams, callBack);
    }

    public static void downloadFile(String url, RequestParams params, xUtilsCallBackProgress<File> callBack) {
        // When the caller passes params, they are used unchanged and url is ignored. The url
        // argument matters only when params is null and base params have to be built from it.
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        x.http().get(params, callBack);
    }

    //请求API 通用基本方法
    public static void httpGET(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        // Same null rule as the download overload: url is read only when params is null. Otherwise
        // the request goes to whatever URL params already hold, with whatever fields the caller
        // added.
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        x.http().get(params, callBack);
    }

    public static void httpPOST(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        // POST mirrors httpGET, including the null fallback, and hands the response text to the
        // callback.
        x.http().post(params, callBack);
    }

    public static void httpPUT(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        // Verbs other than GET and POST go through request(HttpMethod, ...). The PUT, PATCH, MOVE,
        // COPY and DELETE methods differ only in the HttpMethod constant passed here.
        x.http().request(HttpMethod.PUT, params, callBack);
    }

    public static void httpPATCH(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        x.http().request(HttpMethod.PATCH, params, callBack);
    }

    public static void httpMOVE(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        x.http().request(HttpMethod.MOVE, params, callBack);
    }

    public static void httpCOPY(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        x.http().request(HttpMethod.COPY, params, callBack);
    }

    public static void httpDELETE(String url, RequestParams params, xUtilsCallBackCommon<String> callBack) {
        if (params == null) params = xUtilsAPI.getRequestParamsCommon(url);
        x.http().request(HttpMethod.DELETE, params, callBack);
    }

    //global
    public static void getAppParams(Context context, xUtilsCallBackCommon<String> callBack) {
        // Posts only the fields added by getRequestParamsNew to the global host. The Context
        // argument is not read, and the response text goes to the callback.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_Global("/api/v2/getAppParams"));

        x.http().post(requestParams, callBack);
    }

    public static void getAdSetting(Context context, xUtilsCallBackCommon<String> callBack) {
        // Same shape as getAppParams: a POST to the global host with just the getRequestParamsNew
        // fields.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_Global("/api/v2/adSetting"));

        x.http().post(requestParams, callBack);
    }

    public static void getAdServer(Context context, xUtilsCallBackCommon<String> callBack) {
        // A POST to the global host with just the getRequestParamsNew fields. The stored ad-server
        // entry that getAdList reads its host from is kept in AppSharedPreferences.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_Global("/api/v2/getAdServer"));

        x.http().post(requestParams, callBack);
    }

    public static void getAdList(Context context, String position, int adSize, xUtilsCallBackCommon<String> callBack) {
        // The host comes from the stored ad-server entry, so getAdServer() must return an object
        // here. Only an empty host string makes the request fall back to the built-in default URL.
        String rootURL = AppSharedPreferences.getInstance().getAdServer().getHost();
        if (TextUtils.isEmpty(rootURL)) rootURL = "http://ads.example/ad/recyclable";
        // Starts from the base params only. None of the utoken, uid or client fields from the two
        // builders above reach the ad server; every field it receives is listed in this block.
        RequestParams requestParams = xUtilsAPI.getRequestParamsCommon(rootURL);
        {
            requestParams.addBodyParameter("useragent", DeviceUtils.getCurrentUserAgent(context));
            requestParams.addBodyParameter("deep_link", "1");
            requestParams.addBodyParameter("platform", "2");
            requestParams.addBodyParameter("app_name", "dwgfastview");
            requestParams.addBodyParameter("app_version", DeviceUtils.getAppVersionName(context));
            requestParams.addBodyParameter("device_type", "1");
            requestParams.addBodyParameter("device_brand", DeviceUtils.getDeviceBrand());
            requestParams.addBodyParameter("device_model", DeviceUtils.getDeviceModel());
            requestParams.addBodyParameter("device_os", "Android");
            requestParams.addBodyParameter("device_osv", DeviceUtils.getOSVersion());
            // Screen numbers are turned into decimal text by string concatenation, so a width of
            // 1080 is sent as "1080".
            requestParams.addBodyParameter("width", "" + DeviceUtils.getScreenSizeWidth(context));
            requestParams.addBodyParameter("height", "" + DeviceUtils.getScreenSizeHeight(context));
            requestParams.addBodyParameter("pixel_ratio", "" + DeviceUtils.getDensityDpi(context));
            requestParams.addBodyParameter("orientation", DeviceUtils.isScreenOriatationPortrait(context) ? "1" : "2"); //设备方向 1竖 2横
            // Fills imei through a fallback chain: the IMEI first, then the Android ID if the IMEI
            // is empty. If the result is still empty or is fifteen zeros, it becomes "Android"
            // plus the current epoch milliseconds, such as "Android1700000000000". That last form
            // changes on every call.
            String IMEI = DeviceUtils.getIMEI(context);
            if (TextUtils.isEmpty(IMEI)) {
                IMEI = DeviceUtils.getANDROID_ID(context);
            }
            if (TextUtils.isEmpty(IMEI) || IMEI.equalsIgnoreCase("000000000000000"))
                IMEI = "Android" + System.currentTimeMillis();
            requestParams.addBodyParameter("imei", IMEI);
            requestParams.addBodyParameter("mac", DeviceUtils.getMacAddress(context));
            // android_id is sent on its own even when the same value was already used to fill imei
            // above.
            requestParams.addBodyParameter("android_id", DeviceUtils.getANDROID_ID(context));
            requestParams.addBodyParameter("idfa", "");
            requestParams.addBodyParameter("ipv4", DeviceUtils.getIPAddress(context));
            // Starts at 0, and 0 is what gets sent for any network state the chain below does not
            // match, which is a value outside the list in the comment where the field is added.
            int connection_type = 0;
            {
                NetworkUtils.SelfNetState netState = NetworkUtils.getNetworkType_Self(context);
                // Maps the network state to its numeric code. For example, NET_4G sends "4",
                // NET_WIFI sends "100" and NET_UNKNOWN sends "999".
                if (netState == NetworkUtils.SelfNetState.NET_2G) connection_type = 2;
                else if (netState == NetworkUtils.SelfNetState.NET_3G) connection_type = 3;
                else if (netState == NetworkUtils.SelfNetState.NET_4G) connection_type = 4;
                else if (netState == NetworkUtils.SelfNetState.NET_5G) connection_type = 5;
                else if (netState == NetworkUtils.SelfNetState.NET_WIFI) connection_type = 100;
                else if (netState == NetworkUtils.SelfNetState.NET_UNKNOWN) connection_type = 999;
            }
            requestParams.addBodyParameter("connection_type", "" + connection_type); //设备网络环境 unknown(999)、wifi(100)、2g(2)、3g(3)、4g(4)、5g(5)
            requestParams.addBodyParameter("operator_type", DeviceUtils.getSIMCardOperators(context));
            requestParams.addBodyParameter("cellular_id", "");
            // A null or empty position becomes an empty string, so the field is always present.
            // ad_size is the int in decimal, for example 3 becomes "3".
            requestParams.addBodyParameter("position", (TextUtils.isEmpty(position)) ? "" : position);
            requestParams.addBodyParameter("ad_size", String.valueOf(adSize));
        }

        x.http().post(requestParams, callBack);
    }

    public static void getAdCount(Context context, String adUrl, xUtilsCallBackCommon<String> callBack) {
        // Sends a GET to whatever URL the caller passes, with no body fields. The only addition is
        // a User-Agent header taken from the same source that getAdList sends as its useragent
        // field.
        RequestParams requestParams = xUtilsAPI.getRequestParamsCommon(adUrl);
        requestParams.addHeader("User-Agent", DeviceUtils.getCurrentUserAgent(context));
        x.http().get(requestParams, callBack);
    }

    public static String getSignature(String userId, String uuid) {
        String signature = "";
        {
            // Builds the text to hash from the user id, the uuid and today's date in DateUtils'
            // format, as "userId=U&uuid=I&date=D". A null userId is formatted as "null". The date
            // is part of the text, so the same user and uuid give a different signature on each
            // calendar day.
            String rawData = String.format("userId=%s&uuid=%s&date=%s",
                    userId, uuid, DateUtils.getDateToString_YYYY_MM_DD_EN(new Date()));
            // StringUtils.getMD5String turns the text into the signature. The empty initial value
            // is replaced on every call, because this block always runs.
            signature = StringUtils.getMD5String(rawData);
        }
        return signature;
    }

    //dwgcloud
    public static void getServerList(Context context, String serverId, String rootServer,xUtilsCallBackCommon<String> callBack) {
        // The path is appended to rootServer directly, so a root "R" gives "R/v1/serverList?". The
        // root should not end with a slash, or the URL will contain a double one.
        RequestParams requestParams = xUtilsAPI.getRequestParamsCommon(rootServer+ "/v1/serverList?");
        {
            requestParams.addBodyParameter("code", serverId);
            requestParams.addBodyParameter("clientType", "DF_Android_lite");
            requestParams.addBodyParameter("clientVersion", DeviceUtils.getAppVersionName(context));
            // A new DES auth token is generated for this request through getAuthToken, so it
            // reflects the time at which the request was built.
            requestParams.addBodyParameter("authtoken", getAuthToken());
            requestParams.addBodyParameter("ip", DeviceUtils.getIPAddress(context));
            requestParams.addBodyParameter("deviceName", DeviceUtils.getDeviceProduct());
            requestParams.addBodyParameter("deviceModel", DeviceUtils.getDeviceModel());
            // The uuid field here holds getIMEI, not getUUID as in getRequestParamsNew.
            requestParams.addBodyParameter("uuid", DeviceUtils.getIMEI(context));
            requestParams.addBodyParameter("mac", DeviceUtils.getMacAddress(context));
            requestParams.addBodyParameter("country", "CN");
            requestParams.addBodyParameter("language", "zh");
            // The stored debug setting is turned into text by concatenation, so its printed form
            // is what the server receives.
            requestParams.addBodyParameter("debug", AppSharedPreferences.getInstance().getAppServerDebug()+"");
            // Only the connect timeout is shortened here, to 10 * 1000 = 10000 ms. The read
            // timeout keeps whatever the base params set.
            requestParams.setConnectTimeout(10 * 1000);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getServerLink(Context context, xUtilsCallBackCommon<String> callBack) {
        // The target URL is the cloud-server entry of the stored default server list. When no
        // default list is stored, an empty string is passed as the URL instead.
        RequestParams requestParams = xUtilsAPI.getRequestParamsCommon(
                (AppSharedPreferences.getInstance().getServerListDefault() != null) ? AppSharedPreferences.getInstance().getServerListDefault().getCloudSever() : "");
        {
            requestParams.addBodyParameter("clientType", "DF_Android_lite");
        }
        x.http().get(requestParams, callBack);
    }

    public static void getLoginInfo(Context context, String userId, xUtilsCallBackCommon<String> callBack) {
        // Sends from the user host through the old builder, so it carries the optional utoken/uid
        // pair but no language, uuid or ver fields from the new builder.
        String requestURL = BaseURL.getRequestURL_User("/api/v1/mobileBind");
        // The uuid is read once and used for both the uuid field and the signature, so the two
        // always match.
        String uuid = DeviceUtils.getUUID(context);
        RequestParams requestParams = getRequestParamsOld(requestURL);
        {
            requestParams.addBodyParameter("userId", userId);
            requestParams.addBodyParameter("uuid", uuid);
            // The date field and the one inside getSignature each come from their own new Date().
            // They match only when both calls fall on the same day.
            requestParams.addBodyParameter("date", DateUtils.getDateToString_YYYY_MM_DD_EN(new Date()));
            requestParams.addBodyParameter("signature", getSignature(userId, uuid));
        }
        x.http().post(requestParams, callBack);
    }

    //dwg web
    public static void getCustomerInfo(Context context, xUtilsCallBackCommon<String> callBack) {
        // Uses the old builder against the file host and adds three fixed body fields, with
        // updatetoken set to false. None of the fields depend on the arguments.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_File("/customer/getinfo.do"));
        {
            requestParams.addBodyParameter("name", "ExampleCustomer");
            requestParams.addBodyParameter("pwd", "PASSWORD_PLACEHOLDER");
            requestParams.addBodyParameter("updatetoken", "false");
        }
        x.http().post(requestParams, callBack);
    }

    public static void getAppFunctionSupport(Context context, String code, xUtilsCallBackCommon<String> callBack) {
        // Adds the caller's code on top of the new builder's fields and posts it to the global
        // host.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_Global("/api/v2/functionSupport"));
        {
            requestParams.addBodyParameter("code", code);
        }
        x.http().post(requestParams, callBack);
    }

    //APP版本升级检测
    public static void getAppUpgradeCheck(Context context, xUtilsCallBackCommon<String> callBack) {
        // The extra fields below are added with addQueryStringParameter, so they travel in the URL
        // even though the request is a POST, while the builder's fields stay in the body.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_Global("/api/v2/appUpgradeCheck"));
        {
            requestParams.addQueryStringParameter("c_country", "CN"); //国家
            requestParams.addQueryStringParameter("c_language", "zh"); //语言
            requestParams.addQueryStringParameter("package_name", DeviceUtils.getAppPackageName(context)); // 手机应用包名
            requestParams.addQueryStringParameter("version_name", DeviceUtils.getAppVersionName(context)); // 版本名
            // The version code is turned into decimal text by concatenation, while version_name is
            // the display string.
            requestParams.addQueryStringParameter("version_code", "" + DeviceUtils.getAppVersionCode(context)); // 版本号
            requestParams.addQueryStringParameter("channel_id", DeviceUtils.getAppUmengChannelName(context)); // 渠道
        }
        x.http().post(requestParams, callBack);
    }

    public static void getAppMessage(Context context, xUtilsCallBackCommon<String> callBack) {
        // Uses the old builder against the global host and adds fixed client descriptors. Only
        // c_version depends on the installed app.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Global("/SupportData.php"));
        {
            requestParams.addBodyParameter("c_timezone", "GMT+08:00");
            requestParams.addBodyParameter("c_version", DeviceUtils.getAppVersionName(context));
            requestParams.addBodyParameter("c_ip", "203.0.113.4");
            requestParams.addBodyParameter("c_country", "CN");
            requestParams.addBodyParameter("c_language", "zh");
            requestParams.addBodyParameter("c_device", "Android");
            requestParams.addBodyParameter("is_index", "2");
            // Both timeouts are 10 * 60 * 1000 = 600000 ms, which is ten minutes, far longer than
            // any other request in this file.
            requestParams.setConnectTimeout(10 * 60 * 1000);
            requestParams.setReadTimeout(10 * 60 * 1000);
        }
        x.http().post(requestParams, callBack);
    }

    //用户接口
    public static void userLogin(Context context, String loginName, String password, xUtilsCallBackCommon<String> callBack) {
        // loginName and password are sent as the caller passes them, on top of the new builder's
        // fields. A session token already stored from an earlier login is still added by the
        // builder.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/login"));
        {
            requestParams.addBodyParameter("loginName", loginName);
            requestParams.addBodyParameter("password", password);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userPasswordFind(Context context, String mobile, String password, xUtilsCallBackCommon<String> callBack) {
        // Sends the mobile number and the new password in the same body as the builder's fields.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/update4Findpwd"));
        {
            requestParams.addBodyParameter("mobile", mobile);
            requestParams.addBodyParameter("password", password);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userPasswordEdit(Context context, String password, String oldPassword, xUtilsCallBackCommon<String> callBack) {
        // The new password goes in password and the current one in oldPassword. Swapping the two
        // arguments would swap the fields.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/updatePassword"));
        {
            requestParams.addBodyParameter("password", password);
            requestParams.addBodyParameter("oldPassword", oldPassword);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThird(Context context, String type, String openId, String unionId, xUtilsCallBackCommon<String> callBack) {
        // type and openId are always sent, while unionId is added only when non-empty, so a null
        // unionId leaves the field out.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/loginByThirdParty"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("openId", openId);
            if (!TextUtils.isEmpty(unionId)) requestParams.addBodyParameter("unionId", unionId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThirdRegister(Context context, String type, String openId, String nickName, String headerUrl,
                                              String unionId, String userName, String password, String mobile, xUtilsCallBackCommon<String> callBack) {
        // Creates an account linked to a third-party identity. The avatar URL travels as favicon,
        // and unionId follows the same optional rule as the login call.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/createUserByThirdParty"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("openId", openId);
            requestParams.addBodyParameter("nickName", nickName);
            requestParams.addBodyParameter("favicon", headerUrl);
            requestParams.addBodyParameter("userName", userName);
            requestParams.addBodyParameter("password", password);
            requestParams.addBodyParameter("mobile", mobile);
            if (!TextUtils.isEmpty(unionId)) requestParams.addBodyParameter("unionId", unionId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThirdRegisterForeign(Context context, String type, String openId, String nickName, String headerUrl,
                                                     String userName, String password, String email,
                                                     String givenName, String familyName, String regCountry, String isReWirteEmail,
                                                     xUtilsCallBackCommon<String> callBack) {
        // Posts to the same endpoint as userLoginThirdRegister. Here email, name parts, regCountry
        // and isReWirteEmail replace mobile, and no unionId is ever sent.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/createUserByThirdParty"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("openId", openId);
            requestParams.addBodyParameter("nickName", nickName);
            requestParams.addBodyParameter("favicon", headerUrl);
            requestParams.addBodyParameter("userName", userName);
            requestParams.addBodyParameter("password", password);
            requestParams.addBodyParameter("email", email);
            requestParams.addBodyParameter("givenName", givenName);
            requestParams.addBodyParameter("familyName", familyName);
            requestParams.addBodyParameter("regCountry", regCountry);
            requestParams.addBodyParameter("isReWirteEmail", isReWirteEmail);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThirdBindLogin(Context context, String type, String openId, String nickName, String headerUrl,
                                               String unionId, String loginName, String password, xUtilsCallBackCommon<String> callBack) {
        // Binds a third-party identity while logging in with loginName and password in the same
        // request. unionId is optional as in the other third-party calls.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/bindThirdPartyByLogin"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("openId", openId);
            requestParams.addBodyParameter("nickName", nickName);
            requestParams.addBodyParameter("favicon", headerUrl);
            requestParams.addBodyParameter("loginName", loginName);
            requestParams.addBodyParameter("password", password);
            if (!TextUtils.isEmpty(unionId)) requestParams.addBodyParameter("unionId", unionId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThirdBindList(Context context, xUtilsCallBackCommon<String> callBack) {
        // Carries no fields of its own: the account is identified only by the utoken and uid the
        // builder adds, so it needs a stored session.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/bindThirdPartyList"));
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThird_Bind(Context context, String type, String openId, String nickName, String headerUrl,
                                           String unionId, xUtilsCallBackCommon<String> callBack) {
        // Binds a third-party identity to the account already identified by the builder's session
        // fields, so no login name or password is sent.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/bindThirdParty"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("openId", openId);
            requestParams.addBodyParameter("nickName", nickName);
            requestParams.addBodyParameter("favicon", headerUrl);
            if (!TextUtils.isEmpty(unionId)) requestParams.addBodyParameter("unionId", unionId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userLoginThird_unBind(Context context, String type, String openId, String unionId, xUtilsCallBackCommon<String> callBack) {
        // Sends the identity to detach: type and openId always, unionId only when non-empty.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/unBindThirdParty"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("openId", openId);
            if (!TextUtils.isEmpty(unionId)) requestParams.addBodyParameter("unionId", unionId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userRegister(Context context, String userName, String password, String mobile, String email, xUtilsCallBackCommon<String> callBack) {
        // Registers with regCountry fixed to "China". mobile and email are each optional and are
        // added only when non-empty, so either one, both or neither may be sent.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/register"));
        {
            requestParams.addBodyParameter("userName", userName);
            requestParams.addBodyParameter("password", password);
            requestParams.addBodyParameter("regCountry", "China");
            if (!TextUtils.isEmpty(mobile)) requestParams.addBodyParameter("mobile", mobile);
            if (!TextUtils.isEmpty(email)) requestParams.addBodyParameter("email", email);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userRegisterForeign(Context context, String nickName, String familyName, String email, String password, String regCountry, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/register"));
        {
            // userName is built from the two name parts with one space, so "Ana" and "Lee" give
            // "Ana Lee". A null part is printed as "null". nickName is sent again as givenName.
            requestParams.addBodyParameter("userName", nickName + " " + familyName);
            requestParams.addBodyParameter("password", password);
            requestParams.addBodyParameter("regCountry", regCountry);
            requestParams.addBodyParameter("givenName", nickName);
            requestParams.addBodyParameter("familyName", familyName);
            requestParams.addBodyParameter("email", email);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userSendSMS_Mobile(Context context, String mobile, String pageType, xUtilsCallBackCommon<String> callBack) {
        // Sends the mobile number and the caller's pageType as type. The pageType value is passed
        // through unchanged.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/sendVerificationCode"));
        {
            requestParams.addBodyParameter("mobile", mobile);
            requestParams.addBodyParameter("type", pageType);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userSendSMS_Email(Context context, String email, String pageType, xUtilsCallBackCommon<String> callBack) {
        // The email counterpart of userSendSMS_Mobile, posted to a separate endpoint with the same
        // type field.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/sendVerificationCodeEmail"));
        {
            requestParams.addBodyParameter("email", email);
            requestParams.addBodyParameter("type", pageType);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userCheckMobileOrEmail(Context context, String name, xUtilsCallBackCommon<String> callBack) {
        // Sends the caller's mobile-or-email string as loginName. No format check happens here.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/checkLoginNameExist"));
        {
            requestParams.addBodyParameter("loginName", name);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userCheckSMS(Context context, String name, String verifyNum, xUtilsCallBackCommon<String> callBack) {
        // Pairs the login name with the code the user typed. Both are passed through unchanged.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/checkVerificationCode"));
        {
            requestParams.addBodyParameter("loginName", name);
            requestParams.addBodyParameter("code", verifyNum);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userCheckPassword(Context context, String password, xUtilsCallBackCommon<String> callBack) {
        // Sends only the password on top of the builder's fields, so the account being checked is
        // the one in the stored session.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/checkVerificationPwd"));
        {
            requestParams.addBodyParameter("password", password);
        }
        x.http().post(requestParams, callBack);
    }

    public static void userInfo(Context context, xUtilsCallBackCommon<String> callBack) {
        // Needs no fields beyond the builder's, so the result depends entirely on the stored
        // utoken and uid.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/userInfo"));

        x.http().post(requestParams, callBack);
    }

    public static void userInfoEdit(Context context, String nickName, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/editSimpleInfo"));
        {
            // properties is JSON text built by hand around one property. nickName goes through
            // fastjson's toJSONString, so it arrives quoted and escaped: "Ann" gives
            // [{"proName":"nickName","proValue":"Ann"}], and an embedded quote stays valid JSON.
            requestParams.addBodyParameter("properties", "[{\"proName\":\"nickName\",\"proValue\":" + JSON.toJSONString(nickName) + "}]");
        }
        x.http().post(requestParams, callBack);
    }

    public static void userInfoHead(Context context, String portraitPath, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/uploadFavicon"));
        {
            // Multipart is needed to carry the File part. Both timeouts are 60000 ms because the
            // image body can be large.
            requestParams.setMultipart(true);
            requestParams.setConnectTimeout(60 * 1000);
            requestParams.setReadTimeout(60 * 1000);
            // new File only wraps the path and does not check it, so the caller must pass an
            // existing image file.
            requestParams.addBodyParameter("favicon", new File(portraitPath));
        }
        x.http().post(requestParams, callBack);
    }

    public static void userInfoMobileOrEmail(Context context, String type, String value, xUtilsCallBackCommon<String> callBack) {
        // type tells the server whether value is a mobile number or an email address. Both are
        // passed through unchanged.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/updateMobileOrEmail"));
        {
            requestParams.addBodyParameter("type", type);
            requestParams.addBodyParameter("value", value);
        }
        x.http().post(requestParams, callBack);
    }

    public static String userAgreement(Context context) {
        // Builds a URL string and sends nothing. For example, the user host's path becomes
        // ".../api/v2/getUserAgreement/zh". The locale segment is fixed, and no session value is
        // added.
        String requestURL = BaseURL.getRequestURL_User("/api/v2/getUserAgreement");
        requestURL += "/zh";
        return requestURL;
    }

    //获取付费权益接口

    public static void getPermissionList(Context context, xUtilsCallBackCommon<String> callBack) {
        // Posts only the builder's fields, so the privileges returned are those of the stored
        // session.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getUserPrivilegeList"));

        x.http().post(requestParams, callBack);
    }

    public static void getMeasuringRulerList(Context context, String addJson, String delJson, xUtilsCallBackCommon<String> callBack) {
        // Posts to the folder host with the two JSON strings passed through as addjson and
        // deljson. Nothing here parses or checks them.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_Folder("/api/v2/getMeasuringRulerList"));
        {
            requestParams.addBodyParameter("addjson", addJson);
            requestParams.addBodyParameter("deljson", delJson);
        }
        x.http().post(requestParams, callBack);
    }

    public static String getProductPay(Context context) {
        // Returns a URL for a web page and sends nothing. The path already has a "?", so every
        // extra field is joined with "&". uid and utoken are concatenated unencoded, so an empty
        // user id gives "&uid=". Note that clientType here is "DF_Android", not "DF_Android_lite"
        // as in the request builders.
        String requestURL = BaseURL.getRequestURL_H5("/h5/pricing?utm_medium=app_buy");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String getProductShow(Context context, String cs) {
        // Same construction as getProductPay with a different utm_medium, plus showid set to cs,
        // which is inserted unencoded and printed as "null" when null.
        String requestURL = BaseURL.getRequestURL_H5("/h5/pricing?utm_medium=app_setting");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&showid=" + cs;
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String getProductShowTry(Context context, String cs) {
        // Follows the getProductShow layout, including showid, for the try page. Its path is the
        // one H5 path here without a leading slash.
        String requestURL = BaseURL.getRequestURL_H5("h5/try/info?utm_medium=app_setting");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&showid=" + cs;
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String getProductPayExplain(Context context) {
        // Same query layout as getProductPay, without showid, for the paid-description page.
        String requestURL = BaseURL.getRequestURL_H5("/h5/paid/descp?utm_medium=app_pricing");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String getProductUpgradeExplain(Context context) {
        // Same query layout, for the upgrade description page, tagged with the app_setting medium.
        String requestURL = BaseURL.getRequestURL_H5("/h5/upgrade/descp?utm_medium=app_setting");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String getProductUpgrade(Context context) {
        // Same query layout, for the upgrade page itself.
        String requestURL = BaseURL.getRequestURL_H5("/h5/upgrade?utm_medium=app_setting");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String getProductSubscribeCancel(Context context) {
        // Same query layout, for the renewal-cancel page, tagged with the app_pricing medium.
        String requestURL = BaseURL.getRequestURL_H5("/h5/cancel/renewal?utm_medium=app_pricing");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static String userFreezing(Context context) {
        // Same query layout, for the freeze description page.
        String requestURL = BaseURL.getRequestURL_H5("/h5/freeze/descp?utm_medium=app_pricing");
        requestURL += "&language=zh";
        requestURL += "&uid=" + AppSharedPreferences.getInstance().getUserId();
        requestURL += "&utoken=" + AppSharedPreferences.getInstance().getUserToken();
        requestURL += "&clientVersion=" + DeviceUtils.getAppVersionName(ApplicationStone.getInstance());
        requestURL += "&clientType=DF_Android";
        return requestURL;
    }

    public static void getProductList(Context context, String categoryId, String pageNo, String pageSize, xUtilsCallBackCommon<String> callBack) {
        // The body carries categoryId as the fixed value "1" on top of the builder's fields.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getProductList"));
        {
            requestParams.addBodyParameter("categoryId", "1");
        }
        x.http().post(requestParams, callBack);
    }

    public static void getProductPriceList(Context context, String depositoryCode, xUtilsCallBackCommon<String> callBack) {
        // depositoryCode is sent under the field name itemId.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getProductItemById"));
        {
            requestParams.addBodyParameter("itemId", depositoryCode);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getProductFunctionList(Context context, String depositoryCode, xUtilsCallBackCommon<String> callBack) {
        // Same itemId field as getProductPriceList, sent to the product-detail-by-item endpoint.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getProductDetailByItemId"));
        {
            requestParams.addBodyParameter("itemId", depositoryCode);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getProductDetail(Context context, String childCode, xUtilsCallBackCommon<String> callBack) {
        // childCode is sent as itemId, posted to the product-by-id endpoint.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getProductById"));
        {
            requestParams.addBodyParameter("itemId", childCode);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getProductPriceDetail(Context context, String priceId, xUtilsCallBackCommon<String> callBack) {
        // Sends the price id on top of the builder's fields.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getPriceById"));
        {
            requestParams.addBodyParameter("priceId", priceId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderCreate(Context context, String childCode, double money, String payType, String currency, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/createOrder"));
        {
            requestParams.addBodyParameter("productCode", childCode);
            // The double becomes text through Double.toString, so 12 is sent as "12.0" and 9.9 as
            // "9.9". The server receives that decimal form, not a fixed two-digit amount.
            requestParams.addBodyParameter("orderMoney", money + "");
            requestParams.addBodyParameter("currency", currency);
            requestParams.addBodyParameter("payment", payType);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderSubmit(Context context, String orderId, String orderReceipt, long payTime, String moneyType, xUtilsCallBackCommon<String> callBack) {
        // The receipt goes out as outsideOrder, moneyType as voucher, and the long payTime as
        // plain decimal text.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/submitOrder"));
        {
            requestParams.addBodyParameter("orderId", orderId);
            requestParams.addBodyParameter("outsideOrder", orderReceipt);
            requestParams.addBodyParameter("paymentTime", "" + payTime);
            requestParams.addBodyParameter("voucher", moneyType);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderSync(Context context, List<NewOrder> orderList, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/synProductOrder"));
        {
            // datas is added only for a non-null, non-empty list, as a fastjson array of the
            // NewOrder objects. Otherwise the request carries just the builder's fields.
            if (orderList != null && orderList.size() > 0)
                requestParams.addBodyParameter("datas", JSON.toJSONString(orderList));
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderList(Context context, xUtilsCallBackCommon<String> callBack) {
        // The list is fetched as one page: pageNo is 1 and pageSize is 10000, both turned into
        // text.
        int pageNo = 1;
        int pageSize = 10000;
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getUserOrderList"));
        {
            requestParams.addBodyParameter("pageNo", pageNo + "");
            requestParams.addBodyParameter("pageSize", pageSize + "");
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderDetail(Context context, String orderId, String orderNum, xUtilsCallBackCommon<String> callBack) {
        // Both identifiers are sent as given. Nothing here checks whether one of them is empty.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getUserOrderDetail"));
        {
            requestParams.addBodyParameter("orderId", orderId);
            requestParams.addBodyParameter("orderNum", orderNum);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderPaymentLast(Context context, xUtilsCallBackCommon<String> callBack) {
        // Posts only the builder's fields, so the result belongs to the stored session.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("api/v2/getActiveOrderPayment"));

        x.http().post(requestParams, callBack);
    }

    public static void getOrderExchangeCode(Context context, String codeNum, xUtilsCallBackCommon<String> callBack) {
        // Sends the redemption code unchanged as exchangeCode.
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/exchange"));
        {
            requestParams.addBodyParameter("exchangeCode", codeNum);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getOrderSubscriptionExplain(Context context, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/getSubscriptionDescr"));
        {
            // The channel name must not be null, because equalsIgnoreCase is called on it. It is
            // compared without regard to case against two channel names: a match sends "2", and
            // any other name sends "1".
            String channel = DeviceUtils.getAppUmengChannelName(ApplicationStone.getInstance());
            if (channel.equalsIgnoreCase("official_mc_ovs") || channel.equalsIgnoreCase("mkt_google")) {
                requestParams.addBodyParameter("paymentChannel", "2");
            } else {
                requestParams.addBodyParameter("paymentChannel", "1");
            }
        }
        x.http().post(requestParams, callBack);
    }

    public static void userAppTryGet(Context context, String activeId, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsNew(BaseURL.getRequestURL_User("/api/v2/appTryGet"));
        {
            // active_id is added as a query-string parameter, so it travels in the URL of this
            // POST.
            requestParams.addQueryStringParameter("active_id", activeId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getFolderList(String folderUrl, xUtilsCallBackCommon<String> callBack) {
        // Folder and file calls use the old builder on the folder host and add ctoken from the
        // stored customer token, which is stored separately from utoken.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/folder/list.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            // Pages here start at "0", unlike getOrderList's 1, and pageSize 10000 fetches the
            // folder in one request. sub is sent as "false".
            requestParams.addBodyParameter("page", "0");
            requestParams.addBodyParameter("pageSize", "10000");
            requestParams.addBodyParameter("parentId", folderUrl);
            requestParams.addBodyParameter("sub", "false");
        }
        x.http().post(requestParams, callBack);
    }

    public static void getFolderNew(String folderId, String name, String descp, xUtilsCallBackCommon<String> callBack) {
        // Creates a folder under folderId, sent as parentId, with the given name and description.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/folder/new.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("parentId", folderId);
            requestParams.addBodyParameter("name", name);
            requestParams.addBodyParameter("descp", descp);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getFolderEdit(String folderId, String name, String descp, xUtilsCallBackCommon<String> callBack) {
        // Here folderId identifies the folder being edited, so it is sent as folderId, not
        // parentId.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/folder/edit.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("folderId", folderId);
            requestParams.addBodyParameter("name", name);
            requestParams.addBodyParameter("descp", descp);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getFolderMove(String folderFrom, String folderTo, xUtilsCallBackCommon<String> callBack) {
        // folderFrom is the folder being moved and folderTo is the destination, sent as movetoId.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/folder/move.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("folderId", folderFrom);
            requestParams.addBodyParameter("movetoId", folderTo);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getFolderDelete(String folderId, xUtilsCallBackCommon<String> callBack) {
        // Sends delete as the fixed value "2", as getDrawingDelete does for files.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/folder/delete.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("folderId", folderId);
            requestParams.addBodyParameter("delete", "2");
        }
        x.http().post(requestParams, callBack);
    }

    public static void getFolderInfo(String folderId, xUtilsCallBackCommon<String> callBack) {
        // Posts the customer token and folderId to get that folder's information.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/folder/getinfo.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("folderId", folderId);
        }
        x.http().post(requestParams, callBack);
    }
    //文件接口

    public static void getDrawingList(String folderId, xUtilsCallBackCommon<String> callBack) {
        // Lists the files in folderId as one page, with page "0" and pageSize 10000, the same
        // paging as getFolderList.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/list.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("page", "0");
            requestParams.addBodyParameter("pageSize", "10000");
            requestParams.addBodyParameter("folderId", folderId);
        }
        x.http().post(requestParams, callBack);
    }

    //上传新文件
    public static Callback.Cancelable getDrawingNew(String folderUrl, String fileName, String filePath, xUtilsCallBackProgress<String> callBack) {
        // Uploads a file in one request and returns the Cancelable from x.http(). refid "0" is
        // sent where getDrawingUpload2 sends a caller-supplied reference.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/new.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("parentId", folderUrl);
            requestParams.addBodyParameter("name", fileName);
            requestParams.addBodyParameter("descp", fileName);
            requestParams.addBodyParameter("refid", "0");
            requestParams.setConnectTimeout(60 * 1000);
            requestParams.setReadTimeout(60 * 1000);
            // new File does not check the path, so filePath must name an existing file. The part
            // is sent with the binary/octet-stream content type.
            requestParams.addBodyParameter("filedata", new File(filePath), "binary/octet-stream");
            // The MD5 is computed from the file on the calling thread before the request is handed
            // to x.http().
            requestParams.addBodyParameter("fileMD5", FileUtils.getFileMD5(filePath));
            requestParams.setMultipart(true);
        }
        return x.http().post(requestParams, callBack);
    }

    public static Callback.Cancelable getDrawingEdit(String folderUrl, String fileName, String filePath, xUtilsCallBackProgress<String> callBack) {
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/edit.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("fileId", folderUrl);
            requestParams.addBodyParameter("name", fileName);
            requestParams.addBodyParameter("descp", fileName);
            requestParams.addBodyParameter("checkref", "true");
            {
                // The file part and the 60000 ms timeouts are added only when filePath is
                // non-empty and the file exists. Otherwise the request updates the name and
                // description alone.
                if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExist(filePath)) {
                    requestParams.setConnectTimeout(60 * 1000);
                    requestParams.setReadTimeout(60 * 1000);
                    requestParams.addBodyParameter("filedata", new File(filePath), "binary/octet-stream");
                }
            }
            // fileMD5 is added whether or not the file part above was.
            requestParams.addBodyParameter("fileMD5", FileUtils.getFileMD5(filePath));
            requestParams.setMultipart(true);
        }
        return x.http().post(requestParams, callBack);
    }

    public static Callback.Cancelable getDrawingEdit2(String folderUrl, String fileName, xUtilsCallBackProgress<String> callBack) {
        // Uses the same edit endpoint as getDrawingEdit with no file part and no fileMD5, so only
        // the name and description change. It is still sent as multipart.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/edit.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("fileId", folderUrl);
            requestParams.addBodyParameter("name", fileName);
            requestParams.addBodyParameter("descp", fileName);
            requestParams.addBodyParameter("checkref", "true");
            requestParams.setMultipart(true);
        }
        return x.http().post(requestParams, callBack);
    }

    //复制文件
    public static void getDrawingCopy(String folderUrl, String folderId, xUtilsCallBackCommon<String> callBack) {
        // Posts to the move endpoint, not a separate copy endpoint. Both copytoId and movetoId
        // carry the destination, and copytoId is the only field that differs from getDrawingMove.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/move.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("fileId", folderUrl);
            requestParams.addBodyParameter("copytoId", folderId);
            requestParams.addBodyParameter("movetoId", folderId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getDrawingMove(String folderUrl, String folderId, xUtilsCallBackCommon<String> callBack) {
        // folderUrl carries the file id being moved, and folderId is the destination folder.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/move.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("fileId", folderUrl);
            requestParams.addBodyParameter("movetoId", folderId);
        }
        x.http().post(requestParams, callBack);
    }

    public static Callback.Cancelable getDrawingDelete(String folderUrl, xUtilsCallBackCommon<String> callBack) {
        // Unlike the folder delete, this returns the Cancelable, so a caller can stop the deletion
        // request. delete is "2" as for folders.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/delete.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("fileId", folderUrl);
            requestParams.addBodyParameter("delete", "2");
        }
        return x.http().post(requestParams, callBack);
    }

    public static void getDrawingInfo(String fileId, xUtilsCallBackCommon<String> callBack) {
        // Posts the customer token and fileId to get that file's information.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/getinfo.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("fileId", fileId);
        }
        x.http().post(requestParams, callBack);
    }

    public static void getDrawingUploadCheck(String filePath, String fileId, xUtilsCallBackCommon<String> callBack) {
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/detectUpload.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("privateType", "1");
            // fileId is added only when non-empty, so a null or empty id leaves the field out.
            if (!TextUtils.isEmpty(fileId)) {
                requestParams.addBodyParameter("fileId", fileId);
            }
            // fileSize is FileUtils.getFileSize for an existing file. A missing file sends "1".
            if (FileUtils.isFileExist(filePath)) {
                requestParams.addBodyParameter("fileSize", "" + FileUtils.getFileSize(filePath, false));
            } else requestParams.addBodyParameter("fileSize", "1");
        }
        x.http().post(requestParams, callBack);
    }

    //分步上传第一步：上传文件数据
    public static Callback.Cancelable getDrawingUpload1(String folderUrl, String filePath, xUtilsCallBackProgress<String> callBack) {
        // Sends the file data to the file host's upload endpoint. The file entry itself is created
        // on the folder host by getDrawingUpload2.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_File("/upload.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            {
                // An empty folderUrl is sent as fileId "0"; any other value is sent unchanged.
                if (TextUtils.isEmpty(folderUrl)) requestParams.addBodyParameter("fileId", "0");
                else requestParams.addBodyParameter("fileId", folderUrl);
            }
            requestParams.addBodyParameter("filedata", new File(filePath), "binary/octet-stream");
            requestParams.addBodyParameter("fileMD5", FileUtils.getFileMD5(filePath));
            // Only the connect timeout is raised, to 120 * 1000 = 120000 ms. No read timeout is
            // set here, unlike the 60000 ms pair in getDrawingNew.
            requestParams.setConnectTimeout(120 * 1000);
            requestParams.setMultipart(true);
        }
        return x.http().post(requestParams, callBack);
    }

    //分步上传第二步：按引用创建文件
    public static Callback.Cancelable getDrawingUpload2(String folderUrl, String fileName, String fileMark, xUtilsCallBackCommon<String> callBack) {
        // Posts to the same new-file endpoint as getDrawingNew but with no file part. fileMark is
        // sent as refid in place of the file data.
        RequestParams requestParams = getRequestParamsOld(BaseURL.getRequestURL_Folder("/file/new.do"));
        {
            requestParams.addBodyParameter("ctoken", AppSharedPreferences.getInstance().getCustomerToken());
            requestParams.addBodyParameter("parentId", folderUrl);
            requestParams.addBodyParameter("name", fileName);
            requestParams.addBodyParameter("descp", fileName);
            requestParams.addBodyParameter("refid", fileMark);
            requestParams.setMultipart(true);
        }
        return x.http().post(requestParams, callBack);
    }

    //下载文件
    public static Callback.Cancelable getDrawingDownload(String fileId, String savePath, xUtilsCallBackProgress<File> callBack) {
        String rootURL = BaseURL.getRequestURL_File("/download.do");
        // The URL is built by hand: a "?" is added only when the base lacks a trailing one, so a
        // base ending in "/download.do" becomes ".../download.do?ctoken=T&fileId=F". The ctoken
        // and fileId values are not URL-encoded.
        if (!rootURL.endsWith("?")) rootURL += "?";
        rootURL += "ctoken=" + AppSharedPreferences.getInstance().getCustomerToken();
        rootURL += "&fileId=" + fileId;
        LogUtils.d("stone", "download fileId=" + fileId);
        RequestParams params = getRequestParamsOld(rootURL);
        {
            // setAutoResume(true) lets xUtils continue a partial file already at savePath, and
            // setAutoRename(false) keeps savePath's own file name instead of one from the
            // response.
            params.setAutoResume(true);
            params.setAutoRename(false);
            params.setSaveFilePath(savePath);
        }
        return x.http().get(params, callBack);
    }

    /**
     * Returns a thumbnail URL without sending anything. It uses the same hand-built query as
     * getDrawingDownload, with the current customer token read when the URL is built.
     */
    public static String getDrawingThumbUrl(String fileId) {
        String rootURL = BaseURL.getRequestURL_File("/getthumb.do");
        if (!rootURL.endsWith("?")) rootURL += "?";
        rootURL += "ctoken=" + AppSharedPreferences.getInstance().getCustomerToken();
        rootURL += "&fileId=" + fileId;
        return rootURL;
    }

    /**
     * Reads no stored value and returns an empty string on every call.
     */
    public static String getToken() {
        return "";
    }
}
