/*
 * A plain data holder that fastjson fills and writes out. Each private field has a getter and
 * setter, and toString returns the JSON built from those getters. Serializable with a fixed
 * version id lets an instance also be stored whole.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * One ad slot's settings, or the ad server's (host); toString is the JSON that AppSharedPreferences keeps.
 */
public class AppSetting_Ad_Public_Other implements Serializable {

	/**
	 * Keeping this id fixed lets stored instances still be read after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ad_id and host stay null until set.
	 */
	private String ad_id;
	private String host;
	/**
	 * The int, long and double fields stay 0 until set, so a JSON that lacks one of these keys
	 * reads back as 0.
	 */
	private int status;
	private int count;
	private int interval;
	private long valid_time;
	private long localCacheTime;
	private double maxWaitTime;
	private int coolingTime;
	private int showTime;

	/**
	 * fastjson builds the JSON from the getters, so a field needs its getter to appear in the
	 * output.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public long getValid_time() {
		return valid_time;
	}

	public void setValid_time(long valid_time) {
		this.valid_time = valid_time;
	}

	public long getLocalCacheTime() {
		return localCacheTime;
	}

	public void setLocalCacheTime(long localCacheTime) {
		this.localCacheTime = localCacheTime;
	}

	public double getMaxWaitTime() {
		return maxWaitTime;
	}

	public void setMaxWaitTime(double maxWaitTime) {
		this.maxWaitTime = maxWaitTime;
	}

	public int getCoolingTime() {
		return coolingTime;
	}

	public void setCoolingTime(int coolingTime) {
		this.coolingTime = coolingTime;
	}

	public int getShowTime() {
		return showTime;
	}

	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}
}
