/*
 * Numbers the messages: touch events from 0x0401, TOUCH2 events from 0x0410, then the text,
 * layout, keyword and color codes, each read through toInt.
 */
package com.rensabex.cmd;

public enum OCS_MSG {
	OM_TOUCH_MOVE(0x0401),
	OM_TOUCH_DOWN(0x0402),
	OM_TOUCH_UP(0x0403),
	OM_TOUCH_CANCEL(0x0404),
	OM_TOUCH2MOVE(0x0410),
	OM_TOUCH2DOWN(0x0411),
	OM_TOUCH2UP(0x0412),
	OM_TOUCH2CANCEL(0x0413),
	OM_TEXT(0x0450),
	OM_LAYOUT(0x0451),
	OM_KEYWORD(0x0600),
	OM_SETCOLOR(0x0700)
	;

	private int msgID;

	public int toInt() {
		return this.msgID;
	}

	OCS_MSG(int msgID) {
		this.msgID = msgID;
	}
}
