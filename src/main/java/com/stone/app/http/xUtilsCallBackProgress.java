/*
 * Empty implementation of the xUtils ProgressCallback, covering the waiting, started and loading
 * events as well as the result callbacks. Subclasses override only what they use, and any event
 * they don't override is dropped.
 */
package com.stone.app.http;

import org.xutils.common.Callback;

public class xUtilsCallBackProgress<ResultType> implements Callback.ProgressCallback<ResultType> {

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long totalDownloadSize, long downloadSize, boolean isDownloadCache) {

    }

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
