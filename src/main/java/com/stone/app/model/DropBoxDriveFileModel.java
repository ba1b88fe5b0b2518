/*
 * Describes one Dropbox entry as fastjson maps it. It reads the keys id, name, path_display and
 * size through the setters of the same names, and toString writes them back as JSON. filePathLocal
 * is a field of the app, set by its own code.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A Dropbox file or folder; filePathLocal is the local file it came from.
 */
public class DropBoxDriveFileModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Renaming a field or its getter and setter changes the JSON key it maps to.
	 */
	private String id;
	private String name;
	private String path_display;
	/**
	 * 0 until set, and for an entry whose JSON lacks the key.
	 */
	private long size;
	private String filePathLocal;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath_display() {
		return path_display;
	}

	public void setPath_display(String path_display) {
		this.path_display = path_display;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getFilePathLocal() {
		return filePathLocal;
	}

	public void setFilePathLocal(String filePathLocal) {
		this.filePathLocal = filePathLocal;
	}
}
