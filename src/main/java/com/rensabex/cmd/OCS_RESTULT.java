/*
 * Result codes: 0 means OK, and the negative values -1 and -2 mean failure and error.
 */
package com.rensabex.cmd;

public enum OCS_RESTULT {
	OCS_OK(0),
	OCS_FAIL(-1),
	OCS_ERROR(-2),
	;
	
	private int retV;
	
	public int toInt() {
		return this.retV;
	}

	OCS_RESTULT(int retV) {
		this.retV = retV;
	}
}
