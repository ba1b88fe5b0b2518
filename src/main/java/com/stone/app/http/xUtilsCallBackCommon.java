/*
 * Empty implementation of every xUtils CommonCallback method, so callers override only the
 * callbacks they need, as getUpdateInfo22 does with onSuccess.
 */
package com.stone.app.http;

import org.xutils.common.Callback;

public class xUtilsCallBackCommon<ResultType> implements Callback.CommonCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
