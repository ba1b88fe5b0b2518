/*
 * Holds one Google Drive access and refresh token pair. toString writes both tokens as JSON
 * through their getters, and Serializable lets the pair be stored whole.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Google Drive 的令牌
 */
public class GoogleDriveAccessToken implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both tokens stay null until set.
	 */
	private String access_token;
	private String refresh_token;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
}
