package com.zalsavan.platform.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The settings of config.properties on the classpath, read once when the class loads.
 */
public final class Config {

	private static final Logger logger = LoggerFactory.getLogger(Config.class);

	/** The settings file, at the root of the classpath. */
	public static final String CONFIG_FILE = "/config.properties";

	/**
	 * Runs when the class loads, so the file is read once; edits take effect only after a restart.
	 */
	private static final Properties PROPERTIES = load();

	private Config() {
	}

	private static Properties load() {
		Properties properties = new Properties();
		InputStream in = Config.class.getResourceAsStream(CONFIG_FILE);
		if (null == in) {
			logger.warn("{} not found on the classpath, defaults apply", CONFIG_FILE);
			return properties;
		}
		// Reads through a UTF-8 Reader. Properties.load on the raw stream would read ISO-8859-1
		// and garble Chinese values.
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException e) {
			// Logged, not thrown, so the class still loads and keys that were not read fall back
			// to their defaults.
			logger.error("cannot read " + CONFIG_FILE, e);
		}
		return properties;
	}

	/**
	 * The trimmed value of key, or defaultValue when the key is absent.
	 */
	public static String getItem(String key, String defaultValue) {
		String value = PROPERTIES.getProperty(key);
		// Only an absent key gives the default; a key present with an empty value gives "".
		return null == value ? defaultValue : value.trim();
	}
}
