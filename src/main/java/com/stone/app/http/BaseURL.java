/*
 * Holds the server endpoint paths, the response codes, and the helpers that turn a path into a
 * full request URL. Paths are relative. Each getRequestURL_* method reads one server base from the
 * ServerLink held in AppSharedPreferences, makes sure it ends with a slash, and appends the given
 * action. The result depends on the link stored at call time, so URLs built before a link is saved
 * come back empty or as a bare path.
 */
package com.stone.app.http;

import android.text.TextUtils;

import com.stone.app.sharedpreferences.AppSharedPreferences;

/********************************************************
 * 请求的url类，每个url不同，请分类写在这里
 * ********************************************************
 */
public class BaseURL {

    /**
     * Not final, so any code can reassign it at run time.
     */
    public static String CHAR_SET = "utf-8";

    //重新登录错误码
    public static final String[] RESPONSE_CODE_RELOGIN =
    {
        "104","105","106","108","110","111","112","10001",
        "980002"//第三方登录时，无对应user_id
    };
    //需要跳转到指定server请求用户信息的错误码
    public static final String RESPONSE_CODE_SERVER_JUMP = "980001";
    /**
     * The relogin array holds 980002, while 980001 and 980003 have their own constants. The array
     * is final only as a reference, so its elements can still be overwritten.
     */
    public static final String RESPONSE_CODE_THIRD_BIND_NO = "980003";//第三方未绑定错误码

    //账户相关接口
    public static final String ACTION_ACCOUNT_USER_AGREEMENT = "/api/v2/getUserAgreement";     //获取协议
    /**
     * Some paths carry a query string such as utm_medium. The join helpers append the action
     * verbatim, so the query stays intact in the final URL.
     */
    public static final String ACTION_ACCOUNT_USER_FREEZING= "/h5/freeze/descp?utm_medium=app_pricing"; //服务暂停说明
    public static final String ACTION_ACCOUNT_USER_SUBSCRIBE_CANCEL= "/h5/cancel/renewal?utm_medium=app_pricing"; //取消自动续费
    public static final String ACTION_ACCOUNT_PERMISSIONS_LIST = "/api/v2/getUserPrivilegeList";     //获取权限列表
    public static final String ACTION_ACCOUNT_MEASURING_RULER = "/api/v2/getMeasuringRulerList";     //获取应用内可用测量标尺列表
    /**
     * Like the rest of this group, these paths are relative and only form a usable URL once a
     * server base is placed in front of them.
     */
    public static final String ACTION_ACCOUNT_REGISTER = "/api/v2/register";
    public static final String ACTION_ACCOUNT_LOGIN = "/api/v2/login";
    public static final String ACTION_ACCOUNT_THIRD_REGISTER = "/api/v2/createUserByThirdParty";
    public static final String ACTION_ACCOUNT_THIRD_LOGIN = "/api/v2/loginByThirdParty";
    public static final String ACTION_ACCOUNT_MOBILE_EMAIL_CHECK = "/api/v2/checkLoginNameExist";
    public static final String ACTION_ACCOUNT_VERIFICATION_MOBILE = "/api/v2/sendVerificationCode";
    public static final String ACTION_ACCOUNT_VERIFICATION_EMAIL = "/api/v2/sendVerificationCodeEmail";
    public static final String ACTION_ACCOUNT_VERIFICATION_CHECK = "/api/v2/checkVerificationCode";
    public static final String ACTION_ACCOUNT_USERINFO_GET = "/api/v2/userInfo";
    public static final String ACTION_ACCOUNT_USERINFO_MOBILEOREMAIL = "/api/v2/updateMobileOrEmail";
    public static final String ACTION_ACCOUNT_USERINFO_HEAD = "/api/v2/uploadFavicon";
    public static final String ACTION_ACCOUNT_USERINFO_EDIT = "/api/v2/editSimpleInfo";
    public static final String ACTION_ACCOUNT_PASSWORD_EDIT = "/api/v2/updatePassword";
    public static final String ACTION_ACCOUNT_PASSWORD_FIND = "/api/v2/update4Findpwd";
    public static final String ACTION_ACCOUNT_THIRD_BIND = "/api/v2/bindThirdParty";    //第三方绑定
    public static final String ACTION_ACCOUNT_THIRD_BIND_LOGIN = "/api/v2/bindThirdPartyByLogin";
    public static final String ACTION_ACCOUNT_THIRD_BIND_LIST = "/api/v2/bindThirdPartyList";
    public static final String ACTION_ACCOUNT_THIRD_UNBIND = "/api/v2/unBindThirdParty";
    public static final String ACTION_ACCOUNT_DELETE_USER = "/api/v2/deleteUser";             //删除账号
    public static final String ACTION_ACCOUNT_VERIFICATION_PASSWORD = "/api/v2/checkVerificationPwd";


