/*
 * Describes one WebDAV resource as the app keeps it, with names, paths, a directory flag, content
 * details, times and the local file. fastjson maps each field through its getter and setter, and
 * toString writes them all as JSON. Serializable lets a whole listing entry be stored.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Date;

/**
 * A WebDAV file or folder: its href, path and parent folder there, what the server tells of it, and the local file it came from (filePathLocal).
 */
public class WebDAVFileModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String path;
	private String parentPath;
	private String href;
	/**
	 * The getter is isDirectory, which fastjson still maps to the key directory.
	 */
	private boolean directory;
	/**
	 * Boxed Long, unlike the primitive sizes in the other models, so it stays null when no length
	 * was set rather than reading as 0.
	 */
	private Long contentLength;
	/**
	 * The strings stay null until set.
	 */
	private String contentType;
	private String etag;
	/**
	 * Both dates stay null until set; callers that compare or format them must allow for null.
	 */
	private Date creation;
	private Date modified;
	/**
	 * Not part of the server's data; the app's own code sets it.
	 */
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

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getParentPath() {
		return parentPath;
	}

	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public boolean isDirectory() {
		return directory;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public Long getContentLength() {
		return contentLength;
	}

	public void setContentLength(Long contentLength) {
		this.contentLength = contentLength;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getEtag() {
		return etag;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public Date getCreation() {
		return creation;
	}

	public void setCreation(Date creation) {
		this.creation = creation;
	}

	public Date getModified() {
		return modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}

	public String getFilePathLocal() {
		return filePathLocal;
	}

	public void setFilePathLocal(String filePathLocal) {
		this.filePathLocal = filePathLocal;
	}
}
