/*
 * Test helper that runs a JDK HttpServer on a free loopback port and hands each request on the
 * facade path to a Spring SimpleHttpInvokerServiceExporter. The exported service is a dynamic
 * proxy that records the current Authentication while the call runs and then delegates to the
 * test's InvocationHandler. Before that, the HTTP handler records the raw Authorization header.
 * Tests read both fields after a call and close the server with try-with-resources.
 */
package com.torlelin.cloudserver.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/** Test helper: serves a facade with Spring's HTTP invoker on a loopback port and keeps what the last call brought. */
public class LoopbackCloudServer implements AutoCloseable {
	/**
	 * Volatile because the server's handler thread writes these fields and the test thread reads
	 * them.
	 */
	public volatile String authorization;
	public volatile Authentication authentication;
	private final HttpServer server;

	public LoopbackCloudServer(Class<?> facade, InvocationHandler answer) throws Exception {
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setServiceInterface(facade);
		exporter.setService(Proxy.newProxyInstance(facade.getClassLoader(), new Class<?>[] { facade },
				(proxy, method, args) -> {
					authentication = SecurityContextHolder.getContext().getAuthentication();
					return answer.invoke(proxy, method, args);
				}));
		// No Spring container calls this here, so it has to run before handle can serve requests.
		exporter.afterPropertiesSet();
		// Port 0 lets the system pick a free port, which port() reports.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/remoting/CloudServerFacade", exchange -> {
			authorization = exchange.getRequestHeaders().getFirst("Authorization");
			exporter.handle(exchange);
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
