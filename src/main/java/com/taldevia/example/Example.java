/*
 * Prints what the collection and date helpers return for fixed inputs, then sends one GET to the
 * URL given as the first argument and prints the returned text.
 */
package com.taldevia.example;

import com.taldevia.restclient.RestClient;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.date.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The README's example: the utilities, then a GET with query parameters and headers to the URL given.
 */
public class Example
{
	public static void main(String[] args)
		throws Exception
	{
		List<Integer> aList = CollectionUtil.asList(new Integer[] {1, 2, 3, 4, 5});
		System.out.println("split by 2: " + CollectionUtil.split(aList, 2));
		System.out.println("3 contained: " + CollectionUtil.paramContained(3, new int[] {1, 2, 3}));
		Date aDate = DateUtil.parseDate("2026-12-11 08:30", DateUtil.PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE);
		System.out.println("next day: " + DateUtil.formatDate(DateUtil.incrementDay(aDate), DateUtil.PATTERN_YEAR_MONTH_DAY));
		// 3723004 ms is 1 h, 2 min, 3 s and 4 ms, so every unit from hours down to milliseconds is
		// non-zero in the printed difference.
		System.out.println("difference: " + DateUtil.getDifferenceAsTime(0, 3723004));
		// Without a first argument, args[0] throws ArrayIndexOutOfBoundsException before any
		// request is built.
		System.out.println(RestClient.get(args[0], Map.of("page", "1"), Map.of("X-Token", "example")));
	}
}
