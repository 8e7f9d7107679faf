/*
 * Static helpers for null-tolerant work on arrays, lists, sets and maps: emptiness tests,
 * membership tests, lengths that are zero for null, and splitting a list into chunks. Emptiness
 * and length checks treat null exactly like an empty container, and the membership and length
 * methods build on the isEmptyOrNull overloads. Making a list from one element or from an array is
 * handed to the array interface held by JavaInterface.
 */
package com.taldevia.util.collection;

import com.taldevia.lang.JavaInterface;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {

	public static <T> List<T> asListFromSingle(
		T data) {
		return JavaInterface.getInstance().getArrayInterface().asListFromSingle(data);
	}

	public static <T> List<T> asList(
		T[] datas) {
		return JavaInterface.getInstance().getArrayInterface().asList(datas);
	}
	
	/**
	 * Starts a new chunk at each index divisible by size, except at the last index. Example: five
	 * elements a to e with size 2 yield [a, b] and [c, d, e]. An empty list yields an empty
	 * result. With size 0 and at least two elements, it throws ArithmeticException at the second
	 * element, because the first is handled by the isEmpty check.
	 */
	public static <T> List<List<T>> split(
		List<T> datas,
		int size) {
		List<List<T>> aFinalList = new ArrayList<>();
		for (int i = 0; i < datas.size(); i++) {
			// A trailing single element joins the previous chunk, unless there is none yet
			if (aFinalList.isEmpty() ||
				((i % size == 0) &&
				(i != (datas.size() - 1)))) {
				aFinalList.add(new ArrayList<>());
			}
			aFinalList.get(aFinalList.size() - 1).add(datas.get(i));
		}
		return aFinalList;
	}

	@DartName(name = "paramContainedInt")
	public static final boolean paramContained(
		int aParameter,
		int[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (int aValue : aValues) {
				if (aParameter == aValue) {
					return true;
				}
			}
		}
		return false;
	}

	@DartName(name = "paramContainedChar")
	public static final boolean paramContained(
		char aParameter,
		char[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (char aValue : aValues) {
				if (aParameter == aValue) {
					return true;
				}
			}
		}
		return false;
	}

	@DartName(name = "paramContainedLong")
	public static final boolean paramContained(
		long aParameter,
		long[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (long aValue : aValues) {
				if (aParameter == aValue) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Compares with ==, so NaN never matches, not even NaN itself, while 0.0 and -0.0 count as
	 * equal.
	 */
	@DartName(name = "paramContainedDouble")
	public static final boolean paramContained(
		double aParameter,
		double[] aValues) {
		if (!isEmptyOrNull(aValues)) {
			for (double aValue : aValues) {
				if (aParameter == aValue) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A null parameter returns false even when the list holds null. Otherwise a value matches by
	 * identity or by equals.
	 */
	@DartName(name = "paramContainedGeneric")
	public static final <T> boolean paramContained(
		T aParameter,
		List<T> aValues) {
		if ((aParameter != null) &&
			(!isEmptyOrNull(aValues))) {
			for (T aValue : aValues) {
				if ((aParameter == aValue) ||
					(aParameter.equals(aValue))) {
					return true;
				}
			}
		}
		return false;
	}

	@DartName(name = "paramContainedObject")
	public static final boolean paramContained(
		Object aParameter,
		Object[] aValues) {
		if ((aParameter != null) &&
			(!isEmptyOrNull(aValues))) {
			for (Object aValue : aValues) {
				if ((aParameter == aValue) ||
					(aParameter.equals(aValue))) {
					return true;
				}
			}
		}
		return false;
	}

	@DartName(name = "isEmptyOrNullByteArray")
	public static boolean isEmptyOrNull(byte[] anArray)
	{
		return (anArray == null) || (anArray.length < 1);
	}

	@DartName(name = "isEmptyOrNullDoubleArray")
	public static boolean isEmptyOrNull(double[] anArray)
	{
		return (anArray == null) || (anArray.length < 1);
	}

	@DartName(name = "isEmptyOrNullLongArray")
	public static boolean isEmptyOrNull(long[] anArray)
	{
		return (anArray == null) || (anArray.length < 1);
	}

	/**
	 * Private, unlike the other array overloads, so within this class only the char version of
	 * paramContained uses it.
	 */
	@DartName(name = "isEmptyOrNullCharArray")
	private static boolean isEmptyOrNull(char[] anArray)
	{
		return (anArray == null) || (anArray.length < 1);
	}

	@DartName(name = "isEmptyOrNullIntArray")
	public static boolean isEmptyOrNull(int[] anArray)
	{
		return (anArray == null) || (anArray.length < 1);
	}

	@DartName(name = "isEmptyOrNullObjectArray")
	public static boolean isEmptyOrNull(Object[] anArray)
	{
		return (anArray == null) || (anArray.length < 1);
	}

	/**
	 * A List or Set argument picks the more specific overloads below at compile time. All of them
	 * give the same answer.
	 */
	@DartName(name = "isEmptyOrNullCollection")
	public static boolean isEmptyOrNull(Collection<?> aCollection)
	{
		return (aCollection == null) || (aCollection.isEmpty());
	}

	@DartName(name = "isEmptyOrNullList")
	public static boolean isEmptyOrNull(List<?> aCollection)
	{
		return (aCollection == null) || (aCollection.isEmpty());
	}

	@DartName(name = "isEmptyOrNullSet")
	public static boolean isEmptyOrNull(Set<?> aCollection)
	{
		return (aCollection == null) || (aCollection.isEmpty());
	}

	/**
	 * Map is not a Collection, so it needs its own overload.
	 */
	@DartName(name = "isEmptyOrNullMap")
	public static boolean isEmptyOrNull(Map<?, ?> aMap)
	{
		return (aMap == null) || (aMap.size() < 1);
	}

	/**
	 * Returns 0 for null as well as for empty, so callers need no null check.
	 */
	@DartName(name = "getLengthList")
	public static int getLength(List<?> aCollection)
	{
		if (!isEmptyOrNull(aCollection))
		{
			return aCollection.size();
		}
		return 0;
	}
	
	@DartName(name = "getLengthSet")
	public static int getLength(Set<?> aCollection)
	{
		if (!isEmptyOrNull(aCollection))
		{
			return aCollection.size();
		}
		return 0;
	}

	@DartName(name = "getLengthObjectArray")
	public static int getLength(Object[] anArray)
	{
		if (!isEmptyOrNull(anArray))
		{
			return anArray.length;
		}
		return 0;
	}

	/**
	 * Returns long, unlike the other getLength overloads, though an array length always fits in an
	 * int.
	 */
	@DartName(name = "getLengthByteArray")
	public static long getLength(byte[] anArray)
	{
		if (!isEmptyOrNull(anArray))
		{
			return anArray.length;
		}
		return 0;
	}
}
