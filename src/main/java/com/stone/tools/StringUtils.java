package com.stone.tools;

/**
 * 字符串工具
 */
public class StringUtils {

	/** Only digits, at least one; null is not. */
	public static boolean isDigital(String str) {
		return str != null && str.matches("[0-9]+");
	}

	/** How many times sub occurs in str, without overlaps. */
	public static int getSubStringCount2(String str, String sub) {
		int count = 0;
		for (int i = str.indexOf(sub); i >= 0; i = str.indexOf(sub, i + sub.length())) {
			count++;
		}
		return count;
	}
}
