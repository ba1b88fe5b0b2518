/*
 * Maps each panel input kind to an int code; point, length and angle use the distinct bits 1, 2
 * and 4.
 */
package com.rensabex.cmd;

/**
 * 面板输入类型
 *
 */
public enum MC_PANEL_INPUT_TYPE {
	e_PANEL_INPUT_NONE(0),			//普通信息
	e_PANEL_INPUT_POINT(1),			//输入点
	e_PANEL_INPUT_LENGTH(2),		//输入长度
	e_PANEL_INPUT_ANGLE(4),			//输入角度
	;

	private final int val;

	MC_PANEL_INPUT_TYPE(int v) {
		this.val = v;
	}

	/**
	 * 获取枚举值
	 */
	public int toInt() {
		return this.val;
	}
	
}
