/*
 * Keeps app settings, the user session, server lists, ad configuration and feature permissions in
 * one private Android SharedPreferences file, reached through a shared instance that is created
 * when first needed. Plain values go straight through typed put and get calls, and each write is
 * committed synchronously. Model objects and lists are stored as JSON strings, made by fastjson or
 * by the model's toString, and parsed back on read; an empty string stands for "nothing stored".
 * Several getters build default values when nothing is stored, and only getAppParams saves its
 * default. checkAdDataShow first checks the user's feature permissions and then the stored ad
 * setting, and checking that setting can blank a slot's cached ad data.
 */
package com.stone.app.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.stone.app.ApplicationStone;
import com.stone.app.model.AppAdDetail;
import com.stone.app.model.AppAdOther;
import com.stone.app.model.AppFunctionPoint;
import com.stone.app.model.AppParams;
import com.stone.app.model.AppSetting_Ad;
import com.stone.app.model.AppSetting_Ad_Public_Other;
import com.stone.app.model.AppUpgradeInfo;
import com.stone.app.model.CADMeasureRecord;
import com.stone.app.model.MyCloudAuthPath;
import com.stone.app.model.MyCloudLookup;
import com.stone.app.model.MyCloudServer;
import com.stone.app.model.NewUserInfoAllModel;
import com.stone.tools.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置数据类(配置信息)，SharedPreferences 保存Key-Vale键值对，通常用于保存少量的数据。<br/>
 * 可保存的数据类型包括String、int、float、long和boolean。通过简单的键值对保存在XML中。
 */
public class AppSharedPreferences extends ConstantSharedPreferences {

    /**
     * 数据缓存对象
     */
    private SharedPreferences app = null;

    /**
     * 实例对象
     */
    private static AppSharedPreferences instance;

    /**
     * 获取单例
     *
     * @return 返回 AppSharedPreferences 对象
     */
    public static AppSharedPreferences getInstance() {
        // The instance is built on the first call and reused after that. The constructor is
        // public, so other instances can exist, but each opens the same named file and so reads
        // and writes the same data.
        if (null == instance) {
            instance = new AppSharedPreferences();
        }
        return instance;
    }

    /**
     * 构造函数
     */
    public AppSharedPreferences() {
        super();

        // MODE_PRIVATE limits the file to this app. ApplicationStone.getInstance() must already
        // return a usable context when the first instance is built, because every method here goes
        // through this handle.
        this.app = ApplicationStone.getInstance().getSharedPreferences(
                "app_gstar_data", Context.MODE_PRIVATE);
    }

    /**
     * 删除所有数据
     */
    public void clearData() {
        // Removes every key at once, including login data, server caches, ad data and permissions,
        // so every getter then returns its default or builds one again.
        this.app.edit().clear().commit();
    }

    /**
     * 保存String数据参数
     *
     * @param key   更新Key
     * @param value 更新Value
     */
    public boolean setStringValue(String key, String value) {
        // commit writes synchronously and returns whether the write reached storage. Only this
        // method and setAppRunFirst pass that result back; the other setters drop it.
        return this.app.edit().putString(key, value).commit();
    }

    /**
     * 获取String数据参数
     *
     * @param key          读取Key
     * @param defaultValue 默认Value
     * @return 结果
     */
    public String getStringValue(String key, String defaultValue) {
        // defaultValue is returned only when the key is absent. If the key holds a value of
        // another type, SharedPreferences throws ClassCastException instead.
        return this.app.getString(key, defaultValue);
    }

    /**
     * 保存布尔型数据参数
     *
     * @param key   更新Key
     * @param value 更新Value
     */
    public void setBooleanValue(String key, boolean value) {
        this.app.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取布尔型数据参数
     *
     * @param key          更新Key
     * @param defaultValue 默认Value
     * @return 结果
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return this.app.getBoolean(key, defaultValue);
    }

    /**
     * 保存数据参数
     *
     * @param key   更新Key
     * @param value 更新Value
     */
    public void setFloatValue(String key, Float value) {
        this.app.edit().putFloat(key, value).commit();
    }

    /**
     * 获取浮点型数据参数
     *
     * @param key          更新Key
     * @param defaultValue 默认Value
     * @return 结果
     */
    public Float getFloatValue(String key, Float defaultValue) {
        return this.app.getFloat(key, defaultValue);
    }

    /**
     * 保存数据参数
     *
     * @param key   更新Key
     * @param value 更新Value
     */
    public void setLongValue(String key, Long value) {
        this.app.edit().putLong(key, value).commit();
    }

    /**
     * 获取长整型数据参数
     *
     * @param key          更新Key
     * @param defaultValue 默认Value
     * @return 结果
     */
    public Long getLongValue(String key, long defaultValue) {
        // The primitive long from getLong is boxed into a Long here, and callers such as
        // getBackToHomeTimeLast unbox it again.
        return this.app.getLong(key, defaultValue);
    }

    /**
     * 保存数据参数
     *
     * @param key   更新Key
     * @param value 更新Value
     */
    public void setIntValue(String key, int value) {
        this.app.edit().putInt(key, value).commit();
    }

    /**
     * 获取整型数据参数
     *
     * @param key          更新Key
     * @param defaultValue 默认Value
     * @return 结果
     */
    public int getIntValue(String key, int defaultValue) {
        return this.app.getInt(key, defaultValue);
    }

    /**
     * 记录程序启动次数，每次调用后+1
     *
     * @param value 计数键后缀
     */
    public void setAppStartCount(int value) {
        // Reads the count, adds one and writes it back, so there is one counter for each suffix.
        // For example, a stored 4 under suffix 3 (key "AppStartCount_3") becomes 5. A missing key
        // starts from 0, so the first call stores 1.
        int temp = this.app.getInt("AppStartCount_" + value, 0);
        temp = temp + 1;
        this.app.edit().putInt("AppStartCount_" + value, temp)
                .commit();
    }

