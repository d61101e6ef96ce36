/*
 * Encrypts and decrypts byte arrays with DES in CBC mode and PKCS5 padding, keyed by the bytes of
 * a string. Both methods use the same fixed eight-byte IV, so decrypt reverses encrypt when it is
 * given the same key.
 */
package com.fendedex.model;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CipherUtil {
	/**
	 * DES works on 8-byte blocks, and the IV for CBC mode must be exactly one block long.
	 */
	private static byte[] iv = new byte[] { 0x5B, 0x3D, 0x56, 0x5C, 0x14, 0x5D,
			0x27, 0x37 };

	public static byte[] decrypt(byte[] cipherData, String key)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec ivp = new IvParameterSpec(iv);
		// getBytes uses the platform default charset, so both sides must turn the key string into
		// the same bytes.
		byte[] keyData = key.getBytes();
		SecretKeySpec spec = new SecretKeySpec(keyData, "DES");
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, spec, ivp);
		// A wrong key or damaged data usually fails here with BadPaddingException rather than
		// returning garbage.
		byte[] decryptedCipherData = c.doFinal(cipherData);
		return decryptedCipherData;
	}

	public static byte[] encrypt(byte[] targetData, String key)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec ivp = new IvParameterSpec(iv);
		byte[] keyData = key.getBytes();
		SecretKeySpec spec = new SecretKeySpec(keyData, "DES");
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, spec, ivp);
		// Padding rounds the output up to whole blocks: 10 input bytes give 16 bytes, and 16 input
		// bytes give 24.
		byte[] encryptedTargetData = c.doFinal(targetData);
		return encryptedTargetData;
	}
}
