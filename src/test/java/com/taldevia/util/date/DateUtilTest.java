/*
 * Checks how DateUtil parses and formats dates, builds the time-difference string, steps and sets
 * fields, and resets a date.
 */
package com.taldevia.util.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest
{
	@Test
	public void parseDateAndFormatDate()
		throws Exception
	{
		// The seconds read with the longer pattern are dropped when formatting with the minute
		// pattern.
		Date aDate = DateUtil.parseDate("2026-12-11 08:30:15", DateUtil.PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
		assertEquals("2026-12-11 08:30", DateUtil.formatDate(aDate, DateUtil.PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE));
	}

	@Test
	public void parseDateAndFormatDateGiveNullWithoutPatternOrValue()
		throws Exception
	{
		// An empty value, or a missing or empty pattern, gives null rather than an exception.
		assertNull(DateUtil.parseDate("", DateUtil.PATTERN_YEAR));
		assertNull(DateUtil.parseDate("2026", null));
		assertNull(DateUtil.formatDate(new Date(), ""));
		assertNull(DateUtil.formatDate(null, DateUtil.PATTERN_YEAR));
	}

	@Test
	public void getDifferenceAsTimeIgnoresOrderAndCountsHoursPastADay()
	{
		// ((25*60+1)*60+2)*1000+3 = 90062003 ms, which is 25 h, 1 min, 2 s and 3 ms; hours are not
		// wrapped at 24, so the string shows 25h.
		long aTime = ((25 * 60 + 1) * 60 + 2) * 1000L + 3;
		assertEquals("25h 01m 02s 003ms ", DateUtil.getDifferenceAsTime(0, aTime));
		// Swapping the arguments gives the same string, so the difference is taken as absolute.
		assertEquals("25h 01m 02s 003ms ", DateUtil.getDifferenceAsTime(aTime, 0));
		// Units that are zero are left out: 5000 ms shows only seconds, still two digits wide.
		assertEquals("05s ", DateUtil.getDifferenceAsTime(1000, 6000));
	}

	@Test
	public void incrementDecrementSetGetAndGetDate()
	{
		Date aDate = new Date(1_000_000_000_000L);
		assertEquals(aDate.getTime() + 86_400_000L, DateUtil.incrementDay(aDate).getTime());
		assertEquals(aDate.getTime() + 3_600_000L, DateUtil.incrementHour(aDate).getTime());
		assertEquals(aDate.getTime() + 60_000L, DateUtil.incrementMinute(aDate).getTime());
		assertEquals(aDate.getTime() + 1_000L, DateUtil.incrementSecond(aDate).getTime());
		// decrement with 5 moves back 5 ms, so its amount is in milliseconds.
		assertEquals(aDate.getTime() - 5L, DateUtil.decrement(aDate, 5).getTime());
		assertEquals(7, DateUtil.get(DateUtil.set(aDate, Calendar.HOUR_OF_DAY, 7), Calendar.HOUR_OF_DAY));
		assertEquals(aDate, DateUtil.getDate(new Timestamp(aDate.getTime())));
		assertNull(DateUtil.getDate(null));
	}

	@Test
	public void resetSetsDayOfMonthToOneAndOtherFieldsToZero()
		throws Exception
	{
		Date aDate = DateUtil.parseDate("2026-12-11 08:30", DateUtil.PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE);
		// Only the day and the minute change: the day becomes 1, the minutes 0, and the hour of 8
		// stays, as the expected string shows.
		Date aReset = DateUtil.reset(aDate, Calendar.DAY_OF_MONTH, Calendar.MINUTE);
		assertEquals("2026-12-01 08:00", DateUtil.formatDate(aReset, DateUtil.PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE));
	}
}
