package com.stone.tools;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密
 */
public class EncodeUtils {

	/** DES (ECB, PKCS5 padding) of the UTF-8 text with the key's first 8 bytes, in Base64. */
	public static String encodeByDES(String key, String text) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// DESKeySpec takes the first 8 bytes of the key. A key shorter than 8 bytes fails, and
			// the failure is rethrown as IllegalStateException.
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			// NO_WRAP gives a single line with no line breaks.
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
