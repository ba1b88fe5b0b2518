/*
 * Assigns the image formats BMP, PNG and JPG the codes 0, 1 and 2, read through toInt.
 */
package com.rensabex.cmd;

public enum OCS_IMAGETYPE {
	eBmp(0x0000),		    //bmp
	ePng(0x0001),	        //png
	eJPg(0x0002),	        //jpg
	;
	
	private int imageType;
	
	public int toInt() {
		return this.imageType;
	}

	OCS_IMAGETYPE(int imageType) {
		this.imageType = imageType;
	}
}
