/*
 * Stand-in for AndBase's DESCoder (com.ab.util): ebotongEncrypto() encrypts a text with DES
 * (ECB, PKCS5 padding; the key is the first 8 UTF-8 bytes of the key string) and returns it as Base64.
 */
package com.ab.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESCoder {
	private final String key;

	public DESCoder(String key) {
		this.key = key;
	}

	public String ebotongEncrypto(String text) {
		try {
			SecretKey secretKey = SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException("DES加密失败", e);
		}
	}
}