    /**
     * 获取程序启动次数
     *
     * @param value 计数键后缀
     * @return 程序启动次数
     */
    public int getAppStartCount(int value) {
        // Returns 0 for a suffix that has never been counted.
        return this.app.getInt("AppStartCount_" + value, 0);
    }

    /**
     * 设置引导页显示设置
     *
     * @param value 是否显示
     */
    public void setGuideShow(boolean value) {
        this.app.edit().putBoolean("GuideShow", value).commit();
    }

    /**
     * 获取引导页显示设置
     *
     * @return 是否显示
     */
    public boolean getGuideShow() {
        return this.app.getBoolean("GuideShow", false);
    }

    /**
     * 获取程序展示方式是否为第一次使用
     *
     * @return 是否为第一次使用
     */
    public boolean getAppRunFirst() {
        return this.app.getBoolean("AppRunFirst", false);
    }

    /**
     * 设置程序展示方式是否为第一次使用
     *
     * @param value 展示方式标识
     * @return 是否保存成功
     */
    public boolean setAppRunFirst(boolean value) {
        return this.app.edit().putBoolean("AppRunFirst", value).commit();
    }

    /**
     * 设置登录名称
     *
     * @param value 要设置的值
     */
    public void setLoginName(String value) {
        this.app.edit().putString("login_name", value).commit();
    }

    /**
     * 获取登录名称
     *
     * @return 返回默认值或当前登录名称
     */
    public String getLoginName() {
        // An empty string means no saved login name. Callers should test for "" rather than null.
        return this.app.getString("login_name", "");
    }

    /**
     * 设置登录密码
     *
     * @param value 要设置的值
     */
    public void setLoginPwd(String value) {
        this.app.edit().putString("login_pwd", value).commit();
    }

    /**
     * 获取登录密码
     *
     * @return 返回默认值或当前登录密码
     */
    public String getLoginPwd() {
        return this.app.getString("login_pwd", "");
    }

    /**
     * 设置用户登录状态
     *
     * @param value 要设置的值
     */
    public void setUserLoginStatus(boolean value) {
        this.app.edit().putBoolean("login_status", value).commit();
    }

    /**
     * 获取用户登录状态
     *
     * @return 返回默认值或当前用户登录状态
     */
    public boolean getUserLoginStatus() {
        return this.app.getBoolean("login_status", false);
    }

    /**
     * 用户信息Token
     *
     * @param value 要设置的值
     */
    public void setUserToken(String value) {
        this.app.edit().putString("user_token", value).commit();
    }

    /**
     * 获取用户信息Token
     *
     * @return 返回默认值或当前Token
     */
    public String getUserToken() {
        // "" means no token is stored. setUserInfoAll overwrites this key only when the incoming
        // model carries a non-empty token.
        return this.app.getString("user_token", "");
    }

    /**
     * 用户信息详情
     *
     * @param value 要设置的值
     */
    public void setUserInfoAll(NewUserInfoAllModel value) {
        // A null model, or one without user info, blanks the stored JSON so that getUserInfoAll
        // returns null. The separate per-field keys and the token keep their old values.
        if (null == value || null == value.getUserInfo()) {
            this.app.edit().putString("user_info_all", "").commit();
        } else {
            // The model is saved through toString and read back with JSON.parseObject, so
            // NewUserInfoAllModel.toString must produce JSON that fastjson can parse back into the
            // same class.
            this.app.edit().putString("user_info_all", value.toString()).commit();

            if (null != value.getUserInfo()) {
                // Each field is copied to its own key, so getters such as getUserId and
                // getUserEmail return it without parsing the whole JSON. These writes go through
                // the shared instance, which uses the same file.
                getInstance().setUserId(value.getUserInfo().getId());
                getInstance().setUserName(value.getUserInfo().getName());
                getInstance().setUserNickName(value.getUserInfo().getNickName());
                getInstance().setUserIcon(value.getUserInfo().getFavicon());
                getInstance().setUserMobile(value.getUserInfo().getMobile());
                getInstance().setUserEmail(value.getUserInfo().getEmail());
            }
            // An empty token in the new model leaves the earlier token in place instead of erasing
            // it.
            if (!TextUtils.isEmpty(value.getUtoken())) {
                getInstance().setUserToken(value.getUtoken());
            }
        }
    }

    /**
     * 获取用户信息详情
     *
     * @return 返回默认值或当前信息详情
     */
    public NewUserInfoAllModel getUserInfoAll() {
        // A missing or empty entry gives null, so callers must check for null before using the
        // model.
        String userInfoStr = this.app.getString("user_info_all", "");
        if (!TextUtils.isEmpty(userInfoStr)) {
            return JSON.parseObject(userInfoStr, NewUserInfoAllModel.class);
        }
        return null;
    }

    /**
     * 设置用户信息ID
     *
     * @param value 要设置的值
     */
    public void setUserId(String value) {
        this.app.edit().putString("user_id", value).commit();
    }

    /**
     * 获取用户信息ID
     *
     * @return 返回默认值或当前信息ID
     */
    public String getUserId() {
        return this.app.getString("user_id", "");
    }

    /**
     * 用户名
     *
     * @param value 要设置的值
     */
    public void setUserName(String value) {
        this.app.edit().putString("user_name", value).commit();
    }

    /**
     * 获取用户名
     *
     * @return 返回默认值或当前用户名
     */
    public String getUserName() {
        return this.app.getString("user_name", "");
    }

    /**
     * 用户头像
     *
     * @param value 要设置的值
     */
    public void setUserIcon(String value) {
        this.app.edit().putString("user_icon", value).commit();
    }

