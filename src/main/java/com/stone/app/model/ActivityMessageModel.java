/*
 * Holds one activity or column entry as a plain serializable bean: each setter stores its value
 * with no checks, each getter returns it as stored, and toString renders the whole bean as JSON
 * through fastjson.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ActivityMessageModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String column_name;
	private String column_content;
	private String column_link;
	private int column_flag;
	private String column_buffer;
	private String type;
	private String pic_url;
	/**
	 * Starts at 0 for every new instance, so a bean whose data never sets this field reports the
	 * default status from the inline comment rather than the all-new one.
	 */
	private int activityNewStatus = 0;//0-默认 1-全新

	private String is_index;
	private String pic_background;// 背景图
	/**
	 * sort is kept as a String, so ordering entries by it compares text: "10" sorts before "9"
	 * unless callers parse it to a number first.
	 */
	private String sort;
	

	public ActivityMessageModel() {
	}

	@Override
	public String toString() {
		// fastjson builds this output from the getters, so a getter added or removed later changes
		// the JSON; null fields are left out of it.
		return JSON.toJSONString(this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public String getColumn_content() {
		return column_content;
	}

	public void setColumn_content(String column_content) {
		this.column_content = column_content;
	}

	public String getColumn_link() {
		return column_link;
	}

	public void setColumn_link(String column_link) {
		this.column_link = column_link;
	}

	public int getColumn_flag() {
		return column_flag;
	}

	public void setColumn_flag(int column_flag) {
		this.column_flag = column_flag;
	}

	public String getColumn_buffer() {
		return column_buffer;
	}

	public void setColumn_buffer(String column_buffer) {
		this.column_buffer = column_buffer;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public int getActivityNewStatus() {
		return activityNewStatus;
	}

	public void setActivityNewStatus(int activityNewStatus) {
		this.activityNewStatus = activityNewStatus;
	}

	public String getIs_index() {
		return is_index;
	}

	public void setIs_index(String is_index) {
		this.is_index = is_index;
	}

	public String getPic_background() {
		return pic_background;
	}

	public void setPic_background(String pic_background) {
		this.pic_background = pic_background;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	
}
