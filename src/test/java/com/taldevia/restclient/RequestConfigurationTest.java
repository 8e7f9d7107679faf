/*
 * Checks that path makes a child configuration whose URL adds the segment after one slash, and
 * which keeps its parent's query parameters, headers and media type.
 */
package com.taldevia.restclient;

import static org.junit.Assert.assertEquals;

import javax.ws.rs.core.MediaType;

import org.junit.Test;

public class RequestConfigurationTest
{
	@Test
	public void pathKeepsParametersHeadersAndMediaType()
	{
		RequestConfiguration aConfiguration =
			new RequestConfiguration("http://127.0.0.1/api").queryParam("a", "1").header("h", "2");
		aConfiguration.setMediaType(MediaType.TEXT_PLAIN_TYPE);
		RequestConfiguration aChild = aConfiguration.path("items");
		assertEquals("http://127.0.0.1/api/items", aChild.getUrl());
		assertEquals("1", aChild.getParameter("a"));
		assertEquals("2", aChild.getHeaders().get("h"));
		assertEquals(MediaType.TEXT_PLAIN_TYPE, aChild.getMediaType());
	}
}
