/*
 * Wraps the list of entries in one folder listing, so fastjson can parse the response's entries
 * key into DropBoxDriveFileModel items.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a Dropbox folder list.
 */
public class DropBoxDriveFileModel_Response implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * null when the JSON has no entries key.
	 */
	private List<DropBoxDriveFileModel> entries;

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public List<DropBoxDriveFileModel> getEntries() {
		return entries;
	}

	public void setEntries(List<DropBoxDriveFileModel> entries) {
		this.entries = entries;
	}
}
