/*
 * Ends the app through AppManager's AppExit when the system broadcasts a locale change; any other
 * action is ignored.
 */
package com.stone.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.stone.app.AppManager;
import com.stone.tools.LogUtils;

/**
 * <li>文件名称:com.stone.app.receiver.LocalChangedReceiver.java
 * <li>文件描述:语言切换广播
 */
public class LocalChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equalsIgnoreCase on the constant means a null action just fails the match.
        if (Intent.ACTION_LOCALE_CHANGED.equalsIgnoreCase(intent.getAction())){
            LogUtils.e(LocalChangedReceiver.class.getSimpleName(), "语言切换成功");
            //应用结束
            AppManager.getInstance().AppExit();
        }
    }
}
