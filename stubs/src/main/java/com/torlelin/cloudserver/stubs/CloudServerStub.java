/*
 * A plain stand-in for the cloud server, which is not part of this project: it serves CloudServerFacade
 * over Spring's HTTP invoker so that the client can be run. It keeps device reservations in memory,
 * commands no device and grants no licence; every call it does not serve fails.
 */
package com.torlelin.cloudserver.stubs;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.sun.net.httpserver.HttpServer;
import com.torlelin.cloudserver.api.AuthenticationUtil;
import com.torlelin.cloudserver.api.CloudServerFacade;
import com.torlelin.cloudserver.api.ReservationTimeOverlappingException;
import org.joda.time.DateTime;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class CloudServerStub {
	private static final ThreadLocal<Boolean> bearer = new ThreadLocal<>();
	private static final Map<String, List<Reservation>> reservations = new HashMap<>();

	private static class Reservation {
		final String username;
		final DateTime start;
		final DateTime end;

		Reservation(String username, DateTime start, DateTime end) {
			this.username = username;
			this.start = start;
			this.end = end;
		}
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("port", 8090);
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setServiceInterface(CloudServerFacade.class);
		exporter.setService(Proxy.newProxyInstance(CloudServerFacade.class.getClassLoader(),
				new Class<?>[] { CloudServerFacade.class }, (proxy, method, arguments) -> answer(method, arguments)));
		exporter.afterPropertiesSet();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/remoting/CloudServerFacade", exchange -> {
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			bearer.set(authorization != null && authorization.startsWith("Bearer "));
			exporter.handle(exchange);
		});
		server.start();
		System.out.println("Cloud server stand-in listening on http://localhost:" + port + "/remoting/CloudServerFacade");
	}

	private static synchronized Object answer(Method method, Object[] args) {
		String name = method.getName();
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String user = auth == null ? null : AuthenticationUtil.extractUsernameFromComplexUsername(auth.getName());
		System.out.println(name + ": user " + user + ", project "
				+ AuthenticationUtil.extractProjectIdFromAuthentication(auth)
				+ (bearer.get() ? ", came with Authorization: Bearer" : ""));
		if (name.equals("getVersion")) {
			return System.getProperty("version", "stub");
		}
		if (name.equals("reserveDevice")) {
			reserve((String) args[0], (String) args[2], (DateTime) args[3], (DateTime) args[4]);
			return null;
		}
		if (name.equals("releaseDevice") && args.length == 4) {
			List<Reservation> kept = reservations.get(args[0]);
			if (kept != null) {
				kept.removeIf(r -> Objects.equals(r.username, args[2]));
			}
			return null;
		}
		throw new UnsupportedOperationException(name + " is not served by the cloud server stand-in");
	}

	private static void reserve(String deviceUdid, String username, DateTime start, DateTime end) {
		List<Reservation> kept = reservations.computeIfAbsent(deviceUdid, udid -> new ArrayList<>());
		for (Reservation other : kept) {
			if (start.isBefore(other.end) && other.start.isBefore(end)) {
				throw new ReservationTimeOverlappingException(start, end, other.start, other.end, other.username);
			}
		}
		kept.add(new Reservation(username, start, end));
	}
}
