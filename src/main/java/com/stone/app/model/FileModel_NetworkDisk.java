package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A file of a cloud drive as the app keeps it: its id and name there, where it is there (filePath_network, parentId) and here (filePath), its size there and here, and the MD5 of the copy it has.
 */
public class FileModel_NetworkDisk implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileId;
	private String fileName;
	/**
	 * filePath is the path on this device. filePath_network is the path on the drive.
	 */
	private String filePath;
	private String filePath_network;
	private String parentId;
	private long fileSize;
	/**
	 * fileSize is the size on the drive and fileSize_local the size of the copy here. The two can
	 * differ.
	 */
	private long fileSize_local;
	private String fileMD5_Old;

	@Override
	public String toString() {
		// fastjson takes the JSON keys from the getters, so getFilePath_network gives
		// "filePath_network".
		return JSON.toJSONString(this);
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath_network() {
		return filePath_network;
	}

	public void setFilePath_network(String filePath_network) {
		this.filePath_network = filePath_network;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public long getFileSize_local() {
		return fileSize_local;
	}

	public void setFileSize_local(long fileSize_local) {
		this.fileSize_local = fileSize_local;
	}

	public String getFileMD5_Old() {
		return fileMD5_Old;
	}

	public void setFileMD5_Old(String fileMD5_Old) {
		this.fileMD5_Old = fileMD5_Old;
	}
}
