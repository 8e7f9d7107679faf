/*
 * Checks how CollectionUtil builds lists, splits them into chunks, tests membership and measures
 * size, on normal, empty and null input.
 */
package com.taldevia.util.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CollectionUtilTest
{
	@Test
	public void asListFromSingleAndAsList()
	{
		assertEquals(List.of("a"), CollectionUtil.asListFromSingle("a"));
		assertEquals(List.of(1, 2, 3), CollectionUtil.asList(new Integer[] {1, 2, 3}));
	}

	@Test
	public void splitJoinsATrailingSingleElementUnlessItIsTheOnlyOne()
	{
		assertEquals(List.of(List.of(1, 2), List.of(3, 4)), CollectionUtil.split(List.of(1, 2, 3, 4), 2));
		// With five elements, the 5 left over after two pairs joins the last chunk instead of
		// forming its own.
		assertEquals(List.of(List.of(1, 2), List.of(3, 4, 5)), CollectionUtil.split(List.of(1, 2, 3, 4, 5), 2));
		// A lone element, below the chunk size, still forms one chunk.
		assertEquals(List.of(List.of(1)), CollectionUtil.split(List.of(1), 2));
	}

	@Test
	public void paramContained()
	{
		// Each primitive array type has its own overload, checked here for int, char, long and
		// double.
		assertTrue(CollectionUtil.paramContained(2, new int[] {1, 2}));
		assertFalse(CollectionUtil.paramContained(3, new int[] {1, 2}));
		assertTrue(CollectionUtil.paramContained('b', new char[] {'a', 'b'}));
		assertTrue(CollectionUtil.paramContained(2L, new long[] {1L, 2L}));
		assertTrue(CollectionUtil.paramContained(2.5, new double[] {2.5}));
		// new String("a") is a distinct object that is equal to "a", so the match must use equals
		// rather than identity.
		assertTrue(CollectionUtil.paramContained(new String("a"), List.of("a")));
		assertTrue(CollectionUtil.paramContained((Object) "b", new Object[] {"a", "b"}));
	}

	@Test
	public void paramContainedFindsNoNullParameterAndNothingInNoValues()
	{
		// A null parameter is never reported as contained, even when the values hold a null.
		assertFalse(CollectionUtil.paramContained(null, Arrays.asList((String) null)));
		assertFalse(CollectionUtil.paramContained((Object) null, new Object[] {null}));
		// A null list gives false rather than an exception.
		assertFalse(CollectionUtil.paramContained("a", (List<String>) null));
		assertFalse(CollectionUtil.paramContained(1, new int[0]));
	}

	@Test
	public void isEmptyOrNullAndGetLength()
	{
		assertTrue(CollectionUtil.isEmptyOrNull((List<?>) null));
		assertTrue(CollectionUtil.isEmptyOrNull(new int[0]));
		assertFalse(CollectionUtil.isEmptyOrNull(Map.of("a", "b")));
		assertEquals(0, CollectionUtil.getLength((Set<?>) null));
		assertEquals(2, CollectionUtil.getLength(List.of(1, 2)));
		// getLength of an array returns a long, hence 3L; a null collection has length 0.
		assertEquals(3L, CollectionUtil.getLength(new byte[3]));
	}
}
