/*
 * Request executor for HTTP invoker calls: when the current security context holds a JwtAuthToken,
 * it sends that token's credentials as a Bearer Authorization header.
 */
package com.torlelin.cloudserver.api;

import com.torlelin.cloudserver.JwtAuthToken;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.remoting.httpinvoker.AuthenticationSimpleHttpInvokerRequestExecutor;

public class CloudAuthenticationSimpleHttpInvokerRequestExecutor extends
		AuthenticationSimpleHttpInvokerRequestExecutor {
	/**
	 * Replaces the parent's preparation without calling super. A null authentication, or any type
	 * other than JwtAuthToken, therefore leaves the connection without an Authorization header
	 * from this method.
	 */
	@Override
	protected void doPrepareConnection(HttpURLConnection con, int contentLength)
			throws IOException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth != null && auth instanceof JwtAuthToken) {
			String accessKey = auth.getCredentials().toString();
			con.setRequestProperty("Authorization", "Bearer " + accessKey);
		}
	}
}
