package com.taldevia.lang;

import com.taldevia.lang.rest.RestInterface;

/**
 * The Java platform's implementations of the interfaces that the shared code calls.
 */
public class JavaInterface
{
	/**
	 * Created eagerly, so every caller shares this one instance.
	 */
	private static final JavaInterface instance = new JavaInterface();

	private final ArrayInterface arrayInterface = new ArrayInterface();

	/**
	 * Being held here, one RestInterface, and so one JAX-RS client, serves all callers.
	 */
	private final RestInterface restInterface = new RestInterface();

	public static JavaInterface getInstance()
	{
		return instance;
	}

	public ArrayInterface getArrayInterface()
	{
		return arrayInterface;
	}

	public RestInterface getRestInterface()
	{
		return restInterface;
	}
}
