/*
 * Defines find options as single-bit flags and keeps a value-to-constant table so that an int can
 * be turned back into its option.
 */
package com.rensabex.cmd;

import android.util.SparseArray;

public enum OCS_CMD_FIND_OPTION {
	kFindOptionCase(0x0001),
	kFindOptionWholeWorld(0x0002),
	kFindOptionWildCards(0x0004),
	kFindOptionExtend(0x0008),
	kFindOptionBlock(0x0010),
	kFindOptionFrozen(0x0020),
	kFindOptionDiacritic(0x0040),
	kFindOptionFullHalf(0x0080),
	;

	private int cmdID;

	OCS_CMD_FIND_OPTION(int cmdID) {
		this.cmdID = cmdID;
		Inner.MAP.put(cmdID, this);
	}

	public int toInt() {
		return this.cmdID;
	}

	private static class Inner {
		private static final SparseArray<OCS_CMD_FIND_OPTION> MAP = new SparseArray<>();
	}

	/**
	 * Only an exact single code matches, so a combined word such as 0x0003 returns null.
	 */
	public static OCS_CMD_FIND_OPTION covertEnum(int val) {
		return Inner.MAP.get(val);
	}
}
