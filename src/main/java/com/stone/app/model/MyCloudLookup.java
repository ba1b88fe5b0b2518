/*
 * Holds a set of server address strings and, nested under AlternateDomains, further objects of the
 * same type, so one lookup can carry a tree of alternatives. The getters and setters only store
 * and return values. toString writes the whole tree as JSON through fastjson, which names each
 * property after its getter.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class MyCloudLookup implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The underscores stay in the getter names, so fastjson uses keys such as user_profile as they
	 * stand.
	 */
	private String user_profile;
	private String user_server;
	private String user_login;
	private String yuntu_server;
	private String cloud_server;
	private String api_server;
	private String trade_url;
	private String global_server;
		
	/**
	 * Each entry is another MyCloudLookup with its own AlternateDomains, so the nesting can go to
	 * any depth, and toString descends into all of it.
	 */
	private List<MyCloudLookup> AlternateDomains;
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public String getUser_login() {
		return user_login;
	}
	public void setUser_login(String user_login) {
		this.user_login = user_login;
	}
	public String getUser_profile() {
		return user_profile;
	}
	public void setUser_profile(String user_profile) {
		this.user_profile = user_profile;
	}
	public String getYuntu_server() {
		return yuntu_server;
	}
	public void setYuntu_server(String yuntu_server) {
		this.yuntu_server = yuntu_server;
	}
	public String getUser_server() {
		return user_server;
	}
	public void setUser_server(String user_server) {
		this.user_server = user_server;
	}
	public String getCloud_server() {
		return cloud_server;
	}
	public void setCloud_server(String cloud_server) {
		this.cloud_server = cloud_server;
	}
	public String getApi_server() {
		return api_server;
	}
	public void setApi_server(String api_server) {
		this.api_server = api_server;
	}
	public String getTrade_url() {
		return trade_url;
	}
	public void setTrade_url(String trade_url) {
		this.trade_url = trade_url;
	}
	public String getGlobal_server() {
		return global_server;
	}
	public void setGlobal_server(String global_server) {
		this.global_server = global_server;
	}

	public List<MyCloudLookup> getAlternateDomains() {
		return AlternateDomains;
	}
	public void setAlternateDomains(List<MyCloudLookup> alternateDomains) {
		this.AlternateDomains = alternateDomains;
	}

}
