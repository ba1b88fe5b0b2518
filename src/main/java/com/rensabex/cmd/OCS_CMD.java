/*
 * Pairs the two export commands with their int IDs, 0x0101 and 0x0102, read through toInt.
 */
package com.rensabex.cmd;

public enum OCS_CMD {
	
	// 导出所选实体的图形
	CMD_EXPORT_SELECT(0x0101),
	// 执行导出操作
	CMD_EXPORT_EXECUTE(0x0102),
	;
	
	private int cmdID;
	
	public int toInt() {
		return this.cmdID;
	}

	OCS_CMD(int cmdID) {
		this.cmdID = cmdID;
	}
}
