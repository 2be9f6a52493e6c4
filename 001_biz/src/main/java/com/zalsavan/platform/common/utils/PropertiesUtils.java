package com.zalsavan.platform.common.utils;

/**
 * Reads single values of config.properties (the file Config loads).
 */
public final class PropertiesUtils {

	private PropertiesUtils() {
	}

	/**
	 * The trimmed value of key, or null when the key is absent.
	 */
	public static String getPropertyValue(String key) {
		// The null default is what makes an absent key come back as null.
		return Config.getItem(key, null);
	}
}