    //服务端接口
    public static final String ACTION_APP_MESSAGE               = "/SupportData.php";       //查询服务端消息
    public static final String ACTION_APP_UPGRADE_CHECK         = "/api/v2/appUpgradeCheck";    //App升级检查

    public static final String ACTION_APP_FUNCTION_SUPPORT      = "/api/v2/functionSupport";    //App功能版本判定

    public static final String ACTION_APP_VIP_TRY_GET           = "/api/v2/appTryGet";
    public static final String ACTION_APP_PARAMS_SETTING        = "/api/v2/getAppParams";      //获取应用配置
    public static final String ACTION_APP_AD_SERVER             = "/api/v2/getAdServer";      //获取应用广告服务器
    public static final String ACTION_APP_AD_SETTING            = "/api/v2/adSetting";      //获取应用广告配置
    //商务接口
    public static final String ACTION_ORDER_LIST                = "/api/v2/getUserOrderList";
    /**
     * Order and product paths. ACTION_ORDER_PAYMENT_LAST has no leading slash, so after a join it
     * sits directly after the separator slash that the helpers add.
     */
    public static final String ACTION_ORDER_DETAIL              = "/api/v2/getUserOrderDetail";
    public static final String ACTION_ORDER_PRODUCT_LIST        = "/api/v2/getProductList";
    public static final String ACTION_ORDER_PRODUCT_PRICE_LIST  = "/api/v2/getProductItemById";
    public static final String ACTION_ORDER_PRODUCT_PRICE_DETAIL= "/api/v2/getPriceById";
    public static final String ACTION_ORDER_PRODUCT_FUNCTION_LIST= "/api/v2/getProductDetailByItemId";
    public static final String ACTION_ORDER_PRODUCT_DETAIL      = "/api/v2/getProductById";  //产品明细
    public static final String ACTION_ORDER_CREATE              = "/api/v2/createOrder";    //创建订单

    public static final String ACTION_ORDER_SUBSCRIPTION_EXPLAIN = "/api/v2/getSubscriptionDescr";  //订阅说明
    public static final String ACTION_ORDER_EXCHANGE_CODE       = "/api/v2/exchange";  //兑换码兑换
    public static final String ACTION_ORDER_PAYMENT_LAST        = "api/v2/getActiveOrderPayment";  //最近支付方式
    public static final String ACTION_ORDER_SYNC                = "/api/v2/synProductOrder";  //产品订单同步
    public static final String ACTION_ORDER_SUBMIT              = "/api/v2/submitOrder";  //提交订单

    /**
     * H5_PRODUCT_SHOW and H5_PRODUCT_PAY point at the same page and differ only in their
     * utm_medium value. H5_PRODUCT_SHOW_TRY starts without a slash.
     */
    public static final String H5_PRODUCT_SHOW = "/h5/pricing?utm_medium=app_setting";
    public static final String H5_PRODUCT_SHOW_TRY = "h5/try/info?utm_medium=app_setting";
    public static final String H5_PRODUCT_UPGRADE = "/h5/upgrade?utm_medium=app_setting";
    public static final String H5_PRODUCT_UPGRADE_EXPLAIN = "/h5/upgrade/descp?utm_medium=app_setting";
    public static final String H5_PRODUCT_PAY = "/h5/pricing?utm_medium=app_buy";
    public static final String H5_PRODUCT_PAY_EXPLAIN = "/h5/paid/descp?utm_medium=app_pricing";

