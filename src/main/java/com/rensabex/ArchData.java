/*
 * Holds one length as public fields that callers set and read directly.
 */
package com.rensabex;

/**
 * 建筑单位：英尺、英寸和英寸的分数 mrNume/mnDeno
 */
public class ArchData {
	public double mrFeet;
	public double mrInch;
	public double mrNume;
	public int mnDeno;
}
