/*
 * Carries one listing result, a count plus separate lists of subfolders and files (each a
 * MyCloudFile), and renders itself as JSON with fastjson in toString.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class MyCloudFileRS implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as given; nothing here ties it to the sizes of the two lists.
	 */
	private int count;	
	private List<MyCloudFile> subFolders;	
	private List<MyCloudFile> files;
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<MyCloudFile> getSubFolders() {
		return subFolders;
	}
	public void setSubFolders(List<MyCloudFile> subFolders) {
		this.subFolders = subFolders;
	}
	public List<MyCloudFile> getFiles() {
		return files;
	}
	public void setFiles(List<MyCloudFile> files) {
		this.files = files;
	}

}
