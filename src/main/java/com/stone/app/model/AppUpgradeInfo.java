/*
 * Describes one available upgrade as a serializable bean: channel, version and package strings,
 * size and date text, a download link with its mode, upgrade and forcing codes, a test flag and a
 * description. Accessors read and write fields directly, and toString prints the bean through
 * fastjson.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AppUpgradeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	
	private String channel_id;	//渠道号
	private String version_name;
	private String version_code;
	private String package_name;
	private String upgrade_size;
	/**
	 * fastjson takes the JSON key from the getter name getUpgrage_date, so renaming the getter or
	 * the field to another spelling changes the key and stops it matching existing JSON.
	 */
	private String upgrage_date;
	private String download_url;	//下载地址
	/**
	 * Unlike the other strings it starts empty rather than null, so calling equals on it needs no
	 * null guard until a setter stores null.
	 */
	private String download_type = "";// 下载方式:I应用市场下载、U直接下载
	private String upgrade_type;// A：全新；U:升级
	/**
	 * The codes are letters held in a String; a value other than N, F or R is stored unchanged,
	 * because nothing here checks it.
	 */
	private String forced_type;// N:提示；F：强制升级; R:拒绝
	private boolean test_status;  //测试状态
	
	private String upgrade_desc;	//描述
	
	public AppUpgradeInfo() {
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getUpgrade_desc() {
		return upgrade_desc;
	}

	public void setUpgrade_desc(String upgrade_desc) {
		this.upgrade_desc = upgrade_desc;
	}

	public String getDownload_type() {
		return download_type;
	}

	public void setDownload_type(String download_type) {
		this.download_type = download_type;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public String getUpgrade_size() {
		return upgrade_size;
	}

	public void setUpgrade_size(String upgrade_size) {
		this.upgrade_size = upgrade_size;
	}

	public String getUpgrage_date() {
		return upgrage_date;
	}

	public void setUpgrage_date(String upgrage_date) {
		this.upgrage_date = upgrage_date;
	}

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getUpgrade_type() {
		return upgrade_type;
	}

	public void setUpgrade_type(String upgrade_type) {
		this.upgrade_type = upgrade_type;
	}

	public String getForced_type() {
		return forced_type;
	}

	public void setForced_type(String forced_type) {
		this.forced_type = forced_type;
	}

	public boolean isTest_status() {
		return test_status;
	}

	public void setTest_status(boolean test_status) {
		this.test_status = test_status;
	}

	

	
	
}
