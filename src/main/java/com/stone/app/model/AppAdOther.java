/*
 * Wraps a list of AppAdDetail beans together with an int result code, printing both as JSON; the
 * list is stored and returned as given, with no copy.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class AppAdOther implements Serializable {

	private static final long serialVersionUID = 1L;

	private int res;
	private List<AppAdDetail> ad;

	public AppAdOther() {
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public int getRes() {
		return res;
	}

	public void setRes(int res) {
		this.res = res;
	}

	public List<AppAdDetail> getAd() {
		return ad;
	}

	public void setAd(List<AppAdDetail> ad) {
		this.ad = ad;
	}

}
