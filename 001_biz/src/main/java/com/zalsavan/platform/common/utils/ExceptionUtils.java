package com.zalsavan.platform.common.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logging of caught exceptions.
 */
public final class ExceptionUtils {

	/**
	 * A fixed logger name rather than a per-class one, so the logging config can route all caught
	 * exceptions to one place.
	 */
	private static final Logger logger = LoggerFactory.getLogger("EXCEPTION");

	private ExceptionUtils() {
	}

	/**
	 * Logs the message with the exception and its stack trace at ERROR.
	 */
	public static void catchException(Exception e, String msg) {
		logger.error(msg, e);
	}
}
