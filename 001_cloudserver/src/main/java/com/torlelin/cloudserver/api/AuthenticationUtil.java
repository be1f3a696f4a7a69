/*
 * Carries a project id alongside a Spring Security authentication in one of two ways: stored in
 * the token's details map, or encoded in the username as <username>__PRJID__<projectId>.
 * attachProjectIdToAuthentication replaces the token's details with a map holding the previous
 * details and the id. extractProjectIdFromAuthentication reads that map first and falls back to
 * parsing a String principal. buildComplexUsername and the two extract methods form and split the
 * encoded username.
 */
package com.torlelin.cloudserver.api;

import java.util.HashMap;
import java.util.Map;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.Authentication;

public class AuthenticationUtil {
	public static final String PROJECT_SEPARATOR = "__PRJID__";
	public static final int USERNAME_INDEX = 0;
	public static final int PROJECT_ID_INDEX = 1;
	
	/**
	 * Keys of the details map that attachProjectIdToAuthentication builds.
	 */
	public static final String AUTH_DETAILS_ORIGINAL = "AUTH_DETAILS";
	public static final String AUTH_DETAILS_PROJECT_ID = "AUTH_PROJECT_ID";
	/**
	 * CloudServerClientFactory uses this placeholder when a login project id is required but null
	 * or empty.
	 */
	public static final String AUTH_DETAILS_MISSING_PROJECT_ID = "0";
	
	/**
	 * Returns null when the token is null, when its details are not a map holding the id, and when
	 * the principal is not a String containing the separator.
	 */
	public static String extractProjectIdFromAuthentication(Authentication authentication) {
		String projectId = null;
		// The cast requires an AbstractAuthenticationToken or null; any other Authentication type
		// throws ClassCastException.
		AbstractAuthenticationToken authToken = (AbstractAuthenticationToken) authentication;
		if (authToken != null) {
			Object authDetails = authToken.getDetails();
			if (authDetails != null && authDetails instanceof Map) {
				Map<String, Object> mapDetails = (Map<String, Object>) authDetails;
				projectId = (String) mapDetails.get(AUTH_DETAILS_PROJECT_ID);
			}
		}
		
		if (projectId == null) {
			// fetch from principal (username should be = <username>__PRJID__<projectId>)
			if (authentication != null && authentication.getPrincipal() instanceof String) {
				String principal = (String) authentication.getPrincipal();
				projectId = extractProjectIdFromComplexUsername(principal);
			}
		}
		
		return projectId;
	}
	
	/**
	 * The existing details are wrapped rather than discarded, so a second call nests the first map
	 * under AUTH_DETAILS_ORIGINAL. The token must not be null.
	 */
	public static void attachProjectIdToAuthentication(Authentication authentication, String projectId) {
		AbstractAuthenticationToken authToken = (AbstractAuthenticationToken) authentication;
		Map<String, Object> mapDetails = new HashMap<>();
		Object originalAuthDetails = authToken.getDetails();
		mapDetails.put(AUTH_DETAILS_ORIGINAL, originalAuthDetails);
		mapDetails.put(AUTH_DETAILS_PROJECT_ID, projectId);
		authToken.setDetails(mapDetails);
	}
	
	public static String buildComplexUsername(String username, String loginProjectId) {
		return username + PROJECT_SEPARATOR + loginProjectId;
	}
	
	public static String extractUsernameFromComplexUsername(String complexUsername) {
		if (complexUsername != null && !complexUsername.isEmpty() && complexUsername.contains(PROJECT_SEPARATOR)) {
			// split treats the separator as a regex, but it holds only letters and underscores, so
			// it matches literally. Example: "sampleuser__PRJID__29" splits into ["sampleuser",
			// "29"] and yields "sampleuser".
			String[] parts = complexUsername.split(PROJECT_SEPARATOR);
			return parts[USERNAME_INDEX];
		}
		return complexUsername;
	}
	
	public static String extractProjectIdFromComplexUsername(String complexUsername) {
		if (complexUsername != null && !complexUsername.isEmpty() && complexUsername.contains(PROJECT_SEPARATOR)) {
			// Example: "sampleuser__PRJID__29" yields "29"; a name without the separator yields
			// null.
			String[] parts = complexUsername.split(PROJECT_SEPARATOR);
			return parts[PROJECT_ID_INDEX];
		}
		return null;
	}

	/**
	 * Prints both extractions for a name with the separator and one without: the plain name comes
	 * back unchanged as the username and gives null as the project id.
	 */
	public static void main(String[] args) {
		System.out.println("Username: " + extractUsernameFromComplexUsername("sampleuser__PRJID__29"));
		System.out.println("Username: " + extractUsernameFromComplexUsername("sampleuser"));
		System.out.println("Project ID: " + extractProjectIdFromComplexUsername("sampleuser__PRJID__29"));
		System.out.println("Project ID: " + extractProjectIdFromComplexUsername("sampleuser"));
	}
}
