/*
 * Gives each text-editing mode a fixed int code from 0 to 3, read back through toInt.
 */
package com.rensabex.cmd;

public enum McEditType {

	editNone(0),		// 未知
	editText(1),		// 编辑单行文字
	editMText(2),		// 编辑多行文字
	editOnlyErase(3),	// 对已有文字编辑时，将不可编辑区所有文字擦除
		;

	private int cmdCode;

	McEditType(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	public int toInt() {
		return cmdCode;
	}
}
