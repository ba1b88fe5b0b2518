/*
 * Carries one ad entry as a serializable bean: text fields, image links, two string lists, a raw
 * fastjson JSONObject and two status flags. toString emits it all as JSON.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class AppAdDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ati, al, deep_link;
	private String adIcon,adLogo;
	private String subtitle;
	private List<String> api, ec;
	private JSONObject es;

	private String html;

	/**
	 * Both flags start false and change only through their setters; nothing here resets them, so a
	 * reused instance keeps its earlier show and click state.
	 */
	private boolean statusShow = false;// 展现状态
	private boolean statusClick = false;// 点击状态

	public AppAdDetail() {
	}

	@Override
	public String toString() {
		// Because getAti and getSubtitle never return null, the JSON shows those two as empty
		// strings where other null fields are left out.
		return JSON.toJSONString(this);
	}

	public String getAti() {
		// Only ati and subtitle turn null into an empty string, so callers can append or measure
		// these two without a null check; every other getter may return null.
		if (ati == null) {
			return "";
		}
		return ati;
	}

	public void setAti(String ati) {
		this.ati = ati;
	}

	public String getSubtitle() {
		if (subtitle == null) {
			return "";
		}
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getAdIcon() {
		return adIcon;
	}

	public void setAdIcon(String adIcon) {
		this.adIcon = adIcon;
	}

	public String getAdLogo() {
		return adLogo;
	}

	public void setAdLogo(String adLogo) {
		this.adLogo = adLogo;
	}

	public String getAl() {
		return al;
	}

	public void setAl(String al) {
		this.al = al;
	}

	public List<String> getApi() {
		return api;
	}

	public void setApi(List<String> api) {
		this.api = api;
	}

	public List<String> getEc() {
		return ec;
	}

	public void setEc(List<String> ec) {
		this.ec = ec;
	}

	public JSONObject getEs() {
		return es;
	}

	public void setEs(JSONObject es) {
		this.es = es;
	}

	
	

	public String getDeep_link() {
		return deep_link;
	}

	public void setDeep_link(String deep_link) {
		this.deep_link = deep_link;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public boolean isStatusShow() {
		return statusShow;
	}

	public void setStatusShow(boolean statusShow) {
		this.statusShow = statusShow;
	}

	public boolean isStatusClick() {
		return statusClick;
	}

	public void setStatusClick(boolean statusClick) {
		this.statusClick = statusClick;
	}
	
	
	

}
