/*
 * Holds the string key names for SharedPreferences entries, grouped into login, user, location,
 * screen, app, server, notification, version-update and system-notice blocks.
 * UserSharedPreferences extends this class so its methods can use the names unqualified. The
 * constants fix only key names; the stored type is decided by whichever setter writes them.
 * Several UserSharedPreferences methods repeat some of these strings as literals
 * ("is_schoolmaster", "has_cradmachine") instead of using the constants. Changing a value here
 * therefore does not move the data those methods read and write, and previously saved entries stay
 * under the old key.
 */
package com.stone.app.sharedpreferences;

/**
 * <li>文件名称:com.stone.app.sharedpreferences.ConstantSharedPreferences.java
 * <li>文件描述:系统用户本地配置常量对象
 *
 */
public class ConstantSharedPreferences {


    /* 登陆--start--------- */

    /** 登陆用户名 */
    public static final String LOGIN_NAME = "login_name";
    /** 登陆用户密码 */
    public static final String LOGIN_PWD = "login_pwd";
    /** 登陆状态 */
    public static final String LOGIN_STATUS = "login_status";

    /* 登陆--end----------- */

    /* 用户--start--------- */

    /** 用户名 */
    public static final String USER_NAME = "user_name";
    /**
     * Sits in the user block next to USER_NAME; it is a separate key, so the two values are stored
     * independently.
     */
    public static final String USER_NAME_NICK = "user_name_nick";
    /** 用户ID */
    public static final String USER_ID = "user_id";
    /** 用户头像 */
    public static final String USER_ICON = "user_icon";
    /** 用户电话 */
    public static final String USER_MOBILE = "user_mobile";
    /** 0-非，1-是 */
    public static final String IS_SCHOOLMASTER = "is_schoolmaster";

    /**
     * Key name only; its value type and meaning are set by the code that stores it.
     */
    public static final String HELP_URL = "help_url";

    public static final String SHOW_OP_SERVICE_FOLDING_ENTRANCE = "show_op_service_folding_entrance";

    /**
     * Same string as the literal used by UserSharedPreferences.setHasCradMachine and
     * hasCradMachine, which store an int with default 0.
     */
    public static final String HAS_CRADMACHINE = "has_cradmachine";

    /**
     * Key name only, kept in the user block.
     */
    public static final String GUIDE_APP = "guide_app";
    /** 用户邮箱 */
    public static final String USER_EMAIL = "user_email";

    /** 用户TOKEN */
    public static final String USER_TOKEN = "user_token";

    /** 用户客户ID */
    public static final String CUSTOMER_ID = "customer_id";

    /** 用户密钥 */
    public static final String CUSTOMER_TOKEN = "customer_token";

    /**
     * Key name only; read and written by code outside these files.
     */
    public static final String IS_NEW_VERSION_TIP_SHOW = "is_new_version_tip_show";
    /* 用户--end----------- */

    /* 地址--start--------- */

    /** 地址-区 */
    public static final String LOCATION_DISTRICT = "location_district";
    /** 地址-市 */
    public static final String LOCATION_CITY = "location_city";
    /** 地址-省 */
    public static final String LOCATION_PROVINCE = "location_province";
    /** 地址-经度 */
    public static final String LOCATION_LONGTITUDE = "location_longtitude";
    /** 地址-纬度 */
    public static final String LOCATION_LATITUDE = "location_latitude";

    /* 地址--end----------- */

    /* 屏幕--start--------- */

    /** 自适应屏幕宽 */
    public static final String DEVICE_WIDTH = "device_width";
    /**
     * Pairs with DEVICE_WIDTH in the screen block.
     */
    public static final String DEVICE_HEIGHT = "device_height";

    /* 屏幕--end----------- */

    /* 应用--start--------- */

    /** 应用版本号 */
    public static final String APP_VERSION_CODE = "app_version_code";

    /** 应用是否前台 */
    public static final String APP_FOREGROUND = "app_foreground";

    /* 应用--end----------- */

    /* 服务器--start--------- */

    /** 服务器状态 */
    public static final String SERVER_STATUS = "server_status";
    /** 服务器公告 */
    public static final String SERVER_NOTIFY = "server_notify";
    /** 服务器时间 */
    public static final String SERVER_TIME = "server_time";
    /** 服务器时间戳 */
    public static final String SERVER_TIMESTAMP = "server_timestamp";
    /** 主服务器HOST */
    public static final String SERVER_HOST = "server_host";
    /** 主服务器端口 */
    public static final String SERVER_PORT = "server_port";
    /** 认证服务器HOST */
    public static final String AUTH_HOST = "auth_host";
    /** 认证服务器端口 */
    public static final String AUTH_PORT = "auth_port";
    /** 消息服务器HOST */
    public static final String MESSAGE_HOST = "message_host";
    /**
     * Belongs to the message-server group beside MESSAGE_HOST and MESSAGE_PORT.
     */
    public static final String MESSAGE_DOMAIN = "message_domain";
    /** 消息服务器端口 */
    public static final String MESSAGE_PORT = "message_port";

    /* 服务器--end----------- */

    /* 通知--start--------- */
    /** 通知是否开启 */
    public static final String SHARED_KEY_SETTING_NOTIFICATION = "shared_key_setting_notification";
    /** 声音开启 */
    public static final String SHARED_KEY_SETTING_SOUND = "shared_key_setting_sound";
    /** 震动开启 */
    public static final String SHARED_KEY_SETTING_VIBRATE = "shared_key_setting_vibrate";
    /* 通知--end----------- */

    /* 版本更新--start--------- */

    public static final String VERSION_FLAG = "version_flag";

    /**
     * Second key of the version-update block alongside VERSION_FLAG.
     */
    public static final String VERSION_UPGRADE= "version_upgrade";


    /* 版本更新--end----------- */

    /* 系统公告--start--------- */

    public static final String SHOW_SYSTEM_MESSAGE= "show_system_message";

    /**
     * Key name only, grouped with the system-notice entries.
     */
    public static final String USER_TERMS_URL = "user_terms_url";

    /**
     * Used by UserSharedPreferences for an accumulating per-user int: positive values passed to
     * its setter are added to the stored count, and other values overwrite it.
     */
    public static final String KINDERGARTEN_LEADER_ASSISTANT_UNREAD_COUNT = "kindergarten_leader_assistant_unread_count";

    /**
     * Same accumulate-or-overwrite int count as the key above, through the teacher setter and
     * getter.
     */
    public static final String TEACHER_ASSISTANT_UNREAD_COUNT = "teacher_assistant_unread_count";


    /* 系统公告--end----------- */

    public static final String USER_INFO_ALL = "user_info_all";
}
