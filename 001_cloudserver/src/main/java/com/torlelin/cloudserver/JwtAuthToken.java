/*
 * Wraps a bearer access key as a Spring Security authentication. The token starts unauthenticated,
 * exposes the key as its credentials and has no principal. It reports whatever authority
 * collection is later supplied through updateAuthorties.
 */
package com.torlelin.cloudserver;

import java.util.Collection;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class JwtAuthToken extends AbstractAuthenticationToken {
	private final String token;
	private Collection<GrantedAuthority> auths = null;

	/**
	 * Passing null to the parent gives it no authorities, but getAuthorities returns this class's
	 * own field, which stays null until updateAuthorties is called.
	 */
	public JwtAuthToken(String token) {
		super(null);
		this.token = token;
		setAuthenticated(false);
	}

	@Override
	public Collection<GrantedAuthority> getAuthorities() {
		return auths;
	}

	public void updateAuthorties(Collection<? extends GrantedAuthority> auths) {
		this.auths = (Collection<GrantedAuthority>) auths;
	}

	@Override
	public Object getCredentials() {
		return token;
	}

	@Override
	public Object getPrincipal() {
		return null;
	}
}
