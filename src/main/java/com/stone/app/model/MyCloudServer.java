/*
 * Describes one server choice as plain data: code, name, address strings, a default flag, its
 * MyCloudLookup links and a list of auth paths. toString serializes it to JSON with fastjson.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class MyCloudServer implements Serializable {
	
	private static final long serialVersionUID = 1L;
		
	private boolean serverDefault;
	private String code;
	private String name;	
	/**
	 * Kept under this spelling in the getter and setter as well, so its JSON key follows
	 * getCloudSever.
	 */
	private String cloudSever;
	private String domain;	
	private MyCloudLookup serverLink;	
	private List<MyCloudAuthPath> authPathList;
	/**
	 * Starts as an empty string rather than null, so getLocalCountry returns "" until a value is
	 * set; the other reference fields start as null.
	 */
	private String LocalCountry = "";
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public String getCloudSever() {
		return cloudSever;
	}
	
	public void setCloudSever(String cloudSever) {
		this.cloudSever = cloudSever;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isServerDefault() {
		return serverDefault;
	}

	public void setServerDefault(boolean serverDefault) {
		this.serverDefault = serverDefault;
	}

	public MyCloudLookup getServerLink() {
		return serverLink;
	}

	public void setServerLink(MyCloudLookup serverLink) {
		this.serverLink = serverLink;
	}

	public List<MyCloudAuthPath> getAuthPathList() {
		return authPathList;
	}

	public void setAuthPathList(List<MyCloudAuthPath> authPathList) {
		this.authPathList = authPathList;
	}

	public String getLocalCountry() {
		return LocalCountry;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment reaches the field without this.
	 */
	public void setLocalCountry(String localCountry) {
		LocalCountry = localCountry;
	}	
}
