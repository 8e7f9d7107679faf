/*
 * Starts one local HTTP server for the whole class and calls RestClient's get, post and main
 * against it. The handler stores the query, token header, content type and body of each request in
 * a shared map, and a test reads that map after its call returns. The tests therefore depend on
 * running one at a time. Each response body is "answer" plus the method, and its status comes from
 * the path.
 */
package com.taldevia.restclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RestClientTest
{
	private static HttpServer server;

	private static String url;

	/**
	 * Each request overwrites the entries, so the map holds only the latest request.
	 */
	private static final Map<String, String> received = new HashMap<>();

	@BeforeClass
	public static void startServer()
		throws Exception
	{
		// Port 0 lets the system pick a free port; the real port is read back after start to build
		// url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The path names the status to answer: "/401" answers 401, "/" answers 200
		server.createContext("/", anExchange ->
		{
			received.put("query", anExchange.getRequestURI().getQuery());
			received.put("token", anExchange.getRequestHeaders().getFirst("X-Token"));
			received.put("type", anExchange.getRequestHeaders().getFirst("Content-Type"));
			received.put("body", new String(anExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String aPath = anExchange.getRequestURI().getPath();
			byte[] aBody = ("answer " + anExchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
			anExchange.getResponseHeaders().add("message", "failed " + aPath);
			// For "/" the path length is 1, so 200 is sent; for "/401" the digits after the slash
			// give 401.
			anExchange.sendResponseHeaders(aPath.length() > 1 ? Integer.parseInt(aPath.substring(1)) : 200, aBody.length);
			anExchange.getResponseBody().write(aBody);
			anExchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stopServer()
	{
		server.stop(0);
	}

	@Test
	public void getSendsParametersAndHeaders()
		throws Exception
	{
		assertEquals("answer GET", RestClient.get(url, Map.of("a", "1", "b", "2"), Map.of("X-Token", "secret")));
		assertEquals("a=1&b=2", received.get("query"));
		assertEquals("secret", received.get("token"));
	}

	@Test
	public void postSendsJsonBody()
		throws Exception
	{
		assertEquals("answer POST", RestClient.post(url, Map.of("a", "1"), null, "{\"name\":\"value\"}"));
		assertEquals("{\"name\":\"value\"}", received.get("body"));
		// No headers are passed, yet post still sends a JSON content type.
		assertEquals("application/json", received.get("type"));
		assertEquals("a=1", received.get("query"));
	}

	@Test
	public void mainPrintsTheBody()
		throws Exception
	{
		// System.out is swapped for a buffer to capture what main prints, and finally puts it back
		// even if main throws.
		PrintStream anOut = System.out;
		ByteArrayOutputStream aPrinted = new ByteArrayOutputStream();
		System.setOut(new PrintStream(aPrinted, true));
		try
		{
			RestClient.main(new String[] {"get", url});
		}
		finally
		{
			System.setOut(anOut);
		}
		assertEquals("answer GET" + System.lineSeparator(), aPrinted.toString());
	}

	@Test
	public void failedResponsesThrow()
		throws Exception
	{
		// For 401 the message names the status and the URL; for 500 it is the server's "message"
		// header instead.
		assertEquals("Unauthorized(401):" + url + "401",
			assertThrows(Exception.class, () -> RestClient.get(url + "401", null, null)).getMessage());
		assertEquals("failed /500",
			assertThrows(Exception.class, () -> RestClient.post(url + "500", null, null, null)).getMessage());
		// Binding port 0 and closing the socket leaves a port with nothing listening, so the
		// request cannot connect.
		int aFreePort;
		try (ServerSocket aSocket = new ServerSocket(0))
		{
			aFreePort = aSocket.getLocalPort();
		}
		String anUnreachableUrl = "http://127.0.0.1:" + aFreePort + "/";
		assertEquals("Null response received from url(" + anUnreachableUrl + ")",
			assertThrows(Exception.class, () -> RestClient.get(anUnreachableUrl, null, null)).getMessage());
	}
}
