/*
 * True for a null or zero-length string; a string of spaces counts as non-empty.
 */
package com.taldevia.util.string;

public class StringUtil
{
	public static boolean isEmptyOrNull(String aValue)
	{
		return (aValue == null) || (aValue.isEmpty());
	}
}
