package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A privilege (function point) of the user, with the dates it holds from and to, the server's time of the request and the local time it was received.
 */
public class AppFunctionPoint implements Serializable {

	/**
	 * Serialized copies carry this number. Changing it makes older copies fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String codes;
	private long start_date;
	private long end_date;
	private long request_date;
	private long local_date;

	@Override
	public String toString() {
		// fastjson takes the JSON keys from the getters, so getStart_date gives "start_date".
		// Renaming a getter changes its key.
		return JSON.toJSONString(this);
	}

	public String getCodes() {
		return codes;
	}

	public void setCodes(String codes) {
		this.codes = codes;
	}

	public long getStart_date() {
		return start_date;
	}

	public void setStart_date(long start_date) {
		this.start_date = start_date;
	}

	public long getEnd_date() {
		return end_date;
	}

	public void setEnd_date(long end_date) {
		this.end_date = end_date;
	}

	public long getRequest_date() {
		return request_date;
	}

	public void setRequest_date(long request_date) {
		this.request_date = request_date;
	}

	public long getLocal_date() {
		return local_date;
	}

	public void setLocal_date(long local_date) {
		this.local_date = local_date;
	}
}
