/*
 * Defines find target types as single-bit flags, with a reverse lookup from an int to its
 * constant.
 */
package com.rensabex.cmd;

import android.util.SparseArray;

public enum OCS_CMD_FIND_TYPE {
	kFindTypeAttribute(0x0001),
	kFindTypeDim(0x0002),    
	kFindTypeText(0x0004),   
	kFindTypeTable(0x0008),       
	kFindTypeLinkExplain(0x0010),
	kFindTypeLink(0x0020),    
	KFindTypeMLeader(0x0040),    
	kFindTypeMtext(0x0080),     
	kFindTypeBlock(0x0100),           
	kFindTypeExtent(0x0200),
	;

	private int cmdID;

	OCS_CMD_FIND_TYPE(int cmdID) {
		this.cmdID = cmdID;
		Inner.MAP.put(cmdID, this);
	}

	public int toInt() {
		return this.cmdID;
	}

	/**
	 * Enum constructors cannot touch the enum's own non-constant static fields, so the table lives
	 * in this holder, which is created when the first constructor uses it.
	 */
	private static class Inner {
		private static final SparseArray<OCS_CMD_FIND_TYPE> MAP = new SparseArray<>();
	}

	public static OCS_CMD_FIND_TYPE covertEnum(int val) {
		return Inner.MAP.get(val);
	}
}
