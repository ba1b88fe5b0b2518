/*
 * Serializable holder for a layer's name, open, locked and frozen flags and int colour, with no
 * entity data; toString renders it as JSON.
 */
package com.rensabex;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 图层的一些属性信息，此类不含 元素信息
 * */
public class LayerModel implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String sName;// 图层名称
	private boolean bOpen;// 是否打开
	private boolean bLock;// 是否锁定
	private boolean bFrozen;// 是否冻结
	private int color;// 图层的颜色
	
	@Override
	public String toString() {
		// fastjson builds the JSON string from the bean's getters, covering all five properties.
		return JSON.toJSONString(this);
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public boolean isbOpen() {
		return bOpen;
	}

	public void setbOpen(boolean bOpen) {
		this.bOpen = bOpen;
	}

	public boolean isbLock() {
		return bLock;
	}

	public void setbLock(boolean bLock) {
		this.bLock = bLock;
	}

	public boolean isbFrozen() {
		return bFrozen;
	}

	public void setbFrozen(boolean bFrozen) {
		this.bFrozen = bFrozen;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
