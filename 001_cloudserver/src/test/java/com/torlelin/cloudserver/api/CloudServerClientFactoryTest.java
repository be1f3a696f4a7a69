/*
 * Integration tests that drive CloudServerClientFactory against a LoopbackCloudServer, so each
 * call crosses real HTTP to Spring's HTTP invoker and back. They cover the service URL for plain
 * and secure connections, the read timeout, three ways of signing in (user and password, user and
 * password with a project, access key), a server exception that reaches the caller with its type
 * and message, and a value object sent across the wire. Credentials are static on the factory, so
 * each test sets them before it calls.
 */
package com.torlelin.cloudserver.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.Advised;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerClientInterceptor;

class CloudServerClientFactoryTest {

	@Test
	void connectsOverHttpAndHttpsWhenAsked() throws Exception {
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> m.getName())) {
			CloudServerClientFactory.setCredentials("sampleuser", "secret");
			// The loopback handler answers with the name of the invoked method, so getting back
			// getVersion shows the call went through the client proxy to the server.
			assertEquals("getVersion", CloudServerClientFactory.create("localhost", server.port()).getVersion());
		}
		// With the last argument true the URL uses https; this client is only built and never
		// called, so no server is needed at cloud.example.
		Advised secure = (Advised) CloudServerClientFactory.create("cloud.example", 443, 1000, 1000, true);
		// The client is a Spring AOP proxy, and its first advisor holds the
		// HttpInvokerClientInterceptor that carries the service URL.
		assertEquals("https://cloud.example:443/remoting/CloudServerFacade",
				((HttpInvokerClientInterceptor) secure.getAdvisors()[0].getAdvice()).getServiceUrl());
	}

	@Test
	void callToASlowServerFailsAfterTheReadTimeout() throws Exception {
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> {
			Thread.sleep(1500);
			return "late";
		})) {
			CloudServerClientFactory.setCredentials("sampleuser", "secret");
			// The timeout is 200 ms and the server sleeps for 1500 ms, so the call must fail with
			// RemoteAccessException; the 1000 ms preemptive bound makes the test fail rather than
			// wait if the timeout is not applied.
			CloudServerFacade facade = CloudServerClientFactory.create("localhost", server.port(), 200);
			assertTimeoutPreemptively(Duration.ofMillis(1000), () -> assertThrows(RemoteAccessException.class, facade::getVersion));
		}
	}

	@Test
	void signsInWithUserNameAndPassword() throws Exception {
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> "1")) {
			CloudServerClientFactory.setCredentials("sampleuser", "secret");
			CloudServerClientFactory.create("localhost", server.port()).getVersion();
			assertEquals("sampleuser", server.authentication.getName());
			assertTrue(server.authorization.startsWith("Basic "));
		}
	}

	@Test
	void signsInToAProjectAndToProjectZeroWhenTheIdIsEmpty() throws Exception {
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> "1")) {
			// The facade is created before the credentials are set and is reused after they
			// change, so the test also shows that credentials are read on each call and not fixed
			// when the client is made.
			CloudServerFacade facade = CloudServerClientFactory.create("localhost", server.port());
			CloudServerClientFactory.setCredentials("sampleuser", "secret", "29", true);
			facade.getVersion();
			assertEquals("sampleuser__PRJID__29", server.authentication.getName());
			assertEquals("29", AuthenticationUtil.extractProjectIdFromAuthentication(server.authentication));
			// An empty project id is expected to sign in to project 0.
			CloudServerClientFactory.setCredentials("sampleuser", "secret", "", true);
			facade.getVersion();
			assertEquals("0", AuthenticationUtil.extractProjectIdFromAuthentication(server.authentication));
		}
	}

	@Test
	void signsInWithAnAccessKey() throws Exception {
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> "1")) {
			CloudServerClientFactory.setCredentials("access-key-1");
			CloudServerClientFactory.create("localhost", server.port()).getVersion();
			// An access key is sent as a Bearer Authorization header, not as Basic.
			assertEquals("Bearer access-key-1", server.authorization);
		}
	}

	@Test
	void serverErrorReachesTheCallerTyped() throws Exception {
		DateTime start = new DateTime(2026, 12, 11, 9, 0);
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> {
			// The exception's own period is 9:00 to 10:00 and the other reservation's is 9:00 to
			// 11:00; the expected message shows the second pair.
			throw new ReservationTimeOverlappingException(start, start.plusHours(1), start, start.plusHours(2), "other");
		})) {
			CloudServerClientFactory.setCredentials("sampleuser", "secret");
			CloudServerFacade facade = CloudServerClientFactory.create("localhost", server.port());
			ReservationTimeOverlappingException e = assertThrows(ReservationTimeOverlappingException.class,
					() -> facade.reserveDevice("udid", "key", "sampleuser", start, start.plusHours(1), 0));
			assertEquals("Overlaps reservation of: other From: 2026-12-11 09:00 To: 2026-12-11 11:00", e.getMessage());
		}
	}

	@Test
	void valuesCrossTheWire() throws Exception {
		NVStats stats = new NVStats();
		stats.incomingtotal = 1280;
		stats.timeframe = 1000;
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> stats)) {
			CloudServerClientFactory.setCredentials("sampleuser", "secret");
			// 1280 incoming over a timeframe of 1000 is expected to give a download rate of 10.0
			// on the client side, which shows the fields arrive intact; the 1e-9 tolerance allows
			// for double arithmetic.
			assertEquals(10.0, CloudServerClientFactory.create("localhost", server.port()).getNVStats("agent").getDownloadRate(), 1e-9);
		}
	}
}
