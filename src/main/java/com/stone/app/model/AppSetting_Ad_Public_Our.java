/*
 * Describes one in-app ad as a serializable bean: id, name, icon and image links, a target link
 * and an open mode, each reached through a plain getter and setter.
 */
package com.stone.app.model;

import java.io.Serializable;

/**
 * 应用内广告
 */
public class AppSetting_Ad_Public_Our implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ad_id;	//广告id
	private String ad_name;
	private String ad_icon;
	private String ad_url;
	private String target_url;//目标地址
	/**
	 * As an int it defaults to 0, so an ad built without a call to setOpen_type holds the first
	 * mode listed in the comment.
	 */
	private int open_type;	//打开方式 0-内置浏览器 1-外部浏览器

	
	public String getAd_id() {
		return ad_id;
	}
	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}
	public String getAd_name() {
		return ad_name;
	}
	public void setAd_name(String ad_name) {
		this.ad_name = ad_name;
	}
	public String getAd_icon() {
		return ad_icon;
	}
	public void setAd_icon(String ad_icon) {
		this.ad_icon = ad_icon;
	}
	public String getAd_url() {
		return ad_url;
	}
	public void setAd_url(String ad_url) {
		this.ad_url = ad_url;
	}
	public String getTarget_url() {
		return target_url;
	}
	public void setTarget_url(String target_url) {
		this.target_url = target_url;
	}
	public int getOpen_type() {
		return open_type;
	}
	public void setOpen_type(int open_type) {
		this.open_type = open_type;
	}

	
	

}
