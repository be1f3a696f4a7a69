/*
 * Unit tests for AuthenticationUtil's complex-username format, in which a user name and a project
 * id are joined by __PRJID__, and for reading a project id back from a name or from an
 * Authentication. They also check that an id attached to a token wins over the one in its
 * principal, and they capture what the class's main method prints.
 */
package com.torlelin.cloudserver.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

class AuthenticationUtilTest {

	@Test
	void buildsAndSplitsComplexUsernames() {
		String complex = AuthenticationUtil.buildComplexUsername("sampleuser", "29");
		assertEquals("sampleuser__PRJID__29", complex);
		assertEquals("sampleuser", AuthenticationUtil.extractUsernameFromComplexUsername(complex));
		assertEquals("29", AuthenticationUtil.extractProjectIdFromComplexUsername(complex));
	}

	@Test
	void usernameWithoutSeparatorHasNoProject() {
		assertEquals("sampleuser", AuthenticationUtil.extractUsernameFromComplexUsername("sampleuser"));
		assertNull(AuthenticationUtil.extractProjectIdFromComplexUsername("sampleuser"));
		// A principal without a project and a null Authentication are both expected to give a null
		// project id instead of throwing.
		assertNull(AuthenticationUtil.extractProjectIdFromAuthentication(new UsernamePasswordAuthenticationToken("sampleuser", "secret")));
		assertNull(AuthenticationUtil.extractProjectIdFromAuthentication(null));
	}

	@Test
	void attachedProjectIdComesBeforeThePrincipal() {
		UsernamePasswordAuthenticationToken token = new UsernamePasswordAuthenticationToken("sampleuser__PRJID__29", "secret");
		token.setDetails("original");
		// The principal names project 29 but 7 is attached, and 7 must be returned; the earlier
		// details string stays reachable under AUTH_DETAILS_ORIGINAL in the map that now holds the
		// details.
		AuthenticationUtil.attachProjectIdToAuthentication(token, "7");
		assertEquals("7", AuthenticationUtil.extractProjectIdFromAuthentication(token));
		assertEquals("original", ((Map<?, ?>) token.getDetails()).get(AuthenticationUtil.AUTH_DETAILS_ORIGINAL));
	}

	@Test
	void mainPrintsItsFourSampleLines() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out goes to an in-memory stream and is restored in finally, so a failing main
		// cannot leave later output in the buffer.
		System.setOut(new PrintStream(printed, true));
		try {
			AuthenticationUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// %n gives the platform line separator, the same separator println writes.
		assertEquals(String.format("Username: sampleuser%nUsername: sampleuser%nProject ID: 29%nProject ID: null%n"), printed.toString());
	}
}
