/*
 * Holds one product as plain data: identity and description strings, a version and update time,
 * integer flags for payment and Android support, a storage amount, a minimum Android version
 * string, category codes, and the lists of prices and function points. Each field has a getter and
 * setter, and toString renders the object as JSON with fastjson.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

//商品

public class NewProduct implements Serializable {
	
	/**
	 * Stays at 1 as the class changes, so Java-serialized forms keep loading, with fields that do
	 * not match left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	
	//商品ID
	private int id;	
	//商品名称
	private String name;
	//商品描述
	private String descs;
	//商品代码
	private String codes;
	//商品版本
	private int versions;
	//更新时间
	private long upTime;
	/**
	 * These four are ints rather than booleans; the class stores whatever number it is given and
	 * checks none of them.
	 */
	private int googlePay;
	private int wechatPay;
	private int aliPay;
	private int androidSupport;
	//存储空间
	private int storages;
	//最低要求Android版本
	private String androidLowVersion;
	//商品分类代码
	private String categoryCodes;
	//价格列表
	private List<NewProductPrice> priceList;
	//功能基点列表
	private List<AppFunctionPoint> functionList;
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescs() {
		return descs;
	}
	public void setDescs(String descs) {
		this.descs = descs;
	}
	public String getCodes() {
		return codes;
	}
	public void setCodes(String codes) {
		this.codes = codes;
	}
	public int getVersions() {
		return versions;
	}
	public void setVersions(int versions) {
		this.versions = versions;
	}
	/**
	 * A long, kept beside the int version; no unit or format is fixed here.
	 */
	public long getUpTime() {
		return upTime;
	}
	public void setUpTime(long upTime) {
		this.upTime = upTime;
	}
	public int getGooglePay() {
		return googlePay;
	}
	public void setGooglePay(int googlePay) {
		this.googlePay = googlePay;
	}
	public int getWechatPay() {
		return wechatPay;
	}
	public void setWechatPay(int wechatPay) {
		this.wechatPay = wechatPay;
	}
	public int getAliPay() {
		return aliPay;
	}
	public void setAliPay(int aliPay) {
		this.aliPay = aliPay;
	}
	public int getAndroidSupport() {
		return androidSupport;
	}
	public void setAndroidSupport(int androidSupport) {
		this.androidSupport = androidSupport;
	}
	public int getStorages() {
		return storages;
	}
	public void setStorages(int storages) {
		this.storages = storages;
	}	
	public String getAndroidLowVersion() {
		return androidLowVersion;
	}
	public void setAndroidLowVersion(String androidLowVersion) {
		this.androidLowVersion = androidLowVersion;
	}
	public String getCategoryCodes() {
		return categoryCodes;
	}
	public void setCategoryCodes(String categoryCodes) {
		this.categoryCodes = categoryCodes;
	}	
	/**
	 * Returns the stored list itself rather than a copy, so changes made through it show in this
	 * product and in toString.
	 */
	public List<NewProductPrice> getPriceList() {
		return priceList;
	}
	public void setPriceList(List<NewProductPrice> priceList) {
		this.priceList = priceList;
	}
	public List<AppFunctionPoint> getFunctionList() {
		return functionList;
	}
	public void setFunctionList(List<AppFunctionPoint> functionList) {
		this.functionList = functionList;
	}
	
}
