/*
 * Keeps app-wide settings as a serializable bean: two URL strings, an interval and a cache time,
 * each read and written through plain accessors and printed as JSON by toString.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 应用参数
 */
public class AppParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private String helpVideoUrl; //帮助视频
	private String skillNewsUrl; //技多多新闻
	private long backToHomeInterval;	//退出时间
	/**
	 * A fresh instance starts with this fixed non-zero value and keeps it until setLocalCacheTime
	 * replaces it; backToHomeInterval, by contrast, starts at 0.
	 */
	private long localCacheTime = 1262278861000L; // 设置初始化时间缓存
	
	
	public AppParams() {
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}


	public String getHelpVideoUrl() {
		return helpVideoUrl;
	}

	public void setHelpVideoUrl(String helpVideoUrl) {
		this.helpVideoUrl = helpVideoUrl;
	}

	public String getSkillNewsUrl() {
		return skillNewsUrl;
	}

	public void setSkillNewsUrl(String skillNewsUrl) {
		this.skillNewsUrl = skillNewsUrl;
	}

	public long getBackToHomeInterval() {
		return backToHomeInterval;
	}

	public void setBackToHomeInterval(long backToHomeInterval) {
		this.backToHomeInterval = backToHomeInterval;
	}

	public long getLocalCacheTime() {
		return localCacheTime;
	}

	public void setLocalCacheTime(long localCacheTime) {
		this.localCacheTime = localCacheTime;
	}

	
}
