package com.zalsavan.platform.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers, in the default time zone.
 */
public final class DateUtil {

	/** Pattern of parseYMD. */
	public static final String YMD = "yyyy-MM-dd";

	private DateUtil() {
	}

	/**
	 * Parses "yyyy-MM-dd" (strictly); null for null or blank text.
	 *
	 * @throws IllegalArgumentException when the text is not such a date
	 */
	public static Date parseYMD(String str) {
		if (null == str || str.trim().isEmpty()) {
			return null;
		}
		// A new format on every call, because SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat(YMD);
		// Strict: a 30th of February throws instead of rolling into March. parse(String) still
		// accepts trailing text after the date.
		format.setLenient(false);
		try {
			return format.parse(str.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a yyyy-MM-dd date: " + str, e);
		}
	}

	/**
	 * The start (00:00:00.000) of the date's day; null for null.
	 */
	public static Date formatDate(Date date) {
		if (null == date) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// HOUR_OF_DAY, not HOUR. HOUR is the 12-hour field and would leave an afternoon time at
		// 12:00.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * The date moved by the given number of days (negative goes back), the time of day kept; null
	 * for null.
	 */
	public static Date addDay(Date date, int days) {
		if (null == date) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Rolls over months and years: the 31st plus one day is the 1st of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/**
	 * Calendar days from start to end, times of day ignored (negative when end is earlier); null
	 * when either date is null.
	 */
	public static Integer daysBetween(Date start, Date end) {
		if (null == start || null == end) {
			return null;
		}
		return getDays(start, end);
	}

	/**
	 * Calendar days from start to end, times of day ignored (negative when end is earlier). Both
	 * dates are required.
	 */
	public static int getDays(Date start, Date end) {
		if (null == start || null == end) {
			throw new IllegalArgumentException("start and end are required");
		}
		// Compared as LocalDates in the system zone, so only the calendar dates count: 23:00 on
		// one day to 01:00 on the next is 1 day, even across a daylight-saving change.
		return (int) ChronoUnit.DAYS.between(toLocalDate(start), toLocalDate(end));
	}

	private static LocalDate toLocalDate(Date date) {
		return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