    /**
     * 获取用户头像
     *
     * @return 返回默认值或当前头像
     */
    public String getUserIcon() {
        return this.app.getString("user_icon", "");
    }

    /**
     * 用户昵称
     *
     * @param value 要设置的值
     */
    public void setUserNickName(String value) {
        this.app.edit().putString("user_name_nick", value).commit();
    }

    /**
     * 获取用户昵称
     *
     * @return 返回默认值或当前昵称
     */
    public String getUserNickName() {
        return this.app.getString("user_name_nick", "");
    }

    /**
     * 用户手机
     *
     * @param value 要设置的值
     */
    public void setUserMobile(String value) {
        this.app.edit().putString("user_mobile", value).commit();
    }

    /**
     * 获取用户手机
     *
     * @return 返回默认值或当前手机
     */
    public String getUserMobile() {
        return this.app.getString("user_mobile", "");
    }

    /**
     * 用户邮箱
     *
     * @param value 要设置的值
     */
    public void setUserEmail(String value) {
        this.app.edit().putString("user_email", value).commit();
    }

    /**
     * 获取用户邮箱
     *
     * @return 返回默认值或当前邮箱
     */
    public String getUserEmail() {
        return this.app.getString("user_email", "");
    }

    /**
     * Stores the customer token under its own key, separate from user_token. Nothing in this class
     * writes both keys together.
     */
    public void setCustomerToken(String value) {
        app.edit().putString("customer_token", value).commit();
    }

    /**
     * 客户token
     */
    public String getCustomerToken() {
        return app.getString("customer_token", "");
    }

    public void setCustomerId(String value) {
        app.edit().putString("customer_id", value).commit();
    }

    /**
     * 客户ID
     */
    public String getCustomerId() {
        return app.getString("customer_id", "");
    }

    /**
     * 获取服务器时间戳
     *
     * @return 返回默认值或当前顺序值
     */
    public long getServerTimeStampNow() {
        // When no server time has been saved, the current device time is returned, so a caller
        // cannot tell a saved value from this fallback.
        return app.getLong("server_time", System.currentTimeMillis());
    }

    /**
     * 设置服务器时间戳
     *
     * @param value 要设置的值
     */
    public void setServerTimeStampNow(long value) {
        app.edit().putLong("server_time", value).commit();
    }

    /**
     * 获取从后台回到前台标识
     *
     * @return 返回默认值或当前标识
     */
    public boolean getAppBackgroundToForeground() {
        return app.getBoolean("app_foreground", false);
    }

    /**
     * 设置从后台回到前台标识
     *
     * @param value 要设置的值
     */
    public void setAppBackgroundToForeground(boolean value) {
        app.edit().putBoolean("app_foreground", value).commit();
    }

    /**
     * 获取因广告进入后台标识
     *
     * @return 返回默认值或当前标识
     */
    public boolean getAppBackgroundFromAD() {
        return app.getBoolean("app_backgound_ad", false);
    }

    /**
     * 设置因广告进入后台标识
     *
     * @param value 要设置的值
     */
    public void setAppBackgroundFromAD(boolean value) {
        app.edit().putBoolean("app_backgound_ad", value).commit();
    }

    /**
     * 获取当前版本唯一信息
     *
     * @return 当前版本唯一信息
     */
    public int getVersionFlag() {
        return this.app.getInt("version_flag", 0);
    }

    /**
     * 设置当前版本唯一信息
     *
     * @param value 要设置的唯一信息
     */
    public void setVersionFlag(int value) {
        this.app.edit().putInt("version_flag", value).commit();
    }

    /**
     * 获取当前版本编号
     *
     * @return 当前版本编号
     */
    public int getAppVersionCode() {
        return this.app.getInt("app_version_code", 0);
    }

    /**
     * 设置当前版本编号
     *
     * @param value 要版本编号的唯一信息
     */
    public void setAppVersionCode(int value) {
        this.app.edit().putInt("app_version_code", value).commit();
    }

    /**
     * 获取是否是否升级
     *
     * @return 是否是否升级
     */
    public boolean getVersionUpgrade() {
        return this.app.getBoolean("version_upgrade", false);
    }

    /**
     * 设置是否升级
     *
     * @param value 是否已经升级
     */
    public void setVersionUpgrade(boolean value) {
        this.app.edit().putBoolean("version_upgrade", value).commit();
    }

    /**
     * 保存是否已创建快捷方式
     *
     * @param index 快捷方式标识
     * @param value 是否已经创建
     */
    public void saveIsCreateShortCut(String index, boolean value) {
        // 标识与状态分开保存，避免同一Key的类型被覆盖
        app.edit().putString("IS_CREATE_SHORTCUT_INDEX", index).commit();
        // Only the most recent index is kept. Saving for a second index replaces the first, so
        // getIsCreateShortCut then reports false for the earlier index.
        app.edit().putBoolean("IS_CREATE_SHORTCUT", value).commit();
    }

    /**
     * 获取是否已创建快捷方式
     *
     * @param value 快捷方式标识
     * @return 是否已经创建
     */
    public boolean getIsCreateShortCut(String value) {
        // Returns true only when the stored index matches ignoring case and the stored flag is
        // true. For example, after saving ("a", true), asking for "A" gives true and asking for
        // "b" gives false.
        String str = app.getString("IS_CREATE_SHORTCUT_INDEX", "");
        if (value.equalsIgnoreCase(str)) {
            return app.getBoolean("IS_CREATE_SHORTCUT", false);
        }
        return false;
    }

    /**
     * 获取自动登录信息
     *
     * @return 是否自动登录
     */
    public boolean getAutoLogin() {
        return this.app.getBoolean("AutoLogin", false);
    }

    /**
     * 设置自动登录信息
     *
     * @param value 要设置的值
     */
    public void setAutoLogin(boolean value) {
        this.app.edit().putBoolean("AutoLogin", value).commit();
    }