    //我的云图接口
    public static final String MY_CLOUD_USERINFO                = "/api/v1/mobileBind"; //个人信息(配额)
    /**
     * Cloud folder and file paths; each is appended to a base in the same way as the other paths.
     */
    public static final String MY_CLOUD_CUSTOMER                = "/customer/getinfo.do";
    public static final String MY_CLOUD_FOLDER_LIST             = "/folder/list.do";
    public static final String MY_CLOUD_FOLDER_NEW              = "/folder/new.do";
    public static final String MY_CLOUD_FOLDER_EDIT             = "/folder/edit.do";
    public static final String MY_CLOUD_FOLDER_INFO             = "/folder/getinfo.do";
    public static final String MY_CLOUD_FOLDER_MOVE             = "/folder/move.do";
    public static final String MY_CLOUD_FOLDER_DELETE           = "/folder/delete.do";
    public static final String MY_CLOUD_FILE_NEW                = "/file/new.do";
    public static final String MY_CLOUD_FILE_EDIT               = "/file/edit.do";
    public static final String MY_CLOUD_FILE_LIST               = "/file/list.do";
    public static final String MY_CLOUD_FILE_INFO               = "/file/getinfo.do";
    public static final String MY_CLOUD_FILE_MOVE               = "/file/move.do";
    public static final String MY_CLOUD_FILE_DELETE             = "/file/delete.do";
    public static final String MY_CLOUD_FILE_UPLOAD_CHECK       = "/file/detectUpload.do";
    public static final String MY_CLOUD_FILE_UPLOAD_DRAWING     = "/upload.do";
    public static final String MY_CLOUD_FILE_DOWNLOAD_DRAWING   = "/download.do";
    public static final String MY_CLOUD_FILE_DOWNLOAD_THUMB   = "/getthumb.do";


    /**
     * Returns the stored login server value itself, with no action appended. It returns an empty
     * string when the server link is missing or its login field is empty.
     */
    public static String getRequestURL_User_Login(){
        // getServerLink is called twice, and this first call guards the second one against null.
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getUser_login();
        if(TextUtils.isEmpty(server)){
            return "";
        }
        return server;
    }

    /**
     * Joins the user server base with action. With no server link the result is an empty string.
     * With a link but an empty user server, the base becomes a lone slash, so the result is a
     * slash followed by action.
     */
    public static String getRequestURL_User(String action){
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getUser_server();
        if(TextUtils.isEmpty(server)){
            server = "";
        }
        String url = server;
        // A separator is added only when it is missing: a base ending in a slash is used as is,
        // and any other base gets one slash appended before action.
        if(!url.endsWith("/")){
            url += "/";
        }
        return url + action;
    }

    /**
     * Same join as getRequestURL_User, using the api server field of the link.
     */
    public static String getRequestURL_Folder(String action){
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getApi_server();
        if(TextUtils.isEmpty(server)){
            server = "";
        }
        String url = server;
        if(!url.endsWith("/")){
            url += "/";
        }
        return url + action;
    }

    /**
     * Same join, using the cloud server field.
     */
    public static String getRequestURL_File(String action){
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getCloud_server();
        if(TextUtils.isEmpty(server)){
            server = "";
        }
        String url = server;
        if(!url.endsWith("/")){
            url += "/";
        }
        return url + action;
    }

    /**
     * Same join, using the yuntu server field.
     */
    public static String getRequestURL_Yuntu(String action){
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getYuntu_server();
        if(TextUtils.isEmpty(server)){
            server = "";
        }
        String url = server;
        if(!url.endsWith("/")){
            url += "/";
        }
        return url + action;
    }

    /**
     * Also reads the yuntu server field, so for the same action it returns the same string as
     * getRequestURL_Yuntu.
     */
    public static String getRequestURL_H5(String action){
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getYuntu_server();
        if(TextUtils.isEmpty(server)){
            server = "";
        }
        String url = server;
        if(!url.endsWith("/")){
            url += "/";
        }
        return url + action;
    }

    /**
     * Same join, using the global server field.
     */
    public static String getRequestURL_Global(String action){
        if(AppSharedPreferences.getInstance().getServerLink() == null){
            return "";
        }
        String server = AppSharedPreferences.getInstance().getServerLink().getGlobal_server();
        if(TextUtils.isEmpty(server)){
            server = "";
        }
        String url = server;
        if(!url.endsWith("/")){
            url += "/";
        }
        return url + action;
    }
}
