/*
 * Turns a RequestConfiguration into a JAX-RS call and runs GET or POST inside a Promise, so the
 * network call happens on a background thread. The call carries the URL, each parameter as a query
 * parameter, the accepted media type and the headers. One Client, created with this object, serves
 * every request. The Response that a promise yields is read as text through
 * getResponseDataAsString.
 */
package com.taldevia.lang.rest;

import com.taldevia.restclient.RequestConfiguration;

import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.json.JSONObject;

/**
 * Sends the requests of a RequestConfiguration through the JAX-RS client.
 */
public class RestInterface
{
	private final Client client = ClientBuilder.newClient();

	private Invocation.Builder request(RequestConfiguration aConfiguration)
	{
		WebTarget aTarget = client.target(aConfiguration.getUrl());
		for (Map.Entry<String, String> aParameter : aConfiguration.getParameters().entrySet())
		{
			// A WebTarget is immutable: queryParam returns a new target, so without the
			// reassignment the parameter would be lost.
			aTarget = aTarget.queryParam(aParameter.getKey(), aParameter.getValue());
		}
		Invocation.Builder aBuilder = aTarget.request(aConfiguration.getMediaType());
		aConfiguration.getHeaders().forEach(aBuilder::header);
		return aBuilder;
	}

	public Promise<Response> get(RequestConfiguration aConfiguration)
	{
		Invocation.Builder aBuilder = request(aConfiguration);
		return new Promise<>(aBuilder::get);
	}

	public Promise<Response> post(RequestConfiguration aConfiguration, JSONObject aData)
	{
		Invocation.Builder aBuilder = request(aConfiguration);
		// A null JSONObject gives a null entity, so the POST goes out with no body.
		Entity<String> anEntity =
			aData != null ? Entity.entity(aData.toString(), aConfiguration.getMediaType()) : null;
		return new Promise<>(() -> aBuilder.post(anEntity));
	}

	public String getResponseDataAsString(Response aResponse)
	{
		return aResponse.readEntity(String.class);
	}
}
