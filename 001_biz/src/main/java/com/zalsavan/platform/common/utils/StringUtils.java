package com.zalsavan.platform.common.utils;

/**
 * String checks.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String str) {
		return null == str || str.length() == 0;
	}

	/**
	 * True for a string of at least one character (whitespace counts).
	 */
	public static boolean isNotEmpty(String str) {
		// Exact negation of isEmpty, so null gives false here.
		return !isEmpty(str);
	}
}
