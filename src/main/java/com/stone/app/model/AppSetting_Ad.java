/*
 * Groups the ad settings for eight app spots, each an AppSetting_Ad_Public_Other, into one
 * serializable bean. The first time a getter finds its field null, it creates an empty
 * AppSetting_Ad_Public_Other and stores it, so callers never receive null and later calls return
 * that same object. Setters store whatever they get, null included, and the next getter call then
 * builds a fresh default. toString goes through fastjson, which reads by way of the getters, so
 * printing fills in all eight fields as a side effect.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 广告设置
 */
public class AppSetting_Ad implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All eight fields start null; an object is created only when a getter or the JSON output
	 * touches the field.
	 */
	private AppSetting_Ad_Public_Other ad_setting_splash; // 开机广告
	private AppSetting_Ad_Public_Other ad_setting_hometop; // 顶部banner
	private AppSetting_Ad_Public_Other ad_setting_login; // 登录
	private AppSetting_Ad_Public_Other ad_setting_buy; // 在线购买
	private AppSetting_Ad_Public_Other ad_setting_homeBanner; //首页Banner
	private AppSetting_Ad_Public_Other ad_setting_homeFlow; //首页流量
	private AppSetting_Ad_Public_Other ad_setting_cloudFlow; //云流量
	private AppSetting_Ad_Public_Other ad_setting_drawing; //绘图
	

	public AppSetting_Ad() {
	}
	
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}


	public AppSetting_Ad_Public_Other getAd_setting_splash() {
		// Setting null and then calling this getter yields a new default object, not the earlier
		// one; keep the returned reference if edits to it must persist.
		if(ad_setting_splash == null){
			ad_setting_splash = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_splash;
	}

	public void setAd_setting_splash(
			AppSetting_Ad_Public_Other ad_setting_splash) {
		// Null is accepted and replaced by a new default object on the next getter call.
		this.ad_setting_splash = ad_setting_splash;
	}

	public AppSetting_Ad_Public_Other getAd_setting_hometop() {
		if(ad_setting_hometop == null){
			ad_setting_hometop = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_hometop;
	}

	public void setAd_setting_hometop(AppSetting_Ad_Public_Other ad_setting_hometop) {
		this.ad_setting_hometop = ad_setting_hometop;
	}

	public AppSetting_Ad_Public_Other getAd_setting_login() {
		if(ad_setting_login == null){
			ad_setting_login = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_login;
	}

	public void setAd_setting_login(AppSetting_Ad_Public_Other ad_setting_login) {
		this.ad_setting_login = ad_setting_login;
	}

	public AppSetting_Ad_Public_Other getAd_setting_buy() {
		if(ad_setting_buy == null){
			ad_setting_buy = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_buy;
	}

	public void setAd_setting_buy(AppSetting_Ad_Public_Other ad_setting_buy) {
		this.ad_setting_buy = ad_setting_buy;
	}

	public AppSetting_Ad_Public_Other getAd_setting_homeBanner() {
		if(ad_setting_homeBanner == null){
			ad_setting_homeBanner = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_homeBanner;
	}

	public void setAd_setting_homeBanner(
			AppSetting_Ad_Public_Other ad_setting_homeBanner) {
		this.ad_setting_homeBanner = ad_setting_homeBanner;
	}

	public AppSetting_Ad_Public_Other getAd_setting_homeFlow() {
		if(ad_setting_homeFlow == null){
			ad_setting_homeFlow = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_homeFlow;
	}

	public void setAd_setting_homeFlow(
			AppSetting_Ad_Public_Other ad_setting_homeFlow) {
		this.ad_setting_homeFlow = ad_setting_homeFlow;
	}

	public AppSetting_Ad_Public_Other getAd_setting_cloudFlow() {
		if(ad_setting_cloudFlow == null){
			ad_setting_cloudFlow = new AppSetting_Ad_Public_Other ();
		}
		return ad_setting_cloudFlow;
	}

	public void setAd_setting_cloudFlow(
			AppSetting_Ad_Public_Other ad_setting_cloudFlow) {
		this.ad_setting_cloudFlow = ad_setting_cloudFlow;
	}

	public AppSetting_Ad_Public_Other getAd_setting_drawing() {
		if(ad_setting_drawing == null){
			ad_setting_drawing = new AppSetting_Ad_Public_Other();
		}
		return ad_setting_drawing;
	}

	public void setAd_setting_drawing(
			AppSetting_Ad_Public_Other ad_setting_drawing) {
		this.ad_setting_drawing = ad_setting_drawing;
	}


	
	
	

}
