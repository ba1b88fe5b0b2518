/*
 * Groups two sets of trial state, one for getting a trial and one for giving one, each made of
 * boolean flags, an id and an AppTryInfo holding the trial's title, text and times. The outer
 * getters and setters only store and return values, and both classes print themselves as JSON
 * through fastjson. AppTryInfo is an inner class, so each instance is tied to an enclosing
 * NewUserActive.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class NewUserActive implements Serializable {

	private static final long serialVersionUID = 1L;
	
	// app试用活动
	// 领取试用标识
	// 是否可以领取
	private boolean app_try_get_show;
	/**
	 * The boolean flags default to false, so a freshly built object reports every state as off
	 * until it is set.
	 */
	private boolean app_try_get_usable;
	private boolean app_try_get_overdue;
	private boolean app_try_get_guide;
	// 领取id
	private String app_try_get_id;
	/**
	 * Null until set; the getter hands back the stored object, so changes made to it show here.
	 */
	private AppTryInfo app_try_get_info;	
	// 赠送试用标识
	// 是否可以赠送
	private boolean app_try_give_show;
	private boolean app_try_give_usable;
	private String app_try_give_id;
	private AppTryInfo app_try_give_info;
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public boolean isApp_try_give_show() {
		return app_try_give_show;
	}

	public void setApp_try_give_show(boolean app_try_give_show) {
		this.app_try_give_show = app_try_give_show;
	}

	public String getApp_try_give_id() {
		return app_try_give_id;
	}

	public void setApp_try_give_id(String app_try_give_id) {
		this.app_try_give_id = app_try_give_id;
	}

	public boolean isApp_try_give_usable() {
		return app_try_give_usable;
	}

	public void setApp_try_give_usable(boolean app_try_give_usable) {
		this.app_try_give_usable = app_try_give_usable;
	}

	public AppTryInfo getApp_try_give_info() {
		return app_try_give_info;
	}

	public void setApp_try_give_info(AppTryInfo app_try_give_info) {
		this.app_try_give_info = app_try_give_info;
	}

	public boolean isApp_try_get_show() {
		return app_try_get_show;
	}

	public void setApp_try_get_show(boolean app_try_get_show) {
		this.app_try_get_show = app_try_get_show;
	}

	public boolean isApp_try_get_usable() {
		return app_try_get_usable;
	}

	public void setApp_try_get_usable(boolean app_try_get_usable) {
		this.app_try_get_usable = app_try_get_usable;
	}

	public boolean isApp_try_get_overdue() {
		return app_try_get_overdue;
	}

	public void setApp_try_get_overdue(boolean app_try_get_overdue) {
		this.app_try_get_overdue = app_try_get_overdue;
	}

	public boolean isApp_try_get_guide() {
		return app_try_get_guide;
	}

	public void setApp_try_get_guide(boolean app_try_get_guide) {
		this.app_try_get_guide = app_try_get_guide;
	}
    
	public String getApp_try_get_id() {
		return app_try_get_id;
	}

	public void setApp_try_get_id(String app_try_get_id) {
		this.app_try_get_id = app_try_get_id;
	}

	public AppTryInfo getApp_try_get_info() {
		return app_try_get_info;
	}

	public void setApp_try_get_info(AppTryInfo app_try_get_info) {
		this.app_try_get_info = app_try_get_info;
	}

	/**
	 * Not static, so it is created as outer.new AppTryInfo() and keeps a hidden reference to its
	 * NewUserActive; Java serialization of it also writes that outer object.
	 */
	public class AppTryInfo implements Serializable{
    				
		private static final long serialVersionUID = 1L; 
		
		// 试用内容名称
		// 试用内容说明
		// 试用开始时间
		// 试用结束时间
		private String try_title;
		private String try_desc;
		/**
		 * The times are plain longs; nothing here checks that the start comes before the end.
		 */
		private long try_start_date;
		private long try_end_date;
		private long try_request_date;
		/**
		 * Set to the current time in milliseconds when the object is built, so it records the
		 * creation time unless the setter runs. Java deserialization does not run this initializer
		 * and restores the saved value instead.
		 */
		private long try_local_date = System.currentTimeMillis();
		
		@Override
		public String toString() {
			return JSON.toJSONString(this);
		}
		
		public String getTry_title() {
			return try_title;
		}
		public void setTry_title(String try_title) {
			this.try_title = try_title;
		}
		public String getTry_desc() {
			return try_desc;
		}
		public void setTry_desc(String try_desc) {
			this.try_desc = try_desc;
		}
		public long getTry_start_date() {
			return try_start_date;
		}
		public void setTry_start_date(long try_start_date) {
			this.try_start_date = try_start_date;
		}
		public long getTry_end_date() {
			return try_end_date;
		}
		public void setTry_end_date(long try_end_date) {
			this.try_end_date = try_end_date;
		}
		public long getTry_request_date() {
			return try_request_date;
		}
		public void setTry_request_date(long try_request_date) {
			this.try_request_date = try_request_date;
		}
		public long getTry_local_date() {
			return try_local_date;
		}
		public void setTry_local_date(long try_local_date) {
			this.try_local_date = try_local_date;
		}
				
	}

}
