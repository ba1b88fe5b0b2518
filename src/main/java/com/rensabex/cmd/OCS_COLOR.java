package com.rensabex.cmd;

public enum OCS_COLOR {
	/**
	 * Codes start at 1, so 0 maps to no colour here.
	 */
	COLORRED(0x0001),		    //红色
	COLORYELLOW(0x0002),	    //黄色
	COLORGREEN(0x0003),	        //绿色
	COLORCYAN(0x0004),		    //青色
	COLORBLUE(0x0005),		    //蓝色
	COLORPURPLE(0x0006),		//紫色
	COLORWHILE(0x0007),	        //白色
	COLORBLACK(0x0008),	        //黑色
	;
	
	private int colorID;
	
	public int toInt() {
		return this.colorID;
	}

	OCS_COLOR(int colorID) {
		this.colorID = colorID;
	}
}
