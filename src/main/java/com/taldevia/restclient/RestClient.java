/*
 * Runs blocking GET and POST calls through the REST interface held by JavaInterface and returns
 * the response body as a string. Each call copies the given parameters and headers onto a
 * RequestConfiguration and waits on the returned promise. It then passes the response to
 * checkResponse, which turns a null response or any status other than 200 into an Exception. A
 * small main runs one call from the command line.
 */
package com.taldevia.restclient;

import com.taldevia.lang.JavaInterface;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.Util;
import com.taldevia.util.collection.CollectionUtil;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;

import org.json.JSONObject;

public class RestClient
{
	public static final Logger logger = Util.getLogger(RestClient.class.getName());

	/**
	 * A null response is checked first. A 401 gets its own message with the URL, and any other
	 * non-200 status throws with the text of the response's "message" header, which is null when
	 * that header is absent.
	 */
	private static void checkResponse(RequestConfiguration target, Response response)
		throws Exception
	{
		if (response != null)
		{
			if (response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
			{
				throw new Exception("Unauthorized(401):" + target.getUrl());
			}
			else if (response.getStatus() != Response.Status.OK.getStatusCode())
			{
				throw new Exception(response.getHeaderString("message"));
			}
		}
		else
		{
			throw new Exception("Null response received from url(" + target.getUrl() + ")");
		}
	}

	public static String get(String url, Map<String, String> parameters, Map<String, String> headers)
		throws Exception
	{
		RequestConfiguration target =
			new RequestConfiguration(url);
		logger.fine("Requesting url:" + target.getUrl());
		if (!CollectionUtil.isEmptyOrNull(parameters)) {
			for (String aKey : parameters.keySet())
			{
				// queryParam returns the same object, so this reassignment keeps a single
				// configuration that gathers every pair.
				target = target.queryParam(aKey, parameters.get(aKey));
			}
		}
		if (!CollectionUtil.isEmptyOrNull(headers)) {
			for (String aKey : headers.keySet())
			{
				target = target.header(aKey, headers.get(aKey));
			}
		}
		Response response = Promise.await(
			JavaInterface.getInstance().getRestInterface().get(
				target).catchError(e -> logger.log(Level.SEVERE, e.getMessage(), e)));
		checkResponse(target, response);
		if (response.getStatus() == Response.Status.OK.getStatusCode())
		{
			return JavaInterface.getInstance().getRestInterface().getResponseDataAsString(response);
		}
		else
		{
			return null;
		}
	}

	public static String post(String url, Map<String, String> parameters, Map<String, String> headers, String data)
		throws Exception
	{
		RequestConfiguration target =
			new RequestConfiguration(url);
		logger.fine("Requesting url:" + target.getUrl());
		if (!CollectionUtil.isEmptyOrNull(parameters)) {
			for (String aKey : parameters.keySet())
			{
				target = target.queryParam(aKey, parameters.get(aKey));
			}
		}
		if (!CollectionUtil.isEmptyOrNull(headers)) {
			for (String aKey : headers.keySet())
			{
				target = target.header(aKey, headers.get(aKey));
			}
		}
		// Non-null data must be JSON object text, since org.json throws when it cannot parse it.
		// Null data is passed on as a null body.
		Response response = Promise.await(
			JavaInterface.getInstance().getRestInterface().post(
				target, data != null ? new JSONObject(data) : null)
					.catchError(e -> logger.log(Level.SEVERE, e.getMessage(), e)));
		checkResponse(target, response);
		if (response.getStatus() == Response.Status.OK.getStatusCode())
		{
			return JavaInterface.getInstance().getRestInterface().getResponseDataAsString(response);
		}
		else
		{
			return null;
		}
	}

	public static void main(String[] args)
		throws Exception
	{
		// Expects two arguments, a call type and a URL. Fewer throws
		// ArrayIndexOutOfBoundsException, and a type other than get or post prints nothing.
		String type = args[0];
		String url = args[1];
		if ("get".equals(type))
		{
			System.out.println(get(url, null, null));
		}
		else if ("post".equals(type))
		{
			System.out.println(post(url, null, null, null));
		}
	}
}
