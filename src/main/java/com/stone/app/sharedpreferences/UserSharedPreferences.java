/*
 * Stores settings and counters per account. Each getInstance call builds a new object that opens
 * the private SharedPreferences file named "user_" plus the user id currently returned by
 * AppSharedPreferences. Values are therefore kept apart per user and follow whichever user is
 * current at call time. Every setter writes through edit().commit(), which saves synchronously.
 * The unread-count setters add positive values to the stored count and overwrite it otherwise, and
 * getMessageRemindUnReadCount returns the sum of three of those counters.
 */
package com.stone.app.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.stone.app.ApplicationStone;

/**
 * <li>文件名称:com.stone.app.sharedpreferences.UserSharedPreferences.java
 * <li>文件描述:系统用户本地配置操作对象
 */
public class UserSharedPreferences extends ConstantSharedPreferences {

    private static UserSharedPreferences instance;

    public UserSharedPreferences() {

        // The id is read once here; if the current user changes afterwards, this object keeps
        // using the earlier user's file.
        String mUserId = AppSharedPreferences.getInstance().getUserId();
	    // For a user id of 42 this opens "user_42"; MODE_PRIVATE limits the file to this app.
	    user = ApplicationStone.getInstance().getSharedPreferences("user_" + mUserId, Context.MODE_PRIVATE);
    }

    public static UserSharedPreferences getInstance() {
        // Builds a fresh object on every call, so a user switch is picked up by the next call;
        // Context returns the same SharedPreferences object for the same name.
        return new UserSharedPreferences();
    }

    /**
     * Field initializers run before the constructor body wherever the constructor appears in the
     * source, so this null is overwritten by the assignment in the constructor.
     */
    private SharedPreferences user = null;

    public void clearData() {
        // Removes every key in the current user's file only; files for other users are untouched.
        user.edit().clear().commit();
    }

    /**
     * 设置String类型key，value
     *
     * @param key   键
     * @param value 值
     */
    public void setStringValue(String key, String value) {
        // commit writes to disk before returning and reports success as a boolean, which is
        // ignored here and in every setter below.
        user.edit().putString(key, value).commit();
    }

    /**
     * 获取String类型key，value
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String
     */
    public String getStringValue(String key, String defaultValue) {
        return user.getString(key, defaultValue);
    }

    /**
     * 设置boolean类型key，value
     *
     * @param key   键
     * @param value 值
     */
    public void setBooleanValue(String key, boolean value) {
        user.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取Boolean类型key，value
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Boolean
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return user.getBoolean(key, defaultValue);
    }

    /**
     * 设置Float类型key，value
     *
     * @param key   键
     * @param value 值
     */
    public void setFloatValue(String key, Float value) {
        // The boxed Float is unboxed for putFloat, so passing null throws NullPointerException;
        // setLongValue behaves the same way.
        user.edit().putFloat(key, value).commit();
    }

    /**
     * 获取Float类型key，value
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Float
     */
    public Float getFloatValue(String key, Float defaultValue) {
        // The stored float is boxed on return; a null default throws NullPointerException when
        // unboxed.
        return user.getFloat(key, defaultValue);
    }

    /**
     * 设置Long类型key，value
     *
     * @param key   键
     * @param value 值
     */
    public void setLongValue(String key, Long value) {
        user.edit().putLong(key, value).commit();
    }

    /**
     * 获取Long类型key，value
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Long
     */
    public Long getLongValue(String key, long defaultValue) {
        return user.getLong(key, defaultValue);
    }

    /**
     * 设置Int类型key，value
     *
     * @param key   键
     * @param value 值
     */
    public void setIntValue(String key, int value) {
        user.edit().putInt(key, value).commit();
    }

    /**
     * 获取Int类型key，value
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Int
     */
    public int getIntValue(String key, int defaultValue) {
        return user.getInt(key, defaultValue);
    }

    /**
     * 设置消息通知
     *
     * @param isEnable
     */
    public void setSettingMsgNotification(boolean isEnable) {
        user.edit().putBoolean(SHARED_KEY_SETTING_NOTIFICATION, isEnable).commit();
    }

    /**
     * 获取消息通知
     *
     * @return
     */
    public boolean getSettingMsgNotification() {
        // Defaults to true, so notification, sound and vibrate all count as on until explicitly
        // set to false.
        return user.getBoolean(SHARED_KEY_SETTING_NOTIFICATION, true);
    }

    /**
     * 设置消息声音
     *
     * @param isEnable
     */
    public void setSettingMsgSound(boolean isEnable) {
        user.edit().putBoolean(SHARED_KEY_SETTING_SOUND, isEnable).commit();
    }

    /**
     * 获取消息声音
     *
     * @return
     */
    public boolean getSettingMsgSound() {
        return user.getBoolean(SHARED_KEY_SETTING_SOUND, true);
    }

    /**
     * 设置消息震动
     *
     * @param isEnable
     */
    public void setSettingMsgVibrate(boolean isEnable) {
        user.edit().putBoolean(SHARED_KEY_SETTING_VIBRATE, isEnable).commit();
    }

    /**
     * 获取消息震动
     *
     * @return
     */
    public boolean getSettingMsgVibrate() {
        return user.getBoolean(SHARED_KEY_SETTING_VIBRATE, true);
    }
    /**
     * 设置IMConfig是否成功
     *
     * @param ok
     */
    public void setIMConfigOK(boolean ok) {
        user.edit().putBoolean("im_config_ok", ok).commit();
    }

    /**
     * 获取IMConfig是否成功
     *
     * @return
     */
    public boolean getIMConfigOK() {
        // Stays false until setIMConfigOK(true) is committed for this user.
        return user.getBoolean("im_config_ok", false);
    }

