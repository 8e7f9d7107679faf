/*
 * Builds growable ArrayLists, either from one element or from a copy of an array's elements.
 */
package com.taldevia.lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayInterface
{
	public <T> List<T> asListFromSingle(T aData)
	{
		List<T> aList = new ArrayList<>();
		aList.add(aData);
		return aList;
	}

	public <T> List<T> asList(T[] anArray)
	{
		return new ArrayList<>(Arrays.asList(anArray));
	}
}
