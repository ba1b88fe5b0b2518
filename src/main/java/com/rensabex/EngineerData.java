/*
 * Holds one length as public fields that callers set and read directly.
 */
package com.rensabex;

/**
 * 工程单位：英尺和小数英寸
 */
public class EngineerData {
	public double mrFeet;
	public double mrInch;
}
