/*
 * Describes one Google Drive entry as fastjson maps it. It reads id, name, size and md5Checksum
 * through the matching setters, and toString writes them back as JSON. filePathLocal is set by the
 * app's own code.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A Google Drive file or folder; filePathLocal is the local file it came from.
 */
public class GoogleDriveFileModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * 0 until set, and for an entry whose JSON lacks the key.
	 */
	private long size;
	/**
	 * Kept as the text the JSON gives; null when the key is absent.
	 */
	private String md5Checksum;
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

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getMd5Checksum() {
		return md5Checksum;
	}

	public void setMd5Checksum(String md5Checksum) {
		this.md5Checksum = md5Checksum;
	}

	public String getFilePathLocal() {
		return filePathLocal;
	}

	public void setFilePathLocal(String filePathLocal) {
		this.filePathLocal = filePathLocal;
	}
}
