/*
 * Stores one CAD measurement as a serializable bean: a name, a short and a detailed result string,
 * a layer name and a scale, each through plain accessors, with toString giving JSON.
 */
package com.stone.app.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class CADMeasureRecord implements Serializable{

	private static final long serialVersionUID = 1L;

	private String name;
	private String resultSimple;
	private String resultDetail;
	private String layout; // 图层

	/**
	 * A primitive double, so it reads 0.0, never null, until setScale is called.
	 */
	private double scale;

	public CADMeasureRecord() {

	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getResultSimple() {
		return resultSimple;
	}

	public void setResultSimple(String resultSimple) {
		this.resultSimple = resultSimple;
	}

	public String getResultDetail() {
		return resultDetail;
	}

	public void setResultDetail(String resultDetail) {
		this.resultDetail = resultDetail;
	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

}