    /**
     * 获取是否显示文件展示方式选择对话框
     *
     * @return 是否显示选择对话框
     */
    public boolean getOpenFileModeDialog() {
        return this.app.getBoolean("OpenModeShow", false);
    }

    /**
     * 设置是否显示文件展示方式选择对话框
     *
     * @param value 是否显示文件展示方式选择对话框
     */
    public void setOpenFileModeDialog(boolean value) {
        this.app.edit().putBoolean("OpenModeShow", value).commit();
    }

    /**
     * 获取文件展示方式
     *
     * @return 文件展示方式
     */
    public int getOpenFileMode() {
        // Returns 0 when no mode was ever chosen; the meaning of each mode number is set by the
        // callers.
        return this.app.getInt("OpenMode", 0);
    }

    /**
     * 设置文件展示方式
     *
     * @param value 要设置的值
     */
    public void setOpenFileMode(int value) {
        this.app.edit().putInt("OpenMode", value).commit();
    }

    /**
     * 获取云盘缩略图显示方式
     *
     * @return 云盘缩略图显示方式
     */
    public int getCloudDrawingThumbnail() {
        return this.app.getInt("CloudDrawingThumbnail", 0);
    }

    /**
     * 设置云盘缩略图显示方式
     *
     * @param value 要设置的值
     */
    public void setCloudDrawingThumbnail(int value) {
        this.app.edit().putInt("CloudDrawingThumbnail", value).commit();
    }

    /**
     * 设置应用列表模式
     *
     * @param value <br>
     *              false:正常打开模式,<br>
     *              true:编辑模式
     */
    public void setAppListDataEditMode(boolean value) {
        this.app.edit().putBoolean("AppListDataEditMode", value).commit();
    }

    /**
     * 获取应用列表模式
     *
     * @return 正常打开模式 编辑模式
     */
    public boolean getAppListDataEditMode() {
        return this.app.getBoolean("AppListDataEditMode", false);
    }

    /**
     * 设置判断是否是模拟鼠标首次引导
     *
     * @param value 是否首次引导
     */
    public void setAppSimulatedMouseFirstUser(boolean value) {
        app.edit().putBoolean("AppSimulatedMouseFirstUser", value).commit();
    }

    /**
     * 获取判断是否是模拟鼠标首次引导
     */
    public boolean getAppSimulatedMouseFirstUser() {
        return app.getBoolean("AppSimulatedMouseFirstUser", false);
    }


    /**
     * 设置图纸搜索输入条件
     *
     * @param value 输入条件值
     */
    public void setCADFindInputValue(String value) {
        // A null or empty value is ignored, so this setter cannot clear the last search term; the
        // previous value stays stored.
        if (!TextUtils.isEmpty(value)) {
            app.edit().putString("AppCADFindInputValue", value).commit();
        }
    }

    /**
     * 获取图纸搜索输入条件
     *
     * @return 输入条件值
     */
    public String getCADFindInputValue() {
        return app.getString("AppCADFindInputValue", "");
    }

    /**
     * 获取服务器地址状态
     */
    public int getAppServerDebug() {
        // Returns 0 until a state is saved. Like every other key here, the state lasts until it is
        // overwritten or clearData runs.
        return this.app.getInt("AppServerDebugState", 0);
    }

    /**
     * 设置服务器地址状态
     *
     * @param value 服务器地址状态
     */
    public void setAppServerDebug(int value) {
        this.app.edit().putInt("AppServerDebugState", value).commit();
    }

    /*********************************************************** 服务器数据 ***********************************************************/

    /**
     * 获取授权服务器列表，无缓存时返回默认列表
     */
    public List<MyCloudAuthPath> getServerAuthPathList() {
        // The result stays null if the key is empty or if parsing throws.
        List<MyCloudAuthPath> result = null;
        try {
            String authPathListStr = app.getString("BaseURL_getServerAuthPathList", "");
            if (!TextUtils.isEmpty(authPathListStr)) {
                result = JSON.parseArray(authPathListStr, MyCloudAuthPath.class);
            }
        } catch (Exception ex) {
            // A parse failure is printed and swallowed, so a corrupt cache falls through to the
            // built-in list instead of ending the call.
            ex.printStackTrace();
        }

        // Both a missing cache and a stored empty list ("[]") lead to the defaults. The defaults
        // are returned but not saved, so they are built again on each such call.
        if (null == result || result.size() < 1) {
            result = new ArrayList<>();

            String[] cnUrls = {"https://east.domain-one.example",
                    "https://east.domain-two.example",
                    "https://east.domain-three.example",
                    "https://east.domain-four.example",
                    "https://east.domain-five.example"};
            String[] usUrls = {
                    "https://west.domain-six.example",
                    "https://main.domain-six.example",
                    "https://west.domain-two.example",
                    "https://west.domain-seven.example",
                    "https://west.domain-eight.example",
            };
            String[] krUrls = {
                    "https://north.domain-two.example",
                    "https://north.domain-one.example",
                    "https://north.domain-six.example",
                    "https://north.domain-seven.example",
                    "https://north.domain-eight.example",
            };
            String[] allUrls = {
                    "https://main.domain-six.example",
                    "https://main.domain-two.example",
                    "https://east.domain-one.example",
                    "https://main.domain-three.example",
            };

            // The default list holds four entries in this order: CN, US, KR and "all". Callers
            // choosing by country compare against these codes.
            MyCloudAuthPath cnPath = new MyCloudAuthPath();
            cnPath.setCountry("CN");
            // Arrays.asList returns a fixed-size list, so adding to or removing from an entry's
            // path list throws UnsupportedOperationException, while replacing an element is
            // allowed.
            cnPath.setAuthPath(Arrays.asList(cnUrls));
            result.add(cnPath);

            MyCloudAuthPath usPath = new MyCloudAuthPath();
            usPath.setCountry("US");
            usPath.setAuthPath(Arrays.asList(usUrls));
            result.add(usPath);

            MyCloudAuthPath krPath = new MyCloudAuthPath();
            krPath.setCountry("KR");
            krPath.setAuthPath(Arrays.asList(krUrls));
            result.add(krPath);

            MyCloudAuthPath allPath = new MyCloudAuthPath();
            allPath.setCountry("all");
            allPath.setAuthPath(Arrays.asList(allUrls));
            result.add(allPath);
        }

        return result;
    }

