package com.taldevia.lang.rest;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A value that a task computes in the background, on the common pool's daemon threads.
 */
public class Promise<T>
{
	private final CompletableFuture<T> future;

	private Promise(CompletableFuture<T> aFuture)
	{
		future = aFuture;
	}

	public Promise(Supplier<T> aTask)
	{
		// The task starts at once on the common pool, not when awaited.
		this(CompletableFuture.supplyAsync(aTask));
	}

	/**
	 * Answers a promise that hands a failure to the handler and then yields null.
	 */
	public Promise<T> catchError(Consumer<Throwable> aHandler)
	{
		// After a failure the handler runs and the new promise completes with null instead of
		// failing.
		return new Promise<>(future.exceptionally(anError ->
		{
			aHandler.accept(anError);
			return null;
		}));
	}

	public static <T> T await(Promise<T> aPromise)
	{
		// An uncaught failure surfaces here wrapped in a CompletionException.
		return aPromise.future.join();
	}
}
