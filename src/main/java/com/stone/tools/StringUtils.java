package com.stone.tools;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StringUtils {

	/** Only digits, at least one; null is not. */
	public static boolean isDigital(String str) {
		// The whole string must be ASCII digits: "" and "-1" are false.
		return str != null && str.matches("[0-9]+");
	}

	/** How many times sub occurs in str, without overlaps. */
	public static int getSubStringCount2(String str, String sub) {
		int count = 0;
		// The search resumes after each match: "aaaa" with "aa" counts 2, not 3.
		for (int i = str.indexOf(sub); i >= 0; i = str.indexOf(sub, i + sub.length())) {
			count++;
		}
		return count;
	}

	/** The MD5 of the UTF-8 text, as 32 lower-case hex digits. */
	public static String getMD5String(String str) {
		try {
			return toHex(MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		// & 0xff maps each byte to 0..255, so byte -1 prints as "ff".
		for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}
}
