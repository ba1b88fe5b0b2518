package com.stone.app.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * A Dropbox file or folder (tag file or folder); filePathLocal is the local file it came from.
 */
public class DropBoxDriveFileModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JSONField(name = ".tag")
	private String tag;
	private String id;
	private String name;
	private String path_display;
	private long size;
	private Date server_modified;
	private String filePathLocal;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	@JSONField(name = ".tag")
	public String getTag() {
		return tag;
	}

	@JSONField(name = ".tag")
	public void setTag(String tag) {
		this.tag = tag;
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

	public Date getServer_modified() {
		return server_modified;
	}

	public void setServer_modified(Date server_modified) {
		this.server_modified = server_modified;
	}

	public String getFilePathLocal() {
		return filePathLocal;
	}

	public void setFilePathLocal(String filePathLocal) {
		this.filePathLocal = filePathLocal;
	}
}
