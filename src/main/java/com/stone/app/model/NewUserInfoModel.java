/*
 * Holds a user's profile as fastjson maps it: id, names, favicon, mobile and email, each a string
 * set through its setter. toString returns the same fields as JSON, and Serializable lets the
 * profile be stored whole.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 用户资料
 */
public class NewUserInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field stays null until set, and for a JSON that lacks its key.
	 */
	private String id;
	private String name;
	/**
	 * nickName is separate from name; each one maps to its own JSON key.
	 */
	private String nickName;
	private String favicon;
	private String mobile;
	private String email;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getFavicon() {
		return favicon;
	}

	public void setFavicon(String favicon) {
		this.favicon = favicon;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
