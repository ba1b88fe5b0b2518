/*
 * Holds the list of file models read from a JSON response and writes itself back out as JSON
 * through fastjson; it only stores and returns that list.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class GoogleDriveFileModel_Response implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<GoogleDriveFileModel> files;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public List<GoogleDriveFileModel> getFiles() {
		return files;
	}

	public void setFiles(List<GoogleDriveFileModel> files) {
		this.files = files;
	}
	
	
	
	
}
