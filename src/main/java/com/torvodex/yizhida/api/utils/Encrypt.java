package com.torvodex.yizhida.api.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密/解密
 */
public class Encrypt {

	/** The 8-byte DES key shared with the server: the setting yizhida.key (see README). */
	public static final String KEY = System.getProperty("yizhida.key", "");

	/**
	 * 加密
	 * @param str	需要加密的数据
	 * @return		返回加密后的数据
	 * @throws Exception
	 */
	public static String encrypt(String str) throws Exception {

		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(KEY.getBytes("UTF-8"));
		SecretKeyFactory desKeyFactory = SecretKeyFactory.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, desKeyFactory.generateSecret(desKeySpec), new IvParameterSpec(KEY.getBytes("UTF-8")));
		byte[] result = cipher.doFinal(str.getBytes());

		return new String(Base64.encode(result,0));
	}
	
	/**
	 * 解密
	 * @param str	需要解密的数据
	 * @return		返回解密后的数据
	 * @throws Exception
	 */
	public static String decrypt(String str) throws Exception {

		byte[] data = Base64.decode(str.getBytes(),0);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(KEY.getBytes("UTF-8"));
		SecretKeyFactory desKeyFactory = SecretKeyFactory.getInstance("DES");
		Key secretKey = desKeyFactory.generateSecret(desKeySpec);
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(KEY.getBytes("UTF-8")));
		byte[] result = cipher.doFinal(data);

		return new String(result);
	}
}
