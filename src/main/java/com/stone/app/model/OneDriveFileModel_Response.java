/*
 * Wraps the value list of file models read from a JSON response and writes itself back out as JSON
 * via fastjson; it only stores and returns that list.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class OneDriveFileModel_Response implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<OneDriveFileModel> value;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public List<OneDriveFileModel> getValue() {
		return value;
	}

	public void setValue(List<OneDriveFileModel> value) {
		this.value = value;
	}
	
	
	
	
}