    /**
     * 设置授权服务器列表
     *
     * @param value 授权服务器列表
     */
    public void setServerAuthPathList(List<MyCloudAuthPath> value) {
        // Passing null stores "", which getServerAuthPathList treats as absent and answers with
        // its built-in defaults.
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getServerAuthPathList", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getServerAuthPathList", "").commit();

        }
    }

    /**
     * 客户端获取服务器列表本地时间
     *
     * @return 本地时间(毫秒)
     */
    public long getServerListLocalTime() {
        // When nothing has been saved, this returns a fixed constant, written as seconds times
        // 1000 to give milliseconds.
        return app.getLong("getServerListLocalTime", 1262278861L * 1000L);
    }

    /**
     * 客户端获取服务器列表本地时间
     *
     * @param value 当前时间
     */
    public void setServerListLocalTime(long value) {
        app.edit().putLong("getServerListLocalTime", value).commit();
    }

    /**
     * 获取服务器列表
     */
    public List<MyCloudServer> getServerList() {
        // Unlike the auth path list, this gives null when nothing is stored and supplies no
        // defaults.
        List<MyCloudServer> result = null;
        String serverStr = app.getString("BaseURL_getServerList", "");
        if (!TextUtils.isEmpty(serverStr)) {
            result = JSON.parseArray(serverStr, MyCloudServer.class);
        }
        return result;
    }

    /**
     * 设置服务器列表
     *
     * @param value 服务器列表
     */
    public void setServerList(List<MyCloudServer> value) {
        // Passing null stores "", which makes getServerList return null again.
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getServerList", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getServerList", "").commit();

        }
    }

    /**
     * 获取默认服务器信息
     */
    public MyCloudServer getServerListDefault() {
        // Gives null when no default server has been saved.
        MyCloudServer result = null;
        String myCloudServerStr = app.getString("BaseURL_getServerListDefault", "");
        if (!TextUtils.isEmpty(myCloudServerStr)) {
            result = JSON.parseObject(myCloudServerStr, MyCloudServer.class);
        }
        return result;
    }

    /**
     * 设置默认服务器信息
     *
     * @param value 服务器信息
     */
    public void setServerListDefault(MyCloudServer value) {
        // Passing null stores "", so the next getServerListDefault returns null.
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getServerListDefault", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getServerListDefault", "").commit();
        }
    }

    /**
     * 通过验证获取服务器信息
     */
    public MyCloudServer getServerListDefaultCode() {
        MyCloudServer result = null;
        // Kept under a different key from the default server, so saving or clearing one never
        // changes the other.
        String myCloudServerStr = app.getString("BaseURL_getServerListDefaultCode", "");
        if (!TextUtils.isEmpty(myCloudServerStr)) {
            result = JSON.parseObject(myCloudServerStr, MyCloudServer.class);
        }
        return result;
    }

    /**
     * 通过验证设置服务器信息
     *
     * @param value 服务器信息
     */
    public void setServerListDefaultCode(MyCloudServer value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getServerListDefaultCode", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getServerListDefaultCode", "").commit();
        }
    }

    /**
     * 获取当前服务器路劲信息
     */
    public MyCloudLookup getServerLink() {
        // Gives null when no link has been saved.
        MyCloudLookup result = null;
        String myCloudLookupStr = app.getString("BaseURL_getServerLink", "");
        if (!TextUtils.isEmpty(myCloudLookupStr)) {
            result = JSON.parseObject(myCloudLookupStr, MyCloudLookup.class);
        }
        return result;
    }

    /**
     * 设置当前服务器路劲信息
     *
     * @param value 服务器路劲信息
     */
    public void setServerLink(MyCloudLookup value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getServerLink", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getServerLink", "").commit();
        }
    }

    /*********************************************************** 权限数据 ***********************************************************/
    /**
     * 获取应用权限功能
     */
    public List<AppFunctionPoint> getAppFunctionPoint() {
        List<AppFunctionPoint> result = null;
        // These permissions are kept apart from the user permissions that
        // checkFunctionPointUseable reads, so this list plays no part in that check.
        String myCloudAppFunctionPointStr = app.getString("getAppFunctionPoint", "");
        if (!TextUtils.isEmpty(myCloudAppFunctionPointStr)) {
            result = JSON.parseArray(myCloudAppFunctionPointStr, AppFunctionPoint.class);
        }
        return result;
    }

    /**
     * 设置应用权限功能
     *
     * @param value 应用权限功能列表
     */
    public void setAppFunctionPoint(List<AppFunctionPoint> value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("getAppFunctionPoint", valueStr).commit();
        } else {
            app.edit().putString("getAppFunctionPoint", "").commit();
        }
    }

    /*********************************************************** 应用基础配置 ***********************************************************/
    /**
     * 设置应用配置信息
     *
     * @param value 应用配置信息
     */
    public void setAppParams(AppParams value) {
        if (null != value) {
            // The object is saved through toString and parsed back with JSON.parseObject, so
            // AppParams.toString must produce parseable JSON.
            app.edit().putString("App_AppParams", value.toString()).commit();
        } else {
            app.edit().putString("App_AppParams", "").commit();
        }
    }

    /**
     * 获取应用配置信息
     */
    public AppParams getAppParams() {
        AppParams result;
        String value = app.getString("App_AppParams", "");
        if (!TextUtils.isEmpty(value)) {
            result = JSON.parseObject(value, AppParams.class);
        } else {
            //设置默认数据返回
            result = new AppParams();
            result.setHelpVideoUrl("");
            result.setSkillNewsUrl("");
            // 24 * 60 * 60 = 86,400, the number of seconds in one day.
            result.setBackToHomeInterval(24 * 60 * 60L);//默认为一天
            this.setAppParams(result);
        }

        return result;
    }

    /**
     * 获取上次回到首页的时间
     */
    public long getBackToHomeTimeLast() {
        // Uses the same fixed constant fallback as getServerListLocalTime, read through
        // getLongValue and unboxed to a long.
        return getLongValue("BackToHomeTimeLast", 1262278861L * 1000L);
    }

    /**
     * 设置上次回到首页的时间
     *
     * @param value 时间:毫秒
     */
    public void setBackToHomeTimeLast(long value) {
        setLongValue("BackToHomeTimeLast", value);
    }

    /**
     * 设置广告配置信息
     *
     * @param value 广告配置信息
     */
    public void setAdSetting(AppSetting_Ad value) {
        if (null != value) {
            // Saved through toString and parsed back by getAdSetting, so AppSetting_Ad.toString
            // must produce JSON.
            app.edit().putString("App_AdSetting", value.toString()).commit();
        } else {
            app.edit().putString("App_AdSetting", "").commit();
            // Clearing the ad setting also blanks the cached ad data for types 1, 2, 8 and 9, the
            // same four type codes that checkAdSettingStatus and checkAdSettingValid recognise.
            setAdData(null, "1");
            setAdData(null, "2");
            setAdData(null, "8");
            setAdData(null, "9");
        }
    }

    /**
     * 获取广告配置信息
     */
    public AppSetting_Ad getAdSetting() {
        AppSetting_Ad result;
        String value = app.getString("App_AdSetting", "");
        if (!TextUtils.isEmpty(value)) {
            result = JSON.parseObject(value, AppSetting_Ad.class);
        } else {
            // With no stored setting, a default object is built on every call and not saved,
            // unlike getAppParams.
            result = new AppSetting_Ad();

            AppSetting_Ad_Public_Other splash = new AppSetting_Ad_Public_Other();
            splash.setMaxWaitTime(2.0);
            splash.setCoolingTime(120);
            splash.setShowTime(4);
            // Status 0 means checkAdSettingStatus("2") returns false while no setting is stored.
            splash.setStatus(0);
            splash.setLocalCacheTime(1262278861000L);
            result.setAd_setting_splash(splash);

            // 其余广告位共用同一默认配置
            AppSetting_Ad_Public_Other other = new AppSetting_Ad_Public_Other();
            // One object fills all seven slots, so changing a field through any slot of this
            // default changes it in every slot. Each slot has status 0, so checkAdSettingStatus
            // returns false for types 1, 8 and 9.
            other.setAd_id("");
            other.setStatus(0);
            other.setCount(0);
            other.setValid_time(1000L);
            other.setInterval(1000);
            result.setAd_setting_buy(other);
            result.setAd_setting_cloudFlow(other);
            result.setAd_setting_drawing(other);
            result.setAd_setting_homeBanner(other);
            result.setAd_setting_homeFlow(other);
            result.setAd_setting_hometop(other);
            result.setAd_setting_login(other);
        }

        return result;
    }

    /**
     * 设置广告配置服务器
     *
     * @param value 广告配置服务器
     */
    public void setAdServer(AppSetting_Ad_Public_Other value) {
        if (null != value) {
            app.edit().putString("App_AdServer", value.toString()).commit();
        } else {
            app.edit().putString("App_AdServer", "").commit();
        }
    }

    /**
     * 获取广告配置服务器
     */
    public AppSetting_Ad_Public_Other getAdServer() {
        AppSetting_Ad_Public_Other result;
        String value = app.getString("App_AdServer", "");
        if (!TextUtils.isEmpty(value)) {
            result = JSON.parseObject(value, AppSetting_Ad_Public_Other.class);
        } else {
            // This default is not saved, so it is built again on each call until a server is
            // stored; 60 * 60 gives a valid_time of 3,600.
            result = new AppSetting_Ad_Public_Other();
            result.setHost("");
            result.setValid_time(60 * 60L);
            result.setLocalCacheTime(1262278861000L);
        }

        return result;
    }

    /**
     * 设置广告配置
     *
     * @param value 广告数据
     * @param type  广告类型
     */
    public void setAdData(AppAdOther value, String type) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            // The key is "App_AdData_" followed by the type; for example, type "8" is stored under
            // "App_AdData_8".
            app.edit().putString("App_AdData_" + type, valueStr).commit();
        } else {
            app.edit().putString("App_AdData_" + type, "").commit();
        }
    }

    /**
     * 获取广告配置
     *
     * @param type 广告类型
     */
    public AppAdOther getAdData(String type) {
        String value = app.getString("App_AdData_" + type, "");
        if (!TextUtils.isEmpty(value)) {
            // Returns a new empty AppAdOther rather than null when nothing is stored, so callers
            // must check getAd() for null or an empty list.
            return JSON.parseObject(value, AppAdOther.class);
        } else {
            return new AppAdOther();
        }

    }

    /**
     * 获取绘图文件广告显示数据
     */
    public AppAdDetail getAdData_Drawing() {
        try {
            // Returns the first ad stored for type "8", or null when there is none or when reading
            // throws.
            AppAdOther ad = getInstance().getAdData("8");
            if (null != ad && null != ad.getAd() && ad.getAd().size() > 0) {
                return ad.getAd().get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 设置首页横幅广告显示/点击状态信息
     *
     * @param click 是否为点击
     */
    public void setAdData_HomeBannerStatusShow(boolean click, int index) {
        try {
            // Loads the ads for type "1", marks the entry at index as clicked or shown, and saves
            // the whole object back. An index at or above the list size changes nothing; a
            // negative index makes get throw, and the catch prints and ignores the error.
            AppAdOther ad = getInstance().getAdData("1");
            if (null != ad && null != ad.getAd() && ad.getAd().size() > index) {
                if (click) {
                    // The flags are only ever set to true here; they return to false only when new
                    // ad data replaces this entry.
                    ad.getAd().get(index).setStatusClick(true);
                } else {
                    ad.getAd().get(index).setStatusShow(true);
                }
                setAdData(ad, "1");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置绘图文件广告显示/点击状态信息
     *
     * @param click 是否为点击
     */
    public void setAdData_DrawingStatusShow(boolean click, int index) {
        try {
            // The same load, mark and save steps as the home banner method, applied to the ads
            // stored for type "8".
            AppAdOther ad = getInstance().getAdData("8");
            if (null != ad && null != ad.getAd() && ad.getAd().size() > index) {
                if (click) {
                    ad.getAd().get(index).setStatusClick(true);
                } else {
                    ad.getAd().get(index).setStatusShow(true);
                }
                setAdData(ad, "8");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置首页信息流广告显示/点击状态信息
     *
     * @param click 是否为点击
     */
    public void setAdData_HomeFlowStatusShow(boolean click, int index) {
        try {
            // The same load, mark and save steps, applied to the ads stored for type "9".
            AppAdOther ad = getInstance().getAdData("9");
            if (null != ad && null != ad.getAd() && ad.getAd().size() > index) {
                if (click) {
                    ad.getAd().get(index).setStatusClick(true);
                } else {
                    ad.getAd().get(index).setStatusShow(true);
                }
                setAdData(ad, "9");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断广告时候显示
     *
     * @param type 广告类型
     */
    public boolean checkAdDataShow(String type) {
        // If the user's "mcv_ad_close" permission is still usable, ads of every type are hidden,
        // whatever the ad setting says.
        if (getInstance().checkFunctionPointUseable("mcv_ad_close")) {
            return false;
        }
        // Otherwise an ad shows only when that type's stored status is 1. This call can also blank
        // the type's cached ad data.
        if (getInstance().checkAdSettingStatus(type)) {
            return true;
        }

        return false;
    }

    /**
     * 判断广告配置状态时候显示
     *
     * @param type 广告类型
     */
    public boolean checkAdSettingStatus(String type) {
        AppSetting_Ad appSetting_ad = getInstance().getAdSetting();
        if (null != appSetting_ad) {
            // An unknown type keeps status 0 and so is reported as not shown.
            int status = 0;
            if (type.equalsIgnoreCase("1")) {
                status = appSetting_ad.getAd_setting_homeBanner().getStatus();
            } else if (type.equalsIgnoreCase("2")) {
                status = appSetting_ad.getAd_setting_splash().getStatus();
            } else if (type.equalsIgnoreCase("8")) {
                status = appSetting_ad.getAd_setting_drawing().getStatus();
            } else if (type.equalsIgnoreCase("9")) {
                status = appSetting_ad.getAd_setting_homeFlow().getStatus();
            }

            if (status == 1) {
                return true;
            }
        }

        // Any type that is not enabled has its cached ad data blanked, so a disabled slot also
        // drops old ads. With the default setting, this happens on every check for every type.
        getInstance().setAdData(null, type);
        return false;
    }

    /**
     * 判断广告配置缓存时间是否有效
     *
     * @param type 广告类型
     */
    public boolean checkAdSettingValid(String type) {
        AppSetting_Ad appSetting_ad = getInstance().getAdSetting();
        if (null != appSetting_ad) {
            // For an unknown type, both values stay at the current time.
            long localCacheTime = System.currentTimeMillis();
            long valid_time = System.currentTimeMillis();

            if (type.equalsIgnoreCase("1")) {
                localCacheTime = appSetting_ad.getAd_setting_homeBanner().getLocalCacheTime();
                valid_time = appSetting_ad.getAd_setting_homeBanner().getValid_time();
            } else if (type.equalsIgnoreCase("2")) {
                localCacheTime = appSetting_ad.getAd_setting_splash().getLocalCacheTime();
                valid_time = appSetting_ad.getAd_setting_splash().getValid_time();
            } else if (type.equalsIgnoreCase("8")) {
                localCacheTime = appSetting_ad.getAd_setting_drawing().getLocalCacheTime();
                valid_time = appSetting_ad.getAd_setting_drawing().getValid_time();
            } else if (type.equalsIgnoreCase("9")) {
                localCacheTime = appSetting_ad.getAd_setting_homeFlow().getLocalCacheTime();
                valid_time = appSetting_ad.getAd_setting_homeFlow().getValid_time();
            }

            // The cache counts as valid when the difference in seconds that DateUtils reports is
            // at most valid_time. For example, with valid_time 3,600, a reported 3,000 passes and
            // 4,000 fails.
            if (DateUtils.getDateDifferenceSeconds(DateUtils.getDateNow(), DateUtils.getTimeStampToDate(localCacheTime))
                    <= valid_time) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取用户权限功能
     */
    public List<AppFunctionPoint> getUserFunctionPoint() {
        List<AppFunctionPoint> result = null;
        // The user's permissions live under their own key, apart from the app-level list, and give
        // null when nothing is stored.
        String myCloudAppFunctionPointStr = app.getString("BaseURL_getUserFunctionPoint", "");
        if (!TextUtils.isEmpty(myCloudAppFunctionPointStr)) {
            result = JSON.parseArray(myCloudAppFunctionPointStr, AppFunctionPoint.class);
        }
        return result;
    }

    /**
     * 设置用户权限功能
     *
     * @param value 用户权限功能列表
     */
    public void setUserFunctionPoint(List<AppFunctionPoint> value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getUserFunctionPoint", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getUserFunctionPoint", "").commit();
        }
    }

    /**
     * 获取版本更新内容
     */
    public List<AppUpgradeInfo> getAppUpgradeInfo() {
        List<AppUpgradeInfo> result = null;
        // Gives null when no upgrade information has been saved.
        String myCloudAppUpgradeInfoStr = app.getString("BaseURL_getAppUpgradeInfo", "");
        if (!TextUtils.isEmpty(myCloudAppUpgradeInfoStr)) {
            result = JSON.parseArray(myCloudAppUpgradeInfoStr, AppUpgradeInfo.class);
        }
        return result;
    }

    /**
     * 设置版本更新内容
     *
     * @param value 版本更新内容
     */
    public void setAppUpgradeInfo(List<AppUpgradeInfo> value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("BaseURL_getAppUpgradeInfo", valueStr).commit();
        } else {
            app.edit().putString("BaseURL_getAppUpgradeInfo", "").commit();
        }
    }

    /**
     * 判断功能点是否可以使用
     *
     * @param codes 功能点编码
     * @return 是否可用
     */
    public boolean checkFunctionPointUseable(String codes) {
        // The first entry whose code matches ignoring case decides the result, and later entries
        // with the same code are ignored. With no list or no match, the result is false.
        List<AppFunctionPoint> appFunctionPointList = getInstance().getUserFunctionPoint();
        if (null != appFunctionPointList && appFunctionPointList.size() > 0) {
            for (AppFunctionPoint appFunctionPoint : appFunctionPointList) {
                if (appFunctionPoint.getCodes().equalsIgnoreCase(codes)) {
                    // getFunctionPointExpireTimes returns either -1 or a positive remainder, so >=
                    // 0 accepts only a permission with time still left.
                    return this.getFunctionPointExpireTimes(appFunctionPoint) >= 0L;
                }
            }
        }

        return false;
    }

    /**
     * 计算功能点剩余可用时间
     *
     * @param appFunctionPoint 功能点
     * @return 剩余时间(毫秒)，不可用时为-1
     */
    public long getFunctionPointExpireTimes(AppFunctionPoint appFunctionPoint) {
        if (null != appFunctionPoint) {
            // local_date is compared directly with System.currentTimeMillis and is never scaled,
            // so it must already be in milliseconds. The other three values may come in seconds or
            // in milliseconds.
            long start_date = appFunctionPoint.getStart_date();
            long end_date = appFunctionPoint.getEnd_date();
            long requestDate = appFunctionPoint.getRequest_date();
            long local_date = appFunctionPoint.getLocal_date();
            long user_date = System.currentTimeMillis();

            //统一时间
            if (start_date < 10000000000.0f) {//小于该值时间为秒;否则为毫秒
                // For example, a start_date of 1,000 is below the threshold, so it is read as
                // seconds and becomes 1,000,000 milliseconds.
                start_date = start_date * 1000L;
            }
            if (end_date < 10000000000.0f) {
                end_date = end_date * 1000L;
            }
            if (requestDate < 10000000000.0f) {
                requestDate = requestDate * 1000L;
            }

            // A device clock at or before local_date is treated as expired.
            if (user_date <= local_date) {
                return -1L;
            } else if (requestDate > start_date && requestDate < end_date) {
                // Remaining time is the server window left after the request, minus the time
                // passed on the device since local_date. For example, with start 500, request
                // 1,000 and end 2,000 (all in seconds), j is 1,000,000 ms. With local_date
                // 5,000,000 and now 5,300,000, i is 300,000, so 700,000 is returned.
                long i = user_date - local_date;
                long j = end_date - requestDate;
                if (i >= j) {
                    return -1L;
                } else {
                    return j - i;
                }
            } else {
                return -1L;
            }
        } else {
            return -1L;
        }
    }

    /**
     * 获取图纸测量记录
     *
     * @return CADMeasureRecord List
     */
    public List<CADMeasureRecord> getCADMeasureRecordList() {
        List<CADMeasureRecord> result = null;

        String value = app.getString("getCADMeasureRecordList", "");
        if (!TextUtils.isEmpty(value)) {
            // Gives an empty list rather than null when nothing is stored, so callers can add
            // records to it directly.
            result = JSON.parseArray(value, CADMeasureRecord.class);
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * 保存测量记录
     *
     * @param value CADMeasureRecord List
     */
    public void setCADMeasureRecordList(List<CADMeasureRecord> value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            app.edit().putString("getCADMeasureRecordList", valueStr).commit();
        } else {
            // Passing null stores "", after which getCADMeasureRecordList returns an empty list.
            app.edit().putString("getCADMeasureRecordList", "").commit();
        }
    }

    /**
     * 获取意图传递的广告详情数据
     */
    public AppAdDetail getIntentValue_AdData() {
        AppAdDetail result;
        String value = app.getString("ad_detail_model", "");
        if (!TextUtils.isEmpty(value)) {
            // Gives null when nothing is stored, so callers must check before using the result.
            result = JSON.parseObject(value, AppAdDetail.class);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * 设置意图传递的广告详情数据
     *
     * @param value 广告详情
     */
    public void setIntentValue_AdData(AppAdDetail value) {
        if (null != value) {
            String valueStr = JSON.toJSONString(value);
            // The ad detail is saved as JSON under ad_detail_model for a later
            // getIntentValue_AdData; passing null blanks it, so the next read returns null.
            app.edit().putString("ad_detail_model", valueStr).commit();
        } else {
            app.edit().putString("ad_detail_model", "").commit();
        }
    }
}
