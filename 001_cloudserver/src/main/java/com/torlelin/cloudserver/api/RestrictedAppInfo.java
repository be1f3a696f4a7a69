/*
 * Immutable, serializable description of an application restriction: a match type, the text to
 * match, and a reaction. The constructor rejects any null argument.
 */
package com.torlelin.cloudserver.api;

import java.io.Serializable;

public class RestrictedAppInfo implements Serializable {

	private static final long serialVersionUID = -8344542169358110824L;
	private final String matchType;
	private final String text;
	private final String reaction;

	/**
	 * The arguments are checked in order, so the first null one decides which
	 * IllegalArgumentException is thrown. The reactionType argument is stored in the field named
	 * reaction.
	 */
	public RestrictedAppInfo(String matchType, String text, String reactionType) {
		if (matchType == null) {
			throw new IllegalArgumentException("Failed to get match-type argument");
		}
		this.matchType = matchType;
		if (text == null) {
			throw new IllegalArgumentException("Failed to get text argument");
		}
		this.text = text;
		if (reactionType == null) {
			throw new IllegalArgumentException("Failed to get reaction type argument");
		}
		this.reaction = reactionType;
	}

	public String getMatchType() {
		return matchType;
	}

	public String getText() {
		return text;
	}

	public String getReaction() {
		return reaction;
	}
}
