package com.zalsavan.platform.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.commons.codec.binary.Hex;

/**
 * Opaque login tokens.
 */
public final class TokenUtils {

	/**
	 * One instance serves every call instead of seeding a new generator per token.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	private TokenUtils() {
	}

	/**
	 * A new token: the lower-case hex SHA-256 (64 characters) of the seed, the current time and
	 * random bytes, so two calls with the same seed give different tokens.
	 */
	public static String getToken(String seed) {
		byte[] salt = new byte[16];
		RANDOM.nextBytes(salt);
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// String.valueOf turns a null seed into "null", so null does not throw and hashes like
			// the seed "null".
			digest.update(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
			digest.update(String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
			digest.update(String.valueOf(System.nanoTime()).getBytes(StandardCharsets.UTF_8));
			digest.update(salt);
			// The 32 digest bytes become 64 hex characters.
			return Hex.encodeHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("SHA-256 is not available", e);
		}
	}
}
