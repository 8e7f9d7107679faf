/*
 * Holds the pieces of one REST request: a base URL, query parameters, headers and a media type
 * that defaults to JSON. header and queryParam change this object in place and return it for
 * chaining, while path builds a new object.
 */
package com.taldevia.restclient;

import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.core.MediaType;

public class RequestConfiguration
{
	private String url = null;

	/**
	 * TreeMap keeps the keys sorted, so parameters come out in key order, and a null key throws
	 * NullPointerException.
	 */
	private final Map<String, String> parameters = new TreeMap<>();

	private MediaType mediaType = MediaType.APPLICATION_JSON_TYPE;

	private final Map<String, String> headers = new TreeMap<>();

	public RequestConfiguration(String anUrl)
	{
		super();
		url = anUrl;
	}

	public String getUrl()
	{
		return url;
	}

	public void setMediaType(MediaType mediaType){this.mediaType = mediaType;}

	public MediaType getMediaType(){return mediaType;}

	public Map<String, String> getParameters()
	{
		return parameters;
	}

	public String getParameter(String aKey)
	{
		return parameters.get(aKey);
	}

	public Map<String, String> getHeaders()
	{
		return headers;
	}

	public RequestConfiguration header(String aKey, String aValue)
	{
		headers.put(aKey, aValue);
		return this;
	}

	public RequestConfiguration queryParam(String aKey, String aValue)
	{
		parameters.put(aKey, aValue);
		return this;
	}

	/**
	 * The original is left untouched. Example: base URL "base" with path "users" gives
	 * "base/users", and the copy keeps the same media type, parameters and headers.
	 */
	public RequestConfiguration path(String aPath)
	{
		RequestConfiguration aConfiguration = new RequestConfiguration(url + '/' + aPath);
		aConfiguration.mediaType = mediaType;
		aConfiguration.parameters.putAll(parameters);
		aConfiguration.headers.putAll(headers);
		return aConfiguration;
	}
}
