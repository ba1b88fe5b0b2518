package com.baidu.pcs;

/**
 * Stand-in for the Baidu PCS SDK (see BaiduPCSClient): how far a transfer has come.
 */
public abstract class BaiduPCSStatusListener {

	public abstract void onProgress(long bytes, long total);
}
