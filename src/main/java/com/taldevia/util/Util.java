/*
 * Hands out java.util.logging loggers by name, and the same name gives the same Logger.
 */
package com.taldevia.util;

import java.util.logging.Logger;

public class Util
{
	public static Logger getLogger(String aName)
	{
		return Logger.getLogger(aName);
	}
}
