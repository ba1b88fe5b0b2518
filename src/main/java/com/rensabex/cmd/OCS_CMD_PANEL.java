/*
 * Packs panel codes into one int: the low byte picks a panel type, the next byte an action and the
 * top half flags, and each field has its own mask constant. covertEnum maps an exact value back to
 * its constant.
 */
package com.rensabex.cmd;

import android.util.SparseArray;

public enum OCS_CMD_PANEL {
	kPanelNone(0x00000000),
	kPanelPoint(0x00000001),
	kPanelAngle(0x00000002),
	kPanelDigit(0x00000003),
	kPanelLine(0x00000010),
	kPanelCircle(0x00000020),
	kPanelRect(0x00000030),
	kPanelPLine(0x00000040),
	kPanelLength(0x00000050),
	kPanelLength1(0x00000051),
	kPanelMeasureAngle(0x00000054),
	kPanelArea1(0x00000060),
	kPanelArea2(0x00000061),
	kPanelArea3(0x00000062),
	kPanelCoord(0x00000070),
	kPanelMeasureLine(0x00000055),
	kPanelMeasureArc(0x00000056),
	kPanelMeasureCircle(0x00000057),
	kPanelMeasurePline(0x00000058),
	kPanelTypeMask(0x000000ff),
	kPanelFinish(0x00000100),
	kPanelCancel(0x00000200),
	kPanelButton1(0x00000300),
	kPanelButton2(0x00000400),
	kPanelButton3(0x00000500),
	kPanelPopup(0x00000600),
	kPanelHilight(0x00000700),
	kPanelActionMask(0x0000ff00),
	kPanelNoZero(0x00010000),
	kPanelNoReg(0x00020000),
	kPanelOnlyInteger(0x00040000),
	kPanelLimit(0x00080000),
	kPanelPending(0x00100000),
	kPanelDecimal(0x00200000),
	kPanelNoBaseAng(0x00400000),
	kPanelFlagMask(0xffff0000),
	;

	private int cmdID;

	OCS_CMD_PANEL(int cmdID) {
		this.cmdID = cmdID;
		// Each code must be unique, or the later constant replaces the earlier one in the table.
		Inner.MAP.put(cmdID, this);
	}

	public int toInt() {
		return this.cmdID;
	}

	private static class Inner {
		private static final SparseArray<OCS_CMD_PANEL> MAP = new SparseArray<>();
	}

	/**
	 * Mask a value before decoding it: 0x00010051 & kPanelTypeMask gives 0x51, which maps to
	 * kPanelLength1, while the raw value returns null.
	 */
	public static OCS_CMD_PANEL covertEnum(int val) {
		return Inner.MAP.get(val);
	}
}
