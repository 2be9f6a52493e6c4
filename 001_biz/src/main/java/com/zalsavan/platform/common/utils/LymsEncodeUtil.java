package com.zalsavan.platform.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * AES encryption of the sync protocol's fields: AES/ECB/PKCS5Padding with a 128-bit key made of
 * the first 16 bytes of the SHA-256 of the key string, the cipher text in Base64.
 */
public final class LymsEncodeUtil {

	/**
	 * ECB with PKCS5 padding: the same text and key always give the same cipher text. A 1-byte
	 * text becomes 16 bytes, which is 24 Base64 characters; a 16-byte text becomes 32 bytes.
	 */
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private LymsEncodeUtil() {
	}

	/**
	 * The text's UTF-8 bytes encrypted with the key, in Base64.
	 */
	public static String aesEncrypt(String content, String key) {
		if (null == content) {
			throw new IllegalArgumentException("nothing to encrypt");
		}
		try {
			Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeBase64String(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("AES encryption failed", e);
		}
	}

	/**
	 * The text that aesEncrypt encrypted with the same key.
	 *
	 * @throws IllegalArgumentException for null, or text that is no cipher text of this key
	 */
	public static String aesDecrypt(String encrypted, String key) {
		if (null == encrypted) {
			throw new IllegalArgumentException("nothing to decrypt");
		}
		try {
			Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
			// decodeBase64 skips characters outside the Base64 alphabet, so malformed input fails
			// at doFinal with a padding or block-size error.
			return new String(cipher.doFinal(Base64.decodeBase64(encrypted)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("AES decryption failed: wrong key or not a cipher text", e);
		}
	}

	private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
		if (null == key) {
			// Thrown as is: this is not a GeneralSecurityException, so the callers do not wrap it.
			throw new IllegalArgumentException("no key");
		}
		// Any key string works. SHA-256 gives 32 bytes, the first 16 form an AES-128 key, and both
		// sides must derive the key this same way.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		// A new Cipher on every call, because a Cipher keeps state between calls.
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
		return cipher;
	}
}
