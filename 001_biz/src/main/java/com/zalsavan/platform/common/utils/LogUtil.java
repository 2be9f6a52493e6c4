package com.zalsavan.platform.common.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Named loggers of the background jobs.
 */
public final class LogUtil {

	/**
	 * A fixed logger name, so the logging config can route task messages apart from the class
	 * loggers.
	 */
	private static final Logger TASK_LOGGER = LoggerFactory.getLogger("TASK_INFO");

	private LogUtil() {
	}

	/**
	 * Logs a progress message of a scheduled or background task at INFO.
	 */
	public static void taskInfo(String msg) {
		TASK_LOGGER.info(msg);
	}
}
