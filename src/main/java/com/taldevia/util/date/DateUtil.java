/*
 * Date helpers: they read and set Calendar fields, parse and format with SimpleDateFormat
 * patterns, shift dates by fixed millisecond spans, and render the gap between two
 * epoch-millisecond times as text such as "25h 01m". The millisecond constants are built up from
 * seconds to days and feed both the increment methods and getDifferenceAsTime. The Calendar-based
 * methods work in the JVM's default time zone.
 */
package com.taldevia.util.date;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.util.string.StringUtil;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
{
	public final static String PATTERN_YEAR = "yyyy";

	public final static String PATTERN_YEAR_MONTH = "yyyy-MM";

	public final static String PATTERN_YEAR_MONTH_DAY = "yyyy-MM-dd";

	public final static String PATTERN_HOUR = "HH";

	public final static String PATTERN_HOUR_MINUTE = "HH:mm";

	public final static String PATTERN_HOUR_MINUTE_SECOND = "HH:mm:ss";

	public final static String PATTERN_HOUR_MINUTE_SECOND_MILLISECOND = "HH:mm:ss.SSS";

	public final static String PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy-MM-dd HH:mm";

	public final static String PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd HH:mm:ss";

	public final static String PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND_MILLISECOND =
		"yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * These shared formatters pad each unit to two digits, or to three for milliseconds.
	 */
	private final static DecimalFormat HOUR_FORMATER = new DecimalFormat("00");

	private final static DecimalFormat MINUTE_FORMATER = new DecimalFormat("00");

	private final static DecimalFormat SECOND_FORMATER = new DecimalFormat("00");

	private final static DecimalFormat MILLISECOND_FORMATER = new DecimalFormat("000");

	private final static int NB_MILLISECOND_PER_SECOND = 1000;

	private final static int NB_SECOND_PER_MINUTE = 60;

	private final static int NB_MINUTE_PER_HOUR = 60;

	private final static int NB_HOUR_PER_DAY = 24;

	private final static int NB_MILLISECOND_PER_MINUTE =
		NB_MILLISECOND_PER_SECOND * NB_SECOND_PER_MINUTE;

	private final static int NB_MILLISECOND_PER_HOUR = NB_MILLISECOND_PER_MINUTE * NB_MINUTE_PER_HOUR;

	/**
	 * Works out to 86,400,000, which still fits in an int.
	 */
	private final static int NB_MILLISECOND_PER_DAY = NB_MILLISECOND_PER_HOUR * NB_HOUR_PER_DAY;

	/**
	 * Calendar is lenient by default, so an out-of-range value rolls over into the neighbouring
	 * fields instead of failing.
	 */
	@DartIgnore
	public static Date set(Date aDate, int field, int value)
	{
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(aDate);
		aCalendar.set(field, value);
		return aCalendar.getTime();
	}

	@DartIgnore
	public static int get(Date aDate, int field)
	{
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(aDate);
		return aCalendar.get(field);
	}

	/**
	 * Fields are applied in the given order, each through set. DAY_OF_MONTH goes to 1, because day
	 * 0 would roll back to the last day of the previous month, and every other field goes to 0.
	 * Example: HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND together give midnight of the same day.
	 * With no fields, the same Date is returned.
	 */
	@DartIgnore
	public static Date reset(Date aDate, int ...fields)
	{
		for (int field : fields)
		{
			if (field == Calendar.DAY_OF_MONTH)
			{
				aDate = set(aDate, field, 1);
			}
			else
			{
				aDate = set(aDate, field, 0);
			}
		}
		return aDate;
	}

	public static Date parseDate(String aValue, String aPattern)
		throws ParseException
	{
		// Returns null instead of throwing when StringUtil reports either argument empty. A value
		// that does not match the pattern still throws ParseException.
		if ((!StringUtil.isEmptyOrNull(aPattern)) &&
			(!StringUtil.isEmptyOrNull(aValue))) {
			return new SimpleDateFormat(aPattern).parse(aValue);
		}
		else
		{
			return null;
		}
	}

	public static String formatDate(Date aValue, String aPattern)
	{
		if ((!StringUtil.isEmptyOrNull(aPattern)) &&
			(aValue != null)) {
			return new SimpleDateFormat(aPattern).format(aValue);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Days are folded into the hour count, and units that are zero are left out, each kept unit
	 * ending in a space. Example: a gap of 90,061,001 ms is 1 day plus 1 h 1 m 1 s 1 ms, which
	 * gives "25h 01m 01s 001ms ". Equal times give an empty string.
	 */
	public static String getDifferenceAsTime(long time1, long time2)
	{
		long aDifference = Math.abs(time1 - time2);
		long aNbDay = aDifference / NB_MILLISECOND_PER_DAY;
		long aRestAfterDay = aDifference % NB_MILLISECOND_PER_DAY;
		long aNbHour = aNbDay * NB_HOUR_PER_DAY + aRestAfterDay / NB_MILLISECOND_PER_HOUR;
		long aRestAfterHour = aRestAfterDay % NB_MILLISECOND_PER_HOUR;
		long aNbMinute = aRestAfterHour / NB_MILLISECOND_PER_MINUTE;
		long aRestAfterMinute = aRestAfterHour % NB_MILLISECOND_PER_MINUTE;
		long aNbSecond = aRestAfterMinute / NB_MILLISECOND_PER_SECOND;
		long aNbMilliSecond = aRestAfterMinute % NB_MILLISECOND_PER_SECOND;
		String aNbHourString = aNbHour > 0 ? HOUR_FORMATER.format(aNbHour) + "h " : "";
		String aNbMinuteString = aNbMinute > 0 ? MINUTE_FORMATER.format(aNbMinute) + "m " : "";
		String aNbSecondString = aNbSecond > 0 ? SECOND_FORMATER.format(aNbSecond) + "s " : "";
		String aNbMilliSecondString = aNbMilliSecond > 0 ?
			MILLISECOND_FORMATER.format(aNbMilliSecond) + "ms " : "";
		return aNbHourString + aNbMinuteString + aNbSecondString + aNbMilliSecondString;
	}

	/**
	 * Adds a fixed 24 hours of milliseconds, so across a daylight-saving change the local clock
	 * time shifts by that offset.
	 */
	public static Date incrementDay(Date aDate)
	{
		return increment(aDate, NB_MILLISECOND_PER_DAY);
	}

	public static Date incrementHour(Date aDate)
	{
		return increment(aDate, NB_MILLISECOND_PER_HOUR);
	}

	public static Date incrementMinute(Date aDate)
	{
		return increment(aDate, NB_MILLISECOND_PER_MINUTE);
	}

	public static Date incrementSecond(Date aDate)
	{
		return increment(aDate, NB_MILLISECOND_PER_SECOND);
	}
	
	/**
	 * Returns a plain Date at the same millisecond as the timestamp, or null for null.
	 */
	public static Date getDate(Timestamp aTimestamp)
	{
		if (aTimestamp != null)
		{
			Calendar aCalendar = Calendar.getInstance();
			aCalendar.setTime(aTimestamp);
			return aCalendar.getTime();
		}
		return null;
	}

	/**
	 * A null date throws NullPointerException.
	 */
	public static Date increment(Date aDate, long anIntervalInMillisecond)
	{
		return new Date(aDate.getTime() + anIntervalInMillisecond);
	}

	public static Date decrement(Date aDate, long anIntervalInMillisecond)
	{
		return new Date(aDate.getTime() - anIntervalInMillisecond);
	}

	public static Date createDate(long aMilliSecondFromEpoch)
	{
		return new Date(aMilliSecondFromEpoch);
	}
}
