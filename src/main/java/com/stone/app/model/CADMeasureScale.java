/*
 * Models a measurement ratio, built either from one millimetre value over 1 or from a numerator
 * and a denominator, and keeps the quotient in scaleValue. compareScaleValue decides whether two
 * ratios match after scaling.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;
import com.rensabex.InputPanelUtils;

import java.io.Serializable;

/**
 * 测量比例
 */
public class CADMeasureScale implements Serializable{

	private static final long serialVersionUID = 1L;
	
	
	private int id; //编号
	private String name;	//名称
	private double scaleFZ;	//分子
	private double scaleFM;	//分母
	private double scaleValue; //比例值
	private int defaultStyle;	//默认样式 0-原始比例 1-毫米比例 2-英寸比例
	
	public CADMeasureScale() {
		
	}
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	/**
	 * 根据毫米 生成比例
	 * @param scaleFZ	比例值-毫米
	 */
	public CADMeasureScale(double scaleFZ){
		// Example: 2.5 gives scaleFZ 2.5, scaleFM 1, scaleValue 2.5 and defaultStyle 1; an input
		// of exactly 1 replaces the formatted name with "1:1".
		this.name = InputPanelUtils.formatDouble2StringReal(scaleFZ);
		
		this.scaleFZ = scaleFZ;
		this.scaleFM = 1;
		this.scaleValue = scaleFZ;
		this.defaultStyle = 1;
		
		if (this.scaleValue == 1) {
			this.name = "1:1";
		}
		
	}
	
	/**
	 * 根据分子、分母生成比例
	 * @param scaleFZ	分子
	 * @param scaleFM	分母
	 */
	public CADMeasureScale(double scaleFZ, double scaleFM) {
		// %.0f rounds both parts, so (1, 50) is named "1:50" with value 0.02, while (1.5, 50)
		// shows "2:50" with value 0.03; a zero denominator gives an infinite or NaN value.
		this.name = String.format("%.0f:%.0f", scaleFZ, scaleFM);
		
		this.scaleFZ = scaleFZ;
		this.scaleFM = scaleFM;
		this.scaleValue = scaleFZ / scaleFM;
		this.defaultStyle = 0;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getScaleFZ() {
		return scaleFZ;
	}
	public void setScaleFZ(double scaleFZ) {
		this.scaleFZ = scaleFZ;
	}
	public double getScaleFM() {
		return scaleFM;
	}
	public void setScaleFM(double scaleFM) {
		this.scaleFM = scaleFM;
	}
	public double getScaleValue() {
		return scaleValue;
	}
	public void setScaleValue(double scaleValue) {
		this.scaleValue = scaleValue;
	}

	public int isDefaultStyle() {
		return defaultStyle;
	}

	public void setDefaultStyle(int defaultStyle) {
		this.defaultStyle = defaultStyle;
	}
	
	public static boolean compareScaleValue(double scaleValue1, double scaleValue2) {
		// Both values are scaled by 1E+8 and floored; floored results differ by whole numbers, so
		// the 1E-6 tolerance means they must land in the same bucket: 0.020000001 and 0.020000009
		// match, 0.02 and 0.021 do not.
		double temp1 = Math.floor(scaleValue1 * Scale_Factor);
		double temp2 = Math.floor(scaleValue2 * Scale_Factor);
		if (Math.abs(temp1 - temp2) <= Scale_Offset) {
			return true;
		} else {
			return false;
		}
	}
	private static final double Scale_Factor = 1E+8;
	private static final double Scale_Offset = 1E-6;
}