    /**
     * 保存用户活跃度
     */
    public void setUserActiveValue(int activeValue) {
        user.edit().putInt("activeValue", activeValue).commit();
    }

    /**
     * 获取用户活跃度
     */
    public int getUserActiveValue() {
        return user.getInt("activeValue", 0);
    }

    //把是否有屏蔽该聊天联系人写入SharedPreferences文件
    public void setChatShieldStatus(String chatId, boolean blDoShield) {
        // One key per chat, for example chatId "abc" gives "shield_abc"; the getter returns false
        // for chats never set.
        user.edit().putBoolean("shield_" + chatId, blDoShield).commit();
    }

    public boolean getChatShieldStatus(String chatId) {
        return user.getBoolean("shield_" + chatId, false);
    }

    // 读取在小秘书里面最后一条消息的时间戳
    public long getAssistantTimeStamp() {
        // Returns 0 until a timestamp has been saved for this user.
        return user.getLong("assistant_time_stamp", 0);
    }

    public void setAssistantTimeStamp(long lTimeStamp) {
        user.edit().putLong("assistant_time_stamp", lTimeStamp).commit();
    }

    // 读取在小秘书里面最后一条消息的内容
    public String getAssistantLastMessageContent() {
        // Returns an empty string until a message content has been saved.
        return user.getString("assistant_lastmessage_content", "");
    }

    public void setAssistantLastMessageContent(String strLastMixChat) {
        user.edit().putString("assistant_lastmessage_content", strLastMixChat).commit();
    }

    // 消息列表小红点
    // 保存MessageRemind未读条数
    public void setMessageRemindUnReadCount(int unReadCount) {
        user.edit().putInt("messageremind_unread_count", unReadCount).commit();
    }

    // 返回MessageRemind未读条数
    public int getMessageRemindUnReadCount() {
        // The count saved by setMessageRemindUnReadCount, with the system and praise/comment counts.
        int messageRemindUnReadCount = user.getInt("messageremind_unread_count", 0);
        int systemMessageUnReadCount = getSystemMessageUnReadCount();
        int msgBobAndPraiseAndCommentUnReadCount = getPraiseAndCommentMessageUnReadCount();
        // Example: stored remind count 2, system count 3 and praise/comment count 1 give 6. The
        // kindergarten-leader and teacher assistant counts are not part of this sum.
        return messageRemindUnReadCount + systemMessageUnReadCount + msgBobAndPraiseAndCommentUnReadCount ;
    }
    // 保存系统消息未读条数
    public void setSystemMessageUnReadCount(int unReadCount) {
        // Positive values accumulate: with 3 stored, passing 2 stores 5. Passing 0 resets the
        // count, and a negative value replaces it outright.
        if (unReadCount > 0) {
            unReadCount += getSystemMessageUnReadCount();
        }
        user.edit().putInt("systemmessage_unread_count", unReadCount).commit();
    }
    // 返回系统消息未读条数
    public int getSystemMessageUnReadCount() {
        return user.getInt("systemmessage_unread_count", 0);
    }

    //园长小秘书未读条数
    public void setKindergartenLeaderAssistantUnReadCount(int unReadCount) {
        // Same rule as setSystemMessageUnReadCount: positive values add to the stored count, and 0
        // resets it.
        if (unReadCount > 0) {
            unReadCount += getKindergartenLeaderAssistantUnReadCount();
        }
        user.edit().putInt(KINDERGARTEN_LEADER_ASSISTANT_UNREAD_COUNT, unReadCount).commit();
    }

    public int getKindergartenLeaderAssistantUnReadCount() {
        return user.getInt(KINDERGARTEN_LEADER_ASSISTANT_UNREAD_COUNT, 0);
    }


    //老师小秘书未读条数
    public void setTeacherAssistantUnReadCount(int unReadCount) {
        // Accumulates like the setters above; pass 0 to clear the teacher count.
        if (unReadCount > 0) {
            unReadCount += getTeacherAssistantUnReadCount();
        }
        user.edit().putInt(TEACHER_ASSISTANT_UNREAD_COUNT, unReadCount).commit();
    }

    public int getTeacherAssistantUnReadCount() {
        return user.getInt(TEACHER_ASSISTANT_UNREAD_COUNT, 0);
    }

    // 保存Bob圈中和评论中 未读条数
    public void setPraiseAndCommentMessageUnReadCount(int unReadCount) {
        // Accumulates positive values; this count also feeds getMessageRemindUnReadCount.
        if (unReadCount > 0) {
            unReadCount += getPraiseAndCommentMessageUnReadCount();
        }
        user.edit().putInt("praiseandcomment_unread_count", unReadCount).commit();
    }

    // 返回Bob圈中和评论中 未读条数
    public int getPraiseAndCommentMessageUnReadCount() {
        return user.getInt("praiseandcomment_unread_count", 0);
    }

    // 设置用户是否园长
    public void setIsSchoolMaster(int isSchoolMaster) {
        // The literal equals IS_SCHOOLMASTER, and per that constant's note 0 means no and 1 means
        // yes.
        user.edit().putInt("is_schoolmaster", isSchoolMaster).commit();
    }

    // 返回用户是否园长
    public int isSchoolMaster() {
        // Returns 0, meaning no, for users never set.
        return user.getInt("is_schoolmaster", 0);
    }

    public void setHasCradMachine(int hasCradMachine) {
        // The literal equals HAS_CRADMACHINE; the getter below defaults to 0.
        user.edit().putInt("has_cradmachine", hasCradMachine).commit();
    }

    public int hasCradMachine() {
        return user.getInt("has_cradmachine", 0);
    }

}
