/*
 * Gathers one user's account snapshot: a token, storage figures, profile, membership details,
 * third-party bindings, a server code, URL and link, and trial activity. The nested storage and
 * vipInfo types are inner classes, so each needs an enclosing NewUserInfoAllModel to be created.
 * All members only store and return values, and each class prints itself as JSON through fastjson.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class NewUserInfoAllModel implements Serializable {
	
	/**
	 * Fixed at 1, so Java serialization keeps accepting streams written before the fields changed.
	 */
	private static final long serialVersionUID = 1L;

	//用户令牌
	private String  utoken;	
	//存储空间
	private storage storage;
	//用户资料
	private NewUserInfoModel userInfo;
	//会员信息
	private vipInfo vipInfo;
	//第三方绑定列表
	private List<NewUserInfoThirdBind> third;
	/**
	 * Three separate strings; nothing here keeps the code, URL and link consistent with one
	 * another.
	 */
	private String serverCode;
	private String serverUrl;
	private String serverLink;
	// 试用活动
	private NewUserActive active;
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public String getUtoken() {
		return utoken;
	}
	public void setUtoken(String utoken) {
		this.utoken = utoken;
	}
	/**
	 * The field and its type share the name storage. Java allows this because types and variables
	 * live in separate namespaces, and context decides which one the name means.
	 */
	public storage getStorage() {
		return storage;
	}
	public void setStorage(storage storage) {
		this.storage = storage;
	}
	public NewUserInfoModel getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(NewUserInfoModel userInfo) {
		this.userInfo = userInfo;
	}
	public vipInfo getVipInfo() {
		return vipInfo;
	}
	public void setVipInfo(vipInfo vipInfo) {
		this.vipInfo = vipInfo;
	}
	public List<NewUserInfoThirdBind> getThird() {
		return third;
	}
	public void setThird(List<NewUserInfoThirdBind> third) {
		this.third = third;
	}
	public String getServerCode() {
		return serverCode;
	}
	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
	public String getServerUrl() {
		return serverUrl;
	}
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
	public String getServerLink() {
		return serverLink;
	}
	public void setServerLink(String serverLink) {
		this.serverLink = serverLink;
	}
	
	public NewUserActive getActive() {
		return active;
	}

	public void setActive(NewUserActive active) {
		this.active = active;
	}

	/**
	 * Inner, not static: an instance holds the enclosing model, and Java serialization of it
	 * writes that model as well.
	 */
	public class storage implements Serializable{
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * Four doubles stored as given; surplus is not computed from total minus used. For
		 * example, with total 10 and used 4, the caller must set surplus to 6 for the figures to
		 * agree.
		 */
		private double total;
		private double used;
		private double surplus;
		private double free;
		
		@Override
		public String toString() {
			return JSON.toJSONString(this);
		}
		
		public double getTotal() {
			return total;
		}
		public void setTotal(double total) {
			this.total = total;
		}
		public double getUsed() {
			return used;
		}
		public void setUsed(double used) {
			this.used = used;
		}
		public double getSurplus() {
			return surplus;
		}
		public void setSurplus(double surplus) {
			this.surplus = surplus;
		}
		public double getFree() {
			return free;
		}
		public void setFree(double free) {
			this.free = free;
		}		
	}
	
    /**
     * Also an inner class; the outer class's field vipInfo carries the same name as this type.
     */
    public class vipInfo implements Serializable{
		
		private static final long serialVersionUID = 1L;
		
		private String goodId;
		private String priceId;
		private String name;
		private String descs;
		private String goodsCodes;
		private String priceCodes;
		/**
		 * Start and end times are kept both as strings and as long stamps, each set on its own, so
		 * a caller must set both forms to keep them matching.
		 */
		private String serverEndTime;
		private String serverStartTime;
		private long serverEndTimeStamp;
		private long serverStartTimeStamp;
		/**
		 * Both flags stay false until set.
		 */
		private boolean canUpgrade;
		private boolean appTryStatus;
		
		@Override
		public String toString() {
			return JSON.toJSONString(this);
		}
		
		public String getGoodId() {
			return goodId;
		}
		public void setGoodId(String goodId) {
			this.goodId = goodId;
		}
		public String getPriceId() {
			return priceId;
		}
		public void setPriceId(String priceId) {
			this.priceId = priceId;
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
		public String getGoodsCodes() {
			return goodsCodes;
		}
		public void setGoodsCodes(String goodsCodes) {
			this.goodsCodes = goodsCodes;
		}
		public String getPriceCodes() {
			return priceCodes;
		}
		public void setPriceCodes(String priceCodes) {
			this.priceCodes = priceCodes;
		}
		public String getServerEndTime() {
			return serverEndTime;
		}
		public void setServerEndTime(String serverEndTime) {
			this.serverEndTime = serverEndTime;
		}
		public String getServerStartTime() {
			return serverStartTime;
		}
		public void setServerStartTime(String serverStartTime) {
			this.serverStartTime = serverStartTime;
		}
		public long getServerEndTimeStamp() {
			return serverEndTimeStamp;
		}
		public void setServerEndTimeStamp(long serverEndTimeStamp) {
			this.serverEndTimeStamp = serverEndTimeStamp;
		}
		public long getServerStartTimeStamp() {
			return serverStartTimeStamp;
		}
		public void setServerStartTimeStamp(long serverStartTimeStamp) {
			this.serverStartTimeStamp = serverStartTimeStamp;
		}
		public boolean isCanUpgrade() {
			return canUpgrade;
		}
		public void setCanUpgrade(boolean canUpgrade) {
			this.canUpgrade = canUpgrade;
		}
		public boolean isAppTryStatus() {
			return appTryStatus;
		}
		public void setAppTryStatus(boolean appTryStatus) {
			this.appTryStatus = appTryStatus;
		}		
	}
	
}
