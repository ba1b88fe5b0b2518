/*
 * Holds the update details for one app release as a serializable bean: two status flags, store and
 * package names, version strings, log and date text, a download path, a size and a forced mode.
 * Each accessor reads or writes its field directly, and toString prints the bean as JSON.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	
	/**
	 * Both booleans start false, so a bean whose JSON lacks these keys reports false for both.
	 */
	private boolean test_status;  //测试状态
	private boolean update_status;
	private String appstore;
	private String app_name;
	private String app_package;
	private String version_show;
	/**
	 * version_code is a String, so comparing versions by it compares text: "10" orders before "9"
	 * unless callers parse it first.
	 */
	private String version_code;
	private String update_language; //官网中该版本更新内容的页面
	private String update_log;
	private String update_date;
	private String update_path;
	private String target_size;
	/**
	 * Starts at 0, which the comment maps to a non-forced update, so a bean that never has
	 * setForced called reads as non-forced.
	 */
	private int forced; // 0-非强制更新；1-强制更新

	public AppUpdateInfo() {
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getAppstore() {
		return appstore;
	}

	public void setAppstore(String appstore) {
		this.appstore = appstore;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApp_package() {
		return app_package;
	}

	public void setApp_package(String app_package) {
		this.app_package = app_package;
	}

	public String getVersion_show() {
		return version_show;
	}

	public void setVersion_show(String version_show) {
		this.version_show = version_show;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getUpdate_language() {
		return update_language;
	}

	public void setUpdate_language(String update_language) {
		this.update_language = update_language;
	}

	public String getUpdate_log() {
		return update_log;
	}

	public void setUpdate_log(String update_log) {
		this.update_log = update_log;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

	public String getUpdate_path() {
		return update_path;
	}

	public void setUpdate_path(String update_path) {
		this.update_path = update_path;
	}

	public String getTarget_size() {
		return target_size;
	}

	public void setTarget_size(String target_size) {
		this.target_size = target_size;
	}

	public boolean isUpdate_status() {
		return update_status;
	}

	public void setUpdate_status(boolean update_status) {
		this.update_status = update_status;
	}

	public boolean isTest_status() {
		return test_status;
	}

	public void setTest_status(boolean test_status) {
		this.test_status = test_status;
	}

	public int getForced() {
		return forced;
	}

	public void setForced(int forced) {
		this.forced = forced;
	}

	

}
